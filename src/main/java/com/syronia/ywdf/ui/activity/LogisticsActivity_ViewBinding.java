/*
 * Connects LogisticsActivity's annotated fields and its back handler to views found under a root
 * view, and undoes this on unbind. Every lookup is required: a missing id or a view of the wrong
 * type throws, with the quoted description in the message. unbind sets the fields to null and
 * removes the click listener. A second call throws.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    /**
     * Kept so that unbind can remove the listener set on it.
     */
    private View rlBackView;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, because this one view supplies
        // both.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops rapid repeated clicks, so finish is not triggered twice by
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClickBack(clicked);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
        target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        // The target is copied and then cleared before any field is touched, so the check on the
        // next line catches a repeat call.
        LogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.tv_title = null;
        target.smartRefreshLayout = null;
        target.ll_company = null;
        target.iv_icon = null;
        target.tv_name = null;
        target.tv_num = null;
        target.tv_tel = null;
        target.tv_state = null;
        target.listView = null;
        target.rl_null = null;

        // Removing the listener stops the view from holding a reference to the activity through
        // the click handler.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
