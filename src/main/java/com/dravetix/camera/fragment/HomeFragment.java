/*
 * Runs the home screen of a hidden-camera finder: a Wi-Fi network scan, an infrared camera check
 * and a manual signal check, plus a popup menu of other tabs. Scan state is kept in the start
 * button's label, which the click handler reads and which startScan's callbacks and stopScan
 * rewrite. Each feature button first passes the same login check, and the two extra features then
 * pass a paid-but-not-VIP check that offers a one-time trial or the purchase screen. Scan results
 * go through a risk dialog that either opens the device detail screen with the found list or sends
 * the user to purchase.
 */
package com.dravetix.camera.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.cunoraz.gifview.library.GifView;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.ui.aid.MyTipDialog;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.sdk.utils.AskPermissionUtil;
import com.nil.sdk.utils.StringUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.xmb.mta.util.XMBApi;
import com.xvx.sdk.payment.PayVipActivity;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.dravetix.camera.R;
import com.dravetix.camera.activity.CameraActivity;
import com.dravetix.camera.activity.DeviceScanActivity;
import com.dravetix.camera.activity.TextListActivity;
import com.dravetix.camera.activity.MainActivity;
import com.dravetix.camera.activity.ScanManualActivity;
import com.dravetix.camera.base.BaseFragment;
import com.dravetix.camera.device.LanDeviceInfo;
import com.dravetix.camera.dialog.InputDialog;
import com.dravetix.camera.dialog.MenuPopWindow;
import com.dravetix.camera.utils.AppTrialUtils;
import com.dravetix.camera.utils.LocalCache;
import com.dravetix.camera.utils.PayUtils;
import com.dravetix.camera.utils.PermissionTransferUI;
import com.dravetix.camera.utils.PermissionUtils;
import com.dravetix.camera.utils.PublicUtil;
import com.dravetix.camera.utils.ScanUtil;
import com.dravetix.camera.widget.radarview.RadarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs MainActivity as its host, because tab switching casts the host to it; the views below are
 * bound by the base class from fragment_home.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.radarView)
    RadarView mRadarView;
    @BindView(R.id.tvScanTip)
    TextView mTvScanTip;
    @BindView(R.id.btn_start)
    TextView mBtnStart;

    @BindView(R.id.btn_signal_detection)
    TextView mBtnStartMid;

    @BindView(R.id.btn_infrared_exploration)
    TextView mBtnDepthStart;

    @BindView(R.id.tvAppName)
    TextView mTvAppName;
    @BindView(R.id.gif1)
    GifView gif1;


    /**
     * Set in initViews; the menu and About handlers use it without a null check, so clicks must
     * not arrive before initViews has run.
     */
    private MainActivity mActivity;

    public HomeFragment() {
        super(R.layout.fragment_home);
    }


    /**
     * Online-configured bullet-comment text replaces the built-in list only when the switch value
     * is present; a parse failure is logged and the defaults are kept.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        String onlineDM = AdSwitchUtils.getInstance(getActivity()).getOnlineValue("danmu");
        try {
            if (StringUtils.noNullStr(onlineDM)) {
                // "a##b" gives {"a","b"}; a value with no "##" gives a one-element array, which
                // still replaces all the defaults.
                String dm[] = onlineDM.split("##");
                if (dm.length > 0) {
                    danmuTextArray = dm;
                }
            }
        } catch (Exception e) {
            LogUtils.e("Online DanMu Error!");
        }
        // Throws if the fragment is detached, so this must run while attached.
        mActivity = (MainActivity) requireActivity();
        mTvAppName.setText(PublicUtil.getAppName(requireActivity()));
        gif1.setGifResource(R.mipmap.radar);
        // Playing and then pausing loads the first frame and leaves the animation still; stopScan
        // pauses it again.
        gif1.play();
        gif1.pause();
        // The signal-detection button only appears on devices that report a magnetic-field sensor.
        mBtnStartMid.setVisibility(isMagneticSensorEnable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns false when detached or when the sensor service has no default magnetic-field sensor.
     */
    private boolean isMagneticSensorEnable() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensor != null) {
            return true;
        }
        return false;
    }

    /**
     * Three white entries followed by six fixed ARGB colours, all fully opaque because the top
     * byte is FF.
     */
    int[] danmuColorArray = {
            Color.WHITE, Color.WHITE, Color.WHITE, 0xFFDC143C, 0xFFFF69B4, 0xFFFF00FF, 0xFF7B68EE, 0xFF00FA9A, 0xFFFFD700
    };
    /**
     * Default bullet-comment lines, used unless initViews receives an online list.
     */
    String[] danmuTextArray = {
            "还真找到有", "细思极恐！", "还好有这个APP", "抖音过来的", "hi~", "一定要注意保护好自己的隐私", "以后住外面都要先用APP扫描一遍", "牛，我家的摄像头被你发现了",
            "插板上都有 太隐蔽了", "有可能被别人直播了都不知道", "都不敢住酒店了，扫描出了摄像头", "反针孔摄像头神器", "好方", "有和我一样看了抖音过来的吗", "防人之心不可无", "......",
            "挺准的，公司的摄像头扫出来了", "住小旅馆的注意啦", "学校也有摄像头。。。", "看得我说的话吗","6666666","有可疑设备"
    };

    /**
     * Shows an input dialog; a blank entry only shows a toast and leaves the dialog open, while
     * text is prefixed with a pending-review marker and sent as feedback under the logged-in user
     * name before the dialog closes.
     */
    private void sendDanmu(Activity activity) {
        if (activity == null) {
            return;
        }
        InputDialog inputDialog = new InputDialog(activity, "发送弹幕", "在这里输入弹幕内容", null, "发送", "取消",
                new InputDialog.OnOkListener() {
                    @Override
                    public void onInputBack(InputDialog inputDialog, String str) {
                        if (StringUtils.isNullStr(str)) {
                            ToastUtils.showShort("请输入弹幕内容!");
                            return;
                        }
                        str = "【弹幕-审核中】" + str;
                        XMBApi.sendFeedback("danmu","",UserLoginDb.getUserName(),str);
                        ToastUtils.showLong("已发送，审核成功将会展示");
                        inputDialog.dismiss();
                    }
                });
        inputDialog.show();
    }

    /**
     * One handler for six views, dispatched on view id; the early returns stop a feature when a
     * gate fails.
     */
    @OnClick({R.id.btn_start, R.id.btn_infrared_exploration, R.id.ivMenu, R.id.ivAbout, R.id.btn_signal_detection, R.id.tv_hint1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // Paid orders with no login always send the user to the login prompt before any
                // feature runs.
                if (OrderBeanV2.hasPayNoLogin()) {
                    PayUtils.popLoginTip(getActivity());
                    return;
                }
                // Wi-Fi must be both enabled and connected; either failure shows the same single
                // network dialog.
                if (!NetworkUtils.getWifiEnabled()) {
                    popNetTipDlg(getActivity());
                    return;
                }
                if (!NetworkUtils.isWifiConnected()) {
                    popNetTipDlg(getActivity());
                    return;
                }
                // The button label is the scan state: the start-scan text means idle, so tapping
                // starts, and any other text means running, so tapping stops.
                if (TextUtils.equals(mBtnStart.getText().toString().trim(), getS(R.string.sc_btn_start_scan))) {
                    // When hasGoodRate returns true the scan is not started by this tap.
                    if (!BaseUtils.hasGoodRate(getActivity())) {
                        startScan();
                    }
                } else {
                    stopScan();
                }
                break;
            case R.id.ivAbout:
                // Tab indexes 1, 2 and 3 are those of MainActivity.selectTab; menu item 0 maps to
                // tab 1 only after storage permission is granted, and a refusal does nothing.
                mActivity.selectTab(3);
                break;
            case R.id.ivMenu:
                MenuPopWindow menuPopWindow = new MenuPopWindow(mActivity);
                menuPopWindow.setOnItemListener(new MenuPopWindow.OnItemListener() {
                    @Override
                    public void onItem(int index) {
                        if (index == 0) {
                            PermissionUtils.requestWriteReadPermission(HomeFragment.this, new PermissionUtils.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    mActivity.selectTab(1);
                                }

                                @Override
                                public void onReject() {

                                }
                            });
                        }
                        else if (index == 1) {
                            mActivity.selectTab(2);
                        }
                        else if (index == 2) {
                            // Menu item 2 dials a fixed number through the system dialer instead
                            // of switching tabs.
                            PhoneUtils.dial("110");
                        }
                    }
                });
                menuPopWindow.show(mActivity, view);
                break;
            case R.id.btn_infrared_exploration:
                if (OrderBeanV2.hasPayNoLogin()) {
                    PayUtils.popLoginTip(getActivity());
                    return;
                }
                // Paid-but-not-VIP users go straight to purchase once this feature's trial key is
                // marked complete; otherwise they get a dialog whose confirm opens the VIP screen
                // and whose cancel starts the trial.
                if (LocalCache.hasPayNoViP()) {
                    if (AppTrialUtils.isTrialCompleted("infrared_exploration")) {
                        PayUtils.gotoBuyViPUI(getActivity());
                        return;
                    }
                    MyTipDialog.popDialog(getActivity(), "会员特权", "该功能是VIP尊享功能，只可免费体验8秒钟，升级为VIP可以无限制使用！", "升级VIP", "免费体验", new MyTipDialog.DialogMethod() {
                        @Override
                        public void sure() {
                            PayVipActivity.start(getActivity(), "升级VIP");
                        }

                        @Override
                        public void cancel() {
                            // The cancel button here is the free-trial path, so it opens the
                            // camera flow just as a VIP would.
                            gotoCameraActivity();
                        }
                    });
                    return;
                }
                gotoCameraActivity();
                break;
            // Same gate as the infrared button, with its own trial key, ending at the manual scan
            // screen.
            case R.id.btn_signal_detection:
                if (OrderBeanV2.hasPayNoLogin()) {
                    PayUtils.popLoginTip(getActivity());
                    return;
                }
                if (LocalCache.hasPayNoViP()) {
                    if (AppTrialUtils.isTrialCompleted("signal_detection")) {
                        PayUtils.gotoBuyViPUI(getActivity());
                        return;
                    }
                    MyTipDialog.popDialog(getActivity(), "会员特权", "该功能是VIP尊享功能，只可免费体验8秒钟，升级为VIP可以无限制使用！", "升级VIP", "免费体验", new MyTipDialog.DialogMethod() {
                        @Override
                        public void sure() {
                            PayVipActivity.start(getActivity(), "升级VIP");
                        }

                        @Override
                        public void cancel() {
                            BaseUtils.startActivity(ScanManualActivity.class);
                        }
                    });
                    return;
                }
                BaseUtils.startActivity(ScanManualActivity.class);
                break;
            case R.id.tv_hint1:
                ActivityUtils.startActivity(TextListActivity.class);
                break;
        }
    }

    /**
     * Shows an explanation page with instructions and asks for camera and storage read/write
     * permissions; CameraActivity opens only from the granted callback.
     */
    public void gotoCameraActivity() {
        PermissionTransferUI.start(getActivity(), new PermissionTransferUI.PtVO()
                        .setTitle(R.string.sc_btn_infrared_exploration).setImgLogoID(R.drawable.xvx_icon_logo)
                        .setContent("\n" +
                                "第一步：请关闭房间所有灯源（白天建议拉上窗帘）;\n" +
                                "第二步：对准房间可疑位置（床头、电视机、衣柜、花瓶、通风口、烟雾报警装置、墙角等）;\n" +
                                "第三步：发现有红点的区域，按下方的【拍照保存】进行存储当前拍的照片，最后打开房间的灯，彻底揪出隐藏的摄像头。\n" +
                                "\n" +
                                "注：正常使用此功能需要存储权限和相机权限。\n")
                        .setcBgColor(Color.WHITE).setcTextSize(15).setcTextColor(0xaf000000).setcGravity(Gravity.LEFT)
                        .setCancel("返回").setOk("前去勘查"),
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new AskPermissionUtil.DefFullCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        BaseUtils.startActivity(CameraActivity.class);
                    }
                });
    }

    /**
     * True when switch O1 is on or the channel meta-data differs, case-insensitively, from the one
     * fixed channel name; a missing value also passes.
     */
    public boolean noViVoLimit() {
        String uChannel = AppUtils.getMetaData(getActivity(), "UMENG_CHANNEL");
        return AdSwitchUtils.Sws.O1.flag || !StringUtils.equalsIgnoreCase("vivo", uChannel);
    }

    /**
     * Static, so it is shared by all instances and keeps the last dialog shown here.
     */
    private static AlertDialog sNetDlg;

    /**
     * Returns without showing anything when the context is null or the previous dialog is still
     * showing, so repeated taps never stack dialogs; its confirm opens the system network
     * settings.
     */
    public static void popNetTipDlg(Context ctx) {
        if (ctx == null) {
            return;
        }
        if (sNetDlg != null && sNetDlg.isShowing()) {
            return;
        }
        sNetDlg = MyTipDialog.getMyDialog(ctx, "请先连接WiFi", "扫描功能需要连接WiFi进行辅助，用于通过WiFi检测设备，马上前往打开WiFi？", "确认", "取消", new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                com.nil.sdk.utils.NetworkUtils.gotoNetworkSetUI(ctx);
            }
        });
        sNetDlg.show();
    }

    /**
     * Stops the scan thread and resets the radar, tip and label to idle; any exception is printed
     * and swallowed, since onDestroy also calls this.
     */
    public void stopScan() {
        try {
            ScanUtil.getInstance().stopScanThread();
            gif1.pause();
            mRadarView.stop();
            mTvScanTip.setVisibility(View.INVISIBLE);
            mBtnStart.setText(getS(R.string.sc_btn_start_scan));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks drive the UI: scanStart switches the label to the stop text, scanOne updates
     * progress, and scanEnd resets to idle and shows the result dialog.
     */
    public void startScan() {
        ScanUtil.getInstance().startScanThread(new ScanUtil.IScanCallback() {
            @Override
            public void scanStart() {
                mRadarView.start();
                mTvScanTip.setVisibility(View.VISIBLE);
                mTvScanTip.setText(getS(R.string.sc_btn_start_scan_tip));
                mBtnStart.setText(getS(R.string.sc_btn_stop_scan));
            }

            @Override
            public void scanOne(LanDeviceInfo dev, float prg) {
                LogUtils.d("当前进度:" + dev + "-->" + prg);
                // prg is printed as a percent with one decimal, so 42.37 shows as 42.4%.
                String strPrg = String.format("扫描进度：%.01f%%", prg);
                // Only the progress callback checks the tip view for null; the start and end
                // callbacks use the views directly.
                if (mTvScanTip != null) {
                    mTvScanTip.setText(strPrg);
                }
            }

            @Override
            public void scanEnd(final ArrayList<LanDeviceInfo> ary) {
                mRadarView.stop();
                mTvScanTip.setVisibility(View.INVISIBLE);
                mBtnStart.setText(getS(R.string.sc_btn_start_scan));
                // An empty list shows a success dialog and returns, so the list is cached only
                // when at least one device was found.
                int count = ary.size();
                if (count < 1) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("完成检测")
                            .setContentText("恭喜您，当前网络环境安全！")
                            .setConfirmText("关闭")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                    return;
                }
                // Both texts include the device count; the paid-but-not-VIP version adds a note
                // that the free trial checks only part of the devices.
                String txt = LocalCache.hasPayNoViP()?String.format("扫描到附近有%d台无线设备，是否进行摄像头深度排查？（注：免费体验只可排查部分无线设备）", count):String.format("扫描到附近有%d台无线设备，是否进行摄像头深度排查？", count);
                new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setCustomImage(R.drawable.icon_danger)
                        .setTitleText("风险提示")
                        .setContentText(txt)
                        .setCancelText(LocalCache.hasPayNoViP()?"免费体验":"取消")
                        .setConfirmText("深度排查")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                if (LocalCache.hasPayNoViP()) {
                                    PayUtils.gotoBuyViPUI(getActivity());
                                } else {
                                    DeviceScanActivity.start(getActivity(), ary);
                                }
                                sweetAlertDialog.dismiss();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // For everyone else cancel only closes the dialog.
                        if(LocalCache.hasPayNoViP()){
                            DeviceScanActivity.start(getActivity(), ary);
                        }
                        sweetAlertDialog.dismiss();
                    }
                }).show();
                // Stores the found list in the app cache under "sm_ary" right after the dialog is
                // shown, before the user chooses.
                ACacheUtils.setAppCacheObject("sm_ary", ary);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops a running scan before teardown so its thread stops running scans for a fragment
        // that is going away.
        stopScan();
        super.onDestroy();
    }
}
