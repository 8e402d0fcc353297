/*
 * Connects the ApplyBusinessActivity layout to that activity's view fields and click handlers, in
 * the form ButterKnife uses for a generated binding. The constructor looks up each view by id
 * under the source view and stores twelve of them on the target. It also attaches debouncing click
 * listeners that forward to onClickBack, onClickLicense and onClickSave. The three clickable views
 * are kept in this object only so that unbind can detach their listeners later. unbind may run
 * once, and it leaves the target's view fields null.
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

public class ApplyBusinessActivity_ViewBinding implements Unbinder {
  private ApplyBusinessActivity target;

  private View rlBackView;

  private View llLicenseView;

  private View btSaveView;

  @UiThread
  public ApplyBusinessActivity_ViewBinding(ApplyBusinessActivity target) {
    // Searches from the window's decor view, so setContentView must already have run. Otherwise
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBusinessActivity_ViewBinding(final ApplyBusinessActivity target, View source) {
    this.target = target;

    View view;
    // rl_back is both a field and a click target, so it is found once as a plain View and then
    // cast. The description string only appears in the exception text when the id is missing or
    // has the wrong type.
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
    target.iv_clearTel = Utils.findRequiredViewAsType(source, R.id.iv_clearTel, "field 'iv_clearTel'", ImageView.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.iv_clearContact = Utils.findRequiredViewAsType(source, R.id.iv_clearContact, "field 'iv_clearContact'", ImageView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.iv_clearCompany = Utils.findRequiredViewAsType(source, R.id.iv_clearCompany, "field 'iv_clearCompany'", ImageView.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.iv_clearCreditCode = Utils.findRequiredViewAsType(source, R.id.iv_clearCreditCode, "field 'iv_clearCreditCode'", ImageView.class);
    target.et_creditCode = Utils.findRequiredViewAsType(source, R.id.et_creditCode, "field 'et_creditCode'", EditText.class);
    target.ll_license_empty = Utils.findRequiredViewAsType(source, R.id.ll_license_empty, "field 'll_license_empty'", LinearLayout.class);
    target.iv_license = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'iv_license'", ImageView.class);
    // ll_license has no field on the activity. Only its click is wired, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.ll_license, "method 'onClickLicense'");
    llLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicense(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClickSave'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBusinessActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of touching
    // listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.iv_clearTel = null;
    target.et_tel = null;
    target.iv_clearContact = null;
    target.et_contact = null;
    target.iv_clearCompany = null;
    target.et_company = null;
    target.iv_clearCreditCode = null;
    target.et_creditCode = null;
    target.ll_license_empty = null;
    target.iv_license = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners stops
    // the views from keeping the activity reachable after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llLicenseView.setOnClickListener(null);
    llLicenseView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
