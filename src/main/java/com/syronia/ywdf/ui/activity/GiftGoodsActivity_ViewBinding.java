/*
 * Binds GiftGoodsActivity's view fields and its two click handlers to views under a given root,
 * and undoes that in unbind. The single-argument constructor uses the activity's window decor
 * view, so the layout must already be set. Each required lookup throws if its id is absent or has
 * the wrong type. Clicks go through DebouncingOnClickListener, which drops rapid repeated clicks.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftGoodsActivity_ViewBinding implements Unbinder {
    private GiftGoodsActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131231325;
    private View view2131231328;

    @UiThread
    public GiftGoodsActivity_ViewBinding(GiftGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftGoodsActivity_ViewBinding(GiftGoodsActivity target, View source) {
        this.target = target;

        View view;
        // rl_back is both a bound field and the source of onClickBack.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view2131231325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.recyclerView_cat = Utils.findRequiredViewAsType(source, R.id.recyclerView_cat, "field 'recyclerView_cat'", RecyclerView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
        target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
        // rl_cart has no field; only its click handler onClickCart is bound.
        view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClickCart'");
        view2131231328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCart(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftGoodsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.smartRefreshLayout = null;
        target.iv_top = null;
        target.tv_title = null;
        target.tv_title1 = null;
        target.tv_title2 = null;
        target.viewPager = null;
        target.recyclerView_cat = null;
        target.listView = null;
        target.rl_null = null;

        view2131231325.setOnClickListener(null);
        view2131231325 = null;
        view2131231328.setOnClickListener(null);
        view2131231328 = null;
    }
}
