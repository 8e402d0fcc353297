/*
 * Connects GoodsActivity's view fields and click handlers to its layout. The two-argument
 * constructor looks up each required id under the source view, casts it to the field's type and
 * assigns it to the activity. Nine views also get a DebouncingOnClickListener that forwards to an
 * onClick method of the activity. Four of them (ll_coupon, tv_reviewsNum, button_add_cart,
 * button_buy_now) are also fields, while rl_back, ll_favor, ll_cart, rl_share and rl_msg are bound
 * only for clicks. Those nine views are kept so unbind can remove their listeners, and unbind
 * clears every activity field to null. A binding can be unbound only once.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.GradationScrollView;
import com.youth.banner.Banner;

public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GoodsActivity target;

  /**
   * Each of the nine fields from here on holds one clickable view, assigned in declaration order:
   * ll_coupon, tv_reviewsNum, button_add_cart, button_buy_now, rl_back, ll_favor, ll_cart,
   * rl_share, rl_msg.
   */
  private View view2131231157;

  private View view2131231625;

  private View view2131230829;

  private View view2131230830;

  private View view2131231325;

  private View view2131231169;

  private View view2131231148;

  private View view2131231367;

  private View view2131231347;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is absent from the
    // layout or the view has a different type. The layout and the field declarations must
    // therefore match.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.iv_back_white = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
    target.iv_back_black = Utils.findRequiredViewAsType(source, R.id.iv_back_black, "field 'iv_back_black'", ImageView.class);
    target.iv_share_white = Utils.findRequiredViewAsType(source, R.id.iv_share_white, "field 'iv_share_white'", ImageView.class);
    target.iv_share_black = Utils.findRequiredViewAsType(source, R.id.iv_share_black, "field 'iv_share_black'", ImageView.class);
    target.iv_msg_white = Utils.findRequiredViewAsType(source, R.id.iv_msg_white, "field 'iv_msg_white'", ImageView.class);
    target.iv_msg_black = Utils.findRequiredViewAsType(source, R.id.iv_msg_black, "field 'iv_msg_black'", ImageView.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    // view_line1 to view_line3 and v_top_line are bound as plain View, with no type cast.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    target.view_line3 = Utils.findRequiredView(source, R.id.view_line3, "field 'view_line3'");
    target.goods_banner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goods_banner'", Banner.class);
    target.v_top_line = Utils.findRequiredView(source, R.id.v_top_line, "field 'v_top_line'");
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsPrice, "field 'tv_goodsPrice'", TextView.class);
    target.tv_marketPrice = Utils.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tv_marketPrice'", TextView.class);
    // For views that are both a field and a click target, a single findRequiredView result is cast
    // for the field and reused as the listener target.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClickCoupon'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    view2131231157 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap normally
    // reaches onClickCoupon only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon(p0);
      }
    });
    target.recyclerView_coupon = Utils.findRequiredViewAsType(source, R.id.recyclerView_coupon, "field 'recyclerView_coupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reviewsNum, "field 'tv_reviewsNum' and method 'onClickReviews'");
    target.tv_reviewsNum = Utils.castView(view, R.id.tv_reviewsNum, "field 'tv_reviewsNum'", TextView.class);
    view2131231625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReviews(p0);
      }
    });
    target.ll_review = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'll_review'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Five star image views are bound in order, iv_star1 to iv_star5.
    target.iv_star1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'iv_star1'", ImageView.class);
    target.iv_star2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'iv_star2'", ImageView.class);
    target.iv_star3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'iv_star3'", ImageView.class);
    target.iv_star4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'iv_star4'", ImageView.class);
    target.iv_star5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'iv_star5'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerView_detail = Utils.findRequiredViewAsType(source, R.id.recyclerView_detail, "field 'recyclerView_detail'", RecyclerView.class);
    target.iv_store = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'iv_store'", ImageView.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_num_cart = Utils.findRequiredViewAsType(source, R.id.tv_num_cart, "field 'tv_num_cart'", TextView.class);
    // The add-to-cart and buy-now buttons are both fields the activity can change and click
    // targets.
    view = Utils.findRequiredView(source, R.id.button_add_cart, "field 'button_add_cart' and method 'onClickAddCart'");
    target.button_add_cart = Utils.castView(view, R.id.button_add_cart, "field 'button_add_cart'", Button.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_buy_now, "field 'button_buy_now' and method 'onClickBuy'");
    target.button_buy_now = Utils.castView(view, R.id.button_buy_now, "field 'button_buy_now'", Button.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy(p0);
      }
    });
    // rl_back, ll_favor, ll_cart, rl_share and rl_msg have no field on the activity. They are
    // looked up only to attach listeners, reusing the local view variable each time.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favor, "method 'onClickFavor'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onClickCart'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClickShare'");
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClickMsg'");
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and sets it to null before clearing anything, so a second call throws
    // IllegalStateException instead of working on a released activity.
    GoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is reset to null, including those of clickable views,
    // so the activity holds no view references after unbinding and later reads get null.
    target.rl_top = null;
    target.tv_title = null;
    target.tv_msg_number = null;
    target.rl_root = null;
    target.scrollView = null;
    target.iv_back_white = null;
    target.iv_back_black = null;
    target.iv_share_white = null;
    target.iv_share_black = null;
    target.iv_msg_white = null;
    target.iv_msg_black = null;
    target.tv_tab1 = null;
    target.view_line1 = null;
    target.tv_tab2 = null;
    target.view_line2 = null;
    target.tv_tab3 = null;
    target.view_line3 = null;
    target.goods_banner = null;
    target.v_top_line = null;
    target.tv_goodsName = null;
    target.tv_goodsPrice = null;
    target.tv_marketPrice = null;
    target.ll_coupon = null;
    target.recyclerView_coupon = null;
    target.tv_reviewsNum = null;
    target.ll_review = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.iv_star1 = null;
    target.iv_star2 = null;
    target.iv_star3 = null;
    target.iv_star4 = null;
    target.iv_star5 = null;
    target.tv_desc = null;
    target.tv_time = null;
    target.recyclerView_detail = null;
    target.iv_store = null;
    target.tv_test = null;
    target.ll_bottom = null;
    target.tv_num_cart = null;
    target.button_add_cart = null;
    target.button_buy_now = null;

    // Listeners are removed in the order they were attached, and each kept view is dropped right
    // after, so this binding ends up holding no views.
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231625.setOnClickListener(null);
    view2131231625 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
  }
}
