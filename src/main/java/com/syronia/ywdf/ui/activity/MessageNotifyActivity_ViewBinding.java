/*
 * Binds a MessageNotifyActivity to its views. Four required views are assigned to the activity's
 * fields by type. rl_back is both assigned and given a debounced listener that calls onClickBack.
 * unbind clears the five fields and that listener, and a second call throws.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNotifyActivity_ViewBinding implements Unbinder {
    private MessageNotifyActivity target;

    /**
     * The back row is the only view with a listener, so it is the only view kept here for
     * detaching later.
     */
    private View rlBackView;

    @UiThread
    public MessageNotifyActivity_ViewBinding(MessageNotifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageNotifyActivity_ViewBinding(final MessageNotifyActivity target, View source) {
        this.target = target;

        View view;
        // rl_back is looked up once as a plain View and then cast, so the same lookup serves both
        // the field and the click binding.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageNotifyActivity target = this.target;
        // Clearing target before the fields makes unbind single-use; a repeated call fails with
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.tv_title = null;
        target.smartRefreshLayout = null;
        target.listView = null;
        target.rl_null = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
