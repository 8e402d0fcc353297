/*
 * Binds OrderListFragment4's refresh layout, list and empty-state view from the given root view
 * and routes clicks on bt_goHome to onClickGoHome. The constructor finds each view by id and fails
 * if one is missing or of the wrong type; unbind, allowed once, clears those fields and removes
 * the click listener from the kept button.
 */
package com.syronia.ywdf.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment4_ViewBinding implements Unbinder {
  private OrderListFragment4 target;

  private View btGoHome;

  @UiThread
  public OrderListFragment4_ViewBinding(final OrderListFragment4 target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The fragment has no field for this button, so the view is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_goHome, "method 'onClickGoHome'");
    btGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickGoHome(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listView = null;
    target.ll_empty = null;

    btGoHome.setOnClickListener(null);
    btGoHome = null;
  }
}
