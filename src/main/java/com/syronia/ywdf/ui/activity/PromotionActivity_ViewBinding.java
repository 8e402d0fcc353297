/*
 * Binds PromotionActivity's back row, two images and two lists from a root view and forwards
 * back-row clicks to onClickBack; unbind clears those fields and the listener.
 * ButterKnife.bind(this) in onCreate creates an instance, and onDestroy releases it.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  private View rlBackView;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Views are looked up from the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout; the view is then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.recyclerView_coupon = Utils.findRequiredViewAsType(source, R.id.recyclerView_coupon, "field 'recyclerView_coupon'", RecyclerView.class);
    target.recyclerView_goods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerView_goods'", RecyclerView.class);
    target.iv_cat = Utils.findRequiredViewAsType(source, R.id.iv_cat, "field 'iv_cat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.iv_banner = null;
    target.recyclerView_coupon = null;
    target.recyclerView_goods = null;
    target.iv_cat = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
