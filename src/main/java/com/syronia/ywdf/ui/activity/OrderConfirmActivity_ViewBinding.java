/*
 * Binds the order-confirmation screen: it finds the views for the address, goods preview, pay
 * type, balance and point switches, price breakdown and submit button, and stores them in fields
 * of the OrderConfirmActivity. It attaches click listeners that forward taps on nine views to the
 * activity's handlers. Every lookup is required, so the layout must hold every id before the
 * constructor runs, and the first missing or mistyped view stops binding with an exception. The
 * nine clickable views are kept here so that unbind, which may run only once, can detach their
 * listeners after clearing the activity's fields.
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

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * cleared, and a further unbind throws.
   */
  private OrderConfirmActivity target;

  /**
   * The nine views that carry listeners; four of them (rl_address_root, rl_goodsList, rl_invoice,
   * rl_coupon) have no field on the activity, so these are their only references.
   */
  private View rlBackView;

  private View rlPayTypeView;

  private View ivBalanceSwitchView;

  private View ivPointSwitchView;

  private View btSubmitView;

  private View rlAddressRootView;

  private View rlGoodsListView;

  private View rlInvoiceView;

  private View rlCouponView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // The search root is the window's decor view, so the content view must be set first; the
    // two-argument form accepts any root that holds these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView, cast
    // with castView, which throws if it is not a RelativeLayout, and then stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a tap if another tap on any debounced view has not finished
    // handling, so a fast double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // rl_address and ll_address_empty are separate fields, while the click target for the address
    // block is rl_address_root, bound further down.
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_address_empty = Utils.findRequiredViewAsType(source, R.id.ll_address_empty, "field 'll_address_empty'", LinearLayout.class);
    // Three goods image slots and one set of name, spec, price and count views are bound; which
    // are shown is decided by the activity, not here.
    target.iv_goods1 = Utils.findRequiredViewAsType(source, R.id.iv_goods1, "field 'iv_goods1'", ImageView.class);
    target.iv_goods2 = Utils.findRequiredViewAsType(source, R.id.iv_goods2, "field 'iv_goods2'", ImageView.class);
    target.iv_goods3 = Utils.findRequiredViewAsType(source, R.id.iv_goods3, "field 'iv_goods3'", ImageView.class);
    target.rl_goodsInfo = Utils.findRequiredViewAsType(source, R.id.rl_goodsInfo, "field 'rl_goodsInfo'", RelativeLayout.class);
    target.tv_Name1 = Utils.findRequiredViewAsType(source, R.id.tv_Name1, "field 'tv_Name1'", TextView.class);
    target.tv_spec1 = Utils.findRequiredViewAsType(source, R.id.tv_spec1, "field 'tv_spec1'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_goodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tv_goodsNum'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
    target.iv_payType = Utils.findRequiredViewAsType(source, R.id.iv_payType, "field 'iv_payType'", ImageView.class);
    // rl_payType is bound both as a field and for onClickPayType; tv_payType and iv_payType, bound
    // just above, have fields only.
    view = Utils.findRequiredView(source, R.id.rl_payType, "field 'rl_payType' and method 'onClickPayType'");
    target.rl_payType = Utils.castView(view, R.id.rl_payType, "field 'rl_payType'", RelativeLayout.class);
    rlPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayType(p0);
      }
    });
    // The balance and point switches are ImageViews that take clicks directly; their labels
    // tv_balance and tv_point are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.iv_balanceSwitch, "field 'iv_balanceSwitch' and method 'onClickBalance'");
    target.iv_balanceSwitch = Utils.castView(view, R.id.iv_balanceSwitch, "field 'iv_balanceSwitch'", ImageView.class);
    ivBalanceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalance(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pointSwitch, "field 'iv_pointSwitch' and method 'onClickPoint'");
    target.iv_pointSwitch = Utils.castView(view, R.id.iv_pointSwitch, "field 'iv_pointSwitch'", ImageView.class);
    ivPointSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPoint(p0);
      }
    });
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    // The price breakdown fields (goods, freight, coupon, balance, total) are display-only and get
    // no listeners.
    target.tv_goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tv_goodsPrice'", TextView.class);
    target.tv_freightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freightPrice, "field 'tv_freightPrice'", TextView.class);
    target.tv_couponPrice = Utils.findRequiredViewAsType(source, R.id.tv_couponPrice, "field 'tv_couponPrice'", TextView.class);
    target.tv_balancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balancePrice, "field 'tv_balancePrice'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClickSubmit'");
    // bt_submit is cast to TextView, so the layout element must be a TextView or subclass, or
    // castView throws naming the field.
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", TextView.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    // rl_address_root, rl_goodsList, rl_invoice and rl_coupon are looked up only for their clicks,
    // and the description string names only the method.
    view = Utils.findRequiredView(source, R.id.rl_address_root, "method 'onClickAddress'");
    rlAddressRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goodsList, "method 'onClickGoodsList'");
    rlGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoodsList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoice, "method 'onClickInvoice'");
    rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClickCoupon'");
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing this.target before any other work makes a second call
    // fail the null check and throw IllegalStateException.
    OrderConfirmActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // All 33 activity fields bound in the constructor are set to null here, so after unbind any
    // access to them in the activity sees null.
    target.rl_back = null;
    target.tv_title = null;
    target.rl_address = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_address = null;
    target.ll_address_empty = null;
    target.iv_goods1 = null;
    target.iv_goods2 = null;
    target.iv_goods3 = null;
    target.rl_goodsInfo = null;
    target.tv_Name1 = null;
    target.tv_spec1 = null;
    target.tv_price1 = null;
    target.tv_num1 = null;
    target.tv_goodsNum = null;
    target.tv_delivery = null;
    target.tv_invoice = null;
    target.tv_coupon = null;
    target.tv_payType = null;
    target.iv_payType = null;
    target.rl_payType = null;
    target.iv_balanceSwitch = null;
    target.tv_balance = null;
    target.iv_pointSwitch = null;
    target.tv_point = null;
    target.tv_goodsPrice = null;
    target.tv_freightPrice = null;
    target.tv_couponPrice = null;
    target.tv_balancePrice = null;
    target.ll_bottom = null;
    target.tv_totalPrice = null;
    target.bt_submit = null;

    // Clearing each listener breaks the link from the view to the anonymous listener, which
    // captures target; the views must still be the ones stored in the constructor, since each is
    // dereferenced here without a null check.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlPayTypeView.setOnClickListener(null);
    rlPayTypeView = null;
    ivBalanceSwitchView.setOnClickListener(null);
    ivBalanceSwitchView = null;
    ivPointSwitchView.setOnClickListener(null);
    ivPointSwitchView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    rlAddressRootView.setOnClickListener(null);
    rlAddressRootView = null;
    rlGoodsListView.setOnClickListener(null);
    rlGoodsListView = null;
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
  }
}
