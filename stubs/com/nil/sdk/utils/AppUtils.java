/*
 * Stand-in for the maker's AppUtils (com.nil.sdk, not served by any registry): facts about the app
 * read from the package manager and the manifest.
 */
package com.nil.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class AppUtils {
    public static String getAppName(Context ctx) {
        return ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
    }

    public static String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }

    public static String getVersionName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A value of the application's meta-data in the manifest, or null. */
    public static String getMetaData(Context ctx, String key) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null || info.metaData.get(key) == null ? null : String.valueOf(info.metaData.get(key));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMetaChannel(Context ctx) {
        return getMetaData(ctx, "UMENG_CHANNEL");
    }

    /** Whether the storage permissions the cache and the file lists need are granted. */
    public static boolean hasACachePermission(Context ctx) {
        return ctx != null
                && ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAgreePrivacyPolicy() {
        return Spu.isSucV(Spu.loadV(Utils.getApp(), Spu.VSpu.agreement.name()));
    }
}
