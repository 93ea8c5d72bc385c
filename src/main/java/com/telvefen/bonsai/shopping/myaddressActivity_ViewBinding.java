package com.telvefen.bonsai.shopping;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

/**
 * Finds the address list and the add-address button in myaddressActivity's view tree and stores
 * them in its fields. It also forwards debounced taps on the button to the activity's no-argument
 * onViewClicked. The lookups are required, so a missing view or one of another type throws while
 * binding. unbind nulls the fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
public class myaddressActivity_ViewBinding implements Unbinder {
  private myaddressActivity target;

  /**
   * Kept so that unbind can detach the button's listener.
   */
  private View btnAddaddressClickView;

  @UiThread
  public myaddressActivity_ViewBinding(myaddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public myaddressActivity_ViewBinding(final myaddressActivity target, View source) {
    this.target = target;

    target.recyclerViewTestRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recyclerViewTestRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_addaddress, "field 'btnAddaddress' and method 'onViewClicked'");
    target.btnAddaddress = Utils.castView(view, R.id.btn_addaddress, "field 'btnAddaddress'", Button.class);
    btnAddaddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    myaddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTestRv = null;
    target.btnAddaddress = null;

    // Detaching the listener stops the button from reaching the activity after unbind.
    btnAddaddressClickView.setOnClickListener(null);
    btnAddaddressClickView = null;
  }
}
