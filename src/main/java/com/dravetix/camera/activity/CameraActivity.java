/*
 * Hosts a full-size camera preview with tap-to-focus and a visual focus ring. initView adds a
 * CameraView to mCameraContainer and creates one FocusCirceView that is reused for every touch.
 * Each touch on the activity is passed to CameraView.touchFocus, and the ring is re-added at the
 * touch point and taken away a second after its scale animation calls back. When
 * LocalCache.hasPayNoViP() is true, the activity is also handed to AppTrialUtils.timedFinish. The
 * shutter, back and help buttons are wired by ButterKnife to onViewClicked.
 */
package com.dravetix.camera.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dravetix.camera.R;
import com.dravetix.camera.base.BaseActivity;
import com.dravetix.camera.dialog.CameraHelpDialog;
import com.dravetix.camera.interfaces.StringCallBack;
import com.dravetix.camera.utils.AppTrialUtils;
import com.dravetix.camera.utils.LocalCache;
import com.dravetix.camera.widget.cameraview.CameraView;
import com.dravetix.camera.widget.cameraview.FocusCirceView;

public class CameraActivity extends BaseActivity {
    @BindView(R.id.camera_container)
    LinearLayout mCameraContainer;
    @BindView(R.id.container)
    RelativeLayout mContainer;

    private CameraView mCameraView;
    private FocusCirceView mFocusCirceView;
    /**
     * mScreenWidth is measured once in initCameraView and passed to touchFocus on every touch.
     */
    private int mScreenWidth, mActionBarHeight;
    /**
     * These MATCH_PARENT params are shared by the preview and by the focus ring when it is added
     * to mContainer.
     */
    private LinearLayout.LayoutParams mLayoutParams;
    /**
     * The Handler is created with the activity, on the thread that constructs it, so the delayed
     * ring removals run on that thread's looper.
     */
    private Handler mHandler = new Handler();

    public CameraActivity() {
        super(R.layout.activity_camera);
    }

    @Override
    protected void initView() {
        initCameraView();
        // The trial check runs only after the preview is in place.
        if (LocalCache.hasPayNoViP())
            AppTrialUtils.timedFinish(this);
    }

    private void initCameraView() {
        //相机预览
        mCameraView = new CameraView(this);
        mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCameraContainer.addView(mCameraView, mLayoutParams);
        //宽度尺寸
        mScreenWidth = ScreenUtils.getScreenWidth();
        //定制对焦焦点
        mFocusCirceView = new FocusCirceView(this);
    }

    @OnClick({R.id.btn_take_photo, R.id.ivBack, R.id.btnHelp})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_take_photo) {
            // The null check covers a click that arrives before initCameraView has created the
            // preview.
            if (mCameraView != null) {
                mCameraView.takePhoto(this);
            }
        } else if (view.getId() == R.id.ivBack) {
            finish();
        } else if (view.getId() == R.id.btnHelp) {
            new CameraHelpDialog(this).show();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //处理聚焦
        mCameraView.touchFocus(mScreenWidth, event);
        //处理focusView
        if (mFocusCirceView != null) {
            // The same ring instance is reused on every tap, so it is detached from its current
            // parent first, because adding a View that already has a parent throws
            // IllegalStateException.
            final ViewGroup parent = (ViewGroup) mFocusCirceView.getParent();
            if (parent != null) {
                parent.removeView(mFocusCirceView);
            }
            //聚焦动画结束后延迟移除对焦框
            mFocusCirceView.myViewScaleAnimation(mFocusCirceView, new StringCallBack() {
                @Override
                public void onNext(String s) {
                    // The circle is removed from the container 1000 ms after the scale animation
                    // reports back.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mContainer.removeView(mFocusCirceView);
                        }
                    }, 1000);
                }
            });
            // The status bar height is subtracted from y to shift the point into mContainer's
            // space. For example, a tap at y=500 with a 72 px bar puts the ring at y=428.
            mFocusCirceView.setPoint(event.getX(), event.getY() - BarUtils.getStatusBarHeight());
            mContainer.addView(mFocusCirceView, mLayoutParams);
        }
        // The event is not consumed here; the result comes from the superclass.
        return super.onTouchEvent(event);
    }
}
