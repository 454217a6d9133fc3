/*
 * Stand-in for the maker's MyMD5Util (com.nil.sdk, not served by any registry).
 */
package com.nil.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MyMD5Util {
    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String getMD5ByString(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
