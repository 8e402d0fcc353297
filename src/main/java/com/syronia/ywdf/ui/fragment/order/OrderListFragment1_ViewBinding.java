/*
 * Binds the order list fragment's four view fields by resource id and routes bt_goHome clicks to
 * onClickGoHome through a debouncing listener; unbind reverses every assignment.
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

public class OrderListFragment1_ViewBinding implements Unbinder {

    private OrderListFragment1 target;
    /**
     * Holds the home button so unbind can remove its click listener.
     */
    private View view2131230800;

    @UiThread
    public OrderListFragment1_ViewBinding(final OrderListFragment1 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, using the quoted text in
        // the message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        // One lookup serves both the field and the click handler, so the message names both.
        View view = Utils.findRequiredView(source, R.id.bt_goHome, "field 'bt_goHome' and method 'onClickGoHome'");
        target.bt_goHome = Utils.castView(view, R.id.bt_goHome, "field 'bt_goHome'", Button.class);
        view2131230800 = view;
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
        OrderListFragment1 target = this.target;
        // Calling unbind twice throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.listView = null;
        target.ll_empty = null;
        target.bt_goHome = null;

        // Removes the listener so the button no longer calls into the detached fragment.
        view2131230800.setOnClickListener(null);
        view2131230800 = null;
    }
}
