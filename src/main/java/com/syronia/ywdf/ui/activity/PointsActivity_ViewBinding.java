/*
 * Binds PointsActivity to its layout. The constructor fills eight view fields on the activity: the
 * refresh layout, the back area, four TextViews, the list and the empty placeholder. It puts
 * debouncing click listeners on rl_back, ll_task and ll_more, which call onClickBack, onClickTask
 * and onClickMore. Only these three clickable views are kept on the binding, so unbind() can
 * detach their listeners. unbind() also nulls the eight fields and can run only once.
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
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointsActivity_ViewBinding implements Unbinder {
    private PointsActivity target;

    private View view2131231325;
    private View view2131231233;
    private View view2131231191;

    @UiThread
    public PointsActivity_ViewBinding(PointsActivity target) {
        // The decor view is the search root, so the activity must have set its content view before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsActivity_ViewBinding(final PointsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and checks its type in one step, and fails with
        // the field name when the id is missing or the type differs.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // rl_back is both a field and a click target, so the same found view is cast for the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view2131231325 = view;
        // Repeated taps arriving back to back are filtered, so onClickBack is not called twice for
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
        target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
        target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
        target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
        // ll_task is not a field on the activity; the reference exists only here, for removing its
        // listener later.
        view = Utils.findRequiredView(source, R.id.ll_task, "method 'onClickTask'");
        view2131231233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTask(p0);
            }
        });
        // ll_more, like ll_task, is bound for its click only.
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClickMore'");
        view2131231191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMore(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsActivity target = this.target;
        // The target is nulled right after this check, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity without references to views from the destroyed
        // layout.
        target.smartRefreshLayout = null;
        target.rl_back = null;
        target.tv_current = null;
        target.tv_receive = null;
        target.tv_use = null;
        target.tv_save = null;
        target.listView = null;
        target.rl_null = null;

        // Taking off the listeners breaks the link from each view back to the activity through the
        // anonymous listener classes.
        view2131231325.setOnClickListener(null);
        view2131231325 = null;
        view2131231233.setOnClickListener(null);
        view2131231233 = null;
        view2131231191.setOnClickListener(null);
        view2131231191 = null;
    }
}
