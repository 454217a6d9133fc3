/*
 * Stand-in for the maker's form checks (com.xvx, not served by any registry).
 */
package com.xvx.sdk.payment.utils;

import android.view.View;

public class DataCheckUtils {
    /** 6 to 16 letters or digits. */
    public static boolean isValidPsk(String psk) {
        return psk != null && psk.matches("[A-Za-z0-9]{6,16}");
    }

    /** True when the text holds characters that take four bytes in UTF-8 (emoji and the like). */
    public static boolean isIllegalUTF8(String text) {
        return text != null && text.codePointCount(0, text.length()) != text.length();
    }

    public static void requestFocus(View view) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }
}
