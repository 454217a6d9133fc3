package com.dravetix.camera.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.dravetix.camera.device.LanDeviceInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Scans the /24 network of the WiFi connection: every address from .1 to .254 is probed on a
 * background thread with a short timeout. Each host that answers is reported with the progress,
 * and the list at the end; callbacks run on the main thread.
 */
public class ScanUtil {
    private static final int TIMEOUT_MS = 300;
    private static final ScanUtil sInstance = new ScanUtil();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** The running scan's probes; null once stopped. */
    private volatile ExecutorService mExecutor;

    public interface IScanCallback {
        void scanStart();

        void scanOne(LanDeviceInfo device, float percent);

        void scanEnd(ArrayList<LanDeviceInfo> devices);
    }

    public static ScanUtil getInstance() {
        return sInstance;
    }

    /** Loads the vendor table ahead of the first scan. */
    public void init() {
        ManufactureUtil.getInstance().loadData(Utils.getApp());
    }

    /** The addresses a scan probes: the local address's /24 without .0 and .255. */
    static List<String> scanRange(String localIp) {
        List<String> range = new ArrayList<>();
        String prefix = localIp.substring(0, localIp.lastIndexOf('.') + 1);
        for (int i = 1; i <= 254; i++) {
            range.add(prefix + i);
        }
        return range;
    }

    public synchronized void startScanThread(IScanCallback callback) {
        stopScanThread();
        final String localIp = LanDeviceUtil.getLocalIp();
        callback.scanStart();
        if (localIp == null) {
            callback.scanEnd(new ArrayList<>());
            return;
        }
        final ExecutorService executor = Executors.newFixedThreadPool(32);
        mExecutor = executor;
        new Thread(() -> {
            final List<String> range = scanRange(localIp);
            final Map<String, String> arp = readArpTable();
            final ArrayList<LanDeviceInfo> found = new ArrayList<>();
            final int[] done = {0};
            try {
                for (final String ip : range) {
                    executor.execute(() -> {
                        boolean reachable = isReachable(ip);
                        synchronized (found) {
                            done[0]++;
                            if (reachable && mExecutor == executor) {
                                String mac = arp.get(ip);
                                String name = ip.equals(localIp) ? Build.MODEL : "可疑设备";
                                LanDeviceInfo device = new LanDeviceInfo(name, ManufactureUtil.getInstance().getManufacture(mac), ip, mac);
                                found.add(device);
                                float percent = done[0] * 100f / range.size();
                                post(executor, () -> callback.scanOne(device, percent));
                            }
                        }
                    });
                }
            } catch (RejectedExecutionException e) {
                return; // stopped while the probes were being queued
            }
            executor.shutdown();
            try {
                executor.awaitTermination(1, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                return;
            }
            Collections.sort(found, (a, b) -> Integer.compare(lastByte(a.getDeviceIP()), lastByte(b.getDeviceIP())));
            post(executor, () -> callback.scanEnd(found));
        }, "lan-scan").start();
    }

    public synchronized void stopScanThread() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    /** Runs r on the main thread unless the scan it belongs to was stopped. */
    private void post(ExecutorService scan, Runnable r) {
        mMainHandler.post(() -> {
            if (mExecutor == scan) {
                r.run();
            }
        });
    }

    private static boolean isReachable(String ip) {
        try {
            return InetAddress.getByName(ip).isReachable(TIMEOUT_MS);
        } catch (Exception e) {
            return false;
        }
    }

    private static int lastByte(String ip) {
        return Integer.parseInt(ip.substring(ip.lastIndexOf('.') + 1));
    }

    /** IP to MAC (upper case) from the system's ARP table, where it can be read. */
    private static Map<String, String> readArpTable() {
        Map<String, String> arp = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 4 && !"00:00:00:00:00:00".equals(parts[3])) {
                    arp.put(parts[0], parts[3].toUpperCase(Locale.ROOT));
                }
            }
        } catch (Exception e) {
            // No ARP table on this system: hosts are listed without a MAC.
        }
        return arp;
    }
}
