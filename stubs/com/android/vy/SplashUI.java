/*
 * Stand-in for the maker's splash ads (com.android.vy, an ad service that is not rebuilt): loads
 * nothing and only logs.
 */
package com.android.vy;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;

public class SplashUI {
    public static void preInitGdt(Activity activity) {
        LogUtils.dTag("SplashUI", "splash ads stand-in: no ad SDK is set up");
    }
}
