/*
 * Logs a user in with user name and password against the payment web API and then moves on to the
 * main UI. onCreate prefills the fields from a UserVO passed in the intent, or else from UserDb.
 * It jumps straight to next() when UserLoginDb already holds a login record. onBtnLoginClicked
 * checks the fields and the agreement checkbox and sends the request. On a 200 reply it stores the
 * credentials in UserDb and the parsed login data in UserLoginDb before calling loginSucConfig and
 * next(). The static logoutToLoginUI methods can clear the stored login and order data, then
 * reopen this screen.
 */
package com.dravetix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.nil.sdk.nb.utils.NbKeyBoardUtil;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.sdk.utils.Spu;
import com.nil.sdk.utils.StringUtils;
import com.xmb.mta.util.ResultBean;
import com.xmb.mta.util.XMBGson;
import com.xvx.sdk.payment.db.UserDb;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.utils.DataCheckUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.xvx.sdk.payment.vo.UserLoginVO;
import com.xvx.sdk.payment.vo.UserVO;
import com.xvx.sdk.payment.web.PayWebAPI;
import com.xvx.sdk.payment.web.PayWebApiCallback;
import com.dravetix.camera.R;
import com.dravetix.camera.utils.Constant;

import mehdi.sakout.fancybuttons.FancyButton;

import okhttp3.Call;
import okhttp3.Response;

