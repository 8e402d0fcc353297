/*
 * Connects BalanceActivity's fields and three click handlers (back, recharge and more) to views
 * found under a root view, and undoes this in unbind. Seven views are assigned to fields on the
 * activity. The recharge and more rows are looked up only to receive listeners and are not stored
 * on the activity. All three clicked views are kept here so unbind can remove their listeners.
 * unbind clears target first, so calling it twice throws.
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

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View rlBackView;

  private View llRechargeView;

  private View llMoreView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The decor view is used as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the view is missing or of
    // another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_spent = Utils.findRequiredViewAsType(source, R.id.tv_spent, "field 'tv_spent'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    // ll_recharge has no field, so the error text names only its handler method.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClickRecharge'");
    llRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecharge(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClickMore'");
    llMoreView = view;
    // The debouncing listener lets only the first of several rapid taps open the record screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not touch these fields after unbinding, since they are null.
    target.smartRefreshLayout = null;
    target.rl_back = null;
    target.tv_current = null;
    target.tv_recharge = null;
    target.tv_spent = null;
    target.listView = null;
    target.rl_null = null;

    // Listeners are removed so the held views no longer reference the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
