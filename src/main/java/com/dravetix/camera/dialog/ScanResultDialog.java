/*
 * Offers a deeper camera analysis after a scan has found nearby wireless devices, showing how
 * many. Cancel closes the dialog. Confirm calls PayUtils.gotoBuyViPUI when
 * OrderBeanV2.hasPayNoViP() returns true, and otherwise starts DeviceScanActivity with the stored
 * list. Call setList before showing so the message and the list are filled in.
 */
package com.dravetix.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.dravetix.camera.R;
import com.dravetix.camera.activity.DeviceScanActivity;
import com.dravetix.camera.device.LanDeviceInfo;
import com.dravetix.camera.utils.PayUtils;

import java.util.ArrayList;

public class ScanResultDialog extends Dialog implements View.OnClickListener {

    /**
     * Holds the reference passed to setList and stays null until setList runs; confirm passes this
     * value on unchanged.
     */
    private ArrayList<LanDeviceInfo> list;
    private Context mContext;
    private TextView text;

    /**
     * Puts the list size in place of %d, so 5 devices gives a message with 5. A null list throws
     * NullPointerException at size(). It returns this for chaining, as in new
     * ScanResultDialog(ctx).setList(devices).show().
     */
    public ScanResultDialog setList(ArrayList<LanDeviceInfo> list) {
        this.list = list;
        text.setText(String.format("检测到附近有%d台无线设备，是否进行摄像头深度分析排查？", list.size()));
        return this;
    }

    public ScanResultDialog(Context context) {
        super(context, R.style.PopupDialog);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_scan_result, null, false);
        setContentView(mView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        mView.findViewById(R.id.btnConfirm).setOnClickListener(this);
        mView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        text = mView.findViewById(R.id.text1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                // Both branches cast mContext to Activity, so the dialog must be built with an
                // Activity, or this throws ClassCastException.
                if (OrderBeanV2.hasPayNoViP()) {
                    PayUtils.gotoBuyViPUI((Activity) mContext);
                } else {
                    DeviceScanActivity.start((Activity) mContext, list);
                }
                break;
        }
    }
}
