/*
 * Finds FileEncryptFragment's views, assigns them to its fields and wires two clickable views to
 * its two onViewClicked methods. unbind clears those fields and listeners so the fragment keeps no
 * views after they are destroyed.
 */
package com.dravetix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravetix.camera.R;

/**
 * Binds FileEncryptFragment's views; the go-up view (2131296927) goes to onViewClicked() and
 * btn_apply_right to onViewClicked(View).
 */
public class FileEncryptFragment_ViewBinding implements Unbinder {
  private FileEncryptFragment target;

  /**
   * Named after the raw id it was looked up with; kept so unbind can remove its listener.
   */
  private View view2131296927;

  private View viewBtnApplyRight;

  public FileEncryptFragment_ViewBinding(final FileEncryptFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mTvPath'", TextView.class);
    target.mllSucView = Utils.findRequiredViewAsType(source, R.id.ll_suc_view, "field 'mllSucView'", LinearLayout.class);
    target.mrlFailView = Utils.findRequiredViewAsType(source, R.id.rl_fail_view, "field 'mrlFailView'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, 2131296927, "method 'onViewClicked'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, unlike the other listener, which passes the clicked
        // view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_right, "method 'onViewClicked'");
    viewBtnApplyRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileEncryptFragment target = this.target;
    // A second unbind reaches this throw, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlTop = null;
    target.mTvPath = null;
    target.mllSucView = null;
    target.mrlFailView = null;
    target.mEmptyView = null;

    // Listeners are removed before the references are dropped, so afterwards the views no longer
    // call into the fragment.
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    viewBtnApplyRight.setOnClickListener(null);
    viewBtnApplyRight = null;
  }
}
