/*
 * Drives the Mine tab, reached through MainActivity.selectTab(3), and the account screens it
 * opens: register, login, logout, account removal, VIP purchase, and the settings and contact
 * rows. Account state is read from UserDb, which holds the saved user, and UserLoginDb, which says
 * whether that user is logged in; the tests check both after each step. ask calls PayWebAPI
 * directly and blocks for the answer, so a test can create an account before it drives the login
 * form, and logIn fills in and submits that form. Service replies arrive off the main thread, so
 * tests use waitFor before reading any dialog or account state.
 */
package com.dravetix.camera.fragment;

import static com.dravetix.camera.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.core.XSEUtils;
import com.dravetix.camera.R;
import com.dravetix.camera.activity.AboutSettingActivity;
import com.dravetix.camera.activity.FeedbackActivity;
import com.dravetix.camera.activity.MainActivity;
import com.dravetix.camera.activity.UserDestroyActivity;
import com.dravetix.camera.activity.UserLoginActivity;
import com.dravetix.camera.activity.UserRegisterActivity;
import com.dravetix.camera.activity.WebHtmlUI;
import com.dravetix.camera.dialog.BuyVipDialog;
import com.dravetix.camera.dialog.HintDialog;
import com.dravetix.camera.utils.Constant;
import com.dravetix.camera.utils.PayUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.xmb.mta.util.ResultBean;
import com.xvx.sdk.payment.PayVipActivity;
import com.xvx.sdk.payment.UserPersonalDataActivity;
import com.xvx.sdk.payment.db.UserDb;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.xvx.sdk.payment.web.PayWebAPI;
import com.xvx.sdk.payment.web.PayWebApiCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private MainActivity main;

    private View mine() {
        main = Robolectric.setupActivity(MainActivity.class);
        main.selectTab(3);
        idle();
        // The Mine tab's view is taken from fragment index 1 of the activity's manager. That index
        // is the fragment's place in the manager's list, not the tab number 3.
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    private static String sweetContent() {
        return ((TextView) latestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    /** Asks the sign-in service stand-in and waits for its answer. */
    private static ResultBean ask(java.util.function.Consumer<PayWebApiCallback<ResultBean>> call) throws Exception {
        // Turns the callback into a future. onResponse completes it with the result, and onFailure
        // completes it exceptionally, so get rethrows the error wrapped in an ExecutionException.
        // The ten-second limit turns a service that never answers into a TimeoutException instead
        // of a hung test.
        CompletableFuture<ResultBean> answer = new CompletableFuture<>();
        call.accept(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call c, Exception e) {
                answer.completeExceptionally(e);
            }

            @Override
            public void onResponse(ResultBean obj, Call c, Response response) {
                answer.complete(obj);
            }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    private static String appId() {
        return app().getPackageName();
    }

    private static UserLoginActivity logIn(String name, String psk) throws Exception {
        // A bare Activity serves only as the context for start; the login screen itself is
        // launched from the intent that start produced.
        UserLoginActivity.start(Robolectric.setupActivity(Activity.class));
        UserLoginActivity login = launch(nextStarted());
        type(login, R.id.et_username, name);
        type(login, R.id.et_psk, psk);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The agreement box is ticked before the tap. Without the tick, the login test shows that
        // the form stops at the warning icon and never contacts the service.
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void register_checksTheFormInOrder_thenRegistersAndOpensLogin_aNameIsTakenOnce() throws Exception {
        click(mine().findViewById(R.id.loginContainer));
        UserRegisterActivity register = launch(nextStarted());
        // The register form's checks run in order, and each submit reports only the first failing
        // one: an empty name, then a two-character password against the 6 to 16 rule, then a
        // mismatched repeat, then the unticked agreement.
        click(register.findViewById(R.id.btn_register));
        assertEquals("请输入手机号或账号", error(register, R.id.et_username).toString());
        type(register, R.id.et_username, "alice");
        type(register, R.id.tv_psk, "12");
        click(register.findViewById(R.id.btn_register));
        assertEquals("密码为6到16位字母或数字", error(register, R.id.tv_psk).toString());
        type(register, R.id.tv_psk, "abc123");
        type(register, R.id.tv_psk2, "abc124");
        click(register.findViewById(R.id.btn_register));
        assertEquals("两次输入的密码不一致", error(register, R.id.tv_psk2).toString());
        type(register, R.id.tv_psk2, "abc123");
        click(register.findViewById(R.id.btn_register));
        assertEquals("请阅读并同意 用户协议和隐私政策", latestToast());
        assertEquals(View.VISIBLE, register.findViewById(R.id.iv_warning).getVisibility());
        // Nothing has been saved, because the form stopped before sending anything.
        assertFalse(UserDb.hasUserInfo());

        ((CheckBox) register.findViewById(R.id.cb_register_sign)).setChecked(true);
        // With the box ticked, the form is sent and the service's success reply saves alice as the
        // local user.
        click(register.findViewById(R.id.btn_register));
        waitFor(() -> latestDialog() instanceof SweetAlertDialog);
        assertEquals("账号注册成功，请登录", sweetContent());
        assertEquals("alice", UserDb.getUserName());
        clickInDialog("去登录");
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(register.isFinishing());

        UserRegisterActivity.start(register);
        UserRegisterActivity again = launch(nextStarted());
        type(again, R.id.et_username, "alice");
        type(again, R.id.tv_psk, "abc123");
        type(again, R.id.tv_psk2, "abc123");
        ((CheckBox) again.findViewById(R.id.cb_register_sign)).setChecked(true);
        click(again.findViewById(R.id.btn_register));
        // The earlier success dialog may still be the latest one, so the wait also needs a showing
        // dialog with text before the duplicate-name message is read.
        waitFor(() -> latestDialog() instanceof SweetAlertDialog && latestDialog().isShowing() && !sweetContent().isEmpty());
        assertEquals("该账号已被注册", sweetContent());

        latestDialog().dismiss();
        type(again, R.id.et_username, "bella");
        again.findViewById(R.id.btn_register).performClick();
        // Pressing Back right after the tap does not cancel the request: bella is still saved when
        // the reply arrives, but no dialog is shown for it.
        again.onBackPressed();
        waitFor(() -> "bella".equals(UserDb.getUserName()));
        assertFalse("a reply after Back shows no dialog", latestDialog().isShowing());
    }

    @Test
    public void login_checksTheForm_theRightPasswordLogsIn_theTabShowsTheUser() throws Exception {
        // Creates bob on the service first so the login form has an account to match.
        ask(cb -> PayWebAPI.registerOrBindViP(cb, appId(), "bob", "pass99", ""));
        UserLoginActivity.start(Robolectric.setupActivity(Activity.class));
        UserLoginActivity login = launch(nextStarted());
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入账号", error(login, R.id.et_username).toString());
        type(login, R.id.et_username, "bob");
        click(login.findViewById(R.id.btn_login));
        assertEquals("密码为6到16位字母或数字", error(login, R.id.et_psk).toString());
        // "wrong1" has six characters, so it passes the length rule and only the unticked
        // agreement stops it. Once the box is ticked, the service answers with the wrong-password
        // message.
        type(login, R.id.et_psk, "wrong1");
        click(login.findViewById(R.id.btn_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_warning).getVisibility());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> latestDialog() instanceof SweetAlertDialog);
        assertEquals("密码错误", sweetContent());
        assertFalse(UserLoginDb.isLogin());

        type(login, R.id.et_psk, "pass99");
        click(login.findViewById(R.id.btn_login));
        waitFor(UserLoginDb::isLogin);
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The saved password is stored in encoded form, and mtaDecode gives back pass99.
        assertEquals("pass99", XSEUtils.mtaDecode(UserDb.getUserPsk()));

        View mine = mine();
        assertEquals("bob", ((TextView) mine.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("普通用户", ((TextView) mine.findViewById(R.id.tvUserType)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llLoginBottom).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llBuyVip).getVisibility());

        // Starting login while already logged in passes straight on to MainActivity and finishes
        // the login screen.
        UserLoginActivity.start(main);
        UserLoginActivity passesOn = launch(nextStarted());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(passesOn.isFinishing());
    }

    @Test
    public void logout_confirms_thenShowsLoginFilledFromTheSavedUser() throws Exception {
        ask(cb -> PayWebAPI.registerOrBindViP(cb, appId(), "carol", "secret7", ""));
        logIn("carol", "secret7");
        waitFor(UserLoginDb::isLogin);
        click(mine().findViewById(R.id.tvExit));
        assertEquals("确定要退出当前账号吗？", sweetContent());
        clickInDialog("确定");
        assertFalse(UserLoginDb.isLogin());
        Intent loginIntent = nextStarted();
        // Logout may start other screens before the login screen, so intents are skipped until the
        // login one comes up.
        while (!UserLoginActivity.class.getName().equals(loginIntent.getComponent().getClassName())) {
            loginIntent = nextStarted();
        }
        UserLoginActivity login = launch(loginIntent);
        // The login form is filled in from the saved user, password included, even though the
        // session has ended.
        assertEquals("carol", text(login, R.id.et_username));
        assertEquals("secret7", text(login, R.id.et_psk));
        assertFalse(login.isFinishing());
    }

    @Test
    public void cancelAccount_needsTheTick_refusesAWrongPassword_thenRemovesTheAccount() throws Exception {
        ask(cb -> PayWebAPI.registerOrBindViP(cb, appId(), "dave", "secret8", ""));
        logIn("dave", "secret8");
        waitFor(UserLoginDb::isLogin);
        click(mine().findViewById(R.id.item_logout));
        UserDestroyActivity destroy = launch(nextStarted());
        // Without the tick, the form stays hidden and a toast asks for the tick; after ticking, a
        // second tap shows the form.
        click(destroy.findViewById(R.id.btn_apply_for_user_destroy));
        assertEquals("请勾选 我已阅读并同意《账号注销协议》", latestToast());
        assertEquals(View.GONE, destroy.findViewById(R.id.ll_user_destroy_form).getVisibility());
        ((CheckBox) destroy.findViewById(R.id.cb_user_destroy_sign)).setChecked(true);
        click(destroy.findViewById(R.id.btn_apply_for_user_destroy));
        assertEquals(View.VISIBLE, destroy.findViewById(R.id.ll_user_destroy_form).getVisibility());

        type(destroy, R.id.et_username, "dave");
        type(destroy, R.id.et_psk, "secret9");
        click(destroy.findViewById(R.id.btn_confirm_user_destroy));
        waitFor(() -> latestDialog() instanceof SweetAlertDialog);
        assertEquals("密码错误", sweetContent());

        type(destroy, R.id.et_psk, "secret8");
        click(destroy.findViewById(R.id.btn_confirm_user_destroy));
        // A successful removal logs out, clears the saved user and starts MainActivity. Afterwards
        // the service answers a login for dave with result code 404.
        waitFor(() -> !UserLoginDb.isLogin());
        assertFalse(UserDb.hasUserInfo());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(404, ask(cb -> PayWebAPI.userLogin(cb, appId(), "dave", "secret8")).getResult_code());
    }

    @Test
    public void buyVip_asksToLogInFirst_thenOffersVipThatSellsNothing() throws Exception {
        View mine = mine();
        click(mine.findViewById(R.id.llBuyVip));
        assertTrue(latestDialog() instanceof HintDialog);
        clickInDialog("去登录");
        // With no saved user, the login prompt leads to the register screen.
        assertEquals("no saved user: register", UserRegisterActivity.class.getName(), nextStarted().getComponent().getClassName());

        loggedIn("erin");
        click(mine.findViewById(R.id.llBuyVip));
        assertTrue(latestDialog() instanceof BuyVipDialog);
        // btnConfirm on the VIP dialog opens PayVipActivity. Tapping buy there records a payment
        // but grants no VIP, as hasPayNoViP returning true and hasViP returning false show.
        click(latestDialog().findViewById(R.id.btnConfirm));
        PayVipActivity pay = launch(nextStarted());
        click(findByText(pay, "立即开通"));
        assertFalse(OrderBeanV2.hasViP());
        assertTrue(OrderBeanV2.hasPayNoViP());
    }

    @Test
    public void eachFailedLoginStateShowsItsDialog() {
        Activity act = Robolectric.setupActivity(Activity.class);
        // Each pair maps a login-state code to the title of the dialog it raises. Each dialog is
        // dismissed so the next code is checked against a new one.
        String[][] states = {{"-1", "登录失效"}, {"-504", "登录已过期"}, {"-500", "系统维护中"}, {"-300", "账号已在别处登录"}};
        for (String[] state : states) {
            PayUtils.checkLoginState(act, state[0]);
            assertEquals(state[1], ((TextView) latestDialog().findViewById(R.id.tv_title)).getText().toString());
            latestDialog().dismiss();
        }
        android.app.Dialog last = latestDialog();
        // "200" and null raise no dialog, so the latest dialog is still the last error dialog.
        PayUtils.checkLoginState(act, "200");
        PayUtils.checkLoginState(act, null);
        assertSame(last, latestDialog());
    }

    @Test
    public void vipItem_asksToLogIn_orShowsThePersonalData() throws Exception {
        View mine = mine();
        click(mine.findViewById(R.id.item_vip));
        assertTrue(latestDialog() instanceof HintDialog);
        // Saving a user before answering the prompt sends it to login instead of register, the
        // reverse of the buy-VIP test.
        UserDb.save(new com.xvx.sdk.payment.vo.UserVO("frank", XSEUtils.mtaEncode("x12345")));
        clickInDialog("去登录");
        assertEquals("a saved user: login", UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loggedIn("frank");
        click(mine.findViewById(R.id.item_vip));
        assertEquals(UserPersonalDataActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theOtherRows() throws Exception {
        View mine = mine();
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        click(mine.findViewById(R.id.item_feed_back));
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(mine.findViewById(R.id.item_update));
        assertEquals("当前已是最新版本", latestToast());
        // The row shows the contact number in parentheses, while tapping it copies the bare number
        // to the clipboard.
        assertEquals("（800012345）", ((TextView) mine.findViewById(R.id.tv_kf_qq)).getText().toString());
        click(mine.findViewById(R.id.item_kf_qq));
        assertEquals("800012345", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，请前往QQ加客服好友咨询", latestToast());
        click(mine.findViewById(R.id.item_kf_wx));
        assertEquals("camera_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(mine.findViewById(R.id.item_kf_email));
        Intent mail = nextStarted();
        // The mail intent's subject carries the machine code from ACacheUtils.getCode.
        assertEquals("mailto:support@dravetix.example", mail.getDataString());
        assertEquals(ACacheUtils.getCode(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        click(mine.findViewById(R.id.item_warning));
        assertEquals(Constant.PRIVACY_POLICY, nextStarted().getStringExtra("mUrl"));
        click(mine.findViewById(R.id.item_agreement_title));
        assertEquals("user_agreement.html", nextStarted().getStringExtra("mAssetsFileName"));
        click(mine.findViewById(R.id.item_setting));

        AboutSettingActivity settings = launch(nextStarted());
        click(settings.findViewById(R.id.item_personal_info_list_title));
        Intent list = nextStarted();
        assertEquals(WebHtmlUI.class.getName(), list.getComponent().getClassName());
        assertEquals("http://privacy.example/user_list.html", list.getStringExtra("mUrl"));
        click(settings.findViewById(R.id.item_third_info_list_title));
        assertEquals("http://privacy.example/third_list.html", nextStarted().getStringExtra("mUrl"));

        // The machine-code dialog's text ends with the code, and its copy button puts exactly that
        // code on the clipboard.
        click(settings.findViewById(R.id.item_code));
        assertTrue(sweetContent().endsWith(ACacheUtils.getCode()));
        clickInDialog("复制机器码");
        assertEquals(ACacheUtils.getCode(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
