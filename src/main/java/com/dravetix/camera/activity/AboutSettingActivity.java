/*
 * Builds an about/settings screen whose four rows each open something: two open WebHtmlUI pages
 * whose URLs come from AppConfigVO.getAppConfigByVIP(), one starts OldManModeActivity, and one
 * shows a dialog with the value of ACacheUtils.getCode() and a button to copy it. onCreate
 * registers the activity itself as the click listener for all four rows, and onClick picks the
 * action from the clicked view's id.
 */
package com.dravetix.camera.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.utils.ACacheUtils;
import com.patch.oldmanmodel.OldManModeActivity;
import com.dravetix.camera.R;
import com.dravetix.camera.utils.AppConfigVO;

public class AboutSettingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_setting);
        setDisplayHomeAsUpEnabled(true);

        // All four rows must be present in activity_about_setting, because a null result from
        // findViewById would throw here before the screen finishes creating.
        findViewById(R.id.item_care).setOnClickListener(this);
        findViewById(R.id.item_code).setOnClickListener(this);
        findViewById(R.id.item_personal_info_list_title).setOnClickListener(this);
        findViewById(R.id.item_third_info_list_title).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id not listed falls through the switch and the click does nothing.
        switch (v.getId()) {
            case R.id.item_personal_info_list_title:
                // The URL is read from the config at click time rather than cached, so each click
                // uses the current value.
                WebHtmlUI.startWithURL(getActivity(),
                        getString(R.string.personal_info_list_title),
                        AppConfigVO.getAppConfigByVIP().getUser_list_url()
                );
                break;
            case R.id.item_third_info_list_title:
                WebHtmlUI.startWithURL(getActivity(),
                        getString(R.string.third_info_list_title),
                        AppConfigVO.getAppConfigByVIP().getThird_list_url()
                );
                break;
            case R.id.item_care:
                ActivityUtils.startActivity(OldManModeActivity.class);
                break;
            case R.id.item_code:
                doCode();
                break;
        }
    }

    /**
     * The code is fetched twice, once for the message text and again in the confirm handler, so
     * the clipboard gets whatever getCode returns when the user confirms.
     */
    private void doCode() {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("机器码")
                .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + ACacheUtils.getCode())
                .setConfirmText("复制机器码")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog ds) {
                        // The clip's label is the fixed string "text", and the pasted content is
                        // only the code itself; the cancel button keeps the dialog library's
                        // default behaviour.
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("text", ACacheUtils.getCode()));
                        ToastUtils.showLong("机器码已经复制");
                        ds.dismiss();
                    }
                })
                .setCancelText("取消复制")
                .show();
    }
}
