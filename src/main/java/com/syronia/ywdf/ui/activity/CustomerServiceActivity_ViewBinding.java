/*
 * Connects CustomerServiceActivity to its layout. The constructor finds each required view in
 * source, assigns the activity's view fields and attaches debouncing click listeners that forward
 * to the activity's click handlers. unbind undoes this: it nulls the fields and detaches every
 * listener it set. It may run only once per instance, since it nulls target and a second call
 * throws.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call can be detected.
   */
  private CustomerServiceActivity target;

  /**
   * Each of these fields keeps a clicked view so unbind can detach its listener later.
   */
  private View view2131231325;

  private View view2131231225;

  private View view2131231226;

  private View view2131231220;

  private View view2131231219;

  private View view2131230802;

  private View view2131230809;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.include_topbar, "field 'rl_top'", RelativeLayout.class);
    // rl_back is both a bound field and a click target, so it is looked up once, cast and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView_cat = Utils.findRequiredViewAsType(source, R.id.recyclerView_cat, "field 'recyclerView_cat'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    // Views bound only for clicks are not assigned to any activity field, only kept here.
    view = Utils.findRequiredView(source, R.id.ll_service_logistics, "method 'onClickLogistics'");
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogistics(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_remind, "method 'onClickRemind'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_address, "method 'onClickAddress'");
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_account, "method 'onClickAccount'");
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_left, "method 'onClickBtLeft'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "method 'onClickBtRight'");
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtRight(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding its views after destruction.
    target.rl_top = null;
    target.rl_back = null;
    target.tv_title = null;
    target.smartRefreshLayout = null;
    target.recyclerView_cat = null;
    target.listView = null;
    target.rl_null = null;

    // The listeners capture the activity, so each is removed before its view reference is dropped.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
  }
}
