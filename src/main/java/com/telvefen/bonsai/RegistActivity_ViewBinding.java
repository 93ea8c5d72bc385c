/*
 * Looks up the registration form's views under a root view, stores them in RegistActivity's fields
 * and sends clicks on the two buttons to the activity's onViewClicked. The binding keeps the
 * activity and both clicked views until unbind, which clears them and may run only once.
 */
package com.telvefen.bonsai;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View btnYzmView;
  private View btnRegView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // With only the activity given, its window's decor view becomes the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.edtSjhm = Utils.findRequiredViewAsType(source, R.id.edt_sjhm, "field 'edtSjhm'", EditText.class);
    target.edtYzm = Utils.findRequiredViewAsType(source, R.id.edt_yzm, "field 'edtYzm'", EditText.class);
    // btn_yzm is both a field and a click target, so it is looked up once, then cast, and that
    // same View gets the listener.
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
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", RadioGroup.class);
    target.edtNc = Utils.findRequiredViewAsType(source, R.id.edt_nc, "field 'edtNc'", EditText.class);
    target.llnc = Utils.findRequiredViewAsType(source, R.id.llnc, "field 'llnc'", LinearLayout.class);
    // btn_reg has no field in the activity; only its click is wired, and btnRegView is the one
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_reg, "method 'onViewClicked'");
    btnRegView = view;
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
    RegistActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSjhm = null;
    target.edtYzm = null;
    target.btnYzm = null;
    target.edtPwd = null;
    target.radio1 = null;
    target.radio2 = null;
    target.group1 = null;
    target.edtNc = null;
    target.llnc = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity.
    btnYzmView.setOnClickListener(null);
    btnYzmView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
  }
}
