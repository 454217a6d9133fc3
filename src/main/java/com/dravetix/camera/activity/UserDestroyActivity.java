/*
 * Runs a two-step account-deletion screen: an info panel with an agreement checkbox comes first,
 * then a form for user name, password and reason that is sent to the payment web API. onCreate
 * shows the info panel and hides both the form and the progress view. onClick swaps to the form
 * only when the checkbox is ticked, and the confirm button calls gotoLogout. gotoLogout checks the
 * input locally and handles the server reply on the UI thread. A 200 result code clears cached
 * objects, finishes every activity and returns to the main UI; any other code shows the server's
 * message in a warning dialog.
 */
package com.dravetix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.nil.sdk.utils.XMBEventUtils;
import com.xmb.mta.util.ResultBean;
import com.xvx.sdk.payment.db.UserDb;
import com.xvx.sdk.payment.utils.DataCheckUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.xvx.sdk.payment.web.PayWebAPI;
import com.xvx.sdk.payment.web.PayWebApiCallback;
import com.dravetix.camera.R;

import okhttp3.Call;
import okhttp3.Response;

public class UserDestroyActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = UserDestroyActivity.class.getSimpleName();
    Button btn_apply_for_user_destroy, btn_confirm_user_destroy;
    EditText et_username, et_psk, et_reason;
    TextView tv_appContent;
    View progress;
    Button btn_cancel_user_destroy;
    View ll_apply_for_user_destroy_info;
    View ll_user_destroy_form;
    TextView tv_user_destroy_sign, tv_user_destroy_agreement_tip;
    CheckBox cb_user_destroy_sign;//同意条款

    private static boolean mIsBindViP = false;

    /**
     * Passes a null title, so onCreate falls back to the default destroy title string.
     */
    public static void start(Activity context) {
        start(context, null);
    }

    public static void start(Activity context, String title) {
        Intent intent = new Intent(context, UserDestroyActivity.class);
        intent.putExtra("title", title);
        BaseUtils.startActivity(context, intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_user_destroy);
        setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        if (StringUtils.noNullStr(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_destroy_def_title));
        }

        tv_appContent = findViewById(R.id.tv_appContent);
        et_username = findViewById(R.id.et_username);
        et_psk = findViewById(R.id.et_psk);
        et_reason = findViewById(R.id.et_reason);

        // Builds a three-line block of app name, package name and version name so the user sees
        // which app the account deletion applies to.
        String appContent = String.format("名称：%s\n包名：%s\n版本：%s", AppUtils.getAppName(this), AppUtils.getPackageName(this), AppUtils.getVersionName(this));
        tv_appContent.setText(appContent);

        progress = findViewById(R.id.progress);
        // Progress stays hidden until gotoLogout sends a request, and both network callbacks hide
        // it again.
        progress.setVisibility(View.GONE);

        ll_apply_for_user_destroy_info = findViewById(R.id.ll_apply_for_user_destroy_info);
        ll_apply_for_user_destroy_info.setVisibility(View.VISIBLE);

        ll_user_destroy_form = findViewById(R.id.ll_user_destroy_form);
        // The form is only revealed by onClick once the agreement checkbox is ticked.
        ll_user_destroy_form.setVisibility(View.GONE);

        btn_apply_for_user_destroy = findViewById(R.id.btn_apply_for_user_destroy);
        btn_confirm_user_destroy = findViewById(R.id.btn_confirm_user_destroy);
        btn_cancel_user_destroy = findViewById(R.id.btn_cancel_user_destroy);
        btn_apply_for_user_destroy.setOnClickListener(this);
        btn_confirm_user_destroy.setOnClickListener(this);
        btn_cancel_user_destroy.setOnClickListener(this);
        // In debug builds, a long press on cancel fills the form with the stored user name, the
        // decoded stored password and a test reason. Returning true consumes the long press, so
        // the cancel click that would finish the screen does not also fire.
        if (BaseUtils.getIsDebug(this)) {
            btn_cancel_user_destroy.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    et_username.setText(UserDb.getUserName());
                    et_psk.setText(XSEUtils.mtaDecode(UserDb.getUserPsk()));
                    et_reason.setText("账号注销-测试");
                    return true;
                }
            });
        }

        tv_user_destroy_sign = findViewById(R.id.tv_user_destroy_sign);
        cb_user_destroy_sign = findViewById(R.id.cb_user_destroy_sign);
        // The agreement title is inserted into the sign tip, and setAgreementLinks turns its
        // bracketed part into a link.
        String sign_tip = getString(R.string.xuser_destroy_sign_tip, getString(R.string.xuser_destroy_agreement_title));
        setAgreementLinks(sign_tip, tv_user_destroy_sign);

        tv_user_destroy_agreement_tip = findViewById(R.id.tv_user_destroy_agreement_tip);
        // Uses the same agreement title as the sign tip, but it is set as plain text with no
        // clickable span.
        String tip = getString(R.string.xuser_destroy_agreement_tip, getString(R.string.xuser_destroy_agreement_title));
        tv_user_destroy_agreement_tip.setText(tip);
    }

    /**
     * 将《》中的协议名称设置为可点击的链接
     */
    private void setAgreementLinks(String sign_tip, TextView textView) {
        // The span runs from the first 《 through the first 》 after it, brackets included. For
        // example, 《 at index 7 and 》 at 12 give start 7 and end 13, so both brackets are
        // underlined along with the name. Tapping the span opens the destroy-agreement HTML asset
        // in WebHtmlUI.
        SpannableStringBuilder builder = new SpannableStringBuilder(sign_tip);
        // 判断"《》"符号的位置
        int start = sign_tip.indexOf("《");
        int end = sign_tip.indexOf("》", start) + 1;
        // 设置点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebHtmlUI.startWithAssets(getActivity(), getString(R.string.xuser_destroy_agreement_title), getString(R.string.xmta_assets_html_file_name_user_destroy_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super sets the default link style first, so the blue colour and underline set
                // after it take precedence.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);// 显示下划线
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
        textView.setText(builder);
        // Without LinkMovementMethod the TextView passes no touches to the ClickableSpan, and the
        // agreement link would not open.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void gotoLogout() {
        String appid = AppUtils.getPackageName(this);
        String user_name = et_username.getText().toString();
        String user_psk = et_psk.getText().toString();
        String reason = et_reason.getText().toString();
        // Checks run in order and stop at the first failure, so at most one error is shown: empty
        // name, then password validity, then illegal UTF-8 in the reason. An empty reason passes
        // unless DataCheckUtils flags it.
        if (TextUtils.isEmpty(user_name)) {
            et_username.setError(getString(R.string.xuser_error_account_not_null));
            DataCheckUtils.requestFocus(et_username);
            return;
        } else if (!DataCheckUtils.isValidPsk(user_psk)) {
            et_psk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(et_psk);
            return;
        } else if (DataCheckUtils.isIllegalUTF8(reason)) {
            BaseUtils.popMyToast(getActivity(), R.string.xuser_destroy_illegal_utf8_tip);
            return;
        }
        // The request goes to PayWebAPI.userDestroy with the package name as appid and the raw
        // typed password.
        progress.setVisibility(View.VISIBLE);

        PayWebAPI.userDestroy(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, final Exception e) {
                // Views may only be touched on the main thread, so both outcomes post their work
                // through runOnUiThread.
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
                        // The debug log of the reply and the current order bean is written only
                        // when Spu.isSucK(TAG) is true.
                        if (Spu.isSucK(TAG)) {
                            LogUtils.dTag(TAG, "账号注销：" + String.format("ResultBean=%s,OrderBeanV2=%s", String.valueOf(obj), OrderBeanV2.getOrderBean()));
                        }
                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());
                        // The event payload joins name and reason with "||"; user "tom" with
                        // reason "moving" gives "tom||moving".
                        final String info = String.format("%s||%s", user_name, reason);
                        // Only result code 200 counts as success. For any other code, the result
                        // data text becomes the body of the warning dialog.
                        if (obj.getResult_code() == 200) {
                            XMBEventUtils.send(XMBEventUtils.EventType.user_destroy_success, info);
                            onLogoutFinish();
                        } else {
                            XMBEventUtils.send(XMBEventUtils.EventType.user_destroy_fail, info);
                            Activity activity = getActivity();
                            // A reply that arrives after Back has closed this screen shows no
                            // dialog.
                            if (activity.isFinishing()) return;
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_destroy_fail))
                                    .setContentText(obj.getResult_data())
                                    .setConfirmText(activity.getString(R.string.xuser_know_btn_text))
                                    .show();
                        }
                    }
                });
            }
        }, appid, user_name, user_psk, reason);
    }

    /**
     * 注销完成处理方法
     */
    public void onLogoutFinish() {
        // Cached objects are cleared before all activities finish, and the main UI then opens as
        // the only screen.
        ACacheUtils.clearObject();
        ActivityUtils.finishAllActivities();
        BaseUtils.gotoMainUI(this, true);
        ToastUtils.showLong(R.string.xuser_destroy_success);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply_for_user_destroy) {
            if (!cb_user_destroy_sign.isChecked()) {
                // The toast quotes the sign tip's visible text, so the message names the agreement
                // that must be ticked.
                String sign_tip = tv_user_destroy_sign.getText().toString();
                ToastUtils.showShort(String.format("请勾选 %s", sign_tip));
            } else {
                ll_apply_for_user_destroy_info.setVisibility(View.GONE);
                ll_user_destroy_form.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.btn_confirm_user_destroy) {
            gotoLogout();
        } else if (v.getId() == R.id.btn_cancel_user_destroy) {
            // Cancel only closes the screen; no request is sent.
            this.finish();
        }
    }
}
