/*
 * Wires LoginActivity's bound fields and click handlers to the views under a root view, and undoes
 * this in unbind. The constructor looks up each id with findRequiredView, which throws when a view
 * is missing, and casts it to the field's type. For clickable views it also attaches a listener
 * that forwards to the matching activity method. It keeps its own references to those views so
 * unbind can still remove their listeners after the activity fields are cleared. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.VerifyCodeView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can detach their listeners
   * after the activity fields are nulled.
   */
  private View rlBackView;

  private View llLoginWechatView;

  private View llLoginMobileView;

  private View tvProtocolView;

  private View ivNextView;

  private View tvResend2View;

  private View llPrivateView;

  private View llBusinessView;

  /**
   * Uses the window's decor view as the root, so each id is searched for in the activity's whole
   * view tree.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, and it appears in the exception thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after a
    // handled click, so a fast double tap does not run onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_wechat, "field 'll_login_wechat' and method 'onClickWechat'");
    target.ll_login_wechat = Utils.castView(view, R.id.ll_login_wechat, "field 'll_login_wechat'", LinearLayout.class);
    llLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_mobile, "field 'll_login_mobile' and method 'onClickMobile'");
    target.ll_login_mobile = Utils.castView(view, R.id.ll_login_mobile, "field 'll_login_mobile'", LinearLayout.class);
    llLoginMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMobile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onClickProtocol'");
    target.tv_protocol = Utils.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocol(p0);
      }
    });
    // Views with no click method are found and cast in one step and keep no extra reference here.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClickNext'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    target.tv_sendNumber = Utils.findRequiredViewAsType(source, R.id.tv_sendNumber, "field 'tv_sendNumber'", TextView.class);
    target.tv_resend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tv_resend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend2, "field 'tv_resend2' and method 'onClickResend'");
    target.tv_resend2 = Utils.castView(view, R.id.tv_resend2, "field 'tv_resend2'", TextView.class);
    tvResend2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend(p0);
      }
    });
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verifyCodeView, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.ll_private, "field 'll_private' and method 'onClickPrivate'");
    target.ll_private = Utils.castView(view, R.id.ll_private, "field 'll_private'", LinearLayout.class);
    llPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'll_business' and method 'onClickBusiness'");
    target.ll_business = Utils.castView(view, R.id.ll_business, "field 'll_business'", LinearLayout.class);
    llBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBusiness(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target and nulling it before anything else makes a second unbind fail at once
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads the activity fields sees null, which is what the null checks in
    // TimeCount test for.
    target.rl_back = null;
    target.ll_login_wechat = null;
    target.ll_login_mobile = null;
    target.tv_protocol = null;
    target.et_mobile = null;
    target.iv_next = null;
    target.tv_sendNumber = null;
    target.tv_resend = null;
    target.tv_resend2 = null;
    target.verifyCodeView = null;
    target.ll_private = null;
    target.ll_business = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // refers to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llLoginWechatView.setOnClickListener(null);
    llLoginWechatView = null;
    llLoginMobileView.setOnClickListener(null);
    llLoginMobileView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvResend2View.setOnClickListener(null);
    tvResend2View = null;
    llPrivateView.setOnClickListener(null);
    llPrivateView = null;
    llBusinessView.setOnClickListener(null);
    llBusinessView = null;
  }
}
