/*
 * Assigns CouponReceiveActivity's annotated view fields from a source view and routes rl_back
 * clicks to onClickBack; unbind undoes both steps. The one-argument constructor uses the window's
 * decor view as the source, so it only finds the views after setContentView has run. Every lookup
 * is required, so a missing id or a view of the wrong type makes construction fail.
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
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponReceiveActivity_ViewBinding implements Unbinder {
  private CouponReceiveActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View rlBackView;

  @UiThread
  public CouponReceiveActivity_ViewBinding(CouponReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponReceiveActivity_ViewBinding(final CouponReceiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it has just handled,
    // which stops a double tap from finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponReceiveActivity target = this.target;
    // Unbinding works only once: target is cleared first, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.smartRefreshLayout = null;
    target.listView = null;
    target.rl_null = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
