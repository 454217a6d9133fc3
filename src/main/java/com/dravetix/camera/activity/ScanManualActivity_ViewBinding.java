/*
 * Binds five ScanManualActivity view fields and routes clicks on tv_hint, ivBack and btn_start to
 * onViewClicked. References to those three clickable views are kept only so unbind can detach
 * their listeners. unbind nulls the bound fields, removes the listeners and forgets the target. It
 * works once; a second call throws IllegalStateException.
 */
package com.dravetix.camera.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetix.camera.R;
import com.dravetix.camera.widget.ProgressView;

public class ScanManualActivity_ViewBinding implements Unbinder {
  private ScanManualActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the other two view fields are used the
   * same way.
   */
  private View viewTvHint;

  private View viewIvBack;

  private View viewBtnStart;

  public ScanManualActivity_ViewBinding(ScanManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanManualActivity_ViewBinding(final ScanManualActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable lookups; each one is copied into its own field before
    // the next lookup.
    View view;
    target.mSignalStrength = Utils.findRequiredViewAsType(source, R.id.signal_strength, "field 'mSignalStrength'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'mTvHint1'", TextView.class);
    target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'mTvHint2'", TextView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.mProgressView, "field 'mProgressView'", ProgressView.class);
    // findRequiredView fails when the id is missing from the layout, so all three clickable ids
    // must exist there.
    view = Utils.findRequiredView(source, R.id.tv_hint, "method 'onViewClicked'");
    viewTvHint = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // pending, so a quick double tap on start or back is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanManualActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignalStrength = null;
    target.mTvState = null;
    target.mTvHint1 = null;
    target.mTvHint2 = null;
    target.mProgressView = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // click callbacks.
    viewTvHint.setOnClickListener(null);
    viewTvHint = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
