/*
 * Does the same for GiftActivity. It binds title, tab text and line views, a ViewPager, a drawer
 * and the right-hand list to the activity's fields. It wires the back, left and right click
 * handlers, and clears all of them in unbind.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class GiftActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of this.
   */
  private GiftActivity target;

  private View rlBackView;
  private View rlTitleLeftView;
  private View rlTitleRightView;

  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    // rl_back serves as both a field and a click source, so it is found once and then cast to
    // RelativeLayout.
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
    // The line views are bound as plain View with no cast, so any view type with these ids is
    // accepted.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.tv_right_num = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tv_right_num'", TextView.class);
    target.listView_right = Utils.findRequiredViewAsType(source, R.id.listView_right, "field 'listView_right'", ListView.class);
    // rl_titleLeft and rl_titleRight are found only to attach listeners; the activity gets no
    // field for them, so the binding keeps them to detach later.
    view = Utils.findRequiredView(source, R.id.rl_titleLeft, "method 'onClickLeft'");
    rlTitleLeftView = view;
    // Clicks are debounced and then forwarded to onClickLeft; onClickRight below works the same
    // way.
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
    GiftActivity target = this.target;
    // Guards against unbinding twice, which would otherwise dereference the listener views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_title1 = null;
    target.view_line1 = null;
    target.tv_title2 = null;
    target.view_line2 = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.rl_right = null;
    target.tv_right_num = null;
    target.listView_right = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlTitleLeftView.setOnClickListener(null);
    rlTitleLeftView = null;
    rlTitleRightView.setOnClickListener(null);
    rlTitleRightView = null;
  }
}
