/*
 * Wires AddaddressActivity to its layout using ButterKnife utilities. The constructor looks up the
 * four form views by id and assigns them to the activity's fields. It also gives the region row
 * and the submit button debouncing click listeners, and both forward to onViewClicked. unbind
 * undoes all of this, and because it nulls the target, a second call throws IllegalStateException.
 */
package com.telvefen.bonsai.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

public class AddaddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound. unbind checks it to detect a repeated call.
   */
  private AddaddressActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296776;

  private View view2131296422;

  @UiThread
  public AddaddressActivity_ViewBinding(AddaddressActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddaddressActivity_ViewBinding(final AddaddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout or the view has the wrong
    // type, so the layout must contain each of these ids.
    target.editShr = Utils.findRequiredViewAsType(source, R.id.edit_shr, "field 'editShr'", EditText.class);
    target.editLxr = Utils.findRequiredViewAsType(source, R.id.edit_lxr, "field 'editLxr'", EditText.class);
    target.tvShdz = Utils.findRequiredViewAsType(source, R.id.tv_shdz, "field 'tvShdz'", TextView.class);
    target.editXxdz = Utils.findRequiredViewAsType(source, R.id.edit_xxdz, "field 'editXxdz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_xzdz, "method 'onViewClicked'");
    view2131296776 = view;
    // The debouncing listener drops a tap that arrives while another click is still being handled,
    // which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addaddress, "method 'onViewClicked'");
    view2131296422 = view;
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
    AddaddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later call fails the check above instead of touching
    // released views.
    this.target = null;

    target.editShr = null;
    target.editLxr = null;
    target.tvShdz = null;
    target.editXxdz = null;

    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
