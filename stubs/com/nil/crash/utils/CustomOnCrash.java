/*
 * Stand-in for the maker's crash reporter (com.nil.crash, not served by any registry): it reports
 * nothing and only logs that it was installed.
 */
package com.nil.crash.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

public class CustomOnCrash {
    public static void install(Context ctx) {
        LogUtils.dTag("CustomOnCrash", "crash reporting stand-in installed (reports nothing)");
    }
}
