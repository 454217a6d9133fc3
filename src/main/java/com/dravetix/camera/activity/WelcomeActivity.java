/*
 * Full-screen splash activity with no action bar. If the privacy policy has not been agreed, it
 * opens DoubleAgreementActivity for a result: agreeing continues to next, cancelling finishes.
 * next reports consent to UMeng, installs the crash handler and refreshes expired online config.
 * It then posts a runnable that runs SDK setup after one second and opens the main screen;
 * onDestroy removes that runnable.
 */
package com.dravetix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.android.vy.SplashUI;
import com.blankj.utilcode.util.ThreadUtils;
import com.nil.crash.utils.CustomOnCrash;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.utils.AppUtils;
import com.nil.vvv.utils.Mtas;
import com.umeng.commonsdk.UMConfigure;
import com.xmb.mta.util.XmbOnlineConfigAgent;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.dravetix.camera.R;
import com.dravetix.camera.application.StartApplication;
import com.dravetix.camera.utils.ScanUtil;

/**
 * 开屏Activity。
 */
public class WelcomeActivity extends AppCompatActivity{
    /** The delayed move to the main screen that next() posts; onDestroy cancels it. */
    private Runnable mGotoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to happen before the content view is set, so setFullScreen runs
        // before super.onCreate and setContentView.
        setFullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        hideActionBar();

        if(!AppUtils.hasAgreePrivacyPolicy()){
            DoubleAgreementActivity.startForResult(this);
        }else{
            next();
        }

        // The online config refresh is requested on every creation, whether or not the policy has
        // been agreed.
        XmbOnlineConfigAgent.updateOnlineConfig();
    }

    public void hideActionBar(){
        try{
            ActionBar actionBar = getSupportActionBar();
            if(actionBar != null)actionBar.hide();
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * 全屏
     **/
    public void setFullScreen() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 隐私协议同意界面的返回结果
        if(requestCode == DoubleAgreementActivity.REQUEST_CODE){
            // A result code other than OK or CANCELED leaves the splash open with nothing
            // scheduled.
            if(resultCode == RESULT_OK)next();
            else if(resultCode == RESULT_CANCELED){
                finish();
            }
        }
    }

    public void next(){
        // Consent is reported as granted only here, after agreement was given earlier or just now.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);

        //异常信息抓取
        CustomOnCrash.install(getApplicationContext());

        // This block runs only when the config has expired. The delayed runnable calls
        // updateOnlineConfig and initAdInfo again in every case.
        if(XmbOnlineConfigAgent.isExpire(XmbOnlineConfigAgent.getAppKey())){
            XmbOnlineConfigAgent.updateOnlineConfig();
            BaseUtils.initAdInfo(getActivity());
        }

        // The runnable is kept in mGotoMain so onDestroy can remove it if it has not yet run
        // within the 1000 ms delay.
        ThreadUtils.runOnUiThreadDelayed(mGotoMain = new Runnable() {
            @Override
            public void run() {
                XmbOnlineConfigAgent.updateOnlineConfig();
                BaseUtils.initAdInfo(getActivity());

                Mtas.init(getActivity());
                OrderBeanV2.updateOrderBean();
                loadData();

                // The main screen opens only after the config, ads, Mtas, order bean and loadData
                // setup above.
                BaseUtils.gotoMainUI(getActivity());
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash within the delay cancels the SDK setup and the move to the main
        // screen.
        ThreadUtils.getMainHandler().removeCallbacks(mGotoMain);
        super.onDestroy();
    }

    public void loadData(){
        //开启网络监听
        StartApplication.initNetWorkListener();

        ScanUtil.getInstance().init();
        SplashUI.preInitGdt(this);
    }

    /**
     * Returns this, so the anonymous runnables can pass the activity to the SDK calls.
     */
    public Activity getActivity(){
        return this;
    }
}
