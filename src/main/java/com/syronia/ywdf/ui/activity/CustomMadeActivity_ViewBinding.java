/*
 * Assigns CustomMadeActivity's back button and four edit fields from a source view, and routes
 * rl_back and bt_submit clicks to onClickBack and onClickSubmit. bt_submit has no field on the
 * activity; only its view is held, so that unbind can detach its listener. The one-argument
 * constructor searches the window's decor view, so it needs setContentView to have run, and any
 * missing required view makes binding fail.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class CustomMadeActivity_ViewBinding implements Unbinder {
  private CustomMadeActivity target;

  private View rlBackView;

  /**
   * Held only so that unbind can remove the submit listener.
   */
  private View btSubmitView;

  @UiThread
  public CustomMadeActivity_ViewBinding(CustomMadeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomMadeActivity_ViewBinding(final CustomMadeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_demand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'et_demand'", EditText.class);
    // Required even without a field, so a layout lacking bt_submit fails at bind time rather than
    // on tap.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickSubmit'");
    btSubmitView = view;
    // The debouncing listener ignores a tap that arrives too soon after one it has just handled,
    // which limits accidental double submissions from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomMadeActivity target = this.target;
    // The same one-shot rule applies: after the first unbind, target is null and a further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.et_company = null;
    target.et_contact = null;
    target.et_tel = null;
    target.et_demand = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
