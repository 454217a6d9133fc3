/*
 * Looks up HomeFragment's views in the inflated layout, stores them in its fields and sends clicks
 * from six views to HomeFragment.onViewClicked(View). It passes the clicked view, so one method
 * serves all six. unbind undoes both steps: it clears the fields and removes every listener so the
 * fragment no longer references views that were destroyed. Every view is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.dravetix.camera.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.dravetix.camera.R;
import com.dravetix.camera.widget.radarview.RadarView;

/**
 * Binds HomeFragment's views and routes its six clickable views to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag that makes a second unbind throw.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewBtnStart;

  private View viewBtnInfraredExploration;

  private View viewIvMenu;

  private View viewIvAbout;

  private View viewBtnSignalDetection;

  private View viewTvHint1;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'mRadarView'", RadarView.class);
    target.mTvScanTip = Utils.findRequiredViewAsType(source, R.id.tvScanTip, "field 'mTvScanTip'", TextView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'mTvAppName'", TextView.class);
    target.gif1 = Utils.findRequiredViewAsType(source, R.id.gif1, "field 'gif1'", GifView.class);
    // These three views are both fields and click sources, so each view is found once and then
    // cast with castView, which checks its type.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", TextView.class);
    viewBtnStart = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signal_detection, "field 'mBtnStartMid' and method 'onViewClicked'");
    target.mBtnStartMid = Utils.castView(view, R.id.btn_signal_detection, "field 'mBtnStartMid'", TextView.class);
    viewBtnSignalDetection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_infrared_exploration, "field 'mBtnDepthStart' and method 'onViewClicked'");
    target.mBtnDepthStart = Utils.castView(view, R.id.btn_infrared_exploration, "field 'mBtnDepthStart'", TextView.class);
    viewBtnInfraredExploration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views have no field; only their view is kept, for removing the listener.
    view = Utils.findRequiredView(source, R.id.ivMenu, "method 'onViewClicked'");
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAbout, "method 'onViewClicked'");
    viewIvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint1, "method 'onViewClicked'");
    viewTvHint1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTvAppName and gif1 are cleared too, though they have no listener.
    target.mRadarView = null;
    target.mTvScanTip = null;
    target.mBtnStart = null;
    target.mBtnStartMid = null;
    target.mBtnDepthStart = null;
    target.mTvAppName = null;
    target.gif1 = null;

    // All six listeners are removed; the order differs from binding, which does not affect the
    // result.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnInfraredExploration.setOnClickListener(null);
    viewBtnInfraredExploration = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvAbout.setOnClickListener(null);
    viewIvAbout = null;
    viewBtnSignalDetection.setOnClickListener(null);
    viewBtnSignalDetection = null;
    viewTvHint1.setOnClickListener(null);
    viewTvHint1 = null;
  }
}
