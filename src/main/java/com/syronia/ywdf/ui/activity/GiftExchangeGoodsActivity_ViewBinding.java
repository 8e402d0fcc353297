/*
 * Connects a GiftExchangeGoodsActivity to its layout: it stores the back control, title, list and
 * ll_other views in the activity's fields and attaches debounced click listeners that send rl_back
 * to onClickBack, ll_change to onClickChange and bt_confirm to onClickConfirm. unbind reverses
 * this, nulling the view fields and detaching those listeners.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;

public class GiftExchangeGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call is rejected by checking this field.
   */
  private GiftExchangeGoodsActivity target;

  private View rlBackView;

  /**
   * Kept so unbind can detach this view's listener; the activity itself gets no field for it.
   */
  private View llChangeView;

  private View btConfirmView;

  @UiThread
  public GiftExchangeGoodsActivity_ViewBinding(GiftExchangeGoodsActivity target) {
    // The decor view is the search root, so setContentView must have run first or required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftExchangeGoodsActivity_ViewBinding(final GiftExchangeGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and handler in the message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    // Only the click handler is bound for ll_change; no field on the activity refers to this view.
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClickChange'");
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickConfirm'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftExchangeGoodsActivity target = this.target;
    // Throws on a repeated unbind rather than touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.listView = null;
    target.ll_other = null;

    // Detaching the listeners drops the references these views hold to the activity through the
    // anonymous classes.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
