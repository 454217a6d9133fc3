/*
 * Stand-in for the maker's purchase screen (com.xvx, billing is not rebuilt): it offers VIP and
 * sells nothing, so the user stays unpaid.
 */
package com.xvx.sdk.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.xvx.sdk.payment.db.UserLoginDb;

public class PayVipActivity extends BaseAppCompatActivity {
    public static void start(Activity act) {
        start(act, null);
    }

    public static void start(Activity act, String title) {
        ActivityUtils.startActivity(new Intent(act, PayVipActivity.class).putExtra("title", title));
    }

    public static void popViPInfoDlg(Activity act) {
        new AlertDialog.Builder(act).setTitle("会员信息").setMessage(UserLoginDb.getUserName() + "：VIP会员")
                .setPositiveButton("确定", null).show();
    }

    /** The stand-in keeps no copy of the VIP config. */
    public static void removeViPConfigVOCache() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "开通VIP" : title);
        setDisplayHomeAsUpEnabled(true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tip = new TextView(this);
        tip.setText("升级为VIP，无限制使用全部功能");
        Button buy = new Button(this);
        buy.setText("立即开通");
        buy.setOnClickListener(v -> ToastUtils.showLong("支付服务暂不可用，未开通VIP"));
        root.addView(tip);
        root.addView(buy);
        setContentView(root);
    }
}
