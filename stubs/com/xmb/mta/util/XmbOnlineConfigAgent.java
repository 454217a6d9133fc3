/*
 * Stand-in for the maker's online config service (com.xmb, not served by any registry): the
 * config is the local file online_config.json beside this class; nothing comes from the network.
 */
package com.xmb.mta.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nil.vvv.utils.AdSwitchUtils;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class XmbOnlineConfigAgent {
    private static JsonObject sConfig;

    private static JsonObject read() {
        try (InputStreamReader in = new InputStreamReader(XmbOnlineConfigAgent.class.getResourceAsStream("online_config.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonObject();
        }
    }

    public static synchronized JsonObject getConfig() {
        if (sConfig == null) {
            sConfig = read();
        }
        return sConfig;
    }

    /** Reads the config again and refreshes the switches and values. */
    public static synchronized void updateOnlineConfig() {
        sConfig = read();
        for (AdSwitchUtils.Sws s : AdSwitchUtils.Sws.values()) {
            s.flag = getSwitch(s.name());
        }
        for (AdSwitchUtils.Vs v : AdSwitchUtils.Vs.values()) {
            v.value = getValue(v.name());
        }
    }

    public static String getAppKey() {
        return "online_config";
    }

    public static boolean isExpire(String appKey) {
        return sConfig == null;
    }

    public static boolean getSwitch(String name) {
        JsonObject switches = getConfig().getAsJsonObject("switches");
        return switches != null && switches.has(name) && switches.get(name).getAsBoolean();
    }

    public static String getValue(String name) {
        JsonObject values = getConfig().getAsJsonObject("values");
        return values != null && values.has(name) ? values.get(name).getAsString() : null;
    }
}