public class UserLoginActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private static final String TAG = UserLoginActivity.class.getSimpleName();
    ImageView ivAvatar;
    ImageView ivUsername;
    EditText etUsername;
    ImageView ivPsk;
    EditText etPsk;
    FancyButton btnLogin;
    Button btnRegister;
    TextView tvRetrievePassword;
    View progress;
    private CheckBox checkBox;
    RelativeLayout rootLayout;

    public static void start(Activity context) {
        start(context, null);
    }

    public static void start(Activity context, String title) {
        start(context, title, null);
    }

    /**
     * onCreate reads the UserVO back with getSerializableExtra and a cast, so the object passed
     * here must survive that round trip.
     */
    public static void start(Activity context, String title, UserVO userVO) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("UserVO", userVO);
        ActivityUtils.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_login);
        setDisplayHomeAsUpEnabled(true);
        ivAvatar = findViewById(R.id.iv_avatar);
        ivUsername = findViewById(R.id.iv_username);
        etUsername = findViewById(R.id.et_username);
        rootLayout = findViewById(R.id.vg_1);
        ivPsk = findViewById(R.id.iv_psk);
        etPsk = findViewById(R.id.et_psk);
        btnLogin = findViewById(R.id.btn_login);
        btnRegister = findViewById(R.id.btn_register);
        progress = findViewById(R.id.progress);
        checkBox = findViewById(R.id.checkbox);
        tvRetrievePassword = findViewById(R.id.tv_retrieve_password);
        // setFlags replaces every paint flag with underline alone, which is why anti-aliasing has
        // to be switched back on right after.
        tvRetrievePassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRetrievePassword.getPaint().setAntiAlias(true);//抗锯齿

        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvRetrievePassword.setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
        // Any change to the checkbox hides the warning icon that a login attempt without consent
        // displays.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            findViewById(R.id.iv_warning).setVisibility(View.INVISIBLE);
        });

        String title = getIntent().getStringExtra("title");
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_login_def_title));
        }

        // An intent-supplied user takes precedence; the stored user is only a fallback.
        UserVO userVO = (UserVO) getIntent().getSerializableExtra("UserVO");
        if (userVO == null) {
            userVO = UserDb.get();
        }
        if (userVO != null) {
            etUsername.setText(userVO.getUser_name());
            // Passwords are kept encoded with XSEUtils.mtaEncode on save, so they are decoded here
            // before display.
            etPsk.setText(XSEUtils.mtaDecode(userVO.getUser_psk()));
        }

        UserLoginVO userLoginVO = UserLoginDb.get();
        if (userLoginVO != null) {
            // A stored login record means the user is already logged in, so the screen leaves at
            // once through next().
            next();
        }
    }

    public void onBtnLoginClicked() {
        final String appid = AppUtils.getPackageName(this);
        final String user_name = this.etUsername.getText().toString();
        final String user_psk = this.etPsk.getText().toString();

        // The order is empty name, then password validity, then consent; only the consent failure
        // shows the warning icon.
        if (user_name.isEmpty()) {
            this.etUsername.setError(this.getString(R.string.xuser_error_user_name));
            DataCheckUtils.requestFocus(this.etUsername);
            return;
        } else if (!DataCheckUtils.isValidPsk(user_psk)) {
            this.etPsk.setError(this.getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(this.etPsk);
            return;
        } else if (!checkBox.isChecked()) {
            String tip = String.format("请阅读并同意 %s", "用户协议和隐私政策");
            BaseUtils.popMyToast(getActivity(), tip);
            findViewById(R.id.iv_warning).setVisibility(View.VISIBLE);
            return;
        }

        progress.setVisibility(View.VISIBLE);

        PayWebAPI.userLogin(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(R.string.xuser_connect_fail);
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(final ResultBean obj, Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Spu.isSucK(TAG)) {
                            LogUtils.dTag(TAG, "登录：" + String.format("ResultBean=%s,OrderBeanV2=%s", String.valueOf(obj), OrderBeanV2.getOrderBean()));
                        }
                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());
                        // Both the system soft keyboard and the NbKeyBoardUtil keyboard are
                        // hidden, since either may be open.
                        NbKeyBoardUtil.getInstance(getActivity()).hide();
                        if (obj.getResult_code() == 200) {
                            // The user name and encoded password saved here are what a later
                            // onCreate prefills through UserDb.get().
                            UserDb.save(new UserVO(user_name, XSEUtils.mtaEncode(user_psk)));
                            // The result data is parsed as JSON into UserLoginVO. Its presence in
                            // UserLoginDb is what makes onCreate skip this screen next time.
                            UserLoginDb.save(XMBGson.getGson().fromJson(obj.getResult_data(), UserLoginVO.class));
                            if (Spu.isSucK(TAG)) {
                                LogUtils.dTag(TAG, "登录：" + String.format("UserLoginDb=%s", UserLoginDb.get()));
                            }
                            loginSucConfig();
                            ToastUtils.showShort(R.string.xuser_login_success);
                            next();
                        } else {
                            Activity activity = getActivity();
                            // A reply that arrives after Back has closed this screen shows no
                            // dialog.
                            if (activity.isFinishing()) return;
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_login_fail))
                                    .setContentText(obj.getResult_data())
                                    .setConfirmText(activity.getString(R.string.xuser_know_btn_text))
                                    .show();
                        }
                    }
                });
            }
        }, appid, user_name, user_psk);
    }

    /**
     * 登录后跳转方法 下一步该干什么的覆盖 需要重写和指定
     */
    public void next() {
        // The login screen finishes after the main UI opens, so Back does not return to it.
        BaseUtils.gotoMainUI(this);
        this.finish();
    }

    public void loginSucConfig() {
        // 登录成功
        OrderBeanV2.updateOrderBean();
    }

    /**
     * 点击退出返回登陆方法
     */
    public static void logoutToLoginUI(boolean removeOrderBean) {
        // Deleting the login record stops onCreate from skipping straight to next() when the
        // screen reopens. The order bean is removed both from OrderBeanV2 and from the "OrderBean"
        // cache entry.
        if (removeOrderBean) {
            UserLoginDb.delete();
            OrderBeanV2.removeOrderBean();
            ACacheUtils.removeObject("OrderBean");
        }
        // The stack is finished down to and including any existing login screen, then a fresh one
        // is started, so only one login screen is left.
        ActivityUtils.finishToActivity(UserLoginActivity.class, true);
        ActivityUtils.startActivity(UserLoginActivity.class);
    }

    /**
     * 点击退出返回登陆方法
     */
    public static void logoutToLoginUI() {
        // The no-argument form always clears the stored login and order data.
        logoutToLoginUI(true);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Every click first hides the warning icon; a login click may show it again if consent is
        // still missing.
        findViewById(R.id.iv_warning).setVisibility(View.INVISIBLE);
        if (viewId == R.id.btn_register) {
            // The login screen closes when registration opens.
            ActivityUtils.startActivity(UserRegisterActivity.class);
            finish();
        } else if (viewId == R.id.btn_login) {
            onBtnLoginClicked();
        } else if (viewId == R.id.tv_retrieve_password) {
            BaseUtils.sendEmailRetrievePassword(getActivity());
        } else if (viewId == R.id.tvAgreement) {
            WebHtmlUI.startWithAssets(getActivity(), this.getString(R.string.user_agreement_title), this.getString(R.string.xmta_assets_html_file_name_user_agreement));
        } else if (viewId == R.id.tvPrivacy) {
            WebHtmlUI.startWithURL(this, this.getString(R.string.privacy_policy_title), Constant.PRIVACY_POLICY);
        }
    }
}
