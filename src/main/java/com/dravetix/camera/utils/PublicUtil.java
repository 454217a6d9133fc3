/*
 * Gives the app's name by passing the context to AppUtils.getAppName.
 */
package com.dravetix.camera.utils;

import android.content.Context;

import com.nil.sdk.utils.AppUtils;

public class PublicUtil {
    public static String getAppName(Context context) {
        return AppUtils.getAppName(context);
    }
}
