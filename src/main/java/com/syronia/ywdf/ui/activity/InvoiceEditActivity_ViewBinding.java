/*
 * Connects the layout's views to the fields of InvoiceEditActivity and sends clicks on rl_back,
 * rl_type and bt_save to its onClickBack, onClickType and onClickSave. ButterKnife.bind in the
 * activity's onCreate constructs this binding after setContentView, searching below the window's
 * decor view. unbind, called from the activity's onDestroy, undoes every field assignment and
 * listener.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class InvoiceEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which relies on it to reject a repeat
   * call.
   */
  private InvoiceEditActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View view2131231325;

  private View view2131231387;

  private View view2131230810;

  @UiThread
  public InvoiceEditActivity_ViewBinding(InvoiceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceEditActivity_ViewBinding(final InvoiceEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class raises an IllegalStateException naming the field
    // from the description string, so a layout change that drops or retypes one of these views
    // fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    // DebouncingOnClickListener forwards only the first click of a rapid burst, so a double tap on
    // save calls onClickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // ll_company is the block that initType hides for type "1".
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.iv_clearName = Utils.findRequiredViewAsType(source, R.id.iv_clearName, "field 'iv_clearName'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_clearPhone = Utils.findRequiredViewAsType(source, R.id.iv_clearPhone, "field 'iv_clearPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rl_type' and method 'onClickType'");
    target.rl_type = Utils.castView(view, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.iv_clearAddress = Utils.findRequiredViewAsType(source, R.id.iv_clearAddress, "field 'iv_clearAddress'", ImageView.class);
    target.et_texNo = Utils.findRequiredViewAsType(source, R.id.et_texNo, "field 'et_texNo'", EditText.class);
    target.iv_clearTexNo = Utils.findRequiredViewAsType(source, R.id.iv_clearTexNo, "field 'iv_clearTexNo'", ImageView.class);
    target.et_bankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'et_bankName'", EditText.class);
    target.iv_clearBankName = Utils.findRequiredViewAsType(source, R.id.iv_clearBankName, "field 'iv_clearBankName'", ImageView.class);
    target.et_bankNo = Utils.findRequiredViewAsType(source, R.id.et_bankNo, "field 'et_bankNo'", EditText.class);
    target.iv_clearBankNo = Utils.findRequiredViewAsType(source, R.id.iv_clearBankNo, "field 'iv_clearBankNo'", ImageView.class);
    // ll_delete is bound without a handler, and InvoiceEditActivity does not use it.
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onClickSave'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    view2131230810 = view;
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
    InvoiceEditActivity target = this.target;
    // Unbinding twice is an error, detected because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any handler that runs later would fail on
    // them.
    target.tv_title = null;
    target.rl_back = null;
    target.ll_company = null;
    target.et_name = null;
    target.iv_clearName = null;
    target.et_phone = null;
    target.iv_clearPhone = null;
    target.rl_type = null;
    target.tv_type = null;
    target.et_address = null;
    target.iv_clearAddress = null;
    target.et_texNo = null;
    target.iv_clearTexNo = null;
    target.et_bankName = null;
    target.iv_clearBankName = null;
    target.et_bankNo = null;
    target.iv_clearBankNo = null;
    target.ll_delete = null;
    target.bt_save = null;

    // Once the listeners are detached, stray clicks on these views can no longer call into the
    // destroyed activity.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
