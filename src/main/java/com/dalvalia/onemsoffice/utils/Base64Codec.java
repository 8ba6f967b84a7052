package com.dalvalia.onemsoffice.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 
 * 描 述 ：Base64编解码
 */
public class Base64Codec{

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/**
	 * Maps a character to its 6-bit value. '=' maps to 0 so padding adds no bits. Any other
	 * character throws.
	 */
	private static int charToValue(char c){
		if (c >= 'A' && c <= 'Z') {
			return c - 'A';// 0~25
		}
		if (c >= 'a' && c <= 'z') {
			return 26 + (c - 'a');// 26~51
		}
		if (c >= '0' && c <= '9') {
			return 52 + (c - '0');// 52~61
		}
		switch (c) {
		case '+':
			return 62;
		case '/':
			return 63;
		case '=':
			return 0;
		default:
			throw new RuntimeException("unexpected code: " + c);
		}
	}

	/**
	 * Decodes the given Base64 encoded String and writes the decoded bytes
	 * to the given stream.
	 */
	private static void decodeToStream(String s,OutputStream out)throws IOException{
		int i=0,len=s.length();
		while (true) {
			// Characters at or below ' ' between groups are skipped, including the spaces that
			// encode inserts.
			while (i < len && s.charAt(i) <= ' ') {
				i++;
			}
			if (i == len) {
				break;
			}
			// Four characters make 24 bits. For example, "TWFu" gives 19,22,5,46, which is
			// 0x4D616E, the bytes 77,97,110. The text after skipping must come in full groups of
			// four.
			int tri = (charToValue(s.charAt(i)) << 18)+(charToValue(s.charAt(i+1)) << 12)+(charToValue(s.charAt(i+2)) << 6)+(charToValue(s.charAt(i+3)));
			out.write((tri >> 16) & 255);
			// '=' in the third place leaves one byte and '=' in the fourth leaves two. Decoding
			// stops after the first padded group.
			if (s.charAt(i + 2) == '=') {
				break;
			}
			out.write((tri >> 8) & 255);
			if (s.charAt(i + 3) == '=') {
				break;
			}
			out.write(tri & 255);
			i += 4;
		}
	}

	/**
	 * Decodes the given Base64 encoded String to a new byte array. The byte
	 * array holding the decoded data is returned.
	 */
	public static byte[] decode(String s){
		ByteArrayOutputStream bos=new ByteArrayOutputStream();
		try{
		    decodeToStream(s,bos);
		}
		catch(IOException e){
			throw new RuntimeException();
		}
		byte[] decodedBytes=bos.toByteArray();
		try{
			bos.close();
		}
		catch(IOException ex){
			System.err.println("Error while decoding BASE64: "+ ex.toString());
		}
		return decodedBytes;
	}

	/**
	 * Encodes the specified byte array into a String using the BASE64encoding
	 * scheme.
	 */
	public static String encode(byte[] in){
		
		int iLen=in.length;
		// This is only a starting capacity, and the buffer grows as needed.
		StringBuffer oBuf=new StringBuffer(in.length*3/2);
		int ip=0;
		int iEnd=iLen-3;
		int i=0;
		int oDataLine=0;
		while(ip<=iEnd){

			int i0=in[ip++]&0xff;
			int i1=in[ip++]&0xff;
			int i2=in[ip++]&0xff;
			int o0=i0>>>2;
			int o1=((i0&3)<<4)|(i1>>>4);
			int o2=((i1&0xf)<<2)|(i2>>>6);
			int o3=i2&0x3f;
			oDataLine+=4;
			oBuf.append(ALPHABET[o0]);
			oBuf.append(ALPHABET[o1]);
			oBuf.append(ALPHABET[o2]);
			oBuf.append(ALPHABET[o3]);
			// Adds a space after every 60 output characters (15 groups from 45 input bytes).
			// decode skips it.
			if(oDataLine>=15*4){
				oDataLine=0;
				oBuf.append(" ");
			}
		}

		// remaining bytes after the last full group
		i=iLen-ip;
		// Two leftover bytes give three characters plus "=". For example, "Ma" gives "TWE=". One
		// leftover byte gives two characters plus "==".
		if(i==2){
			int i0=in[ip++]&0xff;
			int i1=in[ip]&0xff;
			int o0=i0>>>2;
			int o1=((i0&3)<<4)|(i1>>>4);
			int o2=((i1&0xf)<<2);
			oBuf.append(ALPHABET[o0]);
			oBuf.append(ALPHABET[o1]);
			oBuf.append(ALPHABET[o2]);
			oBuf.append("=");
		}

		else if(i==1){

			int i0=in[ip++]&0xff;
			int o0=i0>>>2;
			int o1=(i0&3)<<4;
			
			oBuf.append(ALPHABET[o0]);
			oBuf.append(ALPHABET[o1]);
			oBuf.append("==");
		}
		return oBuf.toString();
	}
}
