/*
 * Binds XDActivity's views and clicks: the constructors look up the required views under a root
 * view, store them in the activity's fields, and give rl_shinfo_1, rl_shinfo and tv_submit
 * debouncing listeners that forward to onViewClicked. The clickable views are kept here so unbind
 * can detach their listeners and clear the activity's fields.
 */
package com.telvefen.bonsai.shopping;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

public class XDActivity_ViewBinding implements Unbinder {
  private XDActivity target;

  /**
   * References to the three clickable views, held only so unbind can remove their listeners.
   */
  private View view7f0902f8;

  private View view7f0902f7;

  private View view7f0903e8;

  @UiThread
  public XDActivity_ViewBinding(XDActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XDActivity_ViewBinding(XDActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source or the view has the wrong
    // type, so a layout lacking any of these views fails here.
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.recyclerViewTestRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recyclerViewTestRv'", RecyclerView.class);
    target.tvHjprice = Utils.findRequiredViewAsType(source, R.id.tv_hjprice, "field 'tvHjprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shinfo_1, "field 'rl_shinfo_1' and method 'onViewClicked'");
    target.rl_shinfo_1 = Utils.castView(view, R.id.rl_shinfo_1, "field 'rl_shinfo_1'", RelativeLayout.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shinfo, "field 'rl_shinfo' and method 'onViewClicked'");
    target.rl_shinfo = Utils.castView(view, R.id.rl_shinfo, "field 'rl_shinfo'", RelativeLayout.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XDActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShr = null;
    target.tvDh = null;
    target.tvDz = null;
    target.recyclerViewTestRv = null;
    target.tvHjprice = null;
    target.rl_shinfo_1 = null;
    target.rl_shinfo = null;

    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
  }
}
