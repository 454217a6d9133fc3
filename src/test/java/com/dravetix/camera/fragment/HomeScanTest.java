/*
 * Covers the home fragment's scan flow. Before MainActivity is built, connectWifiToLoopback sets
 * up a Wi-Fi connection on the loopback network. setUp keeps the first fragment's view, so
 * startButton and the other lookups all read from the home tab. The scan test follows the result
 * dialog into DeviceScanActivity, where the first two rows are free and later rows stay blurred
 * until the user pays. aPaidUserSeesEveryRowUnlocked skips the scan and starts that screen with a
 * prepared list. Other tests cover the login prompt, the missing-Wi-Fi dialog, the menu's dial
 * action, the online danmu setting and stopping a scan.
 */
package com.dravetix.camera.fragment;

import static com.dravetix.camera.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravetix.camera.R;
import com.dravetix.camera.activity.DeviceScanActivity;
import com.dravetix.camera.activity.MainActivity;
import com.dravetix.camera.device.LanDeviceInfo;
import com.dravetix.camera.dialog.BuyVipDialog;
import com.dravetix.camera.dialog.HintDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeScanTest {
    private MainActivity main;
    private View home;

    @Before
    public void setUp() throws Exception {
        // This must run before setupActivity so that the home fragment finds a connected Wi-Fi
        // network.
        connectWifiToLoopback();
        main = Robolectric.setupActivity(MainActivity.class);
        idle();
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private TextView startButton() {
        return home.findViewById(R.id.btn_start);
    }

    @Test
    public void notLoggedInTheStartButtonAsksToLogIn() {
        click(startButton());
        assertTrue(latestDialog() instanceof HintDialog);
        assertNotNull(findByText(latestDialog().getWindow().getDecorView(), "请先登录"));
        // The label is still start-scan, so no scan began without a login.
        assertEquals("开始扫描", startButton().getText().toString());
    }

    @Test
    public void theMenusAlarmItemOpensTheDialerAt110() {
        click(home.findViewById(R.id.ivMenu));
        click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv110));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getData().toString());
    }

    @Test
    public void theOnlineDanmuReplacesTheBuiltInTexts_anEmptyOneKeepsThem() {
        com.google.gson.JsonObject values = com.xmb.mta.util.XmbOnlineConfigAgent.getConfig().getAsJsonObject("values");
        try {
            // The values come from the online config object. "a##b" is split on ## into two texts,
            // while an empty value keeps the built-in array, whose first entry is checked. The
            // finally removes the key so that later tests see the default config.
            values.addProperty("danmu", "a##b");
            assertArrayEquals(new String[]{"a", "b"}, ((HomeFragment) Robolectric.setupActivity(MainActivity.class).getSupportFragmentManager().getFragments().get(0)).danmuTextArray);
            values.addProperty("danmu", "");
            assertEquals("还真找到有", ((HomeFragment) Robolectric.setupActivity(MainActivity.class).getSupportFragmentManager().getFragments().get(0)).danmuTextArray[0]);
        } finally {
            values.remove("danmu");
        }
    }

    @Test
    public void withoutWifiTheStartButtonAsksForWifi() {
        loggedIn("tester");
        ((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // Wi-Fi was switched off after setUp connected it, so this tap must stop at the Wi-Fi
        // dialog.
        click(startButton());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请先连接WiFi", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        dialog.dismiss();
    }

    @Test
    public void scanListsTheLoopbackHosts_trialOpensTheListWithTheFirstTwoRowsFree() throws Exception {
        loggedIn("tester");
        // As soon as the scan starts, the label switches to stop-scan and the scan tip becomes
        // visible.
        startButton().performClick();
        assertEquals("停止扫描", startButton().getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvScanTip).getVisibility());

        // The scan runs off the main thread, so the test polls until the result dialog appears. By
        // then the label must be back to start-scan.
        waitFor(() -> latestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog result = (SweetAlertDialog) latestDialog();
        assertEquals("开始扫描", startButton().getText().toString());
        String count = findContent(result);
        clickInDialog("免费体验");

        Intent list = nextStarted();
        assertEquals(DeviceScanActivity.class.getName(), list.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<LanDeviceInfo> devices = (ArrayList<LanDeviceInfo>) list.getSerializableExtra("devices");
        // The count shown in the dialog must equal the size of the list in the intent extra, and
        // the list holds only loopback addresses.
        assertTrue(count.startsWith("扫描到附近有" + devices.size() + "台无线设备"));
        assertTrue(devices.size() > 3);
        // The local address comes first and the next address second; these two become the free
        // rows checked below.
        assertEquals("127.0.0.1", devices.get(0).getDeviceIP());
        assertEquals("127.0.0.2", devices.get(1).getDeviceIP());
        for (LanDeviceInfo device : devices) {
            assertTrue(device.getDeviceIP().startsWith("127.0.0."));
        }

        int found = devices.size();
        DeviceScanActivity screen = launch(list);
        idleFor(800);
        RecyclerView rv = screen.findViewById(R.id.device_recycleview);
        assertEquals(found, rv.getAdapter().getItemCount());
        // Row 0 is the local device and row 1 the router, and both are shown unblurred. Row 2 is
        // locked for an unpaid user.
        View local = rv.getChildAt(0), gateway = rv.getChildAt(1), locked = rv.getChildAt(2);
        assertEquals("本机" + Build.MODEL, text(local, R.id.tv_device_name));
        assertEquals("127.0.0.1", text(local, R.id.tv_ip));
        assertEquals("路由器", text(gateway, R.id.tv_device_name));
        assertEquals("可疑设备", text(locked, R.id.tv_device_name));
        assertEquals(View.GONE, gateway.findViewById(R.id.rl_blur).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.rl_blur).getVisibility());

        // A locked row opens the purchase dialog instead of the device details.
        click(locked.findViewById(R.id.rl_item));
        assertTrue(latestDialog() instanceof BuyVipDialog);

        click(local.findViewById(R.id.rl_item));
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(org.robolectric.Shadows.shadowOf(details).getMessage().toString().contains("IP地址：127.0.0.1"));
        // The details dialog shows the row's IP, and its positive button leads to a chooser
        // intent.
        click(details.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    @Test
    public void aPaidUserSeesEveryRowUnlocked() throws Exception {
        loggedIn("tester");
        setPaidForTest();
        ArrayList<LanDeviceInfo> devices = new ArrayList<>();
        for (int i = 3; i <= 6; i++) {
            devices.add(new LanDeviceInfo("可疑设备", "Hangzhou Hikvision Digital Technology Co.,Ltd.", "127.0.0." + i, null));
        }
        // The same list is stored in the app cache under sm_ary and also passed to start.
        com.nil.sdk.utils.ACacheUtils.setAppCacheObject("sm_ary", devices);
        DeviceScanActivity.start(main, devices);
        DeviceScanActivity screen = launch(nextStarted());
        idleFor(800);
        View third = ((RecyclerView) screen.findViewById(R.id.device_recycleview)).getChildAt(2);
        // The row was built with the suspicious-device name, yet a paid user sees it named as a
        // camera, unblurred, and a tap on it opens the device info dialog.
        assertEquals("摄像机", text(third, R.id.tv_device_name));
        assertEquals(View.GONE, third.findViewById(R.id.rl_blur).getVisibility());
        click(third.findViewById(R.id.rl_item));
        assertEquals("设备信息", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void stopDuringAScanStopsIt() throws Exception {
        loggedIn("tester");
        startButton().performClick();
        // Running the pending debounce task lets the second tap act as a stop rather than being
        // ignored.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask(); // the button's debounce
        startButton().performClick();
        assertEquals("开始扫描", startButton().getText().toString());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tvScanTip).getVisibility());
        // Sleeping on the wall clock gives any background scan work time to end, and idle then
        // runs whatever it posted. No result dialog may appear after a stop.
        Thread.sleep(3000);
        idle();
        assertFalse(latestDialog() instanceof SweetAlertDialog);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String findContent(SweetAlertDialog dialog) {
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }
}
