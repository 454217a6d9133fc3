/*
 * Stand-in for the maker's analytics events (com.nil.sdk, not served by any registry): an event is
 * only written to the log.
 */
package com.nil.sdk.utils;

import com.blankj.utilcode.util.LogUtils;

public class XMBEventUtils {
    public enum EventType {user_destroy_success, user_destroy_fail}

    public static void send(EventType type, String info) {
        LogUtils.dTag("XMBEventUtils", "event " + type + ": " + info);
    }
}
