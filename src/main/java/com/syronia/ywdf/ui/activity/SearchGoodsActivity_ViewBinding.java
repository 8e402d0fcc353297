/*
 * Connects SearchGoodsActivity to its layout: the constructor looks up each view by id, assigns
 * the activity's fields, and routes clicks on the search box and the back area to onClickSearch
 * and onClickBack. It keeps the two clicked views so unbind can drop their listeners and clear the
 * fields, after which target is null and any further unbind throws.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollGridview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
    private SearchGoodsActivity target;

    private View searchClickView;
    private View backClickView;

    @UiThread
    public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
        // Without an explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted description when the id is missing or the view has
        // the wrong type.
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClickSearch'");
        target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        searchClickView = view;
        // Clicks go through a debouncing listener, so rapid repeat clicks are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch(p0);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.gridView_goods = Utils.findRequiredViewAsType(source, R.id.gridView_goods, "field 'gridView_goods'", NoScrollGridview.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        // rl_back has no field, only a click method, so the view is kept just so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGoodsActivity target = this.target;
        // target is nulled before anything else, so a second unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_search = null;
        target.rl_search = null;
        target.smartRefreshLayout = null;
        target.gridView_goods = null;
        target.ll_empty = null;

        searchClickView.setOnClickListener(null);
        searchClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
