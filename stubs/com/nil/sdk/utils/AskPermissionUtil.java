/*
 * Stand-in for the maker's AskPermissionUtil (com.nil.sdk, not served by any registry): asks for
 * the permissions not granted yet and reports once all are granted.
 */
package com.nil.sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
import java.util.List;

public class AskPermissionUtil {
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void askPermission(Activity activity, String[] permissions, DefFullCallback callback) {
        new RxPermissions((FragmentActivity) activity).requestEachCombined(permissions).subscribe(permission -> {
            if (permission.granted) {
                callback.onGranted(Arrays.asList(permissions));
            }
        });
    }

    public abstract static class DefFullCallback {
        public abstract void onGranted(List<String> permissions);
    }
}
