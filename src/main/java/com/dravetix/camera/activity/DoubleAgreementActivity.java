/*
 * Shows a consent screen whose back key does nothing, so it is closed with its agree or exit
 * handler. startForResult launches it with REQUEST_CODE. onClickAgree stores "suc" under the
 * agreement key through Spu and returns RESULT_OK, while onClickExit returns RESULT_CANCELED. The
 * two 《…》 titles in the agreement text from resources become blue underlined links. The first link
 * opens the privacy policy URL, and the second opens a user agreement HTML file from assets.
 */
package com.dravetix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nil.sdk.utils.Spu;
import com.dravetix.camera.R;
import com.dravetix.camera.utils.Constant;

public class DoubleAgreementActivity extends AppCompatActivity {
    private TextView tv_link;
    public static final int REQUEST_CODE = 1010;

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, DoubleAgreementActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_agreement);
        // Any exception while hiding the action bar is printed and ignored, so the screen still
        // opens.
        hideActionBar();
        tv_link = findViewById(R.id.tv_link);
        setAgreementLinks(getString(R.string.double_agreement_link), tv_link);
    }

    public void hideActionBar() {
        try {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFullScreen() {
        try {
            // requestWindowFeature only works before setContentView; called later it throws, and
            // the catch turns that into a printed stack trace.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAgreementLinks(String text, TextView view) {
        SpannableStringBuilder textSpannable = new SpannableStringBuilder(text);
        // For "a《X》b《Y》", the values are Agreement1Start=1, Agreement1End=4, Agreement2Start=5 and
        // Agreement2End=8. The +1 makes each end exclusive and still includes the closing 》. The
        // text must hold two such pairs, because otherwise a -1 index reaches setSpan and it
        // throws.
        int Agreement1Start = text.indexOf("《");
        int Agreement1End = text.indexOf("》", Agreement1Start) + 1;
        int Agreement2Start = text.indexOf("《", Agreement1End);
        int Agreement2End = text.indexOf("》", Agreement1End) + 1;
        ClickableSpan Agreement1Span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebHtmlUI.startWithURL(getActivity(), getString(R.string.privacy_policy_title), Constant.PRIVACY_POLICY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass applies the default link style first, and the colour set after it
                // overrides that style.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);

            }
        };
        textSpannable.setSpan(Agreement1Span, Agreement1Start, Agreement1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第二个ClickableSpan
        ClickableSpan Agreement2Span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebHtmlUI.startWithAssets(DoubleAgreementActivity.this,
                        getString(R.string.user_agreement_title),
                        getString(R.string.xmta_assets_html_file_name_user_agreement)
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);

            }
        };


        textSpannable.setSpan(Agreement2Span, Agreement2Start, Agreement2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a tapped link from painting a selection background.
        view.setHighlightColor(Color.TRANSPARENT);
        view.setText(textSpannable);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onClickAgree(View view) {
        // The flag is saved before the result is set, so the caller can already read it when
        // RESULT_OK arrives.
        Spu.saveV(getActivity(), Spu.VSpu.agreement.name(), "suc");
        setResult(RESULT_OK);
        finish();
    }

    public void onClickExit(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * This accessor lets the anonymous spans reach the activity by the same name that the SDK
     * activities use.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * The empty body swallows the back key, so it neither finishes the activity nor sets a result.
     */
    @Override
    public void onBackPressed() {
    }
}
