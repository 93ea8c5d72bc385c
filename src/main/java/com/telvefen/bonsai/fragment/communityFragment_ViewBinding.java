/*
 * Connects the fragment's five view fields to views in its layout and later clears them. The
 * constructor looks each one up by id in the given root view, cast to the field's type, and unbind
 * sets them all back to null.
 */
package com.telvefen.bonsai.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class communityFragment_ViewBinding implements Unbinder {
  private communityFragment target;

  @UiThread
  public communityFragment_ViewBinding(communityFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here, with the quoted
    // field name in the error.
    target.tj_rv = Utils.findRequiredViewAsType(source, R.id.tj_rv, "field 'tj_rv'", RecyclerView.class);
    target.mjx_rv = Utils.findRequiredViewAsType(source, R.id.mjx_rv, "field 'mjx_rv'", RecyclerView.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.EdtSearch = Utils.findRequiredViewAsType(source, R.id.EdtSearch, "field 'EdtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    communityFragment target = this.target;
    // The target is cleared before the fields are, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tj_rv = null;
    target.mjx_rv = null;
    target.spinKit = null;
    target.refreshLayout = null;
    target.EdtSearch = null;
  }
}
