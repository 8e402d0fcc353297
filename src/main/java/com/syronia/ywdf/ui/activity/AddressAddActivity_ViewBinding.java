/*
 * Binds the new-address form's views onto AddressAddActivity fields and sends clicks on the back,
 * region, default-switch and submit views to the matching activity methods. Views are found by id
 * under a root view, and the four clickable views are also kept here so that unbind can remove
 * their listeners. unbind clears the target's thirteen fields and then those four views, and it
 * refuses a second call.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  /**
   * Holds the back view so its click listener can be detached in unbind; the three fields below do
   * the same for the region row, the default switch and the submit button.
   */
  private View view2131231325;

  private View view2131231358;

  private View view2131231052;

  private View view2131230812;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // The search starts from the decor view, so this must run after setContentView, as onCreate
    // does by setting the layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description, and castView then throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.iv_clearName = Utils.findRequiredViewAsType(source, R.id.iv_clearName, "field 'iv_clearName'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_clearPhone = Utils.findRequiredViewAsType(source, R.id.iv_clearPhone, "field 'iv_clearPhone'", ImageView.class);
    // Every required lookup fails at bind time, so a layout missing any of these ids fails in
    // onCreate rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.rl_region, "field 'rl_region' and method 'onClickRegion'");
    target.rl_region = Utils.castView(view, R.id.rl_region, "field 'rl_region'", RelativeLayout.class);
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegion(p0);
      }
    });
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.iv_clearAddress = Utils.findRequiredViewAsType(source, R.id.iv_clearAddress, "field 'iv_clearAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_defaultSwift, "field 'iv_defaultSwift' and method 'onClickDefault'");
    target.iv_defaultSwift = Utils.castView(view, R.id.iv_defaultSwift, "field 'iv_defaultSwift'", ImageView.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDefault(p0);
      }
    });
    // bt_delete is bound but gets no click listener here; the activity hides it.
    target.bt_delete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'bt_delete'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClickSubmit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131230812 = view;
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
    AddressAddActivity target = this.target;
    // Guards against unbinding twice: target is cleared on the first call, so any later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.et_name = null;
    target.iv_clearName = null;
    target.et_phone = null;
    target.iv_clearPhone = null;
    target.rl_region = null;
    target.tv_region = null;
    target.et_address = null;
    target.iv_clearAddress = null;
    target.iv_defaultSwift = null;
    target.bt_delete = null;
    target.bt_submit = null;

    // Listeners are removed from the stored views so the views no longer hold the activity through
    // the anonymous listeners.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
