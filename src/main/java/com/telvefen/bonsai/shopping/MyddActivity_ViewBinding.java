/*
 * Binds MyddActivity's tab strip and view pager by id, looking them up in the window's decor view
 * by default or in a given root view; unbind clears both.
 */
package com.telvefen.bonsai.shopping;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;
import com.google.android.material.tabs.TabLayout;

public class MyddActivity_ViewBinding implements Unbinder {
  private MyddActivity target;

  @UiThread
  public MyddActivity_ViewBinding(MyddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyddActivity_ViewBinding(MyddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold both views.
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyddActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.viewpager = null;
  }
}
