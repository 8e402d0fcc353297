/*
 * Binds the region card screen's views onto a RegionCardActivity and wires four click handlers:
 * back, search and the two tab titles. Each id is looked up in the source view and cast to its
 * field's type, so a missing or mismatched view fails during binding rather than on first use. The
 * four clickable views are kept in this object so unbind can remove their listeners. unbind also
 * nulls every bound field in the activity and may run only once.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.CustomViewPager;
import com.syronia.ywdf.widget.ExpandableTextView;
import com.syronia.ywdf.widget.GradationScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RegionCardActivity_ViewBinding implements Unbinder {
  private RegionCardActivity target;

  /**
   * These are kept only for unbind; the activity has no fields for rl_search, rl_titleLeft or
   * rl_titleRight.
   */
  private View rlBackView;
  private View rlSearchView;
  private View rlTitleLeftView;
  private View rlTitleRightView;

  @UiThread
  public RegionCardActivity_ViewBinding(RegionCardActivity target) {
    // With no source given, the window's decor view is the lookup root, so all ids must be in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionCardActivity_ViewBinding(final RegionCardActivity target, View source) {
    this.target = target;

    View view;
    // rl_back is both a field and the back click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Each click, with the clicked view, is forwarded through the debouncing listener to the
    // activity's public handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.iv_back_white = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
    target.iv_back_black = Utils.findRequiredViewAsType(source, R.id.iv_back_black, "field 'iv_back_black'", ImageView.class);
    target.iv_search_white = Utils.findRequiredViewAsType(source, R.id.iv_search_white, "field 'iv_search_white'", ImageView.class);
    target.iv_search_black = Utils.findRequiredViewAsType(source, R.id.iv_search_black, "field 'iv_search_black'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.etv_profile = Utils.findRequiredViewAsType(source, R.id.etv_profile, "field 'etv_profile'", ExpandableTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    // The two underline views are bound as plain View, so no cast is needed.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    // The viewpager id is bound as CustomViewPager because the activity calls resetHeight on it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClickSearch'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch(p0);
      }
    });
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
    RegionCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of repeating the
    // cleanup.
    this.target = null;

    target.rl_back = null;
    target.rl_top = null;
    target.iv_back_white = null;
    target.iv_back_black = null;
    target.iv_search_white = null;
    target.iv_search_black = null;
    target.tv_title = null;
    target.iv_top = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.etv_profile = null;
    target.scrollView = null;
    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.ll_top = null;
    target.rl_layout = null;
    target.layout = null;
    target.rl_tab = null;
    target.tv_title1 = null;
    target.view_line1 = null;
    target.tv_title2 = null;
    target.view_line2 = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlTitleLeftView.setOnClickListener(null);
    rlTitleLeftView = null;
    rlTitleRightView.setOnClickListener(null);
    rlTitleRightView = null;
  }
}
