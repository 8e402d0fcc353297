/*
 * Connects a MineFragment to its inflated layout: the constructor finds each required view under
 * the given root, stores typed references in the fragment's fields and routes taps on selected
 * views to the fragment's onClick methods. Each tap listener holds the fragment, and each view
 * that has one is also kept in a private field here so that unbind can detach it later. The
 * constructor must run once, on the UI thread, after the layout exists. unbind must then run once,
 * after which both the fragment's fields and this object's own fields are null.
 */
package com.syronia.ywdf.ui.fragment;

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

/**
 * One instance serves one fragment for one inflated view tree, from construction until unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: non-null from construction until unbind, which checks it
     * before clearing anything.
     */
    private MineFragment target;

    /**
     * Each of these fields holds a view that got a tap listener in the constructor. Some of those
     * views, such as the ll_balance row, are never stored on the fragment, so these fields are the
     * only handle unbind has for removing their listeners.
     */
    private View view2131231366;
    private View view2131231347;
    private View view2131231023;
    private View view2131231229;
    private View view2131231158;
    private View view2131231354;
    private View view2131231142;
    private View view2131231169;
    private View view2131231157;
    private View view2131231203;
    private View view2131231199;
    private View view2131231198;
    private View view2131231200;
    private View view2131231197;
    private View view2131231220;
    private View view2131231222;
    private View view2131231221;
    private View view2131231224;
    private View view2131231223;
    private View view2131231227;

    /**
     * Lookups run in source order, and the first id that is absent from source, or whose view has
     * the wrong class, throws IllegalStateException. Because of that, the fragment may be left
     * with some fields set and some not.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field cast and a listener, so it is
        // the cast result or the listener target only for the lookup just above.
        View view;
        // The description string only feeds the exception message. It names both the field and the
        // method because this single view backs both.
        view = Utils.findRequiredView(source, R.id.rl_set, "field 'rl_set' and method 'onClickSetting'");
        target.rl_set = Utils.castView(view, R.id.rl_set, "field 'rl_set'", RelativeLayout.class);
        view2131231366 = view;
        // The anonymous listener captures the final target parameter, which keeps the fragment
        // reachable from the view until unbind clears the listener. DebouncingOnClickListener
        // drops a click that arrives before an earlier click has been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSetting(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rl_msg' and method 'onClickMsg'");
        target.rl_msg = Utils.castView(view, R.id.rl_msg, "field 'rl_msg'", RelativeLayout.class);
        view2131231347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMsg(p0);
            }
        });
        // Views that only need a field and no listener use findRequiredViewAsType, which does the
        // lookup and the class check in one call.
        target.tv_num_msg = Utils.findRequiredViewAsType(source, R.id.tv_num_msg, "field 'tv_num_msg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClickAvatar'");
        target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        view2131231023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAvatar(p0);
            }
        });
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
        target.iv_business = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'iv_business'", ImageView.class);
        target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_status, "field 'll_status' and method 'onClickStatus'");
        target.ll_status = Utils.castView(view, R.id.ll_status, "field 'll_status'", LinearLayout.class);
        view2131231229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStatus(p0);
            }
        });
        target.iv_account_status_bg = Utils.findRequiredViewAsType(source, R.id.iv_account_status_bg, "field 'iv_account_status_bg'", ImageView.class);
        target.iv_account_status = Utils.findRequiredViewAsType(source, R.id.iv_account_status, "field 'iv_account_status'", ImageView.class);
        target.tv_account_status = Utils.findRequiredViewAsType(source, R.id.tv_account_status, "field 'tv_account_status'", TextView.class);
        // line_credit_left has no class check and is stored as a plain View, so any view type
        // under that id is accepted.
        target.line_credit_left = Utils.findRequiredView(source, R.id.line_credit_left, "field 'line_credit_left'");
        // ll_credit is cast to LinearLayout for the field and also wired to onClickCredit. If the
        // layout changes this view's class, the cast fails here before any listener is attached.
        view = Utils.findRequiredView(source, R.id.ll_credit, "field 'll_credit' and method 'onClickCredit'");
        target.ll_credit = Utils.castView(view, R.id.ll_credit, "field 'll_credit'", LinearLayout.class);
        view2131231158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCredit(p0);
            }
        });
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_num_coupon = Utils.findRequiredViewAsType(source, R.id.tv_num_coupon, "field 'tv_num_coupon'", TextView.class);
        target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
        target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_order_all, "field 'rl_order_all' and method 'onClickOrderAll'");
        target.rl_order_all = Utils.castView(view, R.id.rl_order_all, "field 'rl_order_all'", RelativeLayout.class);
        view2131231354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrderAll(p0);
            }
        });
        target.tv_num_unPay = Utils.findRequiredViewAsType(source, R.id.tv_num_unPay, "field 'tv_num_unPay'", TextView.class);
        target.tv_num_unDelivery = Utils.findRequiredViewAsType(source, R.id.tv_num_unDelivery, "field 'tv_num_unDelivery'", TextView.class);
        target.tv_num_unReceive = Utils.findRequiredViewAsType(source, R.id.tv_num_unReceive, "field 'tv_num_unReceive'", TextView.class);
        // The views from here to the end of the constructor only get a listener and no fragment
        // field. The descriptions therefore name just the method, and the fields in this class
        // hold the only references to these views.
        view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClickBalance'");
        view2131231142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBalance(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_favor, "method 'onClickFavor'");
        view2131231169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFavor(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClickCoupon'");
        view2131231157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCoupon(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_point, "method 'onClickPoint'");
        view2131231203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPoint(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_unMoney, "method 'onClickOrderUnMoney'");
        view2131231199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrderUnMoney(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_unDelivery, "method 'onClickOrderUnDelivery'");
        view2131231198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrderUnDelivery(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_unReceive, "method 'onClickOrderUnReceive'");
        view2131231200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrderUnReceive(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_return, "method 'onClickOrderReturn'");
        view2131231197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrderReturn(p0);
            }
        });
        // In the service rows, the pairing of each id with its handler exists only in this file,
        // for example ll_service_coupon goes to onClickCard. Renaming a handler or an id means
        // updating the matching line here.
        view = Utils.findRequiredView(source, R.id.ll_service_address, "method 'onClickAddress'");
        view2131231220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddress(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_coupon, "method 'onClickCard'");
        view2131231222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_company, "method 'onClickBusiness'");
        view2131231221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBusiness(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_invoice, "method 'onClickReceipt'");
        view2131231224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReceipt(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_invite, "method 'onClickInvite'");
        view2131231223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInvite(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_support, "method 'onClickSupport'");
        view2131231227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSupport(p0);
            }
        });
    }

    /**
     * Takes the fragment from this binding, then clears its fields and detaches every listener. It
     * should run once, after the view tree is no longer used.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws. For example, unbinding in both
        // onDestroyView and onDestroy would fail on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The flag is cleared before the fragment's fields are touched, so a call that runs
        // partway still marks the binding as spent.
        this.target = null;

        // Every field assigned in the constructor is set to null here, including those that also
        // have listeners, so the fragment keeps no references into the old view tree.
        target.rl_set = null;
        target.rl_msg = null;
        target.tv_num_msg = null;
        target.iv_avatar = null;
        target.tv_nickname = null;
        target.tv_member = null;
        target.iv_business = null;
        target.ll_company = null;
        target.tv_company = null;
        target.ll_status = null;
        target.iv_account_status_bg = null;
        target.iv_account_status = null;
        target.tv_account_status = null;
        target.line_credit_left = null;
        target.ll_credit = null;
        target.tv_balance = null;
        target.tv_num_coupon = null;
        target.tv_point = null;
        target.tv_credit = null;
        target.rl_order_all = null;
        target.tv_num_unPay = null;
        target.tv_num_unDelivery = null;
        target.tv_num_unReceive = null;

        // Each listener holds the fragment, so setting it to null breaks the link from the view to
        // the fragment. Clearing this class's field afterwards lets the view be collected.
        view2131231366.setOnClickListener(null);
        view2131231366 = null;
        view2131231347.setOnClickListener(null);
        view2131231347 = null;
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
        view2131231229.setOnClickListener(null);
        view2131231229 = null;
        view2131231158.setOnClickListener(null);
        view2131231158 = null;
        view2131231354.setOnClickListener(null);
        view2131231354 = null;
        // These views were never stored on the fragment, so this class's fields are the only way
        // to reach and detach their listeners.
        view2131231142.setOnClickListener(null);
        view2131231142 = null;
        view2131231169.setOnClickListener(null);
        view2131231169 = null;
        view2131231157.setOnClickListener(null);
        view2131231157 = null;
        view2131231203.setOnClickListener(null);
        view2131231203 = null;
        view2131231199.setOnClickListener(null);
        view2131231199 = null;
        view2131231198.setOnClickListener(null);
        view2131231198 = null;
        view2131231200.setOnClickListener(null);
        view2131231200 = null;
        view2131231197.setOnClickListener(null);
        view2131231197 = null;
        view2131231220.setOnClickListener(null);
        view2131231220 = null;
        view2131231222.setOnClickListener(null);
        view2131231222 = null;
        view2131231221.setOnClickListener(null);
        view2131231221 = null;
        view2131231224.setOnClickListener(null);
        view2131231224 = null;
        view2131231223.setOnClickListener(null);
        view2131231223 = null;
        // This is the last listener set in the constructor. Any new binding added above must also
        // get a matching detach pair in this list, or its listener keeps holding the fragment.
        view2131231227.setOnClickListener(null);
        view2131231227 = null;
    }
}
