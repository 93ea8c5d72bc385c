/*
 * Connects MainActivity to its layout. btnTest4 is both assigned to the activity and given a click
 * listener, iv_image and refreshLayout are only assigned, and btnTest1, btnTest2, btnTest3 and
 * btnTest5 only get click listeners. Every listener is debounced and forwards the clicked view to
 * onViewClicked. The five clickable views are kept here so that unbind can detach them, and unbind
 * may run only once.
 */
package com.telvefen.bonsai;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnTest4View;
  private View btnTest1View;
  private View btnTest2View;
  private View btnTest3View;
  private View btnTest5View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // btnTest4 needs both a field and a listener, so it is looked up once as a plain View and then
    // cast to Button; a view of another type throws an exception naming the field.
    view = Utils.findRequiredView(source, R.id.btnTest4, "field 'btnTest4' and method 'onViewClicked'");
    target.btnTest4 = Utils.castView(view, R.id.btnTest4, "field 'btnTest4'", Button.class);
    btnTest4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are bound as fields only and get no listener.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The remaining four buttons need only a click, so they are not assigned to the activity and
    // are stored here only for unbind.
    view = Utils.findRequiredView(source, R.id.btnTest1, "method 'onViewClicked'");
    btnTest1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTest2, "method 'onViewClicked'");
    btnTest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTest3, "method 'onViewClicked'");
    btnTest3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTest5, "method 'onViewClicked'");
    btnTest5View = view;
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
    MainActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the three fields the constructor assigned.
    target.btnTest4 = null;
    target.iv_image = null;
    target.refreshLayout = null;

    // All five listeners are removed so the views stop referencing the activity through target.
    btnTest4View.setOnClickListener(null);
    btnTest4View = null;
    btnTest1View.setOnClickListener(null);
    btnTest1View = null;
    btnTest2View.setOnClickListener(null);
    btnTest2View = null;
    btnTest3View.setOnClickListener(null);
    btnTest3View = null;
    btnTest5View.setOnClickListener(null);
    btnTest5View = null;
  }
}
