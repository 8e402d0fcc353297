/*
 * Binds ApplyBusinessCheckingActivity's back layout and title to their ids and routes back clicks
 * to onClickBack through a debouncing listener. The back view is also kept here so that unbind can
 * remove its listener. unbind then nulls both fields on the activity.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class ApplyBusinessCheckingActivity_ViewBinding implements Unbinder {
  private ApplyBusinessCheckingActivity target;

  private View rlBackView;

  @UiThread
  public ApplyBusinessCheckingActivity_ViewBinding(ApplyBusinessCheckingActivity target) {
    // With no explicit source, the decor view is the search root, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBusinessCheckingActivity_ViewBinding(final ApplyBusinessCheckingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBusinessCheckingActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
