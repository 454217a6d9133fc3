/*
 * Stand-in for the maker's analytics (com.nil.vvv, not served by any registry): only logs.
 */
package com.nil.vvv.utils;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;

public class Mtas {
    public static void init(Activity activity) {
        LogUtils.dTag("Mtas", "analytics stand-in: nothing is sent");
    }
}
