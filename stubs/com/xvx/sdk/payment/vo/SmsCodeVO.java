/*
 * Stand-in for the maker's SMS code helper (com.xvx, not served by any registry): no SMS code is
 * used, the remark is the text given.
 */
package com.xvx.sdk.payment.vo;

public class SmsCodeVO {
    public static String getRemark(String remark) {
        return remark;
    }
}
