/*
 * Stand-in for the maker's NbKeyBoardUtil (com.nil.sdk, not served by any registry): hides the
 * soft keyboard of an activity.
 */
package com.nil.sdk.nb.utils;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public class NbKeyBoardUtil {
    private final Activity mActivity;

    private NbKeyBoardUtil(Activity activity) {
        mActivity = activity;
    }

    public static NbKeyBoardUtil getInstance(Activity activity) {
        return new NbKeyBoardUtil(activity);
    }

    public void hide() {
        KeyboardUtils.hideSoftInput(mActivity);
    }
}
