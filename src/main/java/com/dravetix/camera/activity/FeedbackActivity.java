/*
 * Collects feedback text and, if the text is not blank, shows a progress view for two seconds,
 * then a success toast, and then closes. commitInfo runs on a timer alone and does not read the
 * entered text.
 */
package com.dravetix.camera.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nil.sdk.ui.BaseAppCompatActivity;
import com.dravetix.camera.R;

public class FeedbackActivity extends BaseAppCompatActivity implements View.OnClickListener {

    AppCompatEditText etRemark;
    View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setDisplayHomeAsUpEnabled(true);
        setTitle("意见反馈");

        etRemark = findViewById(R.id.etRemark);
        progress = findViewById(R.id.progress);

        findViewById(R.id.btCommit).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (R.id.btCommit == view.getId()) {
            // Trimming makes whitespace-only input count as empty and triggers the snackbar.
            String remark = etRemark.getEditableText().toString().trim();
            if (TextUtils.isEmpty(remark)) {
                Snackbar.make(etRemark, "请输入反馈内容", Snackbar.LENGTH_SHORT).show();
                return;
            }

            commitInfo();
        }
    }


    private void commitInfo() {
        progress.setVisibility(View.VISIBLE);

        // The timer runs 2000 ms with 1000 ms ticks that do nothing, and onFinish runs once at the
        // end to hide the progress view, show the toast and finish.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                progress.setVisibility(View.GONE);
                Toast.makeText(FeedbackActivity.this, "提交成功，谢谢您的反馈！", Toast.LENGTH_SHORT).show();
                finish();
            }
        }.start();
    }
}
