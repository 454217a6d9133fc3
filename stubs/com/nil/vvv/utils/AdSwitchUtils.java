/*
 * Stand-in for the maker's online switches (com.nil.vvv, not served by any registry): the switches
 * and values come from the local config that XmbOnlineConfigAgent reads.
 */
package com.nil.vvv.utils;

import android.content.Context;

import com.xmb.mta.util.XmbOnlineConfigAgent;

public class AdSwitchUtils {
    private static final AdSwitchUtils sInstance = new AdSwitchUtils();

    public enum Sws {
        C1, C2, C3, C6, O1, O2;
        public boolean flag = XmbOnlineConfigAgent.getSwitch(name());
    }

    public enum Vs {
        app_id, xmb_app_id, kf_qq, kf_wx;
        public String value = XmbOnlineConfigAgent.getValue(name());
    }

    public static AdSwitchUtils getInstance(Context ctx) {
        return sInstance;
    }

    public String getOnlineValue(String key) {
        return XmbOnlineConfigAgent.getValue(key);
    }
}
