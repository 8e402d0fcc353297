/*
 * Connects CategoryFragment's annotated view fields and its search and refresh click handlers to
 * the inflated layout, and releases them in unbind. The constructor resolves each required id and
 * throws IllegalStateException if one is missing, then installs debouncing listeners. unbind nulls
 * the fields, removes both listeners, and throws if called a second time.
 */
package com.syronia.ywdf.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * The two views that received click listeners, kept only so unbind can detach them.
     */
    private View view2131231365;
    private View view2131230808;

    @UiThread
    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        View view;
        // rl_search is both a field and the search click target, so the one lookup serves both.
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClickSearch'");
        target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        view2131231365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch(p0);
            }
        });
        target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
        target.recyclerView_left = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerView_left'", RecyclerView.class);
        target.recyclerView_right = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerView_right'", RecyclerView.class);
        target.ll_network_invalid = Utils.findRequiredViewAsType(source, R.id.ll_network_invalid, "field 'll_network_invalid'", LinearLayout.class);
        target.ll_system_maintenance = Utils.findRequiredViewAsType(source, R.id.ll_system_maintenance, "field 'll_system_maintenance'", LinearLayout.class);
        // bt_refresh is bound only to onClickRefresh; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onClickRefresh'");
        view2131230808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRefresh(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // target is cleared right after this check, so a repeated unbind always reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_search = null;
        target.rl_left = null;
        target.rl_right = null;
        target.recyclerView_left = null;
        target.recyclerView_right = null;
        target.ll_network_invalid = null;
        target.ll_system_maintenance = null;

        // Removing the listeners drops their references to the fragment, which each anonymous
        // listener captured.
        view2131231365.setOnClickListener(null);
        view2131231365 = null;
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
    }
}
