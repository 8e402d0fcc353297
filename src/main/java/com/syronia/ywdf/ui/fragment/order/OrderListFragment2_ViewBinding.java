/*
 * Binds OrderListFragment2's three annotated views and its go-home click handler to an inflated
 * view tree, and undoes all of it in unbind.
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

public class OrderListFragment2_ViewBinding implements Unbinder {
    private OrderListFragment2 target;
    /**
     * Kept so unbind can detach the click listener.
     */
    private View btGoHome;

    @UiThread
    public OrderListFragment2_ViewBinding(final OrderListFragment2 target, View source) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        View view;
        // findRequiredView throws if the layout lacks this id, so a missing button fails binding
        // instead of leaving a null.
        view = Utils.findRequiredView(source, R.id.bt_goHome, "method 'onClickGoHome'");
        btGoHome = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding to onClickGoHome.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGoHome(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListFragment2 target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.smartRefreshLayout = null;
        target.listView = null;
        target.ll_empty = null;
        btGoHome.setOnClickListener(null);
        btGoHome = null;
    }
}
