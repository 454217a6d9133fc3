/*
 * Asks whether to run a deeper camera analysis on the nearby wireless devices found, showing how
 * many there are. Cancel closes the dialog. Confirm opens the purchase screen through PayUtils
 * when OrderBeanV2.hasPayNoViP() returns true, and otherwise starts DeviceScanActivity with the
 * device list. Call setList before showing so the message and the list are filled in, and pass an
 * Activity as the context, because confirm casts it.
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

public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Holds the very reference passed to setList and stays null until setList runs; that value is
     * what confirm hands to DeviceScanActivity.
     */
    private ArrayList<LanDeviceInfo> list;
    private Context mContext;
    private TextView text;

    /**
     * Puts the list size in place of %d, so 3 devices gives a message with 3. A null list throws
     * NullPointerException at size(). It returns this so it can be chained onto the constructor.
     */
    public CommonDialog setList(ArrayList<LanDeviceInfo> list) {
        this.list = list;
        text.setText(String.format("检测到附近有%d台无线设备，是否进行摄像头深度分析排查？", list.size()));
        return this;
    }

    public CommonDialog(Context context) {
        super(context, R.style.PopupDialog);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null, false);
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
                // Both branches cast mContext to Activity, so a non-Activity context fails here
                // with ClassCastException.
                if (OrderBeanV2.hasPayNoViP()) {
                    PayUtils.gotoBuyViPUI((Activity) mContext);
                } else {
                    DeviceScanActivity.start((Activity) mContext, list);
                }
                break;
        }
    }
}
