/*
 * Builds the about and account screen: it inflates its layout, binds views with ButterKnife and
 * decides which rows are shown from the install channel meta-data, remote switch flags, cached app
 * configuration and the current login and VIP state. onCreateView calls refresh once for the
 * channel and configuration rules, and onResume then calls refreshUser each time the screen
 * returns, replacing the buy-VIP and login-bottom visibility that refresh set. Taps on the
 * registered rows go to onViewClicked, which opens other screens, copies contact details, shows
 * dialogs or starts an email intent, swallowing any exception. Bound views are valid only between
 * onCreateView and onDestroyView.
 */
package com.dravetix.camera.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.nil.sdk.ui.BaseFragmentV4;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.sdk.utils.StringUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.patch.oldmanmodel.OldManModeActivity;
import com.xvx.sdk.payment.db.UserDb;
import com.xvx.sdk.payment.db.UserLoginDb;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.dravetix.camera.R;
import com.dravetix.camera.activity.AboutSettingActivity;
import com.dravetix.camera.activity.FeedbackActivity;
import com.dravetix.camera.activity.UserDestroyActivity;
import com.dravetix.camera.activity.UserLoginActivity;
import com.dravetix.camera.activity.UserRegisterActivity;
import com.dravetix.camera.activity.WebHtmlUI;
import com.dravetix.camera.utils.AppConfigVO;
import com.dravetix.camera.utils.Constant;
import com.dravetix.camera.utils.LocalCache;
import com.dravetix.camera.utils.PayUtils;

