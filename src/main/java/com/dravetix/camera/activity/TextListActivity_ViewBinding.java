/*
 * Looks up recyclerView under the decor view, or under a given root, and stores it in
 * TextListActivity's rv field. unbind clears rv and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.dravetix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetix.camera.R;

public class TextListActivity_ViewBinding implements Unbinder {
  private TextListActivity target;

  public TextListActivity_ViewBinding(TextListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextListActivity_ViewBinding(TextListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
