/*
 * Binds scActivity's list and refresh layout by id, from the window's decor view by default or
 * from a given root view; unbind releases both.
 */
package com.telvefen.bonsai.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class scActivity_ViewBinding implements Unbinder {
  private scActivity target;

  @UiThread
  public scActivity_ViewBinding(scActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public scActivity_ViewBinding(scActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold both.
    target.recycler_view_test_rv = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recycler_view_test_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    scActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_test_rv = null;
    target.refreshLayout = null;
  }
}
