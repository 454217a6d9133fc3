/*
 * Stand-in for the maker's shared Gson (com.xmb, not served by any registry).
 */
package com.xmb.mta.util;

import com.google.gson.Gson;

public class XMBGson {
    private static final Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }
}
