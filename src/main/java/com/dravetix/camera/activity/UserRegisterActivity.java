/*
 * Shows a registration form (user name, password, password again and an agreement checkbox),
 * checks the input and sends it through PayWebAPI.registerOrBindViP. The start overloads pass an
 * optional title and a bind flag as intent extras. onCreate reads them to set the title and button
 * text, and keeps the flag in the static mIsBindViP for the success dialog. The network callbacks
 * switch to the UI thread to hide the progress view. On result code 200 they save the user locally
 * and show a success dialog, otherwise a failure dialog. Confirming success opens the login screen
 * and closes this one.
 */
package com.dravetix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.core.XSEUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.sdk.utils.Spu;
import com.nil.sdk.utils.StringUtils;
import com.xmb.mta.util.ResultBean;
import com.xvx.sdk.payment.db.UserDb;
import com.xvx.sdk.payment.utils.DataCheckUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.xvx.sdk.payment.vo.SmsCodeVO;
import com.xvx.sdk.payment.vo.UserVO;
import com.xvx.sdk.payment.web.PayWebAPI;
import com.xvx.sdk.payment.web.PayWebApiCallback;
import com.dravetix.camera.R;
import com.dravetix.camera.utils.Constant;

import mehdi.sakout.fancybuttons.FancyButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册界面。<br>
 */
