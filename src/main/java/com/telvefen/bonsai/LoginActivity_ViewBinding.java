/*
 * Connects LoginActivity to its layout. It looks up the two input fields by id and assigns them to
 * the activity, then attaches debounced click listeners to three views that all forward to
 * onViewClicked. It keeps those three views so that unbind can detach their listeners and clear
 * the fields. unbind may run only once.
 */
package com.telvefen.bonsai;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;
  private View tvWjmmView;
  private View btnZcView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has a different type, the lookup throws an exception that
    // names the field.
    target.edtSjhm = Utils.findRequiredViewAsType(source, R.id.edt_sjhm, "field 'edtSjhm'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wjmm, "method 'onViewClicked'");
    tvWjmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zc, "method 'onViewClicked'");
    btnZcView = view;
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
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSjhm = null;
    target.edtPwd = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvWjmmView.setOnClickListener(null);
    tvWjmmView = null;
    btnZcView.setOnClickListener(null);
    btnZcView = null;
  }
}
