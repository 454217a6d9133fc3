/*
 * Stand-in for the maker's tip dialog (com.nil.sdk, not served by any registry): an AlertDialog
 * whose positive button calls sure() and negative button cancel().
 */
package com.nil.sdk.ui.aid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class MyTipDialog {
    public interface IDialogMethod {
        void sure();

        void cancel();
    }

    public static class DialogMethod implements IDialogMethod {
        @Override
        public void sure() {
        }

        @Override
        public void cancel() {
        }
    }

    public static AlertDialog getMyDialog(Context ctx, String title, String content, String sureText, String cancelText, IDialogMethod method) {
        return new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(sureText, (dialog, which) -> {
                    if (method != null) {
                        method.sure();
                    }
                })
                .setNegativeButton(cancelText, (dialog, which) -> {
                    if (method != null) {
                        method.cancel();
                    }
                })
                .create();
    }

    public static AlertDialog popDialog(Activity act, String title, String content, String sureText, String cancelText, IDialogMethod method) {
        AlertDialog dialog = getMyDialog(act, title, content, sureText, cancelText, method);
        dialog.show();
        return dialog;
    }

    /** As popDialog, with the message in contentTextSize sp. */
    public static AlertDialog popDialog(Activity act, String title, String content, String sureText, String cancelText, IDialogMethod method, int contentTextSize) {
        AlertDialog dialog = popDialog(act, title, content, sureText, cancelText, method);
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        }
        return dialog;
    }
}
