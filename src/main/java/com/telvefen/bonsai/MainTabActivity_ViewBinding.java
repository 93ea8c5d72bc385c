/*
 * Connects MainTabActivity to its layout. The constructor finds the container, the five bottom
 * TextViews and the ImageView by id and stores them in the activity's fields. It gives each of the
 * six clickable views a debouncing listener that forwards to onViewClicked. The clicked views are
 * also kept in the view7f fields, so unbind can remove their listeners and null every reference. A
 * binding works once: after unbind, target is null and a second unbind throws.
 */
package com.telvefen.bonsai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  private View view7f090096;

  private View view7f090097;

  private View view7f090098;

  private View view7f090099;

  private View view7f09009a;

  private View view7f0901cf;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with a message naming the field when the id is absent or the view
    // has another type, so the layout and the fields must match.
    target.frameMainLayout = Utils.findRequiredViewAsType(source, R.id.frame_main_layout, "field 'frameMainLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_1, "field 'bottom1' and method 'onViewClicked'");
    target.bottom1 = Utils.castView(view, R.id.bottom_1, "field 'bottom1'", TextView.class);
    // Kept only so unbind can remove this view's listener.
    view7f090096 = view;
    // Butter Knife's debouncing listener ignores a click that follows another too closely, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_2, "field 'bottom2' and method 'onViewClicked'");
    target.bottom2 = Utils.castView(view, R.id.bottom_2, "field 'bottom2'", TextView.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_3, "field 'bottom3' and method 'onViewClicked'");
    target.bottom3 = Utils.castView(view, R.id.bottom_3, "field 'bottom3'", TextView.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_4, "field 'bottom4' and method 'onViewClicked'");
    target.bottom4 = Utils.castView(view, R.id.bottom_4, "field 'bottom4'", TextView.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_5, "field 'bottom5' and method 'onViewClicked'");
    target.bottom5 = Utils.castView(view, R.id.bottom_5, "field 'bottom5'", TextView.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ImageView forwards to the same onViewClicked as the five bottom tabs.
    view = Utils.findRequiredView(source, R.id.iv_sy, "field 'ivSy' and method 'onViewClicked'");
    target.ivSy = Utils.castView(view, R.id.iv_sy, "field 'ivSy'", ImageView.class);
    view7f0901cf = view;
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
    MainTabActivity target = this.target;
    // target is cleared before anything else, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameMainLayout = null;
    target.bottom1 = null;
    target.bottom2 = null;
    target.bottom3 = null;
    target.bottom4 = null;
    target.bottom5 = null;
    target.ivSy = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through the
    // views.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
  }
}
