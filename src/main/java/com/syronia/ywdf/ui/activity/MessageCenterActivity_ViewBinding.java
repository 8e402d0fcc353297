/*
 * Connects a MessageCenterActivity to its layout. The constructor looks up required views under a
 * root view and stores four of them in the activity's fields. It also attaches debounced click
 * listeners to three rows, which forward to onClickBack, onClickOnline and onClickNews. unbind
 * undoes this once, clearing the fields and detaching the listeners, and throws if it is called
 * again.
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

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    /**
     * These are kept only so unbind can remove the listeners; rl_online_service and rl_news have
     * no activity field, so these references are the only handle on those views.
     */
    private View rlBackView;
    private View rlOnlineServiceView;
    private View rlNewsView;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // The window's decor view is the search root, so every id below must exist somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so a layout missing
        // any of these views fails at bind time instead of on first click.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap triggers
        // onClickBack once.
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_online_service, "method 'onClickOnline'");
        rlOnlineServiceView = view;
        rlOnlineServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOnline(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_news, "method 'onClickNews'");
        rlNewsView = view;
        rlNewsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNews(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterActivity target = this.target;
        // target doubles as the bound flag; it is cleared first, so a second unbind stops here
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.tv_title = null;
        target.tv_online = null;
        target.tv_message = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlOnlineServiceView.setOnClickListener(null);
        rlOnlineServiceView = null;
        rlNewsView.setOnClickListener(null);
        rlNewsView = null;
    }
}
