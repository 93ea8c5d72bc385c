/*
 * Binds spActivity's grid, title, body and submit button into its fields and nulls them on unbind.
 * No click listeners are set here, because spActivity attaches its own in initListener. A lookup
 * throws when its id is missing or the view has the wrong class, and unbind throws when called a
 * second time.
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

public class spActivity_ViewBinding implements Unbinder {
  private spActivity target;

  @UiThread
  public spActivity_ViewBinding(spActivity target) {
    // Uses the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public spActivity_ViewBinding(spActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    spActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edt_title = null;
    target.edt_content = null;
    target.btnSubmit = null;
  }
}
