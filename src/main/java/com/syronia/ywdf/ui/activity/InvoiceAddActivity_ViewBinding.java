/*
 * Binds the views of an invoice-entry layout into the fields of an InvoiceAddActivity. It also
 * wires three clickable views to the activity's onClickBack, onClickType and onClickSave methods.
 * The constructor looks up each view by resource id under a root view and casts it to the field's
 * type, and unbind later clears those fields and listeners. Construction must happen on the UI
 * thread after the layout is set, and unbind may run only once per instance.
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

public class InvoiceAddActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where setting it to null also marks the bindings as already cleared.
   */
  private InvoiceAddActivity target;

  /**
   * Clickable views are kept here because unbind must remove their listeners; the plain fields on
   * the target are only nulled, never read back.
   */
  private View view2131231325;

  private View view2131231387;

  private View view2131230810;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  @UiThread
  public InvoiceAddActivity_ViewBinding(InvoiceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceAddActivity_ViewBinding(final InvoiceAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent under source, and the
    // quoted description names the field in that message; a view of the wrong class fails when it
    // is cast.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    // The anonymous listener captures target, which is why unbind detaches it; debouncing means a
    // burst of taps within one frame reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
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
    // ll_delete is only bound, with no click handler attached here.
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
    InvoiceAddActivity target = this.target;
    // A second call throws instead of silently succeeding, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree once it is
    // unbound.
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

    // Removing the listeners breaks the path from these views back to the target through the
    // anonymous listeners that captured it.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
