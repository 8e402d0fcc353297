/*
 * Binds FestiveGiftActivity's annotated fields with ButterKnife: the constructor finds each view
 * under a root view, casts it and stores it in the matching field, and routes taps on rl_back to
 * onClickBack. unbind reverses this by setting those fields to null and removing the click
 * listener, and it may run only once.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.GradationScrollView;
import com.syronia.ywdf.widget.NoScrollGridview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FestiveGiftActivity_ViewBinding implements Unbinder {
  private FestiveGiftActivity target;

  private View rlBackView;

  @UiThread
  public FestiveGiftActivity_ViewBinding(FestiveGiftActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FestiveGiftActivity_ViewBinding(final FestiveGiftActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or has another type, so a
    // layout change shows up at bind time.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.include_topbar, "field 'rl_top'", RelativeLayout.class);
    // Looked up as a plain View first so it can both be cast into the field and get the click
    // listener; it is kept in rlBackView so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener keeps rapid repeated taps from calling onClickBack more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.ll_catbefore = Utils.findRequiredViewAsType(source, R.id.ll_catbefore, "field 'll_catbefore'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView_cat = Utils.findRequiredViewAsType(source, R.id.recyclerView_cat, "field 'recyclerView_cat'", RecyclerView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.gridView_goods = Utils.findRequiredViewAsType(source, R.id.gridView_goods, "field 'gridView_goods'", NoScrollGridview.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FestiveGiftActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rl_top = null;
    target.rl_back = null;
    target.tv_title = null;
    target.scrollView = null;
    target.ll_catbefore = null;
    target.banner = null;
    target.smartRefreshLayout = null;
    target.recyclerView_cat = null;
    target.rl_layout = null;
    target.layout = null;
    target.gridView_goods = null;
    target.rl_null = null;

    // Removes the back button's listener so that the view no longer refers back to this binding or
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
