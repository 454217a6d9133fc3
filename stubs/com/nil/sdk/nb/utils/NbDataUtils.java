/*
 * Stand-in for the maker's NbDataUtils (com.nil.sdk, not served by any registry).
 */
package com.nil.sdk.nb.utils;

import com.google.gson.Gson;

import java.util.Map;

public class NbDataUtils {
    /** obj as type: the object itself, or read with Gson from a JSON string or a map; else null. */
    public static <T> T getMyType(Object obj, Class<T> type) {
        try {
            if (type.isInstance(obj)) {
                return type.cast(obj);
            }
            Gson gson = new Gson();
            if (obj instanceof String) {
                return gson.fromJson((String) obj, type);
            }
            if (obj instanceof Map) {
                return gson.fromJson(gson.toJson(obj), type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
