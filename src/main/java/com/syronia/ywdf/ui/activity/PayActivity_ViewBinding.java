/*
 * Connects the fields and click handlers of PayActivity to the views of its layout, and
 * disconnects them again on unbind. The constructor looks up each id under the given root view and
 * casts it to the field's type. For the four clickable views it attaches a debounced listener that
 * forwards to the matching onClick method, and it keeps those views in fields so unbind can remove
 * their listeners.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131231325;

  private View view2131231245;

  private View view2131231141;

  private View view2131230806;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so it can only run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has another type, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    // The debounced listener ignores further clicks until the main thread has finished the current
    // one, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wepay, "field 'll_wepay' and method 'onClickWePay'");
    target.ll_wepay = Utils.castView(view, R.id.ll_wepay, "field 'll_wepay'", LinearLayout.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWePay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onClickAliPay'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAliPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'bt_pay' and method 'onClickPay'");
    target.bt_pay = Utils.castView(view, R.id.bt_pay, "field 'bt_pay'", Button.class);
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_payPrice = null;
    target.ll_wepay = null;
    target.ll_alipay = null;
    target.bt_pay = null;

    // Removing the listeners drops their references back to the activity.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
