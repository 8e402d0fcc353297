/*
 * Connects OrderListFragment0's annotated view fields to views in its inflated layout and routes
 * clicks on the go-home button to onClickGoHome. unbind later nulls those fields and removes the
 * click listener.
 */
package com.syronia.ywdf.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment0_ViewBinding implements Unbinder {
  private OrderListFragment0 target;

  private View bt_goHomeView;

  @UiThread
  public OrderListFragment0_ViewBinding(final OrderListFragment0 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so each of these views must exist in fragment_order_list.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_goHome, "field 'bt_goHome' and method 'onClickGoHome'");
    target.bt_goHome = Utils.castView(view, R.id.bt_goHome, "field 'bt_goHome'", Button.class);
    // The button view is kept here so unbind can remove its listener after the fragment's field
    // has been nulled.
    bt_goHomeView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap calls onClickGoHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickGoHome(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment0 target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listView = null;
    target.ll_empty = null;
    target.bt_goHome = null;

    bt_goHomeView.setOnClickListener(null);
    bt_goHomeView = null;
  }
}
