package com.dravetix.camera.application;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The manifest's Application: sets up blankj's Utils, which ActivityUtils and ToastUtils need.
 */
public class StartApplication extends Application {
    private static StartApplication sInstance;

    private static final NetworkUtils.OnNetworkStatusChangedListener sNetworkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            ToastUtils.showLong("网络连接已断开，请检查网络设置");
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            LogUtils.d("网络已连接：" + networkType);
        }
    };

    public static StartApplication getInstances() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
    }

    /**
     * Tells the user when the connection is lost. Registering the same listener again has no
     * effect.
     */
    public static void initNetWorkListener() {
        NetworkUtils.registerNetworkStatusChangedListener(sNetworkListener);
    }
}
