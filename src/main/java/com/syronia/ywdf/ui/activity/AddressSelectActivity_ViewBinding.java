/*
 * Binds AddressSelectActivity's annotated fields to views found by id and routes clicks on the
 * back and add views to onClickBack and onClickAdd. unbind reverses this by clearing the fields
 * and removing the two click listeners, and it may run only once.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;

public class AddressSelectActivity_ViewBinding implements Unbinder {
    private AddressSelectActivity target;

    /**
     * Keep the two clicked views so unbind can detach their listeners after the activity's fields
     * are cleared.
     */
    private View view2131231325;
    private View view2131230828;

    @UiThread
    public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
        // Searches the window's decor view, so the activity must have set its layout first, as
        // onCreate does before calling bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view2131231325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
        view = Utils.findRequiredView(source, R.id.button_add, "field 'button_add' and method 'onClickAdd'");
        target.button_add = Utils.castView(view, R.id.button_add, "field 'button_add'", Button.class);
        view2131230828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressSelectActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.tv_title = null;
        target.listView = null;
        target.button_add = null;

        // Removing the listeners stops the views from holding a reference to the activity.
        view2131231325.setOnClickListener(null);
        view2131231325 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;
    }
}
