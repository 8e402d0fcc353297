/*
 * Assigns SettingActivity's rl_back, tv_title and bt_logout fields from the given view tree. It
 * connects rl_back to onClickBack and bt_logout to onClickLogout through debouncing listeners.
 * unbind nulls those fields, detaches both listeners, and works only once.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlBackView;
  private View btLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the activity's decor view, so it only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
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
    // findRequiredView throws when the id is absent, and the description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'bt_logout' and method 'onClickLogout'");
    target.bt_logout = Utils.castView(view, R.id.bt_logout, "field 'bt_logout'", Button.class);
    btLogoutView = view;
    // Debouncing keeps a quick double tap from running the logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.bt_logout = null;

    // Both listeners hold the activity, so clearing them leaves these views with no path back to
    // it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
  }
}
