/*
 * Stand-in for the maker's personal data screen (com.xvx, not served by any registry): the user's
 * name, membership and machine code.
 */
package com.xvx.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.utils.ACacheUtils;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.vo.OrderBeanV2;

public class UserPersonalDataActivity extends BaseAppCompatActivity {
    public static void start(Activity act) {
        ActivityUtils.startActivity(new Intent(act, UserPersonalDataActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人资料");
        setDisplayHomeAsUpEnabled(true);
        TextView info = new TextView(this);
        info.setPadding(40, 40, 40, 40);
        info.setText(String.format("账号：%s\n会员：%s\n机器码：%s", UserLoginDb.getUserName(),
                OrderBeanV2.hasViP() ? "VIP用户" : "普通用户", ACacheUtils.getCode()));
        setContentView(info);
    }
}
