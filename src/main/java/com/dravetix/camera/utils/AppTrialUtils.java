/*
 * Tracks one-time free trials of paid features and closes a trial screen after a delay. Whether a
 * trial counts as used depends on the install channel. For channels found in the online
 * "trial_channel" value, or in the built-in default list, the per-tag flag in the app file cache
 * decides; for every other channel the trial is always treated as used. timedFinish records that
 * flag under a fixed tag for ScanManualActivity and CameraActivity, then shows a toast and
 * finishes the activity.
 */
package com.dravetix.camera.utils;

import android.app.Activity;
import android.os.Handler;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.sdk.utils.Spu;
import com.nil.sdk.utils.StringUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.dravetix.camera.R;
import com.dravetix.camera.activity.CameraActivity;
import com.dravetix.camera.activity.ScanManualActivity;

public class AppTrialUtils {
    //体验功能需要的时长
    public static final long defTrialDelayMillis = 8000;
    //体验功能结束后弹出的提示
    public static final String defTrialTipContent = "该功能是VIP尊享功能，只可免费体验8秒钟，升级为VIP可以无限制使用！";

    /*
     * 默认限制体验次数的渠道
     * */
    private static String defTrialChannel = "huawei##vivo##xiaomi";
    //在线参数的key
    private static final String trialChannelKey = "trial_channel";


    public static boolean isTrialCompleted() {
        return isTrialCompleted(AppUtils.getAppName(Utils.getApp()));
    }

    /**
     * 体验功能是否已完成
     * 对于限制体验的渠道来说，每个功能只能体验1次；其他渠道始终视为已体验
     *
     * @return true:已体验一次，反之，还未体验过
     */
    public static boolean isTrialCompleted(String tag) {
        String trialChan = StringUtils.getValue(AdSwitchUtils.getInstance(Utils.getApp()).getOnlineValue(trialChannelKey), defTrialChannel);
        // This is a case-insensitive substring test of the channel against the whole list string,
        // so the ## separators are never split.
        boolean conTrial = StringUtils.containsIgnoreCase(trialChan, AppUtils.getMetaChannel(Utils.getApp()));
        // Outside the listed channels the result is true regardless of the stored flag.
        return conTrial ? getFuncTrialFlag(tag) : true;
    }

    public static boolean getFuncTrialFlag() {
        return getFuncTrialFlag(AppUtils.getAppName(Utils.getApp()));
    }

    public static boolean getFuncTrialFlag(String newTag) {
        String value = ACacheUtils.getAppFileCacheValue(newTag);
        boolean suc = Spu.isSucV(value);
        return suc;
    }

    public static void setFuncTrialFlag(boolean flag) {
        setFuncTrialFlag(AppUtils.getAppName(Utils.getApp()), flag);
    }

    public static void setFuncTrialFlag(String newTag, boolean flag) {
        // Stored as "suc" or "no"; getFuncTrialFlag passes the value read back to Spu.isSucV.
        ACacheUtils.setAppFileCacheValue(newTag, flag ? "suc" : "no");
    }

    public static void timedFinish(Activity activity) {
        timedFinish(activity, defTrialDelayMillis);
    }

    public static void timedFinish(Activity activity, long millis) {
        // new Handler() binds to the calling thread's Looper, so timedFinish must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            if (activity != null && !activity.isFinishing()) {
                // Only these two activity types record a used trial, and they use fixed tags
                // rather than the app name used by the no-argument overloads. Any other activity
                // is still toasted and finished.
                if (activity instanceof ScanManualActivity) {
                    setFuncTrialFlag("signal_detection", true);
                } else if (activity instanceof CameraActivity) {
                    setFuncTrialFlag("infrared_exploration", true);
                }
                ToastUtils.make().setNotUseSystemToast()
                        .setDurationIsLong(true)
                        .setBgColor(ColorUtils.getColor(R.color.white))
                        .setTextColor(ColorUtils.getColor(R.color.black))
                        .setLeftIcon(R.drawable.ic_trial_end)
                        .show("免费体验结束，升级为VIP可以无限制使用！");
                activity.finish();
            }
        }, millis);
    }
}
