/*
 * Connects PartyActivity to its layout. The constructor fills rl_back, ll_up, ll_down and the
 * three EditText fields by id. It wires debounced clicks on rl_back and bt_submit to onClickBack
 * and onClickSubmit. The two clickable views are kept here so unbind can remove their listeners
 * after nulling the activity's fields, and unbind throws if called a second time.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

/**
 * 企业申请
 */
public class PartyActivity_ViewBinding implements Unbinder {
    private PartyActivity target;

    private View view7f08025d;
    /**
     * bt_submit is bound for its click only, so it appears here but not among the activity's
     * fields.
     */
    private View view7f08005c;

    @UiThread
    public PartyActivity_ViewBinding(PartyActivity target) {
        // The decor view is the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyActivity_ViewBinding(final PartyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw with the given description if an id is
        // missing or the type differs, so a layout mismatch fails at bind time.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        view7f08025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.ll_up = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'll_up'", LinearLayout.class);
        target.ll_down = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'll_down'", LinearLayout.class);
        target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
        target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);

        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickSubmit'");
        view7f08005c = view;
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
        PartyActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_back = null;
        target.ll_up = null;
        target.ll_down = null;
        target.et_company = null;
        target.et_contact = null;
        target.et_tel = null;

        // Detaching the listeners stops each view from keeping the activity reachable through the
        // captured target.
        view7f08025d.setOnClickListener(null);
        view7f08025d = null;
        view7f08005c.setOnClickListener(null);
        view7f08005c = null;
    }
}
