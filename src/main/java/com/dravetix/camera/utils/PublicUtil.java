package com.dravetix.camera.utils;

import android.content.Context;

public class PublicUtil {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
