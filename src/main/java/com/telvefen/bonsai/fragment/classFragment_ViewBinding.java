/*
 * Fills classFragment's view fields by looking up ids in the given root view, and routes clicks on
 * ivsx and searchLayout to onViewClicked through DebouncingOnClickListener. Each required lookup
 * throws if the id is missing or the view has the wrong type, naming the field or method in the
 * message. unbind clears the fragment's fields and both click listeners. It can be called once; a
 * second call throws IllegalStateException.
 */
package com.telvefen.bonsai.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class classFragment_ViewBinding implements Unbinder {
  private classFragment target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View ivsxView;

  /**
   * Kept so unbind can detach the click listener; searchLayout has no field in the fragment.
   */
  private View searchLayoutView;

  @UiThread
  public classFragment_ViewBinding(final classFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // One lookup serves both the ivsx field and its click binding, so the message names both.
    View view = Utils.findRequiredView(source, R.id.ivsx, "field 'ivsx' and method 'onViewClicked'");
    target.ivsx = Utils.castView(view, R.id.ivsx, "field 'ivsx'", ImageView.class);
    ivsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zy_rv = Utils.findRequiredViewAsType(source, R.id.zy_rv, "field 'zy_rv'", RecyclerView.class);
    target.js_rv = Utils.findRequiredViewAsType(source, R.id.js_rv, "field 'js_rv'", RecyclerView.class);
    target.jr_rv = Utils.findRequiredViewAsType(source, R.id.jr_rv, "field 'jr_rv'", RecyclerView.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up only for the click binding, since the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'onViewClicked'");
    searchLayoutView = view;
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
    classFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivsx = null;
    target.zy_rv = null;
    target.js_rv = null;
    target.jr_rv = null;
    target.spinKit = null;
    target.refreshLayout = null;

    // Detaching the listeners stops clicks from reaching a fragment whose views were released.
    ivsxView.setOnClickListener(null);
    ivsxView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
