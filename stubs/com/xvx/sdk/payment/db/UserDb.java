/*
 * Stand-in for the maker's user store (com.xvx, not served by any registry): the user last
 * registered or logged in, kept in the object cache.
 */
package com.xvx.sdk.payment.db;

import com.nil.sdk.utils.ACacheUtils;
import com.xvx.sdk.payment.vo.UserVO;

public class UserDb {
    private static final String KEY = "UserVO";

    public static void save(UserVO user) {
        ACacheUtils.setCacheObject(KEY, user);
    }

    public static UserVO get() {
        Object user = ACacheUtils.getCacheObject(KEY);
        return user instanceof UserVO ? (UserVO) user : null;
    }

    public static boolean hasUserInfo() {
        return get() != null;
    }

    public static String getUserName() {
        UserVO user = get();
        return user == null ? null : user.getUser_name();
    }

    public static String getUserPsk() {
        UserVO user = get();
        return user == null ? null : user.getUser_psk();
    }
}
