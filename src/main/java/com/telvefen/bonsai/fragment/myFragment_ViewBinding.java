/*
 * Connects myFragment to its inflated layout. The constructor looks up each required view by id
 * and stores the ones the fragment declares as fields. It also gives twelve views a click listener
 * that forwards to onViewClicked, and keeps those views in private fields here. unbind reverses
 * this once: it clears the fragment's fields, removes each listener and drops its own references.
 */
package com.telvefen.bonsai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class myFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private myFragment target;

  /**
   * Views with click listeners are kept so unbind can detach them, including those the fragment
   * has no field for.
   */
  private View ivZpCenterHeaderView;
  private View llshView;
  private View tvphoneView;
  private View btnexitView;
  private View llspcgView;
  private View lladdressView;
  private View dd1View;
  private View dd2View;
  private View dd3View;
  private View dd4View;
  private View dd5View;
  private View llscView;

  @UiThread
  public myFragment_ViewBinding(myFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so the layout
    // and the annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_zp_center_header, "field 'ivZpCenterHeader' and method 'onViewClicked'");
    target.ivZpCenterHeader = Utils.castView(view, R.id.iv_zp_center_header, "field 'ivZpCenterHeader'", RoundedImageView.class);
    ivZpCenterHeaderView = view;
    // DebouncingOnClickListener drops further clicks that arrive before a pending one is handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvtype = Utils.findRequiredViewAsType(source, R.id.tvtype, "field 'tvtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llsh, "field 'llsh' and method 'onViewClicked'");
    target.llsh = Utils.castView(view, R.id.llsh, "field 'llsh'", LinearLayout.class);
    llshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvsc = Utils.findRequiredViewAsType(source, R.id.tvsc, "field 'tvsc'", TextView.class);
    target.tvjf = Utils.findRequiredViewAsType(source, R.id.tvjf, "field 'tvjf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvphone, "field 'tvphone' and method 'onViewClicked'");
    target.tvphone = Utils.castView(view, R.id.tvphone, "field 'tvphone'", TextView.class);
    tvphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnexit, "field 'btnexit' and method 'onViewClicked'");
    target.btnexit = Utils.castView(view, R.id.btnexit, "field 'btnexit'", Button.class);
    btnexitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llxy = Utils.findRequiredViewAsType(source, R.id.llxy, "field 'llxy'", LinearLayout.class);
    // llspcg, lladdress, dd1 to dd5 and llsc have no field in the fragment; they only need the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.llspcg, "method 'onViewClicked'");
    llspcgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lladdress, "method 'onViewClicked'");
    lladdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd1, "method 'onViewClicked'");
    dd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd2, "method 'onViewClicked'");
    dd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd3, "method 'onViewClicked'");
    dd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd4, "method 'onViewClicked'");
    dd4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd5, "method 'onViewClicked'");
    dd5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llsc, "method 'onViewClicked'");
    llscView = view;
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
    myFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed views be collected while the fragment
    // instance lives on.
    target.ivZpCenterHeader = null;
    target.tvName = null;
    target.tvtype = null;
    target.llsh = null;
    target.tvsc = null;
    target.tvjf = null;
    target.tvphone = null;
    target.btnexit = null;
    target.llxy = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the fragment.
    ivZpCenterHeaderView.setOnClickListener(null);
    ivZpCenterHeaderView = null;
    llshView.setOnClickListener(null);
    llshView = null;
    tvphoneView.setOnClickListener(null);
    tvphoneView = null;
    btnexitView.setOnClickListener(null);
    btnexitView = null;
    llspcgView.setOnClickListener(null);
    llspcgView = null;
    lladdressView.setOnClickListener(null);
    lladdressView = null;
    dd1View.setOnClickListener(null);
    dd1View = null;
    dd2View.setOnClickListener(null);
    dd2View = null;
    dd3View.setOnClickListener(null);
    dd3View = null;
    dd4View.setOnClickListener(null);
    dd4View = null;
    dd5View.setOnClickListener(null);
    dd5View = null;
    llscView.setOnClickListener(null);
    llscView = null;
  }
}
