/*
 * Binds spcgActivity's RecyclerView field to the tj_rv view in the inflated layout, and clears
 * that reference again in unbind.
 */
package com.telvefen.bonsai.gys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

public class spcgActivity_ViewBinding implements Unbinder {
  private spcgActivity target;

  @UiThread
  public spcgActivity_ViewBinding(spcgActivity target) {
    // With only the activity given, the window's decor view is the root that the id is searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public spcgActivity_ViewBinding(spcgActivity target, View source) {
    this.target = target;

    // Throws if tj_rv is missing or is not a RecyclerView, so a broken layout fails at bind time.
    target.tj_rv = Utils.findRequiredViewAsType(source, R.id.tj_rv, "field 'tj_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    spcgActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tj_rv = null;
  }
}
