/*
 * Robolectric tests for the LAN scan helpers: vendor lookup by MAC prefix, device classing by
 * vendor name, the /24 range to scan, and turning an int address into dotted form.
 */
package com.dravetix.camera.utils;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanRulesTest {

    @Test
    public void vendorIsLookedUpByTheMacPrefix() {
        ManufactureUtil vendors = ManufactureUtil.getInstance();
        // The vendor follows from the first three bytes of the MAC. Unknown prefixes, null and
        // strings shorter than a prefix give null rather than an error.
        assertEquals("Hangzhou Hikvision Digital Technology Co.,Ltd.", vendors.getManufacture("BC:AD:28:01:02:03"));
        assertEquals("Apple, Inc.", vendors.getManufacture("F0:18:98:AA:BB:CC"));
        assertNull("unknown prefix", vendors.getManufacture("02:00:00:00:00:01"));
        assertNull("no MAC", vendors.getManufacture(null));
        assertNull("too short", vendors.getManufacture("BC:AD"));
    }

    @Test
    public void devicesAreClassifiedByVendorName() {
        assertTrue(LanDeviceUtil.isMobile("Xiaomi Communications Co Ltd"));
        assertTrue(LanDeviceUtil.isCamera("Zhejiang Dahua Technology Co., Ltd."));
        assertTrue(LanDeviceUtil.isRoute("TP-LINK TECHNOLOGIES CO.,LTD."));
        assertFalse(LanDeviceUtil.isMobile("TP-LINK TECHNOLOGIES CO.,LTD."));
        assertFalse(LanDeviceUtil.isCamera("Apple, Inc."));
        assertFalse(LanDeviceUtil.isRoute("Google, Inc."));
        assertFalse(LanDeviceUtil.isMobile(null));
    }

    @Test
    public void theScanCoversTheWifiAddressesSlash24() {
        List<String> range = ScanUtil.scanRange("192.168.5.23");
        assertEquals(254, range.size());
        assertEquals("192.168.5.1", range.get(0));
        assertEquals("192.168.5.254", range.get(253));
        assertEquals("127.0.0.1", LanDeviceUtil.toIp(0x0100007f));
        assertNull("not connected", LanDeviceUtil.toIp(0));
    }
}
