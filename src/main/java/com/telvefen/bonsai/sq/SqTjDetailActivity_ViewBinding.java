/*
 * Connects SqTjDetailActivity's views and clicks. The constructor looks up recyclerView and
 * imgLayout by id and assigns them to the activity, then gives followBtn, replayTv, shareLayout
 * and praiseLayout a debouncing listener that forwards to MyonClick. It keeps those four views so
 * unbind can remove their listeners and drop every reference, and unbind can succeed only once.
 */
package com.telvefen.bonsai.sq;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.bonsai.R;

public class SqTjDetailActivity_ViewBinding implements Unbinder {
  private SqTjDetailActivity target;

  private View viewFollowBtn;

  private View viewReplayTv;

  private View viewShareLayout;

  private View viewPraiseLayout;

  @UiThread
  public SqTjDetailActivity_ViewBinding(SqTjDetailActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqTjDetailActivity_ViewBinding(final SqTjDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.followBtn, "method 'MyonClick'");
    viewFollowBtn = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run, so a quick double tap calls MyonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.replayTv, "method 'MyonClick'");
    viewReplayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'MyonClick'");
    viewShareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.praiseLayout, "method 'MyonClick'");
    viewPraiseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyonClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SqTjDetailActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners means this binding no longer holds the activity or its
    // views.
    target.recyclerView = null;
    target.imgLayout = null;

    viewFollowBtn.setOnClickListener(null);
    viewFollowBtn = null;
    viewReplayTv.setOnClickListener(null);
    viewReplayTv = null;
    viewShareLayout.setOnClickListener(null);
    viewShareLayout = null;
    viewPraiseLayout.setOnClickListener(null);
    viewPraiseLayout = null;
  }
}
