/*
 * Connects CameraActivity's @BindView fields and its @OnClick handler to views found under a
 * source view. The constructor stores the two containers in the activity and keeps the three
 * buttons here so that unbind can detach their listeners. All three buttons go to the same
 * onViewClicked, which tells them apart by id. unbind clears everything once and rejects a second
 * call.
 */
package com.dravetix.camera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetix.camera.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View btnTakePhotoView;

  private View ivBackView;

  private View btnHelpView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change shows up at bind time.
    target.mCameraContainer = Utils.findRequiredViewAsType(source, R.id.camera_container, "field 'mCameraContainer'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onViewClicked'");
    btnTakePhotoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the shutter
    // leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHelp, "method 'onViewClicked'");
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // target also serves as the "still bound" flag. It is nulled first, so a second call to unbind
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraContainer = null;
    target.mContainer = null;

    // Removing the listeners stops the buttons from keeping references to the activity through the
    // anonymous classes.
    btnTakePhotoView.setOnClickListener(null);
    btnTakePhotoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}
