/*
 * Connects GiftSuccessActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each id under the source view and stores rl_back, tv_title and gridView_goods
 * on the activity. It attaches DebouncingOnClickListeners to rl_back, bt_order and bt_home that
 * call onClickBack, onClickOrder and onClickHome. Those three clicked views are kept so that
 * unbind can detach their listeners; unbind may run only once.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollGridview;

public class GiftSuccessActivity_ViewBinding implements Unbinder {
  private GiftSuccessActivity target;

  /**
   * This field and the two below hold the clicked views for rl_back, bt_order and bt_home in that
   * order, kept only so unbind can remove their listeners.
   */
  private View view2131231325;

  private View view2131230805;

  private View view2131230801;

  @UiThread
  public GiftSuccessActivity_ViewBinding(GiftSuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftSuccessActivity_ViewBinding(final GiftSuccessActivity target, View source) {
    this.target = target;

    View view;
    // rl_back is both a field and a click target, so one lookup serves both, and the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gridView_goods = Utils.findRequiredViewAsType(source, R.id.gridView_goods, "field 'gridView_goods'", NoScrollGridview.class);
    view = Utils.findRequiredView(source, R.id.bt_order, "method 'onClickOrder'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home, "method 'onClickHome'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftSuccessActivity target = this.target;
    // Clears target first, so a second call fails with this exception instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.gridView_goods = null;

    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
