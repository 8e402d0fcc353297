/*
 * Connects PurchaseGiftCardActivity's bound view fields and its two click handlers to views found
 * under a source view, and detaches them again in unbind.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollGridview;

public class PurchaseGiftCardActivity_ViewBinding implements Unbinder {
  private PurchaseGiftCardActivity target;

  private View view2131231325;

  private View view2131230812;

  @UiThread
  public PurchaseGiftCardActivity_ViewBinding(PurchaseGiftCardActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseGiftCardActivity_ViewBinding(final PurchaseGiftCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, so a layout without rl_back
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    // The debouncing listener ignores a second click until it re-enables itself, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gridView_photo = Utils.findRequiredViewAsType(source, R.id.gridView_photo, "field 'gridView_photo'", NoScrollGridview.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_demand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'et_demand'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickSubmit'");
    view2131230812 = view;
    // A double tap on submit likewise produces a single onClickSubmit.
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
    PurchaseGiftCardActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.gridView_photo = null;
    target.et_phone = null;
    target.et_demand = null;
    target.tv_count = null;

    // Listeners are removed so these views no longer reference the activity after it is destroyed.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
