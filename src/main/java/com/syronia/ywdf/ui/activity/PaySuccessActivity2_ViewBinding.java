/*
 * Connects PaySuccessActivity2 to its layout. The constructor finds rl_back and tv_title and
 * writes them into the activity's fields. It puts debouncing click listeners on rl_back, bt_order
 * and bt_home, and each listener forwards to the matching activity handler. The three clickable
 * views are kept in fields so unbind() can detach their listeners. unbind() also nulls the
 * activity's fields, and it works once per binding.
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

public class PaySuccessActivity2_ViewBinding implements Unbinder {
    private PaySuccessActivity2 target;

    private View view2131231325;
    private View view2131230805;
    private View view2131230801;

    @UiThread
    public PaySuccessActivity2_ViewBinding(PaySuccessActivity2 target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity2_ViewBinding(final PaySuccessActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method in the description
        // string when the id is missing from the layout. One lookup serves both the rl_back field
        // and its click handler.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view2131231325 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // onClickBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // bt_order only has a click handler, with no field on the activity, so only the local
        // reference is kept for unbinding.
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
        PaySuccessActivity2 target = this.target;
        // Clearing target first makes a second unbind call fail here instead of running on cleared
        // state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.tv_title = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the activity, reachable.
        view2131231325.setOnClickListener(null);
        view2131231325 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
    }
}
