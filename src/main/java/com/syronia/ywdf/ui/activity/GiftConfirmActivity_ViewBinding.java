/*
 * Connects a GiftConfirmActivity to its layout: each required view is found by id under a root
 * view, cast to its field type and stored on the activity, and three of them get debounced click
 * listeners that forward to the activity's onClickBack, onClickConfirm and onClickAddress. The
 * clickable views are also kept in fields of this binding so that unbind can later detach their
 * listeners and null out every view field on the activity.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;

public class GiftConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect that the bindings
   * were already cleared.
   */
  private GiftConfirmActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View rlBackView;

  private View buttonConfirmView;

  private View rlAddressRootView;

  @UiThread
  public GiftConfirmActivity_ViewBinding(GiftConfirmActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftConfirmActivity_ViewBinding(final GiftConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_address_empty = Utils.findRequiredViewAsType(source, R.id.ll_address_empty, "field 'll_address_empty'", LinearLayout.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // The confirm button has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirm'");
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_root, "method 'onClickAddress'");
    rlAddressRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddress(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftConfirmActivity target = this.target;
    // A second unbind fails loudly instead of detaching listeners from views that are already null
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the activity.
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.rl_address = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_address = null;
    target.ll_address_empty = null;
    target.iv_card = null;
    target.tv_card_name = null;
    target.listView = null;
    target.tv_size = null;

    // Removing the anonymous listeners drops their hidden references to the activity held by these
    // views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    rlAddressRootView.setOnClickListener(null);
    rlAddressRootView = null;
  }
}
