/*
 * Binds fbActivity's views by id in the constructor and releases them in unbind. Seven views go
 * straight into the activity's fields. tv_yf, tv_fl, tv_addgg and btnSubmit also get a click
 * listener that forwards to the activity's onViewClicked, so that one method tells the four apart
 * by the view it receives. The four clickable views are also kept here, because unbind must remove
 * their listeners. A binding is used once, and unbind may run only one time.
 */
package com.telvefen.bonsai.gys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

public class fbActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private fbActivity target;

  /**
   * The four clickable views, held for unbind. tv_addgg and btnSubmit have no field on the
   * activity, so these are the only references to them.
   */
  private View tvYfView;
  private View tvFlView;
  private View tvAddggView;
  private View btnSubmitView;

  @UiThread
  public fbActivity_ViewBinding(fbActivity target) {
    // Looks views up in the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public fbActivity_ViewBinding(final fbActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and each typed lookup also throws
    // if the view has another class; the quoted text names the field or method in that error.
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yf, "field 'tv_yf' and method 'onViewClicked'");
    target.tv_yf = Utils.castView(view, R.id.tv_yf, "field 'tv_yf'", TextView.class);
    tvYfView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fl, "field 'tv_fl' and method 'onViewClicked'");
    target.tv_fl = Utils.castView(view, R.id.tv_fl, "field 'tv_fl'", TextView.class);
    tvFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.gg_rv = Utils.findRequiredViewAsType(source, R.id.gg_rv, "field 'gg_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addgg, "method 'onViewClicked'");
    tvAddggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    fbActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.edt_price = null;
    target.tv_yf = null;
    target.tv_fl = null;
    target.edt_content = null;
    target.recyclerView = null;
    target.gg_rv = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    tvYfView.setOnClickListener(null);
    tvYfView = null;
    tvFlView.setOnClickListener(null);
    tvFlView = null;
    tvAddggView.setOnClickListener(null);
    tvAddggView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
