/*
 * Binds views from the recharge layout onto a RechargeActivity and wires three click handlers to
 * it, then undoes both in unbind. The constructor looks up each id in the source view and writes
 * the field into the activity. It keeps the three clickable views in its own fields so unbind can
 * still clear their listeners after the target is released. unbind may run only once; a second
 * call throws.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View rlBackView;
  private View rlTitleLeftView;
  private View rlTitleRightView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no source given, every lookup searches the window's decor view, so each bound id must
    // appear somewhere in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // One view is both the rl_back field and the back click target, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The listener forwards each click, with the clicked view, to the activity's public handler
    // method.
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // rl_titleLeft and rl_titleRight get click listeners only; the activity has no field for them,
    // so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.rl_titleLeft, "method 'onClickLeft'");
    rlTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_titleRight, "method 'onClickRight'");
    rlTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind fails at the check above
    // instead of running the cleanup a second time.
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_title1 = null;
    target.view_line1 = null;
    target.tv_title2 = null;
    target.view_line2 = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from views
    // that may outlive it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlTitleLeftView.setOnClickListener(null);
    rlTitleLeftView = null;
    rlTitleRightView.setOnClickListener(null);
    rlTitleRightView = null;
  }
}
