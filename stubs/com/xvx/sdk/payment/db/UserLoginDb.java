/*
 * Stand-in for the maker's login store (com.xvx, not served by any registry): the login record in
 * the object cache.
 */
package com.xvx.sdk.payment.db;

import com.nil.sdk.utils.ACacheUtils;
import com.xvx.sdk.payment.vo.UserLoginVO;

public class UserLoginDb {
    private static final String KEY = "UserLoginVO";

    public static void save(UserLoginVO login) {
        ACacheUtils.setCacheObject(KEY, login);
    }

    public static UserLoginVO get() {
        Object login = ACacheUtils.getCacheObject(KEY);
        return login instanceof UserLoginVO ? (UserLoginVO) login : null;
    }

    public static void delete() {
        ACacheUtils.removeObject(KEY);
    }

    public static boolean isLogin() {
        return get() != null;
    }

    public static String getLoginState() {
        UserLoginVO login = get();
        return login == null ? null : login.getLogin_state();
    }

    public static boolean isLoginSuccess() {
        return "200".equals(getLoginState());
    }

    public static String getUserName() {
        UserLoginVO login = get();
        return login == null ? null : login.getUser_name();
    }
}
