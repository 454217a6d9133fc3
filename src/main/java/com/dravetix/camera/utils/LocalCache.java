/*
 * Keeps the app's membership checks together with a few small persisted settings. A user counts as
 * VIP when a timed developer flag stored in ACache is set or OrderBeanV2 reports VIP, and the
 * unlock check also lets everyone through when the config's pay switch is off. The sort index,
 * delay-play time and float toggle all share the private SharedPreferences file "LocalCache".
 */
package com.dravetix.camera.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.nil.sdk.utils.ACache;
import com.xvx.sdk.payment.vo.OrderBeanV2;

public class LocalCache {

    public static void setAppConfigVO(Context context, AppConfigVO config){
        // Stores the config in ACache under "AppConfigVO"; the getters below take their value from
        // AppConfigVO.getAppConfigByVIP rather than reading this entry back.
        ACache.get(context).put("AppConfigVO", config);
    }

    public static AppConfigVO getAppConfigVO(Context context){
        // The context is not used here; the result depends only on AppConfigVO.getAppConfigByVIP.
        return AppConfigVO.getAppConfigByVIP();
    }

    public static AppConfigVO getAppConfigVO(){
        return getAppConfigVO(Utils.getApp());
    }

    public static void setDevVIP(Context context, Boolean b) {
        // The third argument, 60 * 60 = 3600, is the save time handed to ACache for this entry.
        ACache.get(context).put("setDevVIP", b, 60 * 60);
    }

    public static boolean getDevVIP(Context context){
        Boolean ret = (Boolean) ACache.get(context).getAsObject("setDevVIP");
        // A missing entry reads as null and maps to false, so the flag is off unless setDevVIP
        // stored true.
        if(null == ret){
            return false;
        }
        return ret;
    }

    public static boolean isVIP(Context context){
        // The developer flag is checked first, so order data is not consulted when it is set.
        if(getDevVIP(context)){
            return true;
        }

        return OrderBeanV2.hasViP();
    }

    /**
     * 是否解锁了会员
     * @param context
     * @return
     */
    public static boolean isUnlockViP(Context context){
        AppConfigVO configVO = getAppConfigVO(context);
        // Unlocked when payment is switched off or the user is VIP; for example, with the pay
        // switch false this returns true without evaluating isVIP.
        return !configVO.isPaySwitch() || isVIP(context);
    }

    public static int getAndPlusSortIndex(ContextWrapper contextWrapper){
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("LocalCache", Context.MODE_PRIVATE);
        // Falls back to 1 when no index is stored, so the first call returns 2, the next 3, and so
        // on, because the stored value and the returned value are both the old value plus one.
        int rInt = sharedPreferences.getInt("SortIndex", 1);

        SharedPreferences.Editor edit = sharedPreferences.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate second call already reads the incremented value.
        edit.putInt("SortIndex", rInt+1).apply();
        return rInt + 1;
    }
    //获取延迟播放时间
    public static int getDelayPlayTime(ContextWrapper contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences(
                "LocalCache", Context.MODE_PRIVATE);
        // Returns 0 until setDelayPlayTime has stored a value in the shared "LocalCache" file.
        return sharedPreferences.getInt("DelayPlayTime", 0);
    }

    //设置延迟播放时间
    public static void setDelayPlayTime(ContextWrapper contextWrapper, int playTime) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences(
                "LocalCache", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("DelayPlayTime", playTime).apply();
    }

    public static boolean hasPayNoViP(){
        // True only for a user with a payment record who is not VIP through either the developer
        // flag or order data.
        return OrderBeanV2.hasPay() && !isVIP(Utils.getApp());
    }

    public static boolean getFloatToggle(ContextWrapper contextWrapper){
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("LocalCache", Context.MODE_PRIVATE);
        // Defaults to true when the key has never been written; no method in this class writes it.
        return sharedPreferences.getBoolean("FloatToggle", true);
    }

}
