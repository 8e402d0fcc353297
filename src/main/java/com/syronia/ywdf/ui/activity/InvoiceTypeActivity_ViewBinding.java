/*
 * Wires InvoiceTypeActivity's back row and its two type rows to onClickBack, onClickType1 and
 * onClickType2, and binds the title and two marker images into its fields. unbind, called from the
 * activity's onDestroy, nulls those fields and removes all three listeners.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class InvoiceTypeActivity_ViewBinding implements Unbinder {
  private InvoiceTypeActivity target;

  /**
   * The three stored views exist so that unbind can detach their listeners.
   */
  private View view2131231325;

  private View view2131231388;

  private View view2131231389;

  @UiThread
  public InvoiceTypeActivity_ViewBinding(InvoiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceTypeActivity_ViewBinding(final InvoiceTypeActivity target, View source) {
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
    target.iv_right1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'iv_right1'", ImageView.class);
    target.iv_right2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'iv_right2'", ImageView.class);
    // The type rows have no field on the target, so this stored view is the only reference the
    // binding keeps; a missing rl_type1 still fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_type1, "method 'onClickType1'");
    view2131231388 = view;
    // Debouncing keeps a quick double tap from running the handler, and its finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type2, "method 'onClickType2'");
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceTypeActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these four fields are cleared, since the type rows were never assigned to the target.
    target.rl_back = null;
    target.tv_title = null;
    target.iv_right1 = null;
    target.iv_right2 = null;

    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;
  }
}
