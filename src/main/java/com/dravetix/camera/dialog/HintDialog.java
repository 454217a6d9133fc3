/*
 * Generic hint dialog with a title, a text body or an editable field, and up to two buttons whose
 * labels and actions are set after construction. At first only the right button is shown, and it
 * just dismisses. The showLeftBtn and showRightBtn overloads replace the click handlers.
 * showEditContent swaps the text body for the edit field and stores a StringCallBack, which only
 * the two-argument showRightBtn delivers.
 */
package com.dravetix.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetix.camera.R;
import com.dravetix.camera.interfaces.OnClickCallBack;
import com.dravetix.camera.interfaces.StringCallBack;

public class HintDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private EditText mEtContent;
    private TextView mTvBtnLeft;
    private TextView mTvBtnRight;
    /**
     * Set by showEditContent and read only at click time, so showEditContent and showRightBtn may
     * be called in either order.
     */
    private StringCallBack callBack;

    public HintDialog(Context context) {
        super(context, R.style.PopupDialog);
        initView(context);
    }

    private void initView(Context mContext) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_hint, null, false);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mTvContent = contentView.findViewById(R.id.tv_content);
        mEtContent = contentView.findViewById(R.id.et_content);
        mTvBtnLeft = contentView.findViewById(R.id.btnleft);
        mTvBtnRight = contentView.findViewById(R.id.btnright);
        // The left button stays hidden until showLeftBtn gets a non-empty label.
        mTvBtnLeft.setVisibility(View.GONE);
        mTvBtnRight.setOnClickListener(v -> {
            // Default right-button action, in place until a showRightBtn overload replaces it.
            if (isShowing()) dismiss();
        });
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /*设置弹窗标题*/
    public void showTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(CharSequence content) {
        mTvContent.setText(content);
    }

    public void showLeftBtn(final String left) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the button, and the
        // click handler below is replaced in both cases.
        if (TextUtils.isEmpty(left)) {
            mTvBtnLeft.setVisibility(View.GONE);
        } else {
            mTvBtnLeft.setText(left);
            mTvBtnLeft.setVisibility(View.VISIBLE);
        }

        mTvBtnLeft.setOnClickListener(v -> dismiss());
    }

    public void showLeftBtn(final String left, final OnClickCallBack cancelClickListener) {

        if (TextUtils.isEmpty(left)) {
            mTvBtnLeft.setVisibility(View.GONE);
        } else {
            mTvBtnLeft.setText(left);
            mTvBtnLeft.setVisibility(View.VISIBLE);
        }

        // The caller's callback, when given, runs before the dialog closes.
        mTvBtnLeft.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
            this.dismiss();
        });
    }

    public void showRightBtn(final String right) {
        if (TextUtils.isEmpty(right)) {
            mTvBtnRight.setVisibility(View.GONE);
        } else {
            mTvBtnRight.setText(right);
            mTvBtnRight.setVisibility(View.VISIBLE);
        }
        // Replaces any earlier handler with a plain dismiss, so a StringCallBack stored by
        // showEditContent is not delivered through this overload.
        mTvBtnRight.setOnClickListener(v -> dismiss());
    }

    public void showRightBtn(final String right, final OnClickCallBack rightClickListener) {
        if (TextUtils.isEmpty(right)) {
            mTvBtnRight.setVisibility(View.GONE);
        } else {
            mTvBtnRight.setText(right);
            mTvBtnRight.setVisibility(View.VISIBLE);
        }
        mTvBtnRight.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }
            if (callBack != null) {
                // The typed text is trimmed before delivery, so "  abc " arrives as "abc".
                callBack.onNext(mEtContent.getText().toString().trim());
            }
            this.dismiss();
        });
    }

    public void showEditContent(String str, StringCallBack listener) {
        callBack = listener;
        // 显示编辑内容
        mEtContent.setVisibility(View.VISIBLE);
        mTvContent.setVisibility(View.GONE);
        mEtContent.setFocusable(true);

        // A null or empty str leaves the field's current text. Otherwise the text is set and the
        // cursor goes after it, so "abc" puts the selection at 3.
        if (!TextUtils.isEmpty(str)) {
            mEtContent.setText(str);
            mEtContent.setSelection(str.length());
        }
    }
}
