/*
 * ButterKnife binding for MainActivity: it finds each annotated view by id inside a root view,
 * stores it in the activity's field, and wires the four nav containers' clicks to onNav1Click
 * through onNav4Click. unbind reverses this, clearing the fields and click listeners so the
 * activity does not keep views after it is destroyed. It is created by ButterKnife.bind in
 * MainActivity.onCreate and released by unbinder.unbind in onDestroy.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View viewNav1Home;
  private View viewNav2Cat;
  private View viewNav3Cart;
  private View viewNav4Mine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from source, so a layout without a nav item breaks binding at
    // once, not at first use.
    view = Utils.findRequiredView(source, R.id.ll_nav1_home, "field 'll_nav1_home' and method 'onNav1Click'");
    target.ll_nav1_home = Utils.castView(view, R.id.ll_nav1_home, "field 'll_nav1_home'", LinearLayout.class);
    viewNav1Home = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav1Click(p0);
      }
    });
    target.iv_nav1_home = Utils.findRequiredViewAsType(source, R.id.iv_nav1_home, "field 'iv_nav1_home'", ImageView.class);
    target.tv_nav1_home = Utils.findRequiredViewAsType(source, R.id.tv_nav1_home, "field 'tv_nav1_home'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nav2_cat, "field 'll_nav2_cat' and method 'onNav2Click'");
    target.ll_nav2_cat = Utils.castView(view, R.id.ll_nav2_cat, "field 'll_nav2_cat'", LinearLayout.class);
    viewNav2Cat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav2Click(p0);
      }
    });
    target.iv_nav2_cat = Utils.findRequiredViewAsType(source, R.id.iv_nav2_cat, "field 'iv_nav2_cat'", ImageView.class);
    target.tv_nav2_cat = Utils.findRequiredViewAsType(source, R.id.tv_nav2_cat, "field 'tv_nav2_cat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nav3_cart, "field 'll_nav3_cart' and method 'onNav3Click'");
    target.ll_nav3_cart = Utils.castView(view, R.id.ll_nav3_cart, "field 'll_nav3_cart'", LinearLayout.class);
    viewNav3Cart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav3Click(p0);
      }
    });
    target.iv_nav3_cart = Utils.findRequiredViewAsType(source, R.id.iv_nav3_cart, "field 'iv_nav3_cart'", ImageView.class);
    target.tv_nav3_cart = Utils.findRequiredViewAsType(source, R.id.tv_nav3_cart, "field 'tv_nav3_cart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nav4_mine, "field 'll_nav4_mine' and method 'onNav4Click'");
    target.ll_nav4_mine = Utils.castView(view, R.id.ll_nav4_mine, "field 'll_nav4_mine'", LinearLayout.class);
    viewNav4Mine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav4Click(p0);
      }
    });
    target.iv_nav4_mine = Utils.findRequiredViewAsType(source, R.id.iv_nav4_mine, "field 'iv_nav4_mine'", ImageView.class);
    target.tv_nav4_mine = Utils.findRequiredViewAsType(source, R.id.tv_nav4_mine, "field 'tv_nav4_mine'", TextView.class);
    target.tv_num_cart = Utils.findRequiredViewAsType(source, R.id.tv_num_cart, "field 'tv_num_cart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_nav1_home = null;
    target.iv_nav1_home = null;
    target.tv_nav1_home = null;
    target.ll_nav2_cat = null;
    target.iv_nav2_cat = null;
    target.tv_nav2_cat = null;
    target.ll_nav3_cart = null;
    target.iv_nav3_cart = null;
    target.tv_nav3_cart = null;
    target.ll_nav4_mine = null;
    target.iv_nav4_mine = null;
    target.tv_nav4_mine = null;
    target.tv_num_cart = null;

    // Removing the listeners drops the anonymous classes that hold target.
    viewNav1Home.setOnClickListener(null);
    viewNav1Home = null;
    viewNav2Cat.setOnClickListener(null);
    viewNav2Cat = null;
    viewNav3Cart.setOnClickListener(null);
    viewNav3Cart = null;
    viewNav4Mine.setOnClickListener(null);
    viewNav4Mine = null;
  }
}
