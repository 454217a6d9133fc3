/*
 * Coordinates the membership-purchase and login flows around the payment SDK. Most entry points
 * first check UserLoginDb: a successful login proceeds, a login stored with a failed state is
 * routed to checkLoginState, and no login at all shows a prompt leading to the login or register
 * screen. Dialogs are kept in static fields, one per kind, and each new one dismisses the previous
 * one first, so at most one of each kind stays open. getCurDate takes the later of the device
 * clock and a cached network time.
 */
package com.dravetix.camera.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.nil.crash.utils.CrashApp;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.ui.aid.MyTipDialog;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.Spu;
import com.nil.sdk.utils.StringUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.xvx.sdk.payment.PayVipActivity;
import com.xvx.sdk.payment.UserPersonalDataActivity;
import com.xvx.sdk.payment.db.UserDb;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.dravetix.camera.R;
import com.dravetix.camera.activity.UserLoginActivity;
import com.dravetix.camera.activity.UserRegisterActivity;
import com.dravetix.camera.dialog.BuyVipDialog;
import com.dravetix.camera.dialog.HintDialog;

import java.util.Date;

/**
 * 支付插件工具类
 */
public class PayUtils {

    private static final String TAG = "PayUtils";
    /**
     * Cache key under which a network time Date is read in getCurDate.
     */
    public static final String XPAY_NET_TIME_KEY = "xpay_net_time";
    /**
     * One static slot per dialog kind; each show method dismisses the old instance before
     * assigning a new one, so repeated calls never stack dialogs of the same kind.
     */
    private static HintDialog sLoginDlg;
    private static BuyVipDialog sBuyViPTipDlg;
    private static HintDialog sLoginStateDlg;
    private static SweetAlertDialog sBindViPDlg;

    public static void removeViPConfigVOCache(){
        // Delegates entirely to PayVipActivity's own cache removal.
        PayVipActivity.removeViPConfigVOCache();
    }


    /**
     * 前往购买会员界面（已是会员则弹出会员信息）
     */
    public static void gotoBuyViPUIV1(final Activity act) {
        // Existing VIPs see their membership details instead of the purchase screen.
        if (OrderBeanV2.hasViP()) {
            PayVipActivity.popViPInfoDlg(act);
        } else {
            String title = act.getString(R.string.xpay_buy_vip_def_title);
            // Non-VIPs go straight to the purchase screen with the default title, without the
            // prompt dialog used by gotoBuyViPUI.
            PayVipActivity.start(act, title);
        }
    }

