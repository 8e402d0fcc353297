/*
 * Connects a HomeFragment to the views of its layout. The constructor looks up each view by id
 * under a given root, stores it in a field of the fragment, and attaches click listeners that
 * forward to the fragment's handler methods. The ten clickable views are also kept in this
 * object's own fields, because unbind later needs them to detach those listeners. The constructor
 * must run before the fragment reads any bound field, and unbind may follow at most once. The two
 * share the target reference, which unbind clears first so that a second call fails fast.
 */
package com.syronia.ywdf.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.GradationScrollView;
import com.syronia.ywdf.widget.MyImageView;
import com.syronia.ywdf.widget.NoScrollGridview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements Butter Knife's Unbinder so the fragment can hold this object as a single handle and
 * release every binding with one call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is non-null from construction until unbind, and a null
   * value here is how unbind detects a repeated call.
   */
  private HomeFragment target;

  /**
   * Root of the search bar, kept only so unbind can remove its click listener. Each of the other
   * ...View fields below serves the same purpose for one clickable view.
   */
  private View rlSearchView;

  private View llGiftView;

  private View llRechargeView;

  private View llBusinessView;

  private View llBuyView;

  private View llCustomMadeView;

  private View btRefreshView;

  private View llRegionView;

  private View rlMsgView;

  private View llCardMoreView;

  /**
   * Must run on the main thread, and source is the root under which every id is searched. Every
   * lookup is required, so a missing id or a view of the wrong class throws IllegalStateException
   * with the quoted description in its message. Binding stops at that view, and the fields set
   * before it stay set.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that gets a listener, so that one View can be cast
    // into a fragment field, stored for unbind, and given its listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.ll_catbefore = Utils.findRequiredViewAsType(source, R.id.ll_catbefore, "field 'll_catbefore'", LinearLayout.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    // Clickable views are fetched untyped first and then cast. The description names both the
    // field and the handler, so a failure message covers both uses of this id.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClickSearch'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchView = view;
    // DebouncingOnClickListener drops any further debounced click until a reset posted to the main
    // thread has run, so a rapid double tap calls onClickSearch once. The anonymous class captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, passed through unchanged to the handler.
        target.onClickSearch(p0);
      }
    });
    target.iv_search_white = Utils.findRequiredViewAsType(source, R.id.iv_search_white, "field 'iv_search_white'", ImageView.class);
    target.iv_search_gray = Utils.findRequiredViewAsType(source, R.id.iv_search_gray, "field 'iv_search_gray'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.iv_msg_white = Utils.findRequiredViewAsType(source, R.id.iv_msg_white, "field 'iv_msg_white'", ImageView.class);
    target.iv_msg_black = Utils.findRequiredViewAsType(source, R.id.iv_msg_black, "field 'iv_msg_black'", ImageView.class);
    target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
    // Bound as a plain View, so no class check or cast is applied to this id.
    target.v_top_line = Utils.findRequiredView(source, R.id.v_top_line, "field 'v_top_line'");
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'll_gift' and method 'onClickGift'");
    target.ll_gift = Utils.castView(view, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGift(p0);
      }
    });
    target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'll_recharge' and method 'onClickRecharge'");
    target.ll_recharge = Utils.castView(view, R.id.ll_recharge, "field 'll_recharge'", LinearLayout.class);
    llRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecharge(p0);
      }
    });
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'll_business' and method 'onClickBusiness'");
    target.ll_business = Utils.castView(view, R.id.ll_business, "field 'll_business'", LinearLayout.class);
    llBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBusiness(p0);
      }
    });
    // The field ll_buy forwards its clicks to onClickParty. The handler is chosen by the wiring
    // here, not by the field's name.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onClickParty'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickParty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_made, "field 'll_custom_made' and method 'onClickCustomMade'");
    target.ll_custom_made = Utils.castView(view, R.id.ll_custom_made, "field 'll_custom_made'", LinearLayout.class);
    llCustomMadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomMade(p0);
      }
    });
    target.rl_hot_left = Utils.findRequiredViewAsType(source, R.id.rl_hot_left, "field 'rl_hot_left'", RelativeLayout.class);
    target.ll_hot_left_goods = Utils.findRequiredViewAsType(source, R.id.ll_hot_left_goods, "field 'll_hot_left_goods'", LinearLayout.class);
    // MyImageView is the expected class here, so castView fails if the layout holds a plain
    // ImageView under this id.
    target.iv_hot_left_goods = Utils.findRequiredViewAsType(source, R.id.iv_hot_left_goods, "field 'iv_hot_left_goods'", MyImageView.class);
    target.tv_hot_left_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_hot_left_goods_title, "field 'tv_hot_left_goods_title'", TextView.class);
    target.tv_hot_left_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_hot_left_goods_price, "field 'tv_hot_left_goods_price'", TextView.class);
    target.ll_hot_right = Utils.findRequiredViewAsType(source, R.id.ll_hot_right, "field 'll_hot_right'", LinearLayout.class);
    // Four image and price pairs with the suffixes 11, 12, 21 and 22 are bound the same way.
    // Adding another pair also needs a matching pair of null assignments in unbind.
    target.iv_hot_right_goods11 = Utils.findRequiredViewAsType(source, R.id.iv_hot_right_goods11, "field 'iv_hot_right_goods11'", ImageView.class);
    target.tv_hot_right_goods_price11 = Utils.findRequiredViewAsType(source, R.id.tv_hot_right_goods_price11, "field 'tv_hot_right_goods_price11'", TextView.class);
    target.iv_hot_right_goods12 = Utils.findRequiredViewAsType(source, R.id.iv_hot_right_goods12, "field 'iv_hot_right_goods12'", ImageView.class);
    target.tv_hot_right_goods_price12 = Utils.findRequiredViewAsType(source, R.id.tv_hot_right_goods_price12, "field 'tv_hot_right_goods_price12'", TextView.class);
    target.iv_hot_right_goods21 = Utils.findRequiredViewAsType(source, R.id.iv_hot_right_goods21, "field 'iv_hot_right_goods21'", ImageView.class);
    target.tv_hot_right_goods_price21 = Utils.findRequiredViewAsType(source, R.id.tv_hot_right_goods_price21, "field 'tv_hot_right_goods_price21'", TextView.class);
    target.iv_hot_right_goods22 = Utils.findRequiredViewAsType(source, R.id.iv_hot_right_goods22, "field 'iv_hot_right_goods22'", ImageView.class);
    target.tv_hot_right_goods_price22 = Utils.findRequiredViewAsType(source, R.id.tv_hot_right_goods_price22, "field 'tv_hot_right_goods_price22'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_recommend_select = Utils.findRequiredViewAsType(source, R.id.tv_recommend_select, "field 'tv_recommend_select'", TextView.class);
    target.tv_recommend_special = Utils.findRequiredViewAsType(source, R.id.tv_recommend_special, "field 'tv_recommend_special'", TextView.class);
    // The three category images come first. The later runs pair the cat1 name texts with the
    // snacks container and list, cat2 with food, and cat3 with drinks, in the order bound here.
    target.iv_cat1 = Utils.findRequiredViewAsType(source, R.id.iv_cat1, "field 'iv_cat1'", ImageView.class);
    target.iv_cat2 = Utils.findRequiredViewAsType(source, R.id.iv_cat2, "field 'iv_cat2'", ImageView.class);
    target.iv_cat3 = Utils.findRequiredViewAsType(source, R.id.iv_cat3, "field 'iv_cat3'", ImageView.class);
    target.rl_snacks = Utils.findRequiredViewAsType(source, R.id.rl_snacks, "field 'rl_snacks'", RelativeLayout.class);
    target.tv_name1_cat1 = Utils.findRequiredViewAsType(source, R.id.tv_name1_cat1, "field 'tv_name1_cat1'", TextView.class);
    target.tv_name2_cat1 = Utils.findRequiredViewAsType(source, R.id.tv_name2_cat1, "field 'tv_name2_cat1'", TextView.class);
    target.tv_name3_cat1 = Utils.findRequiredViewAsType(source, R.id.tv_name3_cat1, "field 'tv_name3_cat1'", TextView.class);
    target.recyclerView_snacks = Utils.findRequiredViewAsType(source, R.id.recyclerView_snacks, "field 'recyclerView_snacks'", RecyclerView.class);
    target.rl_food = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'rl_food'", RelativeLayout.class);
    target.tv_name1_cat2 = Utils.findRequiredViewAsType(source, R.id.tv_name1_cat2, "field 'tv_name1_cat2'", TextView.class);
    target.tv_name2_cat2 = Utils.findRequiredViewAsType(source, R.id.tv_name2_cat2, "field 'tv_name2_cat2'", TextView.class);
    target.tv_name3_cat2 = Utils.findRequiredViewAsType(source, R.id.tv_name3_cat2, "field 'tv_name3_cat2'", TextView.class);
    target.recyclerView_food = Utils.findRequiredViewAsType(source, R.id.recyclerView_food, "field 'recyclerView_food'", RecyclerView.class);
    target.rl_drinks = Utils.findRequiredViewAsType(source, R.id.rl_drinks, "field 'rl_drinks'", RelativeLayout.class);
    target.tv_name1_cat3 = Utils.findRequiredViewAsType(source, R.id.tv_name1_cat3, "field 'tv_name1_cat3'", TextView.class);
    target.tv_name2_cat3 = Utils.findRequiredViewAsType(source, R.id.tv_name2_cat3, "field 'tv_name2_cat3'", TextView.class);
    target.tv_name3_cat3 = Utils.findRequiredViewAsType(source, R.id.tv_name3_cat3, "field 'tv_name3_cat3'", TextView.class);
    target.recyclerView_drinks = Utils.findRequiredViewAsType(source, R.id.recyclerView_drinks, "field 'recyclerView_drinks'", RecyclerView.class);
    target.gridView_goods = Utils.findRequiredViewAsType(source, R.id.gridView_goods, "field 'gridView_goods'", NoScrollGridview.class);
    // The third-party SmartRefreshLayout and Banner are bound like any other view. The cast check
    // uses exactly the class given, so a different refresh or banner class in the layout throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    target.ll_network_invalid = Utils.findRequiredViewAsType(source, R.id.ll_network_invalid, "field 'll_network_invalid'", LinearLayout.class);
    target.ll_system_maintenance = Utils.findRequiredViewAsType(source, R.id.ll_system_maintenance, "field 'll_system_maintenance'", LinearLayout.class);
    // From here on the views get handlers but no fragment field, so only the local View is kept,
    // and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onClickRefresh'");
    btRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_region, "method 'onClickRegion'");
    llRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClickMsg'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_more, "method 'onClickCardMore'");
    llCardMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardMore(p0);
      }
    });
  }

  /**
   * Releases the bindings, and subclasses that override it must call this version. After it
   * returns, every bound field on the fragment is null, so fragment code reading them later sees
   * null. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared up front while the rest of the method still
    // reaches the fragment.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other teardown, so that even if a later step threw, another call would
    // still report the bindings as cleared instead of repeating the work.
    this.target = null;

    // Fields are nulled in the same order the constructor set them. A field added to the
    // constructor must also be added here, or the fragment keeps a reference to that view after
    // unbinding.
    target.scrollView = null;
    target.rl_top = null;
    target.ll_catbefore = null;
    target.tv_region = null;
    target.rl_search = null;
    target.iv_search_white = null;
    target.iv_search_gray = null;
    target.tv_search = null;
    target.iv_msg_white = null;
    target.iv_msg_black = null;
    target.tv_msg_number = null;
    target.v_top_line = null;
    target.ll_gift = null;
    target.tv_gift = null;
    target.ll_recharge = null;
    target.tv_recharge = null;
    target.ll_business = null;
    target.ll_buy = null;
    target.ll_custom_made = null;
    target.rl_hot_left = null;
    target.ll_hot_left_goods = null;
    target.iv_hot_left_goods = null;
    target.tv_hot_left_goods_title = null;
    target.tv_hot_left_goods_price = null;
    target.ll_hot_right = null;
    target.iv_hot_right_goods11 = null;
    target.tv_hot_right_goods_price11 = null;
    target.iv_hot_right_goods12 = null;
    target.tv_hot_right_goods_price12 = null;
    target.iv_hot_right_goods21 = null;
    target.tv_hot_right_goods_price21 = null;
    target.iv_hot_right_goods22 = null;
    target.tv_hot_right_goods_price22 = null;
    target.tv_hot = null;
    target.tv_recommend_select = null;
    target.tv_recommend_special = null;
    target.iv_cat1 = null;
    target.iv_cat2 = null;
    target.iv_cat3 = null;
    target.rl_snacks = null;
    target.tv_name1_cat1 = null;
    target.tv_name2_cat1 = null;
    target.tv_name3_cat1 = null;
    target.recyclerView_snacks = null;
    target.rl_food = null;
    target.tv_name1_cat2 = null;
    target.tv_name2_cat2 = null;
    target.tv_name3_cat2 = null;
    target.recyclerView_food = null;
    target.rl_drinks = null;
    target.tv_name1_cat3 = null;
    target.tv_name2_cat3 = null;
    target.tv_name3_cat3 = null;
    target.recyclerView_drinks = null;
    target.gridView_goods = null;
    target.smartRefreshLayout = null;
    target.rl_banner = null;
    target.banner = null;
    target.rl_null = null;
    target.ll_network_invalid = null;
    target.ll_system_maintenance = null;

    // Detaching matters because each listener holds the fragment through its captured target. The
    // view field is then nulled so this object stops referencing the layout as well.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
    llBusinessView.setOnClickListener(null);
    llBusinessView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    llCustomMadeView.setOnClickListener(null);
    llCustomMadeView = null;
    // The four views that have only a handler are released the same way. They have no fragment
    // field, so nothing for them was cleared above.
    btRefreshView.setOnClickListener(null);
    btRefreshView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    // Each pair touches only its own view, so the order among these pairs carries no dependency.
    llCardMoreView.setOnClickListener(null);
    llCardMoreView = null;
  }
}
