/*
 * Binds dfhFragment's list, pull-to-refresh layout and loading spinner by id within the root view
 * passed in, since no constructor takes the fragment alone; unbind releases them.
 */
package com.telvefen.bonsai.shopping.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class dfhFragment_ViewBinding implements Unbinder {
  private dfhFragment target;

  @UiThread
  public dfhFragment_ViewBinding(dfhFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all three.
    target.recyclerViewTestRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recyclerViewTestRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    dfhFragment target = this.target;
    // target is nulled before the fields, so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTestRv = null;
    target.refreshLayout = null;
    target.spinKit = null;
  }
}
