/*
 * Shows a dimmed help dialog whose three text lines are filled in code as HTML, so each step label
 * renders in bold. It closes from its confirm button or the back key.
 */
package com.dravetix.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravetix.camera.R;

public class CameraHelpDialog extends Dialog implements View.OnClickListener {

    public CameraHelpDialog(Context context) {
        super(context, R.style.PopupDialog);
        initView(context);
    }

    private void initView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_camera_help, null, false);
        setContentView(mView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Outside taps do not close it, while setCancelable(true) still lets the back key close
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        mView.findViewById(R.id.btnConfirm).setOnClickListener(this);
        TextView textView = mView.findViewById(R.id.text1);
        // Html.fromHtml turns the b tags into bold spans; plain setText would show the tags as
        // literal text.
        textView.setText(Html.fromHtml("<b>第一步：</b>请关闭房间所有灯源（白天建议关上窗帘）；"));
        textView = mView.findViewById(R.id.text2);
        textView.setText(Html.fromHtml("<b>第二步：</b>对准房间可疑位置（床头，电视机，衣柜，花瓶，通风口，烟雾报装置，墙角等）；"));
        textView = mView.findViewById(R.id.text3);
        textView.setText(Html.fromHtml("<b>第三步：</b>发现有红点的区域，按下方的按钮拍摄当前照片，最后打开房间的灯，彻底揪出隐藏的摄像头。"));
    }

    @Override
    public void onClick(View v) {
        // In initView only btnConfirm is registered with this listener.
        if (v.getId() == R.id.btnConfirm) {
            dismiss();
        }
    }
}
