/*
 * Connects GiftCashActivity to its layout: it looks up the required views in the window's decor
 * view, stores them in the activity's fields and wires the back, cart and confirm clicks to the
 * activity's handlers. It keeps the clicked views so that unbind can later detach their listeners
 * and null the fields, and it can be unbound only once.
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
import com.syronia.ywdf.widget.NoScrollGridview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftCashActivity_ViewBinding implements Unbinder {
    private GiftCashActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View view2131231325;
    private View view2131231328;
    private View view2131230832;

    @UiThread
    public GiftCashActivity_ViewBinding(GiftCashActivity target) {
        // Uses the activity's decor view as the root, so the lookups cover the whole window set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftCashActivity_ViewBinding(final GiftCashActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws when the id is absent; rl_back is both stored as a
        // field and wired to a click handler.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view2131231325 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap cannot run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridview.class);

        // rl_cart and button_confirm are wired to click handlers but not stored as fields in the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClickCart'");
        view2131231328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCart(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirm'");
        view2131230832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCashActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.tv_title = null;
        target.smartRefreshLayout = null;
        target.viewPager = null;
        target.gridView = null;
        // Removes the listeners so the views no longer reference the activity through the click
        // callbacks.
        view2131231325.setOnClickListener(null);
        view2131231325 = null;

        view2131231328.setOnClickListener(null);
        view2131231328 = null;
        view2131230832.setOnClickListener(null);
        view2131230832 = null;

    }
}
