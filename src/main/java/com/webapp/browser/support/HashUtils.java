package com.webapp.browser.support;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * MD5 摘要的十六进制串
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                // Masking with 0xff gives two lowercase hex digits per byte, so the 16-byte digest
                // always becomes 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // null only when the platform lacks MD5.
            return null;
        }
    }
}
