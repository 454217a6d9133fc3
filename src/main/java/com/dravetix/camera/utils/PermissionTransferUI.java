/*
 * Shows an AlertDialog whose body is a TextView styled from a PtVO, and on OK asks for the given
 * permissions through AskPermissionUtil with the caller's callback. PtVO is a chained builder that
 * the caller fills before calling start, which only reads it.
 */
package com.dravetix.camera.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.nil.sdk.utils.AskPermissionUtil;

/**
 * Explains why permissions are needed before asking for them: OK asks through AskPermissionUtil,
 * which calls back once all are granted; cancel only closes.
 */
public class PermissionTransferUI {

    public static void start(Activity activity, PtVO vo, String[] permissions, AskPermissionUtil.DefFullCallback callback) {
        TextView content = new TextView(activity);
        // 20 dp converted to pixels and truncated to int by the cast, used on all four sides.
        int padding = (int) ScreenUtils.dip2px(20);
        content.setPadding(padding, padding, padding, padding);
        content.setText(vo.content);
        content.setBackgroundColor(vo.cBgColor);
        // TextView.setTextSize takes this value in sp.
        content.setTextSize(vo.cTextSize);
        content.setTextColor(vo.cTextColor);
        content.setGravity(vo.cGravity);
        new AlertDialog.Builder(activity)
                .setTitle(vo.title)
                .setIcon(vo.imgLogoID)
                .setView(content)
                .setNegativeButton(vo.cancel, null)
                .setPositiveButton(vo.ok, (dialog, which) -> AskPermissionUtil.askPermission(activity, permissions, callback))
                .show();
    }

    /**
     * Every setter returns this so calls can chain, and a field never set keeps 0 or null. title
     * and imgLogoID are resource ids, cBgColor and cTextColor are colour ints and cGravity holds
     * Gravity flags.
     */
    public static class PtVO {
        private int title;
        private int imgLogoID;
        private String content;
        private int cBgColor;
        private int cTextSize;
        private int cTextColor;
        private int cGravity;
        private String cancel;
        private String ok;

        public PtVO setTitle(int title) {
            this.title = title;
            return this;
        }

        public PtVO setImgLogoID(int imgLogoID) {
            this.imgLogoID = imgLogoID;
            return this;
        }

        public PtVO setContent(String content) {
            this.content = content;
            return this;
        }

        public PtVO setcBgColor(int cBgColor) {
            this.cBgColor = cBgColor;
            return this;
        }

        public PtVO setcTextSize(int cTextSize) {
            this.cTextSize = cTextSize;
            return this;
        }

        public PtVO setcTextColor(int cTextColor) {
            this.cTextColor = cTextColor;
            return this;
        }

        public PtVO setcGravity(int cGravity) {
            this.cGravity = cGravity;
            return this;
        }

        public PtVO setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public PtVO setOk(String ok) {
            this.ok = ok;
            return this;
        }
    }
}
