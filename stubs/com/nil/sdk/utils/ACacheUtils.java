/*
 * Stand-in for the maker's ACacheUtils (com.nil.sdk, not served by any registry): static access to
 * three ACache stores of the app. The object store (the one LocalCache also uses) is emptied by
 * clearObject; the app store and the app file store are kept.
 */
package com.nil.sdk.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

public class ACacheUtils {
    private static ACache objects() {
        return ACache.get(Utils.getApp());
    }

    private static ACache app() {
        return ACache.get(Utils.getApp(), "ACacheApp");
    }

    private static ACache appFile() {
        return ACache.get(Utils.getApp(), "ACacheAppFile");
    }

    public static void setCacheObject(String key, Serializable value) {
        objects().put(key, value);
    }

    public static Object getCacheObject(String key) {
        return objects().getAsObject(key);
    }

    public static void removeObject(String key) {
        objects().remove(key);
    }

    public static void clearObject() {
        objects().clear();
    }

    public static void setAppCacheObject(String key, Serializable value) {
        app().put(key, value);
    }

    public static Object getAppCacheObject(String key) {
        return app().getAsObject(key);
    }

    public static Object getAppFileCacheObject(String key) {
        return appFile().getAsObject(key);
    }

    public static void setAppFileCacheValue(String key, String value) {
        appFile().put(key, value);
    }

    public static String getAppFileCacheValue(String key) {
        Object value = appFile().getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    /** A folder the app can write, created if missing. */
    public static String getCachePath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** A machine code made once and kept for this install. */
    public static synchronized String getCode() {
        String code = getAppFileCacheValue("machine_code");
        if (code == null) {
            code = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            setAppFileCacheValue("machine_code", code);
        }
        return code;
    }
}
