/*
 * Connects AccountSecurityActivity to its layout. The constructor finds each required view in the
 * source view, stores rl_back and tv_title in the activity's fields, and attaches debouncing click
 * listeners that forward to onClickBack, onClickPhone, onClickForgotPwd and onClickModifyPwd. The
 * clickable views are kept so unbind can detach their listeners, and unbind may run only once.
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

/**
 * Provides unbinding functionality for {@link AccountSecurityActivity}.
 */
public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private AccountSecurityActivity target;

  /**
   * The four clicked views are held only so unbind can remove their listeners.
   */
  private View rlBackView;

  private View llPhoneView;

  private View llForgotPayPwdView;

  private View llModifyPayPwdView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source view; the string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // tv_title has no click handler, so no view reference is kept for it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClickPhone'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forgot_pay_pwd, "method 'onClickForgotPwd'");
    llForgotPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_pay_pwd, "method 'onClickModifyPwd'");
    llModifyPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModifyPwd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;

    // Detaching the listeners drops the anonymous handlers that reference the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llForgotPayPwdView.setOnClickListener(null);
    llForgotPayPwdView = null;
    llModifyPayPwdView.setOnClickListener(null);
    llModifyPayPwdView = null;
  }
}
