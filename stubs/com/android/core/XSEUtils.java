/*
 * Stand-in for the maker's XSEUtils (com.android.core, not served by any registry). decode hands
 * back what it is given: the app's hidden strings stay as they are. mtaEncode / mtaDecode are a
 * reversible Base64 encoding for the saved password.
 */
package com.android.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class XSEUtils {
    public static String decode(String s) {
        return s;
    }

    public static String mtaEncode(String s) {
        return s == null ? null : Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String mtaDecode(String s) {
        return s == null ? null : new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