public class AboutFragment extends BaseFragmentV4 {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and cleared by unbind in
     * onDestroyView; outside that window they are null.
     */
    @BindView(R.id.iv_about)
    ImageView ivAbout;
    @BindView(R.id.item_vip)
    RelativeLayout itemVip;
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    @BindView(R.id.item_update)
    RelativeLayout itemUpdate;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.item_feed_back)
    RelativeLayout itemFeedBack;
    @BindView(R.id.iv_warning)
    ImageView ivWarning;
    @BindView(R.id.item_warning)
    RelativeLayout itemWarning;
    @BindView(R.id.llBuyVip)
    LinearLayout llBuyVip;
    @BindView(R.id.item_guider)
    RelativeLayout itemGuider;
    /**
     * defQQ and myWx are computed in onCreateView and read again by the contact-row clicks, so
     * those clicks rely on onCreateView having run.
     */
    String defQQ;
    String myWx;
    String mWeixin = "example_wechat_id";
    @BindView(R.id.item_kf_qq)
    RelativeLayout item_kf_qq;
    @BindView(R.id.item_kf_wx)
    RelativeLayout item_kf_wx;
    @BindView(R.id.tv_kf_qq)
    TextView tvKfQQ;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.tvUserType)
    TextView tvUserType;
    @BindView(R.id.llLoginBottom)
    LinearLayout llLoginBottom;
    @BindView(R.id.ivLoginArrow)
    ImageView ivLoginArrow;
    @BindView(R.id.loginContainer)
    ConstraintLayout loginContainer;
    @BindView(R.id.item_logout)
    TextView itemLogout;
    Unbinder unbinder;

    /**
     * Kept so that a new logout dialog can dismiss the previous one before replacing it.
     */
    private SweetAlertDialog sLogoffDlg;//退出登录弹窗

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.xvx_fragment_about, container, false);
        // Binding must come before refresh, which reads several bound views and would otherwise
        // hit null fields.
        unbinder = ButterKnife.bind(this, view);
        refresh();
        defQQ = LocalCache.getAppConfigVO(getActivity()).getQq();
        // The hint combines the kf_qq switch value with the cached config number through
        // StringUtils.getValue; the click handler recomputes the same combination, so the copied
        // text follows the current switch value.
        String kf_qq_hint = StringUtils.getValue(AdSwitchUtils.Vs.kf_qq.value, defQQ);
        tvKfQQ.setText(String.format("（%s）", kf_qq_hint));

        String weixin = LocalCache.getAppConfigVO(getActivity()).getWeixin();
        // myWx goes through two getValue calls: first the kf_wx switch value with the cached
        // config id, then that result with mWeixin.
        myWx = StringUtils.getValue(AdSwitchUtils.Vs.kf_wx.value, weixin);
        myWx = StringUtils.getValue(myWx, mWeixin);
        itemVip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The counter belongs to the fragment, is only incremented here and is never
                // reset; from the third long press on, every further long press sets the dev VIP
                // flag again and shows the toast.
                devLongClick++;
                if(devLongClick >= 3) {
                    LocalCache.setDevVIP(getContext(), true);
                    ToastUtils.showLong("VIP~");
                }
                // Returning false leaves the long press unconsumed, so the view's ordinary click
                // can still fire when the finger lifts.
                return false;
            }
        });
        return view;
    }

    /**
     * Initialized when the fragment is constructed, so it already holds 0 before the listener
     * above can run.
     */
    private int devLongClick = 0;

    public void refresh() {
        // On this channel both rows follow the C6 switch together; on any other channel each
        // follows isPaySwitch from the cached config in its own try, so a failure on one does not
        // stop the other.
        if (StringUtils.equalsIgnoreCase("huawei", AppUtils.getMetaData(getActivity(), "UMENG_CHANNEL"))) {
            try {
                llBuyVip.setVisibility(AdSwitchUtils.Sws.C6.flag ? View.VISIBLE : View.GONE);
                llLoginBottom.setVisibility(AdSwitchUtils.Sws.C6.flag ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                llBuyVip.setVisibility(LocalCache.getAppConfigVO(getActivity()).isPaySwitch() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                llLoginBottom.setVisibility(LocalCache.getAppConfigVO(getActivity()).isPaySwitch() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The guider row is shown only when a guide URL is configured, since its click opens
            // that URL.
            if (StringUtils.isNullStr(LocalCache.getAppConfigVO(getActivity()).getGuider_url())) {
                itemGuider.setVisibility(View.GONE);
            } else {
                itemGuider.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The contact and feedback rows share one rule, so they are always shown or hidden
        // together.
        if (noViVoLimit()) {
            this.item_kf_qq.setVisibility(View.VISIBLE);
            this.item_kf_wx.setVisibility(View.VISIBLE);
            itemFeedBack.setVisibility(View.VISIBLE);
        } else {
            this.item_kf_qq.setVisibility(View.GONE);
            this.item_kf_wx.setVisibility(View.GONE);
            itemFeedBack.setVisibility(View.GONE);
        }
    }

    /**
     * vivo 渠道限制
     */
    public boolean noViVoLimit() {
        // Example: a channel matching the literal below in any letter case, with O2 off, gives
        // false and hides the contact rows; any other channel, or O2 on, gives true.
        String channel = AppUtils.getMetaData(getActivity(), "UMENG_CHANNEL");
        return AdSwitchUtils.Sws.O2.flag
                || !com.blankj.utilcode.util.StringUtils.equalsIgnoreCase("vivo", channel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView and on every return to the screen, so login or purchase changes
        // made in other activities show up here.
        refreshUser();
    }

    private void refreshUser() {
        // Buy-VIP appears only when hasPayNoViP is true and the channel rule allows it; on a
        // blocked channel it stays hidden whatever the payment state.
        boolean permit = OrderBeanV2.hasPayNoViP();
        if (permit && noViVoLimit()) {
            llBuyVip.setVisibility(View.VISIBLE);
        } else {
            llBuyVip.setVisibility(View.GONE);
        }

        boolean isLogin = UserLoginDb.isLogin();
        // A logged-in user gets a disabled container, so tapping it delivers no click; INVISIBLE
        // keeps the arrow's space, so the layout does not shift.
        loginContainer.setEnabled(!isLogin);
        ivLoginArrow.setVisibility(isLogin ? View.INVISIBLE : View.VISIBLE);
        llLoginBottom.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvUserName.setText(isLogin ? UserLoginDb.getUserName() : "您还未登录？");
        tvUserType.setText(isLogin ? (OrderBeanV2.hasViP() ? "VIP用户" : "普通用户") : "登录/注册");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment does not hold the destroyed view hierarchy;
        // refresh and refreshUser must not run after this.
        unbinder.unbind();
    }

    /**
     * ButterKnife attaches this handler only to views whose ids appear in this numeric list, and
     * the switch matches R.id constants, so a case runs only for a view registered here.
     */
    @OnClick({2131296539, 2131296533, 2131296884, 2131296622, 2131296544, 2131296535, 2131296529, 2131296531,
            2131296532, 2131296528, 2131296538, 2131296540, 2131296530, 2131296524, 2131296672})
    public void onViewClicked(View view) {
        // Any exception from a started screen, dialog or intent is printed and swallowed, so a
        // failed tap leaves the fragment running.
        try {
            switch (view.getId()) {
                case R.id.item_setting://设置
                    ActivityUtils.startActivity(AboutSettingActivity.class);
                    break;
                case R.id.ivBack:
                    requireActivity().onBackPressed();
                    break;
                case R.id.llBuyVip:
                    PayUtils.gotoBuyViPUI(requireActivity());
                    break;
                case R.id.loginContainer:
                    //登录/注册
                    if (UserDb.hasUserInfo()) {
                        //登录
                        UserLoginActivity.start(requireActivity());
                    } else {
                        //注册
                        UserRegisterActivity.start(requireActivity());
                    }
                    break;
                case R.id.item_vip:
                    onVIPItemClick();
                    break;
                case R.id.item_logout:
                    UserDestroyActivity.start(getActivity(), "注销账号");
                    break;
                case R.id.tvExit:
                    // Dismissing before reassigning keeps at most one logout dialog tracked by
                    // sLogoffDlg.
                    if (sLogoffDlg != null) {
                        sLogoffDlg.dismiss();
                    }
                    Activity context = requireActivity();
                    sLogoffDlg = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText(context.getString(R.string.xuser_mine_psk_logoff_title))
                            .setContentText(context.getString(R.string.xuser_mine_psk_logoff_msg))
                            .setCancelText(context.getString(R.string.xuser_cancel_btn_text))
                            .setConfirmText(context.getString(R.string.xuser_ok_btn_text))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    // Logout runs only on confirm, before this dialog is
                                    // dismissed.
                                    UserLoginActivity.logoutToLoginUI();
                                    dialog.dismiss();
                                }
                            });
                    sLogoffDlg.show();
                    break;
                case R.id.item_guider://新手攻略
                    WebHtmlUI.startWithURL(getActivity(), "新手攻略", LocalCache.getAppConfigVO(getActivity()).getGuider_url());
                    break;
                case R.id.item_kf_qq://客服qq
                    String kf_qq_hint = StringUtils.getValue(AdSwitchUtils.Vs.kf_qq.value, defQQ);
                    BaseUtils.openCopy(getActivity(), kf_qq_hint, "复制成功，请前往QQ加客服好友咨询");
                    break;
                case R.id.item_kf_wx://客服
                    BaseUtils.openCopy(getActivity(), myWx, "复制成功，请前往微信加客服好友咨询");
                    break;
                case R.id.item_feed_back:
                    ActivityUtils.startActivity(FeedbackActivity.class);
                    break;
                case R.id.item_update:
                    BaseUtils.checkUpdate(getActivity(), true);
                    break;
                case R.id.item_code:
                    doCode();
                    break;
                case R.id.item_warning:
                    WebHtmlUI.startWithURL(getContext(), getString(R.string.privacy_policy_title), Constant.PRIVACY_POLICY);
                    break;
                case R.id.item_agreement_title://用户协议
                    WebHtmlUI.startWithAssets(getActivity(),
                            getString(R.string.user_agreement_title),
                            getString(R.string.xmta_assets_html_file_name_user_agreement));
                    break;
                case R.id.item_kf_email:
                    // If no app can handle the mailto intent, startActivity throws, and the catch
                    // below only prints the error.
                    sendEmail();
                    break;
                case R.id.item_personal_info_list_title:
                    WebHtmlUI.startWithURL(getActivity(), getString(R.string.personal_info_list_title),
                            AppConfigVO.getAppConfigByVIP().getUser_list_url());
                    break;
                case R.id.item_third_info_list_title:
                    WebHtmlUI.startWithURL(getActivity(), getString(R.string.third_info_list_title),
                            AppConfigVO.getAppConfigByVIP().getThird_list_url());
                    break;
                case R.id.item_care:
                    ActivityUtils.startActivity(OldManModeActivity.class);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns "" for null or empty input, the string itself when its first char is already upper
     * case, otherwise the upper-cased first char joined to the rest; for example "camera" becomes
     * "Camera".
     */
    private static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }

        char firstChar = str.charAt(0);

        if (Character.isUpperCase(firstChar)) {
            return str;
        } else {
            return Character.toUpperCase(firstChar) + str.substring(1);
        }
    }

    private void doCode() {
        // The code is read once for the message and again inside the confirm listener, so the
        // clipboard gets whatever ACacheUtils.getCode returns at tap time.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("机器码")
                .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + ACacheUtils.getCode())
                .setConfirmText("复制机器码")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the code on the clipboard as plain text under the label "text",
                        // replacing the previous clip.
                        clip.setPrimaryClip(ClipData.newPlainText("text", ACacheUtils.getCode()));
                        ToastUtils.showLong("机器码已经复制");
                        dialog.dismiss();
                    }
                })
                .setCancelText("取消复制")
                .show();
    }

    private void onVIPItemClick() {
        // Opens the personal data screen, not the purchase screen; buying goes through the
        // llBuyVip case.
        PayUtils.gotoPersonalDataUI(getActivity());
    }

    private void sendEmail() {
        Intent data = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email; the address
        // comes from the app_email string resource.
        data.setData(Uri.parse("mailto:" + getString(R.string.app_email)));
        // The subject is the machine code, the same value doCode shows, and the body is a prompt
        // asking for a problem description.
        data.putExtra(Intent.EXTRA_SUBJECT, ACacheUtils.getCode());
        data.putExtra(Intent.EXTRA_TEXT, "请在下方描述你遇到的问题（可以添加截图附件）：");
        startActivity(data);
    }
}
