/*
 * Binds the views of a fragment layout to fields of a mainFragment and routes taps on ten of those
 * views to the fragment's onViewClicked method. The constructor takes the root view, looks up each
 * view by its resource id, casts it to the field's type and stores it on the target. For the
 * clickable views it also installs a listener and keeps the view in a private field. unbind
 * reverses this: it clears the fragment's view fields, detaches every listener and forgets the
 * target. A binding can be unbound only once, and the fields are not valid on the fragment before
 * the constructor returns or after unbind.
 */
package com.telvefen.bonsai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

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
import com.youth.banner.Banner;

public class mainFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private mainFragment target;

  /**
   * These ten fields keep every view that received a click listener so unbind can detach it. The
   * qg_1 to qg_4 and hh_1 to hh_4 views are never stored on the target, so these fields are the
   * only references left to them.
   */
  private View searchLayoutClickable;
  private View xxClickable;
  private View qg1Clickable;
  private View qg2Clickable;
  private View qg3Clickable;
  private View qg4Clickable;
  private View hh1Clickable;
  private View hh2Clickable;
  private View hh3Clickable;
  private View hh4Clickable;

  /**
   * Must run on the UI thread because it touches views. Any id missing from source, or a view of
   * the wrong class, makes the Butter Knife Utils helpers throw IllegalStateException with the
   * description string in the message. The target is then left partly bound, with the fields set
   * before the failing lookup already assigned.
   */
  @UiThread
  public mainFragment_ViewBinding(final mainFragment target, View source) {
    this.target = target;

    View view;
    // searchLayout is both a field and a click source, so one lookup serves the cast, the stored
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutClickable = view;
    // Butter Knife's DebouncingOnClickListener passes a click on to doClick only when clicks are
    // enabled. It then turns them off until a posted task turns them back on, so a second tap
    // landing before that task runs is dropped. Each handler forwards the tapped view, which lets
    // onViewClicked tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xx, "field 'xx' and method 'onViewClicked'");
    target.xx = Utils.castView(view, R.id.xx, "field 'xx'", ImageView.class);
    xxClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to qg_4_tv are only looked up and cast in one call; none of them gets a
    // listener, so they need no private field.
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vf_notice_scroll = Utils.findRequiredViewAsType(source, R.id.vf_notice_scroll, "field 'vf_notice_scroll'", ViewFlipper.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.class_rv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'class_rv'", RecyclerView.class);
    target.RvGrid = Utils.findRequiredViewAsType(source, R.id.RvGrid, "field 'RvGrid'", RecyclerView.class);
    target.tvhh = Utils.findRequiredViewAsType(source, R.id.tvhh, "field 'tvhh'", TextView.class);
    target.tvmm = Utils.findRequiredViewAsType(source, R.id.tvmm, "field 'tvmm'", TextView.class);
    target.tvss = Utils.findRequiredViewAsType(source, R.id.tvss, "field 'tvss'", TextView.class);
    target.hh_1_iv = Utils.findRequiredViewAsType(source, R.id.hh_1_iv, "field 'hh_1_iv'", ImageView.class);
    target.hh_1_name = Utils.findRequiredViewAsType(source, R.id.hh_1_name, "field 'hh_1_name'", TextView.class);
    target.hh_1_price = Utils.findRequiredViewAsType(source, R.id.hh_1_price, "field 'hh_1_price'", TextView.class);
    target.hh_2_iv = Utils.findRequiredViewAsType(source, R.id.hh_2_iv, "field 'hh_2_iv'", ImageView.class);
    target.hh_2_name = Utils.findRequiredViewAsType(source, R.id.hh_2_name, "field 'hh_2_name'", TextView.class);
    target.hh_2_pprice = Utils.findRequiredViewAsType(source, R.id.hh_2_pprice, "field 'hh_2_pprice'", TextView.class);
    target.hh_3_iv = Utils.findRequiredViewAsType(source, R.id.hh_3_iv, "field 'hh_3_iv'", ImageView.class);
    target.hh_3_name = Utils.findRequiredViewAsType(source, R.id.hh_3_name, "field 'hh_3_name'", TextView.class);
    target.hh_3_price = Utils.findRequiredViewAsType(source, R.id.hh_3_price, "field 'hh_3_price'", TextView.class);
    target.hh_4_iv = Utils.findRequiredViewAsType(source, R.id.hh_4_iv, "field 'hh_4_iv'", ImageView.class);
    target.hh_4_name = Utils.findRequiredViewAsType(source, R.id.hh_4_name, "field 'hh_4_name'", TextView.class);
    target.hh_4_price = Utils.findRequiredViewAsType(source, R.id.hh_4_price, "field 'hh_4_price'", TextView.class);
    target.qg_1_iv = Utils.findRequiredViewAsType(source, R.id.qg_1_iv, "field 'qg_1_iv'", ImageView.class);
    target.qg_1_tv = Utils.findRequiredViewAsType(source, R.id.qg_1_tv, "field 'qg_1_tv'", TextView.class);
    target.qg_2_iv = Utils.findRequiredViewAsType(source, R.id.qg_2_iv, "field 'qg_2_iv'", ImageView.class);
    target.qg_2_tv = Utils.findRequiredViewAsType(source, R.id.qg_2_tv, "field 'qg_2_tv'", TextView.class);
    target.qg_3_iv = Utils.findRequiredViewAsType(source, R.id.qg_3_iv, "field 'qg_3_iv'", ImageView.class);
    target.qg_3_tv = Utils.findRequiredViewAsType(source, R.id.qg_3_tv, "field 'qg_3_tv'", TextView.class);
    target.qg_4_iv = Utils.findRequiredViewAsType(source, R.id.qg_4_iv, "field 'qg_4_iv'", ImageView.class);
    target.qg_4_tv = Utils.findRequiredViewAsType(source, R.id.qg_4_tv, "field 'qg_4_tv'", TextView.class);
    // Only the click handler is bound here, so the description names just the method and no field.
    // The view is looked up without a cast because setOnClickListener exists on every View.
    view = Utils.findRequiredView(source, R.id.qg_1, "method 'onViewClicked'");
    qg1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qg_2, "method 'onViewClicked'");
    qg2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qg_3, "method 'onViewClicked'");
    qg3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qg_4, "method 'onViewClicked'");
    qg4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hh_1, "method 'onViewClicked'");
    hh1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hh_2, "method 'onViewClicked'");
    hh2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hh_3, "method 'onViewClicked'");
    hh3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hh_4, "method 'onViewClicked'");
    hh4Clickable = view;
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
    // The target is copied to a local and the field is nulled before any other work, so a second
    // call reaches the null check and throws instead of clearing twice.
    mainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the bound views, so the views can be freed
    // while the fragment object itself stays alive.
    target.searchLayout = null;
    target.xx = null;
    target.spinKit = null;
    target.refreshLayout = null;
    target.banner = null;
    target.vf_notice_scroll = null;
    target.banner1 = null;
    target.tabLayout = null;
    target.class_rv = null;
    target.RvGrid = null;
    target.tvhh = null;
    target.tvmm = null;
    target.tvss = null;
    target.hh_1_iv = null;
    target.hh_1_name = null;
    target.hh_1_price = null;
    target.hh_2_iv = null;
    target.hh_2_name = null;
    target.hh_2_pprice = null;
    target.hh_3_iv = null;
    target.hh_3_name = null;
    target.hh_3_price = null;
    target.hh_4_iv = null;
    target.hh_4_name = null;
    target.hh_4_price = null;
    target.qg_1_iv = null;
    target.qg_1_tv = null;
    target.qg_2_iv = null;
    target.qg_2_tv = null;
    target.qg_3_iv = null;
    target.qg_3_tv = null;
    target.qg_4_iv = null;
    target.qg_4_tv = null;

    // Each listener is an anonymous class that captures target. Clearing it stops a detached view
    // from keeping the fragment reachable and from forwarding late clicks. Nulling each field
    // afterwards drops this binding's own reference to the view.
    searchLayoutClickable.setOnClickListener(null);
    searchLayoutClickable = null;
    xxClickable.setOnClickListener(null);
    xxClickable = null;
    qg1Clickable.setOnClickListener(null);
    qg1Clickable = null;
    qg2Clickable.setOnClickListener(null);
    qg2Clickable = null;
    qg3Clickable.setOnClickListener(null);
    qg3Clickable = null;
    qg4Clickable.setOnClickListener(null);
    qg4Clickable = null;
    hh1Clickable.setOnClickListener(null);
    hh1Clickable = null;
    hh2Clickable.setOnClickListener(null);
    hh2Clickable = null;
    hh3Clickable.setOnClickListener(null);
    hh3Clickable = null;
    hh4Clickable.setOnClickListener(null);
    hh4Clickable = null;
  }
}
