/*
 * Lists LAN devices in a single-column RecyclerView and labels each row. A row is labelled by
 * comparing its IP with this device's IP and with the gateway IP. Rows named "可疑设备" are labelled
 * by what LanDeviceUtil reports about the manufacturer. start passes a title and a device list as
 * intent extras, and onCreate shows that list at once. onResume, after 800 ms, replaces the
 * adapter with one built from the ACacheUtils cache entry "sm_ary". When LocalCache.hasPayNoViP()
 * is true, only rows 0 and 1 are left unblurred and open the details dialog; a tap on any later
 * row calls PayUtils.gotoBuyViPUI instead.
 */
package com.dravetix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.ui.aid.MyTipDialog;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravetix.camera.R;
import com.dravetix.camera.device.LanDeviceInfo;
import com.dravetix.camera.utils.LanDeviceUtil;
import com.dravetix.camera.utils.LocalCache;
import com.dravetix.camera.utils.PayUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanActivity extends BaseAppCompatActivity {
    private static final String TAG = "DeviceScanActivity";
    /**
     * The default value is replaced in onCreate by LanDeviceUtil.getGateWayIp.
     */
    private String mGateIP = "192.168.1.1";
    private String mLocalIP;
    private String mTitle;
    /**
     * This title is used when the title extra is null or empty.
     */
    private final String defTitle = "检测结果";
    private RecyclerView mRecyclerView;
    private RefreshLayout refreshLayout;
    private DeviceAdapter mAdapter;

    /**
     * The list goes through the putExtra(String, Serializable) overload, so every LanDeviceInfo in
     * it must be serializable.
     */
    public static void start(Activity activity, String title, ArrayList<LanDeviceInfo> data) {
        Intent intent = new Intent(activity, DeviceScanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("devices", data);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Passing a null title makes onCreate fall back to defTitle.
     */
    public static void start(Activity activity, ArrayList<LanDeviceInfo> data) {
        start(activity, null, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_scan);
        setDisplayHomeAsUpEnabled(true);
        mTitle = getIntent().getStringExtra("title");
        if (StringUtils.isNullStr(mTitle))
            mTitle = defTitle;
        setTitle(mTitle);
        ArrayList<LanDeviceInfo> data = (ArrayList<LanDeviceInfo>) getIntent().getSerializableExtra("devices");

        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.device_recycleview);
        mAdapter = new DeviceAdapter(R.layout.deivce_san_item, data);
        // A GridLayoutManager with one span lays rows out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Both IPs are read once here, and convert compares each row against them.
        mLocalIP = LanDeviceUtil.getLocalIp();
        mGateIP = LanDeviceUtil.getGateWayIp(this);

        // Pull-to-refresh is switched off, so the list only changes through onResume.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onResume() {
        // 延迟显示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.getData().clear();

                ArrayList<LanDeviceInfo> data = (ArrayList<LanDeviceInfo>) ACacheUtils.getAppCacheObject("sm_ary");
                mAdapter = new DeviceAdapter(R.layout.deivce_san_item, data);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        }, 800);
        super.onResume();
    }

    public class DeviceAdapter extends BaseItemDraggableAdapter<LanDeviceInfo, BaseViewHolder> {
        public DeviceAdapter(int layoutResId, List<LanDeviceInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final LanDeviceInfo item) {
            // The position is captured at bind time, and the click listener below uses the same
            // value for its two-row limit.
            final int pos = helper.getLayoutPosition();
            final RelativeLayout rlItem = helper.getView(R.id.rl_item);
            if (LocalCache.hasPayNoViP()) {
                RelativeLayout rl_blur = helper.getView(R.id.rl_blur);
                // Rows at positions 0 and 1 keep the blur overlay hidden, and from position 2 on
                // it is shown.
                rl_blur.setVisibility(pos < 2 ? View.GONE : View.VISIBLE);
            }
            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            final TextView tvDeviceName = helper.getView(R.id.tv_device_name);
            TextView tvBrandName = helper.getView(R.id.tv_brand_name);
            TextView tvIp = helper.getView(R.id.tv_ip);
            TextView tvMac = helper.getView(R.id.tv_mac);

            tvDeviceName.setText("" + item.getDeviceName());
            ivAvatar.setImageResource(R.drawable.dt_device);
            String brandName = "UNKNOWN";
            if (StringUtils.noNullStr(item.getManufacture())) {
                // The brand is the text before the first space and then before the first comma.
                // For example, "Apple, Inc." becomes "Apple," after the first split and "Apple"
                // after the second. A manufacturer that starts with a space gives an empty brand.
                brandName = item.getManufacture().split(" ")[0].split(",")[0];
            }
            tvBrandName.setText(brandName);
            tvIp.setText(item.getDeviceIP());
            tvMac.setText(item.getDeviceMAC());

            // The checks run in order (this device's IP, then the gateway IP, then the "可疑设备"
            // name), and the first match decides the label and icon.
            if (StringUtils.noNullStr(mLocalIP) && mLocalIP.equalsIgnoreCase(item.getDeviceIP())) {
                tvDeviceName.setText("" + "本机" + item.getDeviceName());
                ivAvatar.setImageResource(R.drawable.dt_mobile);
            } else if (StringUtils.noNullStr(mGateIP) && mGateIP.equalsIgnoreCase(item.getDeviceIP())) {
                tvDeviceName.setText("" + "" + "路由器");
                ivAvatar.setImageResource(R.drawable.dt_router);
            } else if ("可疑设备".equals(item.getDeviceName())) {
                // Within the suspicious case, the manufacturer is tested as mobile, then camera,
                // then route, and the first true result wins.
                if (LanDeviceUtil.isMobile(item.getManufacture())) {
                    tvDeviceName.setText("" + brandName + "手机");
                    ivAvatar.setImageResource(R.drawable.dt_mobile);
                } else if (LanDeviceUtil.isCamera(item.getManufacture())) {
                    tvDeviceName.setText("" + "" + "摄像机");
                    ivAvatar.setImageResource(R.drawable.dt_ip_camera);
                } else if (LanDeviceUtil.isRoute(item.getManufacture())) {
                    tvDeviceName.setText("" + brandName + "中继器");
                    ivAvatar.setImageResource(R.drawable.dt_wifi_extender);
                } else {
                    tvDeviceName.setText("" + "" + "可疑设备");
                    ivAvatar.setImageResource(R.drawable.dt_ip_unknow);
                }
            } else {
                // Any other name keeps the text set above and gets the computer icon.
                ivAvatar.setImageResource(R.drawable.dt_computer);
            }

            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same two-row limit applies as for the blur, so a blurred row opens the
                    // purchase screen instead of the details.
                    if (LocalCache.hasPayNoViP() && pos >= 2) {
                        PayUtils.gotoBuyViPUI(getActivity());
                        return;
                    }
                    // The print info is built with the label shown on screen; the item keeps its
                    // own name, which the next bind classifies by.
                    String name = item.getDeviceName();
                    item.setDeviceName(tvDeviceName.getText().toString());
                    final String content = item.getPrintInfo();
                    item.setDeviceName(name);
                    MyTipDialog.popDialog(getActivity(), "设备信息", content, "分享", "关闭", new MyTipDialog.DialogMethod() {
                        @Override
                        public void sure() {
                            // Sharing sends the same text that the dialog shows.
                            BaseUtils.openShare(getActivity(), content, true);
                        }
                    }, 12);
                }
            });
            // The addition runs before the string concatenation, so positions are logged from 1;
            // position 0 is logged as "1:" followed by the item.
            LogUtils.dTag(TAG, pos + 1 + ":" + item);
        }
    }
}
