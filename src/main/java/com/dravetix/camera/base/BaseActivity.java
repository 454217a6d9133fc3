package com.dravetix.camera.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nil.sdk.ui.BaseAppCompatActivity;

/**
 * Sets the layout given to the constructor, binds its views with ButterKnife and then calls
 * initView.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {
    private final int mLayoutId;
    private Unbinder mUnbinder;

    public BaseActivity(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }
}
