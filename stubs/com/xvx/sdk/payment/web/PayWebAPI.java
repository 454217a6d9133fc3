/*
 * Stand-in for the maker's sign-in service (com.xvx, a server of the maker that is not rebuilt): it
 * answers in process, from the accounts it was given, on a background thread as a network call
 * would. Accounts are kept per app id with an MD5 of the password; there is no network call, so
 * Call and Response are null.
 */
package com.xvx.sdk.payment.web;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.nil.sdk.utils.MyMD5Util;
import com.xmb.mta.util.ResultBean;
import com.xmb.mta.util.XMBGson;
import com.xvx.sdk.payment.vo.UserLoginVO;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PayWebAPI {
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    private static SharedPreferences accounts() {
        return Utils.getApp().getSharedPreferences("PayWebAPI_accounts", Context.MODE_PRIVATE);
    }

    public static void registerOrBindViP(PayWebApiCallback<ResultBean> callback, String appid, String userName, String psk, String remark) {
        answer(callback, () -> {
            String key = appid + "/" + userName;
            if (accounts().contains(key)) {
                return new ResultBean(409, "该账号已被注册");
            }
            accounts().edit().putString(key, MyMD5Util.getMD5ByString(psk)).commit();
            return new ResultBean(200, "注册成功");
        });
    }

    public static void userLogin(PayWebApiCallback<ResultBean> callback, String appid, String userName, String psk) {
        answer(callback, () -> {
            ResultBean refused = check(appid, userName, psk);
            if (refused != null) {
                return refused;
            }
            UserLoginVO login = new UserLoginVO(userName, UUID.randomUUID().toString(), "200");
            return new ResultBean(200, XMBGson.getGson().toJson(login));
        });
    }

    public static void userDestroy(PayWebApiCallback<ResultBean> callback, String appid, String userName, String psk, String reason) {
        answer(callback, () -> {
            ResultBean refused = check(appid, userName, psk);
            if (refused != null) {
                return refused;
            }
            accounts().edit().remove(appid + "/" + userName).commit();
            return new ResultBean(200, "账号已注销");
        });
    }

    private static ResultBean check(String appid, String userName, String psk) {
        String saved = accounts().getString(appid + "/" + userName, null);
        if (saved == null) {
            return new ResultBean(404, "账号不存在");
        }
        return saved.equals(MyMD5Util.getMD5ByString(psk)) ? null : new ResultBean(401, "密码错误");
    }

    private static void answer(PayWebApiCallback<ResultBean> callback, Callable<ResultBean> request) {
        sExecutor.execute(() -> {
            ResultBean result;
            try {
                result = request.call();
            } catch (Exception e) {
                callback.onFailure(null, e);
                return;
            }
            callback.onResponse(result, null, null);
        });
    }
}
