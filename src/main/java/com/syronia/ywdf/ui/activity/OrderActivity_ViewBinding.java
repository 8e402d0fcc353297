/*
 * Finds the order screen's views in a view tree, stores them in fields of the OrderActivity, and
 * sends clicks on the back area and on the five tab headers to the activity's handler methods. The
 * constructor must run after the layout is in place, because every lookup is required and fails at
 * once if an id is missing. The six clickable views are kept in this object so that unbind can
 * reach them later. unbind undoes the binding once: it clears the activity's fields and detaches
 * every listener set here.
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

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and handles the clicks; unbind sets this to null, and
   * that null is how a second unbind is detected.
   */
  private OrderActivity target;

  /**
   * The clickable views are held here because unbind must remove their listeners, and five of them
   * have no field on the activity.
   */
  private View rlBackView;

  private View rlTitle1View;

  private View rlTitle2View;

  private View rlTitle3View;

  private View rlTitle4View;

  private View rlTitle5View;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have been
    // called or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, if
    // rl_back is not in the tree; castView then throws if the view found is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any bound view is dropped until the first click's handling has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // Display-only views get a field and no listener; findRequiredViewAsType does the lookup and
    // the type check in one call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.view_line3 = Utils.findRequiredView(source, R.id.view_line3, "field 'view_line3'");
    target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
    target.view_line4 = Utils.findRequiredView(source, R.id.view_line4, "field 'view_line4'");
    target.tv_title5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tv_title5'", TextView.class);
    target.view_line5 = Utils.findRequiredView(source, R.id.view_line5, "field 'view_line5'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The tab containers rl_title1 to rl_title5 are bound only for their click, so the sole
    // reference to each is rlTitle1View to rlTitle5View.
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
    view = Utils.findRequiredView(source, R.id.rl_title4, "method 'onClickTab4'");
    rlTitle4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title5, "method 'onClickTab5'");
    rlTitle5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab5(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target is cleared first, so a repeated call reaches the
    // null check and throws instead of clearing twice.
    OrderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields stops any use of stale views after unbind; code that reads
    // them afterwards gets null.
    target.rl_back = null;
    target.tv_title = null;
    target.tv_title1 = null;
    target.view_line1 = null;
    target.tv_title2 = null;
    target.view_line2 = null;
    target.tv_title3 = null;
    target.view_line3 = null;
    target.tv_title4 = null;
    target.view_line4 = null;
    target.tv_title5 = null;
    target.view_line5 = null;
    target.viewPager = null;

    // Each anonymous listener captures target, so removing the listeners means the views no longer
    // keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlTitle1View.setOnClickListener(null);
    rlTitle1View = null;
    rlTitle2View.setOnClickListener(null);
    rlTitle2View = null;
    rlTitle3View.setOnClickListener(null);
    rlTitle3View = null;
    rlTitle4View.setOnClickListener(null);
    rlTitle4View = null;
    rlTitle5View.setOnClickListener(null);
    rlTitle5View = null;
  }
}
