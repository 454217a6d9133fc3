/*
 * Stand-in for the maker's BaseUtils (com.nil.sdk, not served by any registry). The main screen is
 * the activity that the app's manifest names in its meta-data MAIN_UI. Ads, rating and updates are
 * stand-ins: they show nothing but a log line or a toast.
 */
package com.nil.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.AppUtils;

public class BaseUtils {
    private static final String TAG = "BaseUtils";

    public static void startActivity(Class<? extends Activity> cls) {
        ActivityUtils.startActivity(cls);
    }

    public static void startActivity(Context ctx, Intent intent) {
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    public static void gotoMainUI(Activity act) {
        gotoMainUI(act, true);
    }

    /** Opens the main screen; with finish, the calling screen closes. */
    public static void gotoMainUI(Activity act, boolean finish) {
        gotoActivity(act, AppUtils.getMetaData(act, "MAIN_UI"));
        if (finish) {
            act.finish();
        }
    }

    public static void gotoActivity(Activity act, String className) {
        startActivity(act, new Intent().setClassName(act, className));
    }

    public static boolean getIsDebug(Context ctx) {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void popMyToast(Activity act, String msg) {
        ToastUtils.showShort(msg);
    }

    public static void popMyToast(Activity act, int resId) {
        ToastUtils.showShort(resId);
    }

    public static void openCopy(Activity act, String text, String toast) {
        ClipboardUtils.copyText(text);
        ToastUtils.showLong(toast);
    }

    public static void openShare(Activity act, String content, boolean chooser) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
        act.startActivity(chooser ? Intent.createChooser(intent, "分享") : intent);
    }

    /** Writes to the app's e-mail address (string app_email) with the machine code. */
    public static void sendEmailRetrievePassword(Activity act) {
        int id = act.getResources().getIdentifier("app_email", "string", act.getPackageName());
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (id == 0 ? "" : act.getString(id))));
        intent.putExtra(Intent.EXTRA_SUBJECT, "找回密码");
        intent.putExtra(Intent.EXTRA_TEXT, "机器码：" + ACacheUtils.getCode() + "\n请写下你的账号：");
        act.startActivity(intent);
    }

    /** Rating prompt stand-in: never asks, so the caller goes on. */
    public static boolean hasGoodRate(Activity act) {
        return false;
    }

    public static void initAdInfo(Activity act) {
        LogUtils.dTag(TAG, "ads stand-in: no ad is loaded");
    }

    public static void checkUpdate(Activity act, boolean showTip) {
        if (showTip) {
            ToastUtils.showShort("当前已是最新版本");
        }
    }

    public static void clearXmbCache() {
        ACacheUtils.clearObject();
    }

    public static void onAutoExit(Activity act, boolean finishAll) {
        if (finishAll) {
            ActivityUtils.finishAllActivities();
        } else {
            act.finish();
        }
    }
}
