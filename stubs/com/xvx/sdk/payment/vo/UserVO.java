/*
 * Stand-in for the maker's saved user (com.xvx, not served by any registry): the name and the
 * password in its encoded form.
 */
package com.xvx.sdk.payment.vo;

import java.io.Serializable;

public class UserVO implements Serializable {
    private final String user_name;
    private final String user_psk;

    public UserVO(String user_name, String user_psk) {
        this.user_name = user_name;
        this.user_psk = user_psk;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_psk() {
        return user_psk;
    }
}
