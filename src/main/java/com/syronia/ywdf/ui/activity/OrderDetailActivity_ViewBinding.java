/*
 * Connects OrderDetailActivity to the views of its layout and later disconnects them. The
 * constructor looks up each view by id under a root view and stores it in the activity's matching
 * field. It also attaches debounced click listeners that forward to the activity's onClickBack,
 * onClickWhite, onClickBlack, onClickAddress and onClickContact handlers. The five clickable views
 * are kept in this object's own fields so that unbind can remove their listeners after it has
 * nulled every view field in the activity. The constructor must run before the activity touches
 * any bound field, and unbind may run only once.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;

/**
 * 订单详情
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private OrderDetailActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners. The activity's own fields
     * would not cover bt_contact, which has no field there.
     */
    private View view7f08025d;
    private View view7f08005f;
    private View view7f08004b;
    private View view7f08004a;
    private View view7f08004e;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or every required lookup below fails.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is missing
        // under source. A layout lacking any of these views therefore fails here at bind time
        // rather than later through a null field.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        // castView throws if the found view is not a RelativeLayout. The same view object is both
        // stored in the field and given the listener.
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view7f08025d = view;
        // The debouncing listener ignores clicks on any such listener until a runnable it posts
        // after a handled click has run, so a quick double tap reaches onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        // Views bound only as fields get no listener and need no entry among this class's view
        // fields. findRequiredViewAsType does the lookup and the type check in one call.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
        target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tv_orderStatus'", TextView.class);
        target.tv_orderStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus2, "field 'tv_orderStatus2'", TextView.class);

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // listView and listView_extension must be NoScrollListView instances, or the type check
        // throws.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);

        target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
        target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", TextView.class);
        target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
        target.tv_deliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_deliveryTime, "field 'tv_deliveryTime'", TextView.class);
        target.tv_dealTime = Utils.findRequiredViewAsType(source, R.id.tv_dealTime, "field 'tv_dealTime'", TextView.class);
        target.rl_payTime = Utils.findRequiredViewAsType(source, R.id.rl_payTime, "field 'rl_payTime'", RelativeLayout.class);
        target.rl_deliveryTime = Utils.findRequiredViewAsType(source, R.id.rl_deliveryTime, "field 'rl_deliveryTime'", RelativeLayout.class);
        target.rl_dealTime = Utils.findRequiredViewAsType(source, R.id.rl_dealTime, "field 'rl_dealTime'", RelativeLayout.class);

        target.ll_invoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'll_invoice'", LinearLayout.class);
        target.tv_invoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoiceType, "field 'tv_invoiceType'", TextView.class);
        target.tv_invoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoiceName, "field 'tv_invoiceName'", TextView.class);

        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.tv_goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tv_goodsPrice'", TextView.class);
        target.listView_extension = Utils.findRequiredViewAsType(source, R.id.listView_extension, "field 'listView_extension'", NoScrollListView.class);
        target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderPrice'", TextView.class);
        target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);

        // The three buttons are both stored in the activity and made clickable, so each needs a
        // field here for unbind.
        view = Utils.findRequiredView(source, R.id.bt_white, "field 'bt_white' and method 'onClickWhite'");
        target.bt_white = Utils.castView(view, R.id.bt_white, "field 'bt_white'", Button.class);
        view7f08005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWhite(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_black, "field 'bt_black' and method 'onClickBlack'");
        target.bt_black = Utils.castView(view, R.id.bt_black, "field 'bt_black'", Button.class);
        view7f08004b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBlack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_address, "field 'bt_address' and method 'onClickAddress'");
        target.bt_address = Utils.castView(view, R.id.bt_address, "field 'bt_address'", Button.class);
        view7f08004a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddress(p0);
            }
        });

        // bt_contact is bound for its click only, so the activity has no field for it, and unbind
        // clears only its listener.
        view = Utils.findRequiredView(source, R.id.bt_contact, "method 'onClickContact'");
        view7f08004e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContact(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field nulling so the check above trips on any later call. The rest of
        // this method works through the local copy.
        this.target = null;

        // Nulling each field lets the activity drop its view references. bt_contact is absent
        // because it never had a field.
        target.rl_back = null;
        target.tv_title = null;

        target.ll_status = null;
        target.tv_orderStatus = null;
        target.tv_orderStatus2 = null;

        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.listView = null;

        target.tv_orderNo = null;
        target.tv_orderTime = null;
        target.tv_payTime = null;
        target.tv_deliveryTime = null;
        target.tv_dealTime = null;
        target.rl_payTime = null;
        target.rl_deliveryTime = null;
        target.rl_dealTime = null;

        target.ll_invoice = null;
        target.tv_invoiceType = null;
        target.tv_invoiceName = null;

        target.ll_price = null;
        target.tv_goodsPrice = null;
        target.listView_extension = null;
        target.tv_orderPrice = null;
        target.tv_payPrice = null;

        target.bt_white = null;
        target.bt_black = null;
        target.bt_address = null;

        // Removing the listeners cuts the link from each view back to its anonymous listener,
        // which holds the activity through the captured target.
        view7f08025d.setOnClickListener(null);
        view7f08025d = null;
        view7f08005f.setOnClickListener(null);
        view7f08005f = null;
        view7f08004b.setOnClickListener(null);
        view7f08004b = null;
        view7f08004a.setOnClickListener(null);
        view7f08004a = null;
        view7f08004e.setOnClickListener(null);
        view7f08004e = null;
    }
}
