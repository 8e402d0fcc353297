/*
 * Wires CartFragment's annotated view fields and click handlers to its inflated layout, and tears
 * that wiring down again. The constructor looks up each required view in the source layout and
 * assigns it to the fragment field of the expected type. For each clickable view it installs a
 * debouncing listener that calls the fragment's handler. unbind later nulls those fields and
 * removes the listeners. The constructor runs once on the UI thread after inflation, unbind runs
 * once before the fragment's views are discarded, and a second unbind throws.
 */
package com.syronia.ywdf.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bindings; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private CartFragment target;

    /**
     * Each of these fields keeps one view that was given a click listener, so unbind can detach
     * that listener; views bound only as fields are not kept here.
     */
    private View view2131231566;
    private View view2131230799;
    private View view2131230800;
    private View view2131230808;
    private View view2131231215;
    private View view2131231162;
    private View view2131230833;

    @UiThread
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw IllegalStateException naming the quoted field or
        // method when the id is missing from the layout, so a layout change that drops one of
        // these ids fails here instead of leaving a null field.
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        // tv_manage is both a field and a click target, so it is looked up once as a plain View,
        // cast for the field, and then kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onClickManage'");
        target.tv_manage = Utils.castView(view, R.id.tv_manage, "field 'tv_manage'", TextView.class);
        view2131231566 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickManage();
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.slideRecyclerView = Utils.findRequiredViewAsType(source, R.id.slideRecyclerView, "field 'slideRecyclerView'", SlideRecyclerView.class);
        target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
        target.iv_selectAll = Utils.findRequiredViewAsType(source, R.id.iv_selectAll, "field 'iv_selectAll'", ImageView.class);
        target.tv_cartMoney = Utils.findRequiredViewAsType(source, R.id.tv_cartMoney, "field 'tv_cartMoney'", TextView.class);
        target.tv_cartNum = Utils.findRequiredViewAsType(source, R.id.tv_cartNum, "field 'tv_cartNum'", TextView.class);
        target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        target.iv_deleteAll = Utils.findRequiredViewAsType(source, R.id.iv_deleteAll, "field 'iv_deleteAll'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'bt_delete' and method 'onClickDelete'");
        target.bt_delete = Utils.castView(view, R.id.bt_delete, "field 'bt_delete'", Button.class);
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete();
            }
        });
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_network_invalid = Utils.findRequiredViewAsType(source, R.id.ll_network_invalid, "field 'll_network_invalid'", LinearLayout.class);
        target.ll_system_maintenance = Utils.findRequiredViewAsType(source, R.id.ll_system_maintenance, "field 'll_system_maintenance'", LinearLayout.class);
        // bt_goHome is bound only to a method, so no fragment field is set for it.
        view = Utils.findRequiredView(source, R.id.bt_goHome, "method 'onClickHome'");
        view2131230800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onClickRefresh'");
        view2131230808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike most handlers here, onClickRefresh and onClickOrder receive the clicked
                // view.
                target.onClickRefresh(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_selectAll, "method 'onClickSelectAll'");
        view2131231215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_deleteAll, "method 'onClickDeleteAll'");
        view2131231162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDeleteAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_order, "method 'onClickOrder'");
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrder(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CartFragment target = this.target;
        // target is read and cleared before anything else, so any second call reaches this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_top = null;
        target.tv_manage = null;
        target.smartRefreshLayout = null;
        target.slideRecyclerView = null;
        target.ll_total = null;
        target.iv_selectAll = null;
        target.tv_cartMoney = null;
        target.tv_cartNum = null;
        target.ll_delete = null;
        target.iv_deleteAll = null;
        target.bt_delete = null;
        target.ll_empty = null;
        target.ll_network_invalid = null;
        target.ll_system_maintenance = null;

        // Listeners are removed because each anonymous listener captures the fragment; the views
        // themselves are only dropped from this binding.
        view2131231566.setOnClickListener(null);
        view2131231566 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
        view2131230800.setOnClickListener(null);
        view2131230800 = null;
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131231215.setOnClickListener(null);
        view2131231215 = null;
        view2131231162.setOnClickListener(null);
        view2131231162 = null;
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
    }
}
