/*
 * Looks up a manufacturer for a network BSSID by its first three octets in a properties table
 * loaded from the raw resource "manufacture". The table is read once into a static Properties
 * object on first lookup and reused by every later call through the lazily created singleton.
 */
package com.dravetix.camera.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.nil.sdk.utils.StringUtils;
import com.dravetix.camera.R;

import java.io.InputStream;
import java.util.Properties;

public class ManufactureUtil {

    private static final String TAG = "ManufactureUtil";
    private static ManufactureUtil sManufacture;
    private static Properties sProperties;

    public static ManufactureUtil getInstance(){
        // Created on first use; every later call returns the same instance.
        if(sManufacture == null){
            sManufacture = new ManufactureUtil();
        }

        return sManufacture;
    }


    public void loadData(final Context context) {
        try{
            // Loads only once; later calls return immediately because sProperties is already set.
            if(sProperties == null){
                try (InputStream inputStream = context.getResources().openRawResource(R.raw.manufacture)) {
                    sProperties = new Properties();
                    sProperties.load(inputStream);
                }
            }
        }catch(Exception ex){
            // Read errors are printed and swallowed, so callers get no exception from loading.
            ex.printStackTrace();
        }
    }


    public final String getManufacture(String bssid) {
        return getManufacture(bssid, Utils.getApp());
    }


    public final String getManufacture(String bssid, Context context) {
        // Returns null for a null context, an empty bssid, or one whose trimmed length is under 8.
        if (context == null || !StringUtils.noNullStr(bssid) ||
                bssid.trim().length() < 8)
            return null;

        loadData(context);

        // Keeps the first 8 characters and strips colons, e.g. "AA:BB:CC:DD:EE:FF" becomes
        // "AA:BB:CC" and then the key "AABBCC"; a key not in the table yields null.
        String prefix = bssid.substring(0, 8).replace(":", "");
        return sProperties.getProperty(prefix);
    }
}
