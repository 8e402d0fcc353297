/*
 * Connects CouponActivity's bound fields and click handlers to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. For
 * the four clickable views it also sets a ButterKnife debouncing listener that calls the matching
 * activity method, and keeps the view so unbind can detach that listener later. unbind nulls the
 * activity's fields and the listeners, and refuses to run twice.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View rlBackView;

  private View rlTitle1View;

  private View rlTitle2View;

  private View rlTitle3View;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // The decor view is the search root, so binding only works after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // rl_back is looked up once and serves both as the field and as the source of the back click.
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
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.view_line3 = Utils.findRequiredView(source, R.id.view_line3, "field 'view_line3'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The three tab header containers are not activity fields; their views are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_title1, "method 'onClickTab1'");
    rlTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title2, "method 'onClickTab2'");
    rlTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title3, "method 'onClickTab3'");
    rlTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab3(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // The target is cleared first, so a second unbind finds it null and throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_title1 = null;
    target.view_line1 = null;
    target.tv_title2 = null;
    target.view_line2 = null;
    target.tv_title3 = null;
    target.view_line3 = null;
    target.viewPager = null;

    // Removing the listeners stops these views from holding references to the activity's click
    // methods after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlTitle1View.setOnClickListener(null);
    rlTitle1View = null;
    rlTitle2View.setOnClickListener(null);
    rlTitle2View = null;
    rlTitle3View.setOnClickListener(null);
    rlTitle3View = null;
  }
}
