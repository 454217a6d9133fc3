/*
 * Stand-in for the maker's feedback service (com.xmb, not served by any registry): feedback is
 * only logged, nothing is sent.
 */
package com.xmb.mta.util;

import com.blankj.utilcode.util.LogUtils;

public class XMBApi {
    public static void sendFeedback(String type, String contact, String userName, String content) {
        LogUtils.dTag("XMBApi", "feedback stand-in, not sent: " + type + " " + userName + " " + content);
    }
}
