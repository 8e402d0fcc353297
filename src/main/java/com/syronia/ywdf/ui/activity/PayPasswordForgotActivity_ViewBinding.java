/*
 * Connects PayPasswordForgotActivity to its layout. The constructor finds each view by id under a
 * root view, assigns the activity's view fields and attaches debouncing click listeners that
 * forward to the matching @OnClick methods. It keeps each clicked view so that unbind can detach
 * its listener. unbind then nulls the fields and listeners in reverse, and it may run only once.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class PayPasswordForgotActivity_ViewBinding implements Unbinder {
  private PayPasswordForgotActivity target;

  private View rlBackView;

  private View buttonView;

  private View llInvalidView;

  private View btSubmitView;

  @UiThread
  public PayPasswordForgotActivity_ViewBinding(PayPasswordForgotActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordForgotActivity_ViewBinding(final PayPasswordForgotActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string to name the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_unbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickButton'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    // ll_invalid and bt_submit have no fields in the activity; only their views are kept, for
    // detaching the listeners.
    view = Utils.findRequiredView(source, R.id.ll_invalid, "method 'onClickInvalid'");
    llInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvalid(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickSubmit'");
    btSubmitView = view;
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
    PayPasswordForgotActivity target = this.target;
    // A second unbind throws. The activity calls it once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_unbind = null;
    target.button = null;
    target.et_mobile = null;

    // Detaching the listeners stops clicks from reaching the activity after it is destroyed.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    llInvalidView.setOnClickListener(null);
    llInvalidView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
