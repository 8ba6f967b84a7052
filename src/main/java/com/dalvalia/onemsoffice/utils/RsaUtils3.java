/*
 * Provides RSA helpers: key pairs are generated into a two-entry map, keys are turned to and from
 * Base64Codec text, and strings are encrypted or decrypted with RSA/ECB/PKCS1Padding in fixed-size
 * chunks. Encryption takes UTF-8 text and a public key string and returns encoded cipher text, and
 * decryption reverses this with a private key string. decodeToken ties decryption to the key text
 * held in the app's string resources. Both cipher methods catch every exception, print it and
 * return an empty string, so callers detect failure by an empty result.
 */
package com.dalvalia.onemsoffice.utils;

import android.content.Context;

import com.dalvalia.onemsoffice.R;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RsaUtils3 {
    
    /**
     * 加密算法 RSA
     */
    public static final String KEY_ALGORITHM = "RSA";
    /**
     * 获取公钥
     */
    private static final String PUBLIC_KEY = "RSAPublicKey";
    /**
     * 获取私钥
     */
    private static final String PRIVATE_KEY = "RSAPrivateKey";
    /**
     * RSA最大加密明文大小
     * 非对称加密在运算时明文长度不能比密钥长，密钥长度为1024，最大加密明文117字节；密钥长度为2048，最大加密明文245字节
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    /**
     * RSA最大解密密文大小
     */
    private static final int MAX_DECRYPT_BLOCK = 128;
    /**
     * Every key and data string passes through here before use, so key and cipher-text strings
     * must be in the form Base64Codec.decode accepts.
     */
    public static byte[] decryptBase64(String input) {
        return Base64Codec.decode(input);
    }
    
    /**
     * 获取原p1文本
     */
    public static String getP1Text(Context context) {
        // decodeToken passes this text straight to decryptByPrivateKey, so the resource must hold
        // a Base64Codec-encoded PKCS#8 RSA private key.
        return context.getResources().getString(R.string.dalvalia_p1);
    }
    
    /**
     * 获取内嵌的key
     */
    public static String getEmbeddedKey() {
        return "YOUR_EMBEDDED_KEY";
    }
    
    /**
     * 用私钥解密
     *
     * @param data       已加密数据
     * @param privateKey 私钥
     */
    public static String decryptByPrivateKey(String data, String privateKey) {
        try {
            byte[] datas = decryptBase64(data);
            
            // 取得私钥
            PrivateKey priKey = parsePrivateKey(privateKey);
            
            // 对数据解密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // With a 1024-bit key, PKCS#1 v1.5 cipher blocks are 128 bytes, which is what
            // MAX_DECRYPT_BLOCK assumes; each chunk gets its own doFinal, which also resets the
            // cipher for the next chunk.
            cipher.init(Cipher.DECRYPT_MODE, priKey);
            
            int inputLen = datas.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密
            while (inputLen - offSet > 0) {
                // Full 128-byte chunks are taken while more than 128 bytes remain, then the rest;
                // 256 bytes of cipher text decrypt as chunks at offsets 0 and 128, while a length
                // that is not a multiple of 128 leaves a short last chunk that the cipher rejects,
                // sending control to the catch.
                if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                    cache = cipher.doFinal(datas, offSet, MAX_DECRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(datas, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                // The offset is recomputed from the chunk count rather than added to, so it always
                // lands on a multiple of MAX_DECRYPT_BLOCK.
                offSet = i * MAX_DECRYPT_BLOCK;
            }
            byte[] restr = out.toByteArray();
            out.close();
            // Decoded with the platform default charset, which is UTF-8 on Android, matching the
            // explicit UTF-8 encoding in encryptByPublicKey.
            return new String(restr);
            
        } catch (Exception e) {
            // Bad encoded input, a wrong key or a bad chunk all end here, and the empty string
            // below is the only failure signal; decodeToken relies on it.
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * Decodes an upload token from the server: RSA-encrypted tokens are decrypted with the app's
     * key (R.string.dalvalia_p1); a token that is not a cipher text for that key is used as sent.
     */
    public static String decodeToken(String token) {
        if (token == null || token.isEmpty()) {
            return "";
        }
        String plain = decryptByPrivateKey(token, getP1Text(com.dalvalia.onemsoffice.base.AppApplication.getInstance()));
        // An empty result means decryption failed or the plain text was empty, and in both cases
        // the original token is returned unchanged.
        return plain.isEmpty() ? token : plain;
    }

    /**
     * 编码为字符串
     *
     * @param key 待编码数据
     */
    public static String encodeBytes(byte[] key) {
        return new String(Base64Codec.encode(key));
    }
    
    /**
     * 加密
     *
     * @param data      待加密数据
     * @param publicKey 公钥
     */
    public static String encryptByPublicKey(String data, String publicKey) {
        
        try {
            // A null data string throws here, so the method returns an empty string.
            byte[] datas = data.getBytes("utf-8");
            // 取得公钥
            PublicKey pubKey = parsePublicKey(publicKey);
            
            // 对数据加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            
            int inputLen = datas.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                // Chunks hold at most 117 bytes, 128 minus the 11 bytes of PKCS#1 padding; a
                // 300-byte input becomes chunks of 117, 117 and 66 bytes, each giving a 128-byte
                // block with a 1024-bit key, so 384 bytes are encoded.
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(datas, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(datas, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            byte[] restr = out.toByteArray();
            out.close();
            // Cipher blocks are joined with no separator, so decryptByPrivateKey can split them
            // again only by the fixed 128-byte block length.
            return Base64Codec.encode(restr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * 获取私钥
     *
     * @param privateKey 私钥字符串
     * @throws Exception
     */
    public static PrivateKey parsePrivateKey(String privateKey) throws Exception {
        final byte[] decrypt = decryptBase64(privateKey);
        PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(decrypt);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        // Expects a PKCS#8 DER encoding; any other format throws InvalidKeySpecException to the
        // caller.
        return keyFactory.generatePrivate(pKCS8EncodedKeySpec);
    }
    
    /**
     * 获取私钥
     *
     * @param keyMap 密钥对
     */
    public static String getPrivateKeyString(Map<String, Object> keyMap) {
        // The map must come from generateKeyPair, the only method that fills the PRIVATE_KEY
        // entry; a map without it throws NullPointerException here.
        return encodeBytes(((Key) keyMap.get(PRIVATE_KEY)).getEncoded());
    }
    
    /**
     * 获取公钥
     *
     * @param publicKey 公钥字符串
     */
    public static PublicKey parsePublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        //通过X509编码的Key指令获得公钥对象
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decryptBase64(publicKey));
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding, otherwise
        // InvalidKeySpecException is thrown.
        PublicKey key = keyFactory.generatePublic(keySpec);
        return key;
    }
    
    /**
     * 获取公钥
     *
     * @param keyMap 密钥对
     */
    public static String getPublicKeyString(Map<String, Object> keyMap) {
        return encodeBytes(((Key) keyMap.get(PUBLIC_KEY)).getEncoded());
    }
    
    /**
     * 初始化密钥
     *
     * @param keyLengthInBits 密钥长度
     */
    public static Map<String, Object> generateKeyPair(int keyLengthInBits) throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        // Only a 1024-bit key matches the fixed 117 and 128 byte chunk limits used by the cipher
        // methods.
        keyPairGen.initialize(keyLengthInBits);
        
        KeyPair keyPair = keyPairGen.generateKeyPair();
        // 公钥
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        // 私钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        
        // getEncoded gives X.509 for the public key and PKCS#8 for the private key, the formats
        // parsePublicKey and parsePrivateKey expect, so the strings from the two getters
        // round-trip into usable keys.
        Map<String, Object> keyMap = new HashMap<>(2);
        
        keyMap.put(PUBLIC_KEY, publicKey);
        keyMap.put(PRIVATE_KEY, privateKey);
        return keyMap;
    }
}
