/*
 * Binds CartActivity's views with ButterKnife utilities. The list, the select-all checkbox, the
 * total label and the two bottom bars are looked up by id into the activity's fields. The
 * select-all box, submit and delete views get debouncing click listeners that forward to
 * onViewClicked. unbind clears the fields, detaches the three listeners and nulls the target, so a
 * second call throws IllegalStateException.
 */
package com.telvefen.bonsai.shopping;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound; unbind uses it to detect a repeated call.
   */
  private CartActivity target;

  /**
   * These three views are the click sources whose listeners unbind must remove.
   */
  private View view2131296454;

  private View view2131297290;

  private View view2131297272;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.gwc_rv = Utils.findRequiredViewAsType(source, R.id.gwc_rv, "field 'gwc_rv'", RecyclerView.class);
    // cball is both a field and a click source. It is looked up once as a View, then cast to
    // CheckBox for the field.
    view = Utils.findRequiredView(source, R.id.cball, "field 'cball' and method 'onViewClicked'");
    target.cball = Utils.castView(view, R.id.cball, "field 'cball'", CheckBox.class);
    view2131296454 = view;
    // A CheckBox toggles itself before its click listener runs, so onViewClicked reads the new
    // checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvallprice = Utils.findRequiredViewAsType(source, R.id.tvallprice, "field 'tvallprice'", TextView.class);
    target.lljs = Utils.findRequiredViewAsType(source, R.id.lljs, "field 'lljs'", LinearLayout.class);
    target.llsc = Utils.findRequiredViewAsType(source, R.id.llsc, "field 'llsc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvsubmit, "method 'onViewClicked'");
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdelete, "method 'onViewClicked'");
    view2131297272 = view;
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
    CartActivity target = this.target;
    // A second unbind fails here because the line below cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gwc_rv = null;
    target.cball = null;
    target.tvallprice = null;
    target.lljs = null;
    target.llsc = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
  }
}