    /**
     * 前往购买会员界面（先弹购买提示框）
     */
    public static void gotoBuyViPUI(final Activity act) {
        // The callback runs only after the login checks in the two-argument overload pass.
        gotoBuyViPUI(act, new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                // Closes any earlier prompt so two purchase dialogs never stack.
                if (sBuyViPTipDlg != null) {
                    sBuyViPTipDlg.dismiss();
                }

                sBuyViPTipDlg = new BuyVipDialog(act);
                sBuyViPTipDlg.setOnOkClickListener(new BuyVipDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        // The purchase screen opens only when OK is tapped in the prompt.
                        PayVipActivity.start(act);
                    }
                });
                sBuyViPTipDlg.show();
            }
        });
    }

    /**
     * 前往购买会员界面
     */
    public static void gotoBuyViPUI(final Activity act, final MyTipDialog.DialogMethod callback) {
        // Three outcomes: logged in and successful runs the callback, logged in but failed shows
        // the failure reason, and not logged in shows the login prompt.
        if (UserLoginDb.isLogin()) {
            if (UserLoginDb.isLoginSuccess()) {
                if (callback != null) {
                    // A null callback is allowed and leaves this branch doing nothing.
                    callback.sure();
                }
            } else {
                // Shows the dialog matching the stored login state instead of proceeding.
                checkLoginState(act);
            }
        } else {
            PayUtils.popLoginTip(act);
        }
    }

    /**
     * 前往个人数据界面
     */
    public static void gotoPersonalDataUI(final Activity act) {
        // Uses the same three-way login check as gotoBuyViPUI, ending at the personal data screen.
        if (UserLoginDb.isLogin()) {
            if (UserLoginDb.isLoginSuccess()) {
                UserPersonalDataActivity.start(act);
            } else {
                checkLoginState(act);
            }
        } else {
            PayUtils.popLoginTip(act);
        }
    }

    /**
     * 弹提示登录框
     */
    public static void popLoginTip(final Activity act) {
        popLoginTip(act, new MyTipDialog.DialogMethod() {
            @Override
            public void sure() {
                // Users with stored account info go to login, others to registration.
                if (UserDb.hasUserInfo()) {
                    UserLoginActivity.start(act);
                } else {
                    UserRegisterActivity.start(act);
                }
            }
        });
    }

    /**
     * 弹提示登录框
     */
    public static void popLoginTip(final Activity act, final MyTipDialog.DialogMethod callback) {
        // All dialog work is wrapped in a Runnable handed to CrashApp.mainThread rather than
        // running on the calling thread.
        CrashApp.mainThread(new Runnable() {
            @Override
            public void run() {
                if (sLoginDlg != null) {
                    // Dismisses an earlier login prompt before replacing it.
                    sLoginDlg.dismiss();
                }
                sLoginDlg = new HintDialog(act);
                sLoginDlg.showTitle(act.getString(R.string.xuser_mine_no_login_tip_title));
                sLoginDlg.setContent(act.getString(R.string.xuser_mine_no_login_tip_msg));
                sLoginDlg.showLeftBtn(act.getString(R.string.xuser_mine_no_login_tip_cannel),view -> {
                    // The left button maps to cancel and the right to sure; with a null callback
                    // neither button calls anything here.
                    if (callback != null) {
                        callback.cancel();
                    }
                });

                sLoginDlg.showRightBtn(act.getString(R.string.xuser_mine_no_login_tip_ok), view -> {
                    if (callback != null) {
                        callback.sure();
                    }
                });
                sLoginDlg.show();
            }
        });
    }

    /**
     * 获取当前日期（取网络时间与本地时间中较晚者）
     */
    public static Date getCurDate() {
        // The device clock is the fallback result.
        Date curDate = new Date();
        try {
            // If nothing is cached, netDate is null and the getTime call below throws; the catch
            // then keeps the device time. A wrong stored type fails the cast and is handled the
            // same way.
            Date netDate = (Date) ACacheUtils.getAppFileCacheObject(XPAY_NET_TIME_KEY);
            // Logging is gated on Spu.isSucK for this tag.
            if (Spu.isSucK(TAG)) {
                LogUtils.dTag(TAG, String.format("netDate=%s,curDate=%s", netDate, curDate));
            }
            // The later time wins, e.g. device 10:00 and cached network time 10:05 gives 10:05,
            // while a cached 09:55 leaves 10:00.
            if (netDate.getTime() > curDate.getTime()) {
                curDate = netDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curDate;
    }

    public static void onResume(final Activity act) {
        // Only an unsuccessful login triggers the state check, so logged-in users see no dialog on
        // resume.
        if (!UserLoginDb.isLoginSuccess()) {
            checkLoginState(act, UserLoginDb.getLoginState());
        }
    }

    /**
     * 是否是旧应用
     */
    public static boolean isOldApp() {
        // The app id comes from StringUtils.getValue over the two AdSwitchUtils values.
        String appId = StringUtils.getValue(AdSwitchUtils.Vs.xmb_app_id.value, AdSwitchUtils.Vs.app_id.value);
        // A case-insensitive match against any of these eight names returns true; any other id,
        // including null, returns false.
        if (StringUtils.equalsIgnoreCase("BSQ", appId)
                || StringUtils.equalsIgnoreCase("VEdit", appId)
                || StringUtils.equalsIgnoreCase("LOVE", appId)
                || StringUtils.equalsIgnoreCase("ScreenShot", appId)
                || StringUtils.equalsIgnoreCase("Ring", appId)
                || StringUtils.equalsIgnoreCase("MtaDemo", appId)
                || StringUtils.equalsIgnoreCase("PayDemo", appId)
                || StringUtils.equalsIgnoreCase("DEBUG", appId)) {
            return true;
        }
        return false;
    }

    /**
     * 未登录但有VIP时提示绑定账号
     */
    public static void checkIsBindViP(final Activity act) {
        CrashApp.mainThread(new Runnable() {
            @Override
            public void run() {
                // Prompts only when OrderBeanV2 reports VIP without a login; otherwise the
                // Runnable does nothing.
                if (OrderBeanV2.hasViPNoLogin()) {
                    if (sBindViPDlg != null) {
                        // Replaces any binding prompt that is still open.
                        sBindViPDlg.dismiss();
                    }
                    sBindViPDlg = new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(act.getString(R.string.xuser_bind_tip_title))
                            .setContentText(act.getString(R.string.xuser_bind_tip_msg))
                            .setCancelText(act.getString(R.string.xuser_bind_tip_cannel))
                            .setConfirmText(act.getString(R.string.xuser_bind_tip_ok))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    String title = act.getString(R.string.xuser_bind_tip_def_title);
                                    // The true argument opens registration in bind mode with the
                                    // binding title, and the dialog is dismissed after the screen
                                    // is started.
                                    UserRegisterActivity.start(act, title, true);
                                    sweetAlertDialog.dismiss();
                                }
                            });
                    sBindViPDlg.show();
                }
            }
        });
    }

    public static void checkLoginState(final Activity act){
        // Reads the persisted login state and reuses the two-argument check.
        checkLoginState(act, UserLoginDb.getLoginState());
    }

    public static void checkLoginState(final Activity act, String loginState) {
        // A null activity or an empty state string shows nothing.
        if (act == null || StringUtils.isNullStr(loginState)) {
            return;
        }

        // Only the codes "-1", "-504", "-500" and "-300" produce a dialog; any other state string
        // falls through silently.
        if (StringUtils.equalsIgnoreCase("-1", loginState)) {
            popDialog(act,
                    act.getString(R.string.xuser_mine_login_fail_title),
                    act.getString(R.string.xuser_mine_login_fail_msg),
                    act.getString(R.string.xuser_ok_btn_text),
                    act.getString(R.string.xuser_cancel_btn_text),
                    new MyTipDialog.DialogMethod() {
                        @Override
                        public void sure() {
                            // Clears the cache before the automatic exit, so this path leaves no
                            // cached session behind.
                            BaseUtils.clearXmbCache();
                            BaseUtils.onAutoExit(act, true);
                        }
                    });
        } else if (StringUtils.equalsIgnoreCase("-504", loginState)) {
            popDialog(act,
                    act.getString(R.string.xuser_mine_login_fail_ttl_timeout_title),
                    act.getString(R.string.xuser_mine_login_fail_ttl_timeout_msg),
                    act.getString(R.string.xuser_ok_btn_text),
                    act.getString(R.string.xuser_cancel_btn_text),
                    new MyTipDialog.DialogMethod() {
                        @Override
                        public void sure() {
                            // Logs out and returns to the login screen rather than exiting.
                            UserLoginActivity.logoutToLoginUI();
                        }
                    });
        } else if (StringUtils.equalsIgnoreCase("-500", loginState)) {
            // Passes type 1 explicitly and exits without clearing the cache, unlike the "-1"
            // branch.
            popDialog(1,
                    act,
                    act.getString(R.string.xuser_mine_login_fail_vindicate_title),
                    act.getString(R.string.xuser_mine_login_fail_vindicate_msg),
                    act.getString(R.string.xuser_ok_btn_text),
                    act.getString(R.string.xuser_cancel_btn_text),
                    new MyTipDialog.DialogMethod() {
                        @Override
                        public void sure() {
                            BaseUtils.onAutoExit(act, true);
                        }
                    });
        } else if (StringUtils.equalsIgnoreCase("-300", loginState)) {
            popDialog(act,
                    act.getString(R.string.xuser_mine_login_fail_crowded_offline_title),
                    act.getString(R.string.xuser_mine_login_fail_crowded_offline_msg),
                    act.getString(R.string.xuser_ok_btn_text),
                    act.getString(R.string.xuser_cancel_btn_text),
                    new MyTipDialog.DialogMethod() {
                        @Override
                        public void sure() {
                            // Handled the same way as "-504": log out and return to the login
                            // screen.
                            UserLoginActivity.logoutToLoginUI();
                        }
                    });
        }
    }

    private static void popDialog(final Activity activity, String title, String content, String sureText, String cancelText, final MyTipDialog.IDialogMethod method) {
        // Forwards with type 3 as the default.
        popDialog(3, activity, title, content, sureText, cancelText, method);
    }

    private static void popDialog(final int type, final Activity activity, String title, String content, String sureText, String cancelText, final MyTipDialog.IDialogMethod method) {
        // Shares one slot across all login-state messages, so a new state replaces the one being
        // shown.
        if (sLoginStateDlg != null) {
            sLoginStateDlg.dismiss();
        }
        sLoginStateDlg = new HintDialog(activity);
        sLoginStateDlg.showTitle(title);
        sLoginStateDlg.setContent(content);
        sLoginStateDlg.showLeftBtn(cancelText,view -> {
            // Left button runs cancel and right button runs sure; a null method leaves both doing
            // nothing here.
            if (method != null) {
                method.cancel();
            }
        });

        sLoginStateDlg.showRightBtn(sureText,view -> {
            if (method != null) {
                method.sure();
            }
        });
        sLoginStateDlg.show();
    }

    /**
     * 重新启动到启动页
     *
     * @param act
     */
    public static void reStartLauncherUI(final Activity act) {
        // Finishes the activity stack down to and including act before starting the launcher
        // activity, so the launcher becomes the only screen left from that stack.
        ActivityUtils.finishToActivity(act, true);
        BaseUtils.gotoActivity(act, ActivityUtils.getLauncherActivity());
    }


}
