/*
 * Binds the ten views of JrDetailActivity's layout into its fields and clears them again. No
 * listeners are set, so unbind only has to null the fields. Each lookup throws if its id is
 * missing from the layout or if the view has another class, and the quoted text names the field in
 * that error.
 */
package com.telvefen.bonsai.jr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

public class JrDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it before anything else.
   */
  private JrDetailActivity target;

  @UiThread
  public JrDetailActivity_ViewBinding(JrDetailActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JrDetailActivity_ViewBinding(JrDetailActivity target, View source) {
    this.target = target;

    target.iv_jr_bg = Utils.findRequiredViewAsType(source, R.id.iv_jr_bg, "field 'iv_jr_bg'", ImageView.class);
    target.iv_jr_pic = Utils.findRequiredViewAsType(source, R.id.iv_jr_pic, "field 'iv_jr_pic'", ImageView.class);
    target.tv_jr_name = Utils.findRequiredViewAsType(source, R.id.tv_jr_name, "field 'tv_jr_name'", TextView.class);
    target.tv_jr_title = Utils.findRequiredViewAsType(source, R.id.tv_jr_title, "field 'tv_jr_title'", TextView.class);
    target.tv_jr_sex = Utils.findRequiredViewAsType(source, R.id.tv_jr_sex, "field 'tv_jr_sex'", TextView.class);
    target.tv_jr_workyear = Utils.findRequiredViewAsType(source, R.id.tv_jr_workyear, "field 'tv_jr_workyear'", TextView.class);
    target.tv_jr_region = Utils.findRequiredViewAsType(source, R.id.tv_jr_region, "field 'tv_jr_region'", TextView.class);
    target.tv_jr_prize = Utils.findRequiredViewAsType(source, R.id.tv_jr_prize, "field 'tv_jr_prize'", TextView.class);
    target.tv_jr_content = Utils.findRequiredViewAsType(source, R.id.tv_jr_content, "field 'tv_jr_content'", TextView.class);
    target.zp_rv = Utils.findRequiredViewAsType(source, R.id.zp_rv, "field 'zp_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JrDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.iv_jr_bg = null;
    target.iv_jr_pic = null;
    target.tv_jr_name = null;
    target.tv_jr_title = null;
    target.tv_jr_sex = null;
    target.tv_jr_workyear = null;
    target.tv_jr_region = null;
    target.tv_jr_prize = null;
    target.tv_jr_content = null;
    target.zp_rv = null;
  }
}
