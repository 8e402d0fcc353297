/*
 * Connects the two fields and three click handlers of PayFailActivity to its layout, and removes
 * them again on unbind. bt_order and bt_pay get listeners only, with no field on the activity, so
 * the binder keeps those views itself to clear their listeners later.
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

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  private View view2131231325;

  private View view2131230805;

  private View view2131230806;

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    View view;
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
    // The message names only the handler because no field is bound for this id; a missing id still
    // throws at bind time.
    view = Utils.findRequiredView(source, R.id.bt_order, "method 'onClickOrder'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    // bt_pay forwards to onClickHome, which opens OrderActivity just as onClickOrder does.
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onClickHome'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw; afterwards rl_back and tv_title are
    // null on the activity and all three listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;

    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
