/*
 * Stand-in for the maker's login record (com.xvx, not served by any registry); login_state "200"
 * is a good login, the codes PayUtils.checkLoginState names are the failed ones.
 */
package com.xvx.sdk.payment.vo;

import java.io.Serializable;

public class UserLoginVO implements Serializable {
    private String user_name;
    private String token;
    private String login_state;

    public UserLoginVO(String user_name, String token, String login_state) {
        this.user_name = user_name;
        this.token = token;
        this.login_state = login_state;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getLogin_state() {
        return login_state;
    }

    @Override
    public String toString() {
        return "UserLoginVO{user_name='" + user_name + "', login_state='" + login_state + "'}";
    }
}
