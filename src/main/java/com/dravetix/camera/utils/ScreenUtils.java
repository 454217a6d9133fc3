/*
 * Reads the screen width and height in pixels from the context's display metrics, and converts dp
 * to pixels with the system display density.
 */
package com.dravetix.camera.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getSreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Not rounded: 10 dp at density 2.0 gives 20.0 px, and at 1.5 gives 15.0 px.
     */
    public static float dip2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
