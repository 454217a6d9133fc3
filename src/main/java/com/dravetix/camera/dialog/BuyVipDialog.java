/*
 * Shows a dimmed dialog with a confirm button and a close icon, 90% of the screen wide, and
 * reports a confirm tap to an optional OnOkClickListener. The constructor builds the whole view,
 * so the listener can be set at any point before the user taps.
 */
package com.dravetix.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dravetix.camera.R;
import com.dravetix.camera.utils.ScreenUtils;

public class BuyVipDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnOkClickListener onOkClickListener;

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public BuyVipDialog(Context context) {
        super(context, R.style.PopupDialog);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_buy_vip, null, false);
        setContentView(mView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5f;
        // Width comes from the screen width: 1080 px gives (int)(1080 * 0.9) = 972 px. The height
        // keeps the layout's own value.
        params.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.9);
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Taps outside are ignored, but the back key still cancels because cancelable stays true.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        mView.findViewById(R.id.btnConfirm).setOnClickListener(this);
        mView.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog first. Only confirm then calls the listener, and with no
        // listener set a confirm tap just closes the dialog.
        dismiss();
        if (v.getId() == R.id.btnConfirm) {
            if (onOkClickListener != null) {
                onOkClickListener.onOkClick();
            }
        }
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
