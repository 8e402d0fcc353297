/*
 * Connects GiftActivity3's ButterKnife fields and click methods to views in its layout, and undoes
 * this on unbind. The constructor looks up each required view id, stores the view in the matching
 * activity field, and attaches debouncing click listeners that call onClickBack, onClickChange and
 * onClickConfirm. unbind clears those fields, removes the listeners and marks the binding as used.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;

public class GiftActivity3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as the sign that it has already
   * run.
   */
  private GiftActivity3 target;

  /**
   * Kept so unbind can detach the listeners; ll_change and button_confirm have no field on the
   * activity, so this binding is the only holder of those views.
   */
  private View rlBackView;
  private View llChangeView;
  private View buttonConfirmView;

  @UiThread
  public GiftActivity3_ViewBinding(GiftActivity3 target) {
    // Searches from the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftActivity3_ViewBinding(final GiftActivity3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.tv_right_num = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tv_right_num'", TextView.class);
    target.listView_right = Utils.findRequiredViewAsType(source, R.id.listView_right, "field 'listView_right'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClickChange'");
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirm'");
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftActivity3 target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_select = null;
    target.listView = null;
    target.drawerLayout = null;
    target.rl_right = null;
    target.tv_right_num = null;
    target.listView_right = null;

    // Listeners are removed so the views no longer call back into the activity after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
