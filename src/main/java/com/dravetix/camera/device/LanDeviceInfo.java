/*
 * Holds what is known about one host on the network, with text for showing it. Only the name can
 * change after construction.
 */
package com.dravetix.camera.device;

import java.io.Serializable;

/**
 * A host found on the WiFi network.
 */
public class LanDeviceInfo implements Serializable {
    /**
     * Not final, so a name can be given after the host is found.
     */
    private String deviceName;
    private final String manufacture;
    private final String deviceIP;
    private final String deviceMAC;

    public LanDeviceInfo(String deviceName, String manufacture, String deviceIP, String deviceMAC) {
        this.deviceName = deviceName;
        this.manufacture = manufacture;
        this.deviceIP = deviceIP;
        this.deviceMAC = deviceMAC;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public String getDeviceMAC() {
        return deviceMAC;
    }

    /** The details shown and shared for one device. */
    public String getPrintInfo() {
        // A null manufacturer or MAC prints as the placeholder text, but a null name or IP prints
        // as the word null through string concatenation.
        return "设备名称：" + deviceName + "\n厂商：" + (manufacture == null ? "未知" : manufacture)
                + "\nIP地址：" + deviceIP + "\nMAC地址：" + (deviceMAC == null ? "未知" : deviceMAC);
    }

    @Override
    public String toString() {
        return "LanDeviceInfo{" + deviceName + ", " + manufacture + ", " + deviceIP + ", " + deviceMAC + "}";
    }
}
