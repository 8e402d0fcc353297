/*
 * Binds ApplyBusinessFailActivity's back layout, title and reason text to their ids. It routes
 * clicks on rl_back to onClickBack and clicks on the button id to onClickButton, each through a
 * debouncing listener. The two clickable views are kept here only so that unbind can detach their
 * listeners and release the activity.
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

public class ApplyBusinessFailActivity_ViewBinding implements Unbinder {
  private ApplyBusinessFailActivity target;

  private View rlBackView;

  private View buttonView;

  @UiThread
  public ApplyBusinessFailActivity_ViewBinding(ApplyBusinessFailActivity target) {
    // Uses the window's decor view as the lookup root, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBusinessFailActivity_ViewBinding(final ApplyBusinessFailActivity target, View source) {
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
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // The button has no field on the activity. It only needs its click wired, so it is found as a
    // plain View.
    view = Utils.findRequiredView(source, R.id.button, "method 'onClickButton'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBusinessFailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of calling setOnClickListener on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_reason = null;

    // Both listeners hold the activity through the captured target, so each one is removed before
    // its view reference is dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
