/*
 * Connects commodityDetailActivity's fields to views in its layout and sends taps on six of those
 * views to the activity's single onViewClicked(View) method, which has to tell them apart by view
 * id. Each clickable view is also kept in its own field so that unbind can detach its listener
 * later. Lookups are required, so a missing id or a view of another type throws while binding.
 * After unbind the activity's view fields are null and the binder is spent, because a second
 * unbind throws IllegalStateException.
 */
package com.telvefen.bonsai.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;
import com.youth.banner.Banner;

public class commodityDetailActivity_ViewBinding implements Unbinder {
  private commodityDetailActivity target;

  /**
   * Held only so unbind can remove this view's listener; the other ...ClickView fields serve the
   * same purpose for their views.
   */
  private View llGgClickView;

  private View btnLjgmClickView;

  private View tvKfClickView;

  private View tvScClickView;

  private View tvFblistClickView;

  private View btnJrgwcClickView;

  @UiThread
  public commodityDetailActivity_ViewBinding(commodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public commodityDetailActivity_ViewBinding(final commodityDetailActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llGg, "field 'llGg' and method 'onViewClicked'");
    target.llGg = Utils.castView(view, R.id.llGg, "field 'llGg'", LinearLayout.class);
    llGgClickView = view;
    // The debouncing listener filters out rapid repeated taps and passes the tapped view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ljgm, "field 'btn_ljgm' and method 'onViewClicked'");
    target.btn_ljgm = Utils.castView(view, R.id.btn_ljgm, "field 'btn_ljgm'", Button.class);
    btnLjgmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.TvPrice = Utils.findRequiredViewAsType(source, R.id.TvPrice, "field 'TvPrice'", TextView.class);
    target.TvBy = Utils.findRequiredViewAsType(source, R.id.TvBy, "field 'TvBy'", TextView.class);
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tvXl, "field 'tvXl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'tvKf' and method 'onViewClicked'");
    target.tvKf = Utils.castView(view, R.id.tv_kf, "field 'tvKf'", TextView.class);
    tvKfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
    target.tvSc = Utils.castView(view, R.id.tv_sc, "field 'tvSc'", TextView.class);
    tvScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fblist, "field 'tv_fblist' and method 'onViewClicked'");
    target.tv_fblist = Utils.castView(view, R.id.tv_fblist, "field 'tv_fblist'", TextView.class);
    tvFblistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TvGg = Utils.findRequiredViewAsType(source, R.id.TvGg, "field 'TvGg'", TextView.class);
    // The view with id webView1 is bound as a FrameLayout and stored in mViewParent.
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", FrameLayout.class);
    // btn_jrgwc has no field in the activity; only its click handler is wired, so this binder
    // holds the only reference to the view.
    view = Utils.findRequiredView(source, R.id.btn_jrgwc, "method 'onViewClicked'");
    btnJrgwcClickView = view;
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
    commodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.banner = null;
    target.llGg = null;
    target.btn_ljgm = null;
    target.tvName = null;
    target.TvPrice = null;
    target.TvBy = null;
    target.tvXl = null;
    target.tvKf = null;
    target.tvSc = null;
    target.tv_fblist = null;
    target.TvGg = null;
    target.mViewParent = null;

    // Removing the listeners stops the released views from calling back into the activity.
    llGgClickView.setOnClickListener(null);
    llGgClickView = null;
    btnLjgmClickView.setOnClickListener(null);
    btnLjgmClickView = null;
    tvKfClickView.setOnClickListener(null);
    tvKfClickView = null;
    tvScClickView.setOnClickListener(null);
    tvScClickView = null;
    tvFblistClickView.setOnClickListener(null);
    tvFblistClickView = null;
    btnJrgwcClickView.setOnClickListener(null);
    btnJrgwcClickView = null;
  }
}
