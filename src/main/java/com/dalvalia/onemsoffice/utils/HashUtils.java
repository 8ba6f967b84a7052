/*
 * Builds lower-case MD5 hex strings from text. It also has accessors that hand back the result of
 * RsaUtils3.getP1Text unchanged.
 */
package com.dalvalia.onemsoffice.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests (passwords are sent as their MD5, upload names are the MD5 of a time) and the key
 * that decrypts the question explanations.
 */
public class HashUtils {

    /** Lower-case hex MD5 of the UTF-8 text; "" for null. */
    public static String md5Hex(String text) {
        if (text == null) {
            return "";
        }
        try {
            // UTF-8 fixes the bytes, so the same text hashes the same on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255 so negative bytes print as
                // two hex digits, e.g. -1 as "ff"; 16 bytes give 32 characters.
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the checked exception is wrapped rather
            // than declared.
            throw new IllegalStateException(e);
        }
    }

    /** Object name of an upload: the MD5 of the given (time) text. */
    public static String toFileName(String text) {
        // The same input text always gives the same name.
        return md5Hex(text);
    }

    /** The private key (Base64 PKCS#8) of the question explanations, as the app holds it. */
    public static String getDeviceKey(Context context) {
        return RsaUtils3.getP1Text(context);
    }

    /**
     * Same result as getDeviceKey.
     */
    public static String getKey(Context context) {
        return getDeviceKey(context);
    }
}