public class UserRegisterActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = UserRegisterActivity.class.getSimpleName();
    /**
     * Static, so every instance shares it. Each onCreate overwrites it from the "is_bind_vip"
     * extra, and the success dialog reads it later.
     */
    private static boolean mIsBindViP = false;
    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, String title){
        start(activity, title, false);
    }

    /**
     * The extras are "title" (null means the default title is used) and "is_bind_vip". onCreate
     * reads these same keys, so renaming one means changing both places.
     */
    public static void start(Activity activity, String title, boolean is_bind_vip){
        Intent intent = new Intent(activity, UserRegisterActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_bind_vip", is_bind_vip);
        ActivityUtils.startActivity(intent);
    }

    ImageView ivUsername;
    EditText etUsername;
    RelativeLayout vgContainer;
    ImageView ivPsk;
    EditText etPsk;
    ImageView ivPsk2;
    EditText etPsk2;
    FancyButton btnRegister;
    TextView btnLogin;
    View progress;
    TextView tvRegisterSign;
    CheckBox cbRegisterSign;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_regiester);
        setDisplayHomeAsUpEnabled(true);
        ivUsername = findViewById(R.id.iv_username);
        etUsername = findViewById(R.id.et_username);
        vgContainer = findViewById(R.id.vg_1);
        ivPsk = findViewById(R.id.iv_psk);
        etPsk = findViewById(R.id.tv_psk);
        ivPsk2 = findViewById(R.id.iv_psk2);
        etPsk2 = findViewById(R.id.tv_psk2);
        btnRegister = findViewById(R.id.btn_register);
        btnLogin = findViewById(R.id.btn_login);
        // Paint.setFlags replaces all paint flags with only the underline flag, which is why
        // antialiasing is switched back on in the next line.
        btnLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        btnLogin.getPaint().setAntiAlias(true);//抗锯齿
        progress = findViewById(R.id.progress);

        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        // A title that StringUtils.noNullStr rejects falls back to the default title resource.
        if(StringUtils.noNullStr(title))setTitle(title);
        else setTitle(getString(R.string.xuser_register_def_title));

        mIsBindViP = getIntent().getBooleanExtra("is_bind_vip", false);

        btnRegister.setText(getString(mIsBindViP ? R.string.xuser_register_and_bind_btn_text : R.string.xuser_register_btn_text));

        //BUG跟踪模式下，长按可直接获取测试数据
        if(BaseUtils.getIsDebug(this)){
            // Only in debug mode: a long press fills the form with fixed sample values. It uses
            // cbRegisterSign, which is assigned further down in onCreate, before any long press
            // can arrive.
            btnRegister.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    etUsername.setText("17766554433");
                    etPsk.setText("123456");
                    etPsk2.setText("123456");
                    cbRegisterSign.setChecked(true);
                    return true;
                }
            });
        }

        tvRegisterSign = findViewById(R.id.tv_register_sign);
        cbRegisterSign = findViewById(R.id.cb_register_sign);
        // Any change to the checkbox hides the warning icon that onBtnRegisterClicked shows when
        // registering without agreement.
        cbRegisterSign.setOnCheckedChangeListener((compoundButton, b) -> findViewById(R.id.iv_warning).setVisibility(View.INVISIBLE));

        // The formatted tip gets the privacy policy title and the user agreement title.
        // setAgreementLinks needs the result to contain two 《…》 pairs: the first links to the
        // privacy policy, the second to the user agreement.
        setAgreementLinks(getString(R.string.xuser_regiester_sign_tip, getString(R.string.privacy_policy_title), getString(R.string.user_agreement_title)), tvRegisterSign);
    }

    /**
     * 协议提示文字中《》链接的样式与点击实现
     * @param tipText 提示文字
     * @param tvText 目标view
     */
    private void setAgreementLinks(String tipText, TextView tvText) {
        SpannableStringBuilder spannableStringBuilder  = new SpannableStringBuilder(tipText);

        // Each span covers a bracket pair, brackets included, and the second pair is searched for
        // after the first ends. Example: for "读《A》和《B》", startTopic1=1, endTopic1=4,
        // startTopic2=5, endTopic2=8.
        int startTopic1 = tipText.indexOf("《");
        int endTopic1 = tipText.indexOf("》", startTopic1) + 1;
        int startTopic2 = tipText.indexOf("《", endTopic1);
        int endTopic2 = tipText.indexOf("》", endTopic1) + 1;

        ClickableSpan linkClickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The privacy policy link loads the remote URL Constant.PRIVACY_POLICY, while the
                // second link loads a bundled asset file.
                WebHtmlUI.startWithURL(UserRegisterActivity.this, getString(R.string.privacy_policy_title), Constant.PRIVACY_POLICY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans set their own color and underline, so the links draw blue and
                // underlined whatever link color the TextView has.
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        };
        spannableStringBuilder.setSpan(linkClickableSpan1, startTopic1, endTopic1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebHtmlUI.startWithAssets(getActivity(), getString(R.string.user_agreement_title), getString(R.string.xmta_assets_html_file_name_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan2, startTopic2, endTopic2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The transparent highlight removes the tap background. LinkMovementMethod is what lets
        // the ClickableSpans receive taps.
        tvText.setHighlightColor(Color.TRANSPARENT);
        tvText.setText(spannableStringBuilder);
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks the fields in order and stops at the first failure, putting the error on that field
     * and moving focus to it. The request is sent only when every check passes. The user name is
     * only checked for being empty here.
     */
    public void onBtnRegisterClicked(){
        final String packageName = AppUtils.getPackageName(this);
        final String user_name = etUsername.getText().toString();
        final String psk = etPsk.getText().toString();
        final String pskConfirm = etPsk2.getText().toString();

        if(user_name.isEmpty()){
            etUsername.setError(getString(R.string.xuser_error_phone));
            DataCheckUtils.requestFocus(etUsername);
            return;
        }else if(!DataCheckUtils.isValidPsk(psk)){
            etPsk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(etPsk);
            return;
        }else if(!pskConfirm.equals(psk)){
            etPsk2.setError(getString(R.string.xuser_error_psk2));
            DataCheckUtils.requestFocus(etPsk2);
            return ;
        }else if(!cbRegisterSign.isChecked()){
            // This agreement tip is built from a literal string, not from a string resource.
            String tip = String.format("请阅读并同意 %s", "用户协议和隐私政策");
            BaseUtils.popMyToast(getActivity(), tip);
            findViewById(R.id.iv_warning).setVisibility(View.VISIBLE);
            return ;
        }

        // The progress view stays visible until one of the two callbacks hides it.
        progress.setVisibility(View.VISIBLE);

        // Both callbacks touch views only inside runOnUiThread.
        PayWebAPI.registerOrBindViP(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a connection failure the input is left in place, so the user can tap
                        // register again.
                        ToastUtils.showLong(R.string.xuser_connect_fail);
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(final ResultBean result, Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Debug logging of the result and the current order bean happens only when
                        // Spu.isSucK(TAG) returns true.
                        if(Spu.isSucK(TAG)){
                            LogUtils.dTag(TAG, "注册：ResultBean=" + result + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());
                        }

                        progress.setVisibility(View.INVISIBLE);

                        KeyboardUtils.hideSoftInput(getActivity());

                        // Only result code 200 counts as success. Any other code shows result_data
                        // as the failure message.
                        if(result.getResult_code() == 200){
                            ACacheUtils.removeObject("");
                            // The stored user keeps the password encoded with XSEUtils.mtaEncode,
                            // while the request was given the plain psk.
                            UserDb.save(new UserVO(user_name, XSEUtils.mtaEncode(psk)));
                            Activity activity = getActivity();
                            // A reply that arrives after Back has closed this screen shows no
                            // dialog.
                            if (activity.isFinishing()) return;
                            new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_register_suc_title))
                                    .setContentText(mIsBindViP ? getString(R.string.xuser_register_and_bind_success) : getString(R.string.xuser_register_success))
                                    .setConfirmText(activity.getString(R.string.xuser_register_suc_okbtn_text))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // Confirming opens the login screen and finishes this
                                            // one, through onBtnLoginClicked.
                                            onBtnLoginClicked();
                                            sweetAlertDialog.dismiss();
                                        }
                                    }).show();
                        }else{
                            Activity activity = getActivity();
                            // The same finishing check as in the success branch stops the failure
                            // dialog after the screen has closed.
                            if (activity.isFinishing()) return;
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_register_fail))
                                    .setContentText(result.getResult_data())
                                    .setConfirmText(activity.getString(R.string.xuser_know_btn_text))
                                    .show();
                        }
                    }
                });

            }
        }, packageName, user_name, psk, SmsCodeVO.getRemark(""));
    }

    public void onBtnLoginClicked(){
        // Login is started before finish, so closing this screen leads to the login screen rather
        // than the previous one.
        UserLoginActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Any tap on either button hides the warning icon first. A register tap shows it again if
        // the box is still unchecked.
        findViewById(R.id.iv_warning).setVisibility(View.INVISIBLE);
        if(view.getId() == R.id.btn_login)onBtnLoginClicked();
        else if(view.getId() == R.id.btn_register){
            onBtnRegisterClicked();
        }
    }
}
