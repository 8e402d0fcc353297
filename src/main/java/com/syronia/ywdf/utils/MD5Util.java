package com.syronia.ywdf.utils;

import java.security.MessageDigest;

public class MD5Util {

    /** The 32-character lowercase hex MD5 of the UTF-8 bytes of the text. */
    public static String string2MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
