/*
 * Looks up R.id.xx_rv as a RecyclerView in the given view, or in the target's window decor view
 * when none is passed, and stores it in the target's xx_rv field. unbind clears that field and may
 * run once per binding.
 */
package com.telvefen.bonsai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class xxActivity_ViewBinding implements Unbinder {
  private xxActivity target;

  @UiThread
  public xxActivity_ViewBinding(xxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public xxActivity_ViewBinding(xxActivity target, View source) {
    this.target = target;

    target.xx_rv = Utils.findRequiredViewAsType(source, R.id.xx_rv, "field 'xx_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    xxActivity target = this.target;
    // The first unbind nulls target, so a second call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xx_rv = null;
  }
}
