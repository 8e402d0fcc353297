/*
 * Connects an AppraisalActivity's fields and click handlers to views found under a root view, and
 * undoes the connection in unbind. The constructor finds each required view, stores it on the
 * target, and attaches listeners to the back row and the submit button. Those two clicked views
 * are also kept here so that unbind can detach their listeners. unbind may run only once, because
 * it clears target first and a second call then throws.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class AppraisalActivity_ViewBinding implements Unbinder {
  private AppraisalActivity target;

  private View rlBackView;

  private View btSubmitView;

  @UiThread
  public AppraisalActivity_ViewBinding(AppraisalActivity target) {
    // With no explicit root, the activity window's decor view is searched, so every id must exist
    // somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraisalActivity_ViewBinding(final AppraisalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener ignores taps until its reset is posted, so a fast double
    // tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // These views only fill fields and have no click handling, so they are not kept for unbind.
    target.ll_up = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'll_down'", LinearLayout.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClickSubmit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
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
    // Reading target into a local and nulling the field first makes a repeated unbind fail at once
    // instead of clearing twice.
    AppraisalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.ll_up = null;
    target.ll_down = null;
    target.et_company = null;
    target.et_contact = null;
    target.et_tel = null;
    target.bt_submit = null;

    // Detaching the listeners drops their reference to the old activity before the views are
    // released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
