/*
 * Reads the magnetometer and shows the field strength with a three-level verdict. initView gets
 * the sensor; onResume registers the listener and onPause removes it, so readings arrive only
 * while the screen is in front. Each reading that passes a 150 ms throttle updates the verdict
 * text and colours. The number and the progress view change only after the start button sets
 * isStart. When LocalCache.hasPayNoViP() is true, initView also calls AppTrialUtils.timedFinish on
 * this activity.
 */
package com.dravetix.camera.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dravetix.camera.R;
import com.dravetix.camera.base.BaseActivity;
import com.dravetix.camera.utils.AppTrialUtils;
import com.dravetix.camera.utils.LocalCache;
import com.dravetix.camera.widget.ProgressView;

public class ScanManualActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.signal_strength)
    TextView mSignalStrength;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_hint_1)
    TextView mTvHint1;
    @BindView(R.id.tv_hint_2)
    TextView mTvHint2;
    @BindView(R.id.mProgressView)
    ProgressView mProgressView;

    private SensorManager mSensorManager;
    private Sensor mSMagnetic;

    /**
     * Set by the start button and never cleared here; until then readings update only the verdict.
     */
    private boolean isStart = false;

    public ScanManualActivity() {
        super(R.layout.activity_scan_manual);
    }

    @Override
    protected void initView() {
        setDisplayHomeAsUpEnabled(true);
        getSensorManager();

        if (LocalCache.hasPayNoViP())
            AppTrialUtils.timedFinish(this);
    }

    private void getSensorManager() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSMagnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @OnClick({R.id.tv_hint, R.id.ivBack, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hint:
                ActivityUtils.startActivity(TextListActivity.class);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_start:
                // The button is relabelled and disabled, so detection can be started only once per
                // screen.
                isStart = true;
                ((TextView) view).setText("正在检测...");
                view.setEnabled(false);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mSensorManager)
            mSensorManager.registerListener(this, mSMagnetic, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(this, mSMagnetic);
        }
    }

    /**
     * Time in ms of the last reading that was handled; 0 lets the first reading through.
     */
    long preTime = 0;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // Throttle example: a reading at 1000 ms is handled, one at 1100 ms is dropped, and one at
        // 1160 ms is handled.
        if (System.currentTimeMillis() - preTime > 150) {
            float x = Math.abs(sensorEvent.values[0]);
            float y = Math.abs(sensorEvent.values[1]);
            float z = Math.abs(sensorEvent.values[2]);
            //磁感应强度
            double value = Math.sqrt(x * x + y * y + z * z);

            // Below 70 is normal and white, 70 up to under 90 is warning, and 90 or more is
            // dangerous; the 50 above shows "未检测到异常信号".
            if (value < 70) {
                mTvState.setText("未检测到异常信号");
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.white));

                mProgressView.setProgressTextColor(R.color.white);
                mSignalStrength.setTextColor(ContextCompat.getColor(this, R.color.color_radiation_safe));
            } else if (value < 90) {
                mTvState.setText("检测到可疑信号,请注意排查");
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.color_radiation_warning));

                mProgressView.setProgressTextColor(R.color.color_radiation_warning);
                mSignalStrength.setTextColor(ContextCompat.getColor(this, R.color.color_radiation_warning));
            } else {
                mTvState.setText("检测到较强信号,请留意周围可疑物件！");
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.color_radiation_dangerous));

                mProgressView.setProgressTextColor(R.color.color_radiation_dangerous);
                mSignalStrength.setTextColor(ContextCompat.getColor(this, R.color.color_radiation_dangerous));
            }

            if (isStart) {
                // Two decimals plus the unit, so 50 shows as "50.00μT".
                mSignalStrength.setText(String.format("%.2f", value)+"μT");
                mProgressView.setData((float) value);
            }
            // Updated only when a reading is handled, so dropped readings do not push the next
            // allowed time back.
            preTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
