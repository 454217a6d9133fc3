package com.dravetix.camera.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * The WiFi connection's addresses, read from WifiManager alone, and the kind of a device judged
 * from its vendor name.
 */
public class LanDeviceUtil {
    private static final String[] MOBILE = {"apple", "samsung", "xiaomi", "huawei", "honor", "oppo", "vivo", "oneplus", "meizu", "realme"};
    private static final String[] CAMERA = {"hikvision", "dahua", "ezviz", "uniview", "camera"};
    private static final String[] ROUTE = {"tp-link", "tenda", "netgear", "d-link", "mercury", "router"};

    /** This phone's address on the WiFi network, or null without a connection. */
    public static String getLocalIp() {
        return toIp(wifi(Utils.getApp()).getConnectionInfo().getIpAddress());
    }

    /** The gateway that DHCP gave the WiFi connection, or null. */
    public static String getGateWayIp(Context context) {
        return toIp(wifi(context).getDhcpInfo().gateway);
    }

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** WifiManager gives IPv4 addresses as ints with the first byte lowest. */
    static String toIp(int address) {
        if (address == 0) {
            return null;
        }
        return (address & 0xff) + "." + (address >> 8 & 0xff) + "." + (address >> 16 & 0xff) + "." + (address >>> 24);
    }

    public static boolean isMobile(String manufacturer) {
        return matches(manufacturer, MOBILE);
    }

    public static boolean isCamera(String manufacturer) {
        return matches(manufacturer, CAMERA);
    }

    public static boolean isRoute(String manufacturer) {
        return matches(manufacturer, ROUTE);
    }

    private static boolean matches(String manufacturer, String[] names) {
        if (manufacturer == null) {
            return false;
        }
        String lower = manufacturer.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (lower.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
