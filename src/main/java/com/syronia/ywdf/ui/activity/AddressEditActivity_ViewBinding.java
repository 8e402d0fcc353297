/*
 * Connects AddressEditActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each view by id and assigns it to the matching field. For the five
 * clickable views it also installs a DebouncingOnClickListener that forwards to the activity's
 * handler. unbind undoes this by nulling the fields and removing those listeners, and a second
 * call throws.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

/**
 * Butterknife自动生成
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which later unbind calls use to detect that the bindings were already
     * cleared.
     */
    private AddressEditActivity target;

    /**
     * The five clickable views are kept so unbind can remove their listeners.
     */
    private View view2131231325;
    private View view2131231358;
    private View view2131231052;
    private View view2131230799;
    private View view2131230812;

    @UiThread
    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised if the id is not found.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view2131231325 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so the handler runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.iv_clearName = Utils.findRequiredViewAsType(source, R.id.iv_clearName, "field 'iv_clearName'", ImageView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.iv_clearPhone = Utils.findRequiredViewAsType(source, R.id.iv_clearPhone, "field 'iv_clearPhone'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_region, "field 'rl_region' and method 'onClickRegion'");
        target.rl_region = Utils.castView(view, R.id.rl_region, "field 'rl_region'", RelativeLayout.class);
        view2131231358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRegion(p0);
            }
        });
        target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.iv_clearAddress = Utils.findRequiredViewAsType(source, R.id.iv_clearAddress, "field 'iv_clearAddress'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_defaultSwift, "field 'iv_defaultSwift' and method 'onClickDefault'");
        target.iv_defaultSwift = Utils.castView(view, R.id.iv_defaultSwift, "field 'iv_defaultSwift'", ImageView.class);
        view2131231052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDefault(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'bt_delete' and method 'onClickDelete'");
        target.bt_delete = Utils.castView(view, R.id.bt_delete, "field 'bt_delete'", Button.class);
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClickSubmit'");
        target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
        view2131230812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressEditActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.rl_back = null;
        target.tv_title = null;
        target.et_name = null;
        target.iv_clearName = null;
        target.et_phone = null;
        target.iv_clearPhone = null;
        target.rl_region = null;
        target.tv_region = null;
        target.et_address = null;
        target.iv_clearAddress = null;
        target.iv_defaultSwift = null;
        target.bt_delete = null;
        target.bt_submit = null;

        // Removing each listener releases the anonymous listener that captured the target.
        view2131231325.setOnClickListener(null);
        view2131231325 = null;
        view2131231358.setOnClickListener(null);
        view2131231358 = null;
        view2131231052.setOnClickListener(null);
        view2131231052 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
        view2131230812.setOnClickListener(null);
        view2131230812 = null;
    }
}
