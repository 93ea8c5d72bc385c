/*
 * Binds WjmmActivity's phone, code and password fields and the code button from a root view, and
 * sends clicks on the code and confirm buttons to onViewClicked. unbind nulls the fields, removes
 * both listeners and throws if it is called again.
 */
package com.telvefen.bonsai;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WjmmActivity_ViewBinding implements Unbinder {
  private WjmmActivity target;

  private View btnYzmView;
  private View btnQrView;

  @UiThread
  public WjmmActivity_ViewBinding(WjmmActivity target) {
    // With only the activity given, its window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WjmmActivity_ViewBinding(final WjmmActivity target, View source) {
    this.target = target;

    View view;
    target.edtSjhm = Utils.findRequiredViewAsType(source, R.id.edt_sjhm, "field 'edtSjhm'", EditText.class);
    target.edtYzm = Utils.findRequiredViewAsType(source, R.id.edt_yzm, "field 'edtYzm'", EditText.class);
    // btn_yzm is looked up once and serves as both the btnYzm field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TextView.class);
    // Kept so that unbind can remove this listener.
    btnYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // btn_qr has no field in the activity; btnQrView is the only reference to it and exists so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_qr, "method 'onViewClicked'");
    btnQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WjmmActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSjhm = null;
    target.edtYzm = null;
    target.btnYzm = null;
    target.edtPwd = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity.
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    btnQrView.setOnClickListener(null);
    btnQrView = null;
  }
}
