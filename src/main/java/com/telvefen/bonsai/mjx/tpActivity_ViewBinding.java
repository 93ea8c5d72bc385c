/*
 * Fills the four bound view fields of tpActivity from a root view and nulls them again on unbind.
 * The one-argument constructor uses the activity window's decor view as that root.
 */
package com.telvefen.bonsai.mjx;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

public class tpActivity_ViewBinding implements Unbinder {
  private tpActivity target;

  @UiThread
  public tpActivity_ViewBinding(tpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public tpActivity_ViewBinding(tpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tpActivity target = this.target;
    // A second unbind throws, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the activity is not kept referenced.
    this.target = null;

    target.recyclerView = null;
    target.edt_title = null;
    target.edt_content = null;
    target.btnSubmit = null;
  }
}
