/*
 * Binds EncryptFragment's tab bar and pager fields from its layout and forwards taps on the back
 * arrow to onViewClicked(View) through a debouncing listener; unbind reverses this and throws if
 * called twice.
 */
package com.dravetix.camera.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dravetix.camera.R;

public class EncryptFragment_ViewBinding implements Unbinder {
  private EncryptFragment target;

  private View view2131296544;

  public EncryptFragment_ViewBinding(final EncryptFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The back arrow has no field on the fragment, so its view is held here only to remove the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EncryptFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
