/*
 * Stand-in for the maker's StringUtils (com.nil.sdk, not served by any registry).
 */
package com.nil.sdk.utils;

public class StringUtils {
    public static boolean isNullStr(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean noNullStr(String s) {
        return !isNullStr(s);
    }

    /** value when it holds text, else def. */
    public static String getValue(String value, String def) {
        return noNullStr(value) ? value : def;
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean containsIgnoreCase(String text, String part) {
        return text != null && part != null && text.toLowerCase().contains(part.toLowerCase());
    }
}
