/*
 * Stand-in for the maker's CrashApp (com.nil.crash, not served by any registry).
 */
package com.nil.crash.utils;

import com.blankj.utilcode.util.ThreadUtils;

public class CrashApp {
    /** Runs r on the main thread (at once when already there). */
    public static void mainThread(Runnable r) {
        ThreadUtils.runOnUiThread(r);
    }
}
