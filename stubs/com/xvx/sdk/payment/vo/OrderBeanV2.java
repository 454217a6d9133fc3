/*
 * Stand-in for the maker's billing record (com.xvx, not served by any registry). Pay mode is on and
 * the billing stand-in has no orders: updateOrderBean saves an unpaid record, so nobody is VIP.
 * Nothing in the app makes a record paid.
 */
package com.xvx.sdk.payment.vo;

import com.nil.sdk.utils.ACacheUtils;
import com.xvx.sdk.payment.db.UserLoginDb;

import java.io.Serializable;

public class OrderBeanV2 implements Serializable {
    private static final String KEY = "OrderBean";
    private String user_name;
    private boolean vip;

    public static OrderBeanV2 getOrderBean() {
        Object bean = ACacheUtils.getCacheObject(KEY);
        return bean instanceof OrderBeanV2 ? (OrderBeanV2) bean : null;
    }

    /** Asks billing for the logged-in user's orders; the stand-in has none. */
    public static void updateOrderBean() {
        if (UserLoginDb.isLogin()) {
            OrderBeanV2 bean = new OrderBeanV2();
            bean.user_name = UserLoginDb.getUserName();
            ACacheUtils.setCacheObject(KEY, bean);
        }
    }

    public static void removeOrderBean() {
        ACacheUtils.removeObject(KEY);
    }

    public static boolean hasPay() {
        return true;
    }

    public static boolean hasViP() {
        OrderBeanV2 bean = getOrderBean();
        return bean != null && bean.vip;
    }

    public static boolean hasPayNoViP() {
        return hasPay() && !hasViP();
    }

    public static boolean hasPayNoLogin() {
        return hasPay() && !UserLoginDb.isLogin();
    }

    public static boolean hasViPNoLogin() {
        return hasViP() && !UserLoginDb.isLogin();
    }

    @Override
    public String toString() {
        return "OrderBeanV2{user_name='" + user_name + "', vip=" + vip + "}";
    }
}
