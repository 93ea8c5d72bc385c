/*
 * Connects gysxxActivity's four EditText fields and its save button to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id under the given
 * root, and unbind clears those same references so the binding no longer holds the activity.
 */
package com.telvefen.bonsai.gys;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

public class gysxxActivity_ViewBinding implements Unbinder {
  private gysxxActivity target;

  private View btnAddaddress;

  @UiThread
  public gysxxActivity_ViewBinding(gysxxActivity target) {
    // With only the activity given, the window's decor view is the root that the ids are searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public gysxxActivity_ViewBinding(final gysxxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, so a
    // broken layout fails at bind time instead of leaving a null field.
    target.editSjmc = Utils.findRequiredViewAsType(source, R.id.edit_sjmc, "field 'editSjmc'", EditText.class);
    target.editYhmc = Utils.findRequiredViewAsType(source, R.id.edit_yhmc, "field 'editYhmc'", EditText.class);
    target.editYhzh = Utils.findRequiredViewAsType(source, R.id.edit_yhzh, "field 'editYhzh'", EditText.class);
    target.editYhkh = Utils.findRequiredViewAsType(source, R.id.edit_yhkh, "field 'editYhkh'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_addaddress, "method 'onViewClicked'");
    btnAddaddress = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap does not post the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    gysxxActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSjmc = null;
    target.editYhmc = null;
    target.editYhzh = null;
    target.editYhkh = null;

    // Removing the listener releases the anonymous class that captured target.
    btnAddaddress.setOnClickListener(null);
    btnAddaddress = null;
  }
}
