/*
 * Binds SearchActivity's search box and result list from a root view, and nulls both fields on
 * unbind. A second call to unbind throws.
 */
package com.telvefen.bonsai;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.EdtSearch = Utils.findRequiredViewAsType(source, R.id.EdtSearch, "field 'EdtSearch'", EditText.class);
    target.ss_rv = Utils.findRequiredViewAsType(source, R.id.ss_rv, "field 'ss_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.EdtSearch = null;
    target.ss_rv = null;
  }
}
