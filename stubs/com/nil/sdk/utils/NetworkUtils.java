/*
 * Stand-in for the maker's NetworkUtils (com.nil.sdk, not served by any registry).
 */
package com.nil.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetworkUtils {
    /** Opens the system's WiFi settings. */
    public static void gotoNetworkSetUI(Context ctx) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
