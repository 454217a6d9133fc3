/*
 * Builds a dialog with an editable text field from the shared hint layout. The constructor does
 * all the setup, so the caller only needs to call show().
 */
package com.dravetix.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetix.camera.R;

/**
 * A text input dialog on the dialog_common_hint layout. OK hands the text to the listener, which
 * decides whether to dismiss; cancel closes.
 */
public class InputDialog extends Dialog {

    public interface OnOkListener {
        void onInputBack(InputDialog inputDialog, String text);
    }

    public InputDialog(Activity activity, String title, String hint, String text, String okText, String cancelText, OnOkListener listener) {
        super(activity, R.style.PopupDialog);
        // Inflated without a parent; setContentView at the end attaches it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_hint, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // An empty or null title hides the title row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The layout's fixed message is hidden and its edit field shown, turning the hint layout
        // into an input form.
        view.findViewById(R.id.tv_content).setVisibility(View.GONE);
        EditText etContent = view.findViewById(R.id.et_content);
        etContent.setVisibility(View.VISIBLE);
        etContent.setHint(hint);
        etContent.setText(text);
        TextView btnLeft = view.findViewById(R.id.btnleft);
        btnLeft.setText(cancelText);
        btnLeft.setOnClickListener(v -> dismiss());
        TextView btnRight = view.findViewById(R.id.btnright);
        btnRight.setText(okText);
        // The trimmed text and this dialog go to the listener. OK never dismisses on its own, so
        // the listener can keep the dialog open on bad input.
        btnRight.setOnClickListener(v -> listener.onInputBack(this, etContent.getText().toString().trim()));
        setContentView(view);
    }
}
