/*
 * Stand-in for the maker's Spu (com.nil.sdk, not served by any registry): named values in the
 * app's shared preferences; "suc" is the value that means yes.
 */
package com.nil.sdk.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class Spu {
    public enum VSpu {agreement}

    public static void saveV(Context ctx, String key, String value) {
        ctx.getSharedPreferences("Spu", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String loadV(Context ctx, String key) {
        return ctx.getSharedPreferences("Spu", Context.MODE_PRIVATE).getString(key, null);
    }

    public static boolean isSucV(String value) {
        return "suc".equals(value);
    }

    /** Whether the value saved under key is "suc" (the debug-log switches use their tag as key). */
    public static boolean isSucK(String key) {
        return isSucV(loadV(Utils.getApp(), key));
    }
}
