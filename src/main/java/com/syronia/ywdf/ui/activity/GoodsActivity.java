/*
 * Shows one product's detail page. onCreate reads a goods id from the launching intent and,
 * through the presenter, asks for the goods record, its reviews and the unread message count. Each
 * answer comes back through a GoodsDetailView callback, which fills in the banner, prices,
 * favourite state, detail images and the first review. Scrolling fades the title bar from
 * transparent to opaque white over the banner's height. Add-to-cart and buy-now share one bottom
 * spec dialog: buyType records which button opened it, and the selected flags in chooseInfoList
 * become the spec JSON sent with the addCart or buy request. A successful buy opens order
 * confirmation with the same quantity and spec.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.Adapter4Image;
import com.syronia.ywdf.adapter.FlowPopListViewAdapter;
import com.syronia.ywdf.adapter.GoodsCouponAdapter;
import com.syronia.ywdf.decoration.DividerListItemDecoration;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.buy.CouponInfo;
import com.syronia.ywdf.mvp.model.buy.DataBuy;
import com.syronia.ywdf.mvp.model.buy.HttpResultBuy;
import com.syronia.ywdf.mvp.model.buy.Spec;
import com.syronia.ywdf.mvp.model.cart.HttpParamCartAdd;
import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.favor.DataFavorGoods;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoods;
import com.syronia.ywdf.mvp.model.goods.AttrValue;
import com.syronia.ywdf.mvp.model.goods.ChooseInfo;
import com.syronia.ywdf.mvp.model.goods.Content_app;
import com.syronia.ywdf.mvp.model.goods.DataGoods;
import com.syronia.ywdf.mvp.model.goods.DataGoodsSpec;
import com.syronia.ywdf.mvp.model.goods.GoodsInfo;
import com.syronia.ywdf.mvp.model.goods.GoodsPhoto;
import com.syronia.ywdf.mvp.model.goods.HttpResultGoods;
import com.syronia.ywdf.mvp.model.goods.HttpResultGoodsSpec;
import com.syronia.ywdf.mvp.model.message.DataMessageNotifyUnRead;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotifyUnRead;
import com.syronia.ywdf.mvp.model.reviews.DataReviews;
import com.syronia.ywdf.mvp.model.reviews.HttpResultReviews;
import com.syronia.ywdf.mvp.model.reviews.ReviewsDetail;
import com.syronia.ywdf.mvp.presenter.GoodsDetailPresenter;
import com.syronia.ywdf.mvp.view.GoodsDetailView;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.utils.GlideImageLoader;
import com.syronia.ywdf.utils.SharedPreferencesManager;
import com.syronia.ywdf.utils.TimeUtil;
import com.syronia.ywdf.widget.CustomHeightListView;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.FlowPopupWindow;
import com.syronia.ywdf.widget.GradationScrollView;
import com.syronia.ywdf.widget.MyImageView;
import com.syronia.ywdf.widget.PopUpWindowCouponGoods;
import com.squareup.picasso.Transformation;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 商品详情
 */
public class GoodsActivity extends MvpActivity<GoodsDetailPresenter> implements GoodsDetailView, GradationScrollView.ScrollViewListener {
    private Unbinder unbinder = null;
    /**
     * Holds the string extra "data" from the launching intent; it is sent with every goods,
     * review, favourite, cart, buy and share request.
     */
    private String goods_id = null;//商品id
    @BindView(R.id.rl_top)
    RelativeLayout rl_top = null;//标题部分
    @BindView(R.id.tv_title)
    TextView tv_title = null;//大标题
    @BindView(R.id.tv_msg_number)
    TextView tv_msg_number = null;//未读消息数量

    @BindView(R.id.rl_root)
    RelativeLayout rl_root = null;
    @BindView(R.id.scrollView)
    GradationScrollView scrollView = null;
    /**
     * Each white/black icon pair below is switched by onScrollChanged so that only one of the pair
     * is visible: white while the banner is under the title bar, black once the page has scrolled
     * past it.
     */
    @BindView(R.id.iv_back_white)
    ImageView iv_back_white = null;
    @BindView(R.id.iv_back_black)
    ImageView iv_back_black = null;
    @BindView(R.id.iv_share_white)
    ImageView iv_share_white = null;
    @BindView(R.id.iv_share_black)
    ImageView iv_share_black = null;
    @BindView(R.id.iv_msg_white)
    ImageView iv_msg_white = null;
    @BindView(R.id.iv_msg_black)
    ImageView iv_msg_black = null;

    @BindView(R.id.tv_tab1)
    TextView tv_tab1 = null;
    @BindView(R.id.view_line1)
    View view_line1 = null;

    @BindView(R.id.tv_tab2)
    TextView tv_tab2 = null;
    @BindView(R.id.view_line2)
    View view_line2 = null;

    @BindView(R.id.tv_tab3)
    TextView tv_tab3 = null;
    @BindView(R.id.view_line3)
    View view_line3 = null;

    /**
     * Sized square in onCreate and filled with the goods photos in dataSuccess; its measured
     * height becomes titleHeight, which drives the title bar fade.
     */
    @BindView(R.id.goods_banner)
    Banner goods_banner = null;
    @BindView(R.id.v_top_line)
    View v_top_line = null;//标题底部线条
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName = null;
    @BindView(R.id.tv_goodsPrice)
    TextView tv_goodsPrice = null;//价格
    @BindView(R.id.tv_marketPrice)
    TextView tv_marketPrice = null;//原价

    /**
     * dataSuccess hides this row; a click opens the coupon popup only when couponList holds at
     * least one coupon.
     */
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon = null;
    @BindView(R.id.recyclerView_coupon)
    RecyclerView recyclerView_coupon = null;

    @BindView(R.id.tv_reviewsNum)
    TextView tv_reviewsNum = null;//评论数量
    @BindView(R.id.ll_review)
    LinearLayout ll_review = null;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar = null;
    @BindView(R.id.tv_name)
    TextView tv_name = null;//昵称
    /**
     * The five stars are shown left to right to match the review rating from 0 to 5 in
     * getReviewsSuccess.
     */
    @BindView(R.id.iv_star1)
    ImageView iv_star1 = null;
    @BindView(R.id.iv_star2)
    ImageView iv_star2 = null;
    @BindView(R.id.iv_star3)
    ImageView iv_star3 = null;
    @BindView(R.id.iv_star4)
    ImageView iv_star4 = null;
    @BindView(R.id.iv_star5)
    ImageView iv_star5 = null;

    @BindView(R.id.tv_desc)
    TextView tv_desc = null;//客评描述
    @BindView(R.id.tv_time)
    TextView tv_time = null;//客评时间

    /**
     * Filled with Adapter4Image in dataSuccess, with nested scrolling turned off so the images
     * scroll together with the outer GradationScrollView.
     */
    @BindView(R.id.recyclerView_detail)
    RecyclerView recyclerView_detail = null;
    @BindView(R.id.iv_store)
    ImageView iv_store = null;
    @BindView(R.id.tv_test)
    TextView tv_test = null;
    /**
     * Bottom bar used as the anchor view when the coupon popup is shown at the bottom of the
     * screen.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom = null;

    /**
     * Cart count badge, set first from the cached "cart_num" preference and later from the count
     * returned by a successful addCart; any value of 0 or less hides it.
     */
    @BindView(R.id.tv_num_cart)
    TextView tv_num_cart = null;
    @BindView(R.id.button_add_cart)
    Button button_add_cart = null;//加入购物车
    @BindView(R.id.button_buy_now)
    Button button_buy_now = null;//立即购买


    /**
     * Created by showPopupWindow; onPause dismisses it when it exists, so it never stays open
     * behind another screen.
     */
    private FlowPopupWindow popupWindow = null;
    /**
     * Spec groups taken from the goods specifications in dataSuccess. Each group's AttrValue list
     * carries selected flags, and getAttr, getSpec, buyConfirm and showPopupWindow all read those
     * flags. It stays null while the goods has no specifications object.
     */
    private List<ChooseInfo> chooseInfoList = null;
    private Adapter4Image adapter = null;
    private int position = 0;
    private DividerListItemDecoration listDivider = null;
    /**
     * Read from the "user_info_id" preference in onCreate and again on each favourite tap; the
     * coupon request sends whatever value this field holds at that moment.
     */
    private String userId = null;
    private boolean isFavor = false;//是否已经收藏了该物品
    /**
     * 0 until the first global layout, and the scroll listener is attached only after it is
     * measured. So the fading branch of onScrollChanged, which divides by this value, cannot run
     * with a zero height, because y > 0 && y <= 0 is never true.
     */
    private int titleHeight = 0;//banner的高度

    /**
     * Total stock as a string from the goods' sales_inventory. The spec dialog shows it and starts
     * its quantity limit from it before any spec is chosen.
     */
    private String goodsStock = null;//总库存
    /**
     * Raw price string from the goods record, shown with a ¥ prefix when the spec dialog opens.
     */
    private String goodsPrice = null;
    /**
     * URL of the first goods photo. It is the spec dialog's thumbnail and the share thumbnail;
     * when it is empty or shorter than 10 characters, shareToWeChat uses the bundled icon instead.
     */
    private String goodsUrl = null;//商品主图
    private int screenWidth = 0;
    /**
     * Set to the screen width in onCreate, so detail images are laid out edge to edge and scaled
     * to that width.
     */
    private int goodsDetailImageWidth = 0;//商品详情图片宽
    /**
     * Null until dataSuccess stores the goods; onClickShare returns early while it is null or has
     * no goods URL, because shareToWeChat reads both its URL and its title.
     */
    private GoodsInfo goodsInfo = null;

    /**
     * The coupon popup is only built from this list when it is non-null and non-empty.
     */
    private List<CouponInfo> couponList = null;//优惠券
    private GoodsCouponAdapter goodsCouponAdapter = null;
    private PopUpWindowCouponGoods popUpWindowCoupon = null;

    private HttpParamCartAdd param = null;//APP 接口 加入购物车
    /**
     * Set by the two bottom buttons just before showSpecDialog. The dialog reads it for its button
     * label, and buyConfirm reads it to choose between the addCart and buy requests.
     */
    private int buyType = 0;//0加入购物车，1立即购买
    /**
     * Created and registered in onCreate; both share paths send their request through it.
     */
    private IWXAPI wxApi;//微信分享接口
    /**
     * Recreated each time the spec dialog opens, wrapping the same chooseInfoList objects.
     */
    private FlowPopListViewAdapter flowPopListViewAdapter = null;
    /**
     * Replaced on every showSpecDialog. It is dismissed after a successful add or buy, from its
     * close button, and in onDestroy when showing; ImmersionBar.destroy is called for it before
     * each of those dismissals.
     */
    private Dialog mDialog = null;//商品规格的挑选
    /**
     * Both fields are written by buyConfirm only in buy-now mode and read by buySuccess, so the
     * order screen gets the quantity and spec of the most recent buy request.
     */
    private String buy_stock = null;//给buy_stock 赋值，将规格数据往下传
    private String buy_spec = null;//给 buy_spec 赋值，将规格数据往下传


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        // Registers this screen with CacheActivity; onClickCart calls CacheActivity.finishActivity
        // before asking the main screen to show the cart.
        CacheActivity.addActivity(this);
        // Binding must come before initListeners and every view access below, since the @BindView
        // fields are null until bound.
        unbinder = ButterKnife.bind(this);
        initListeners();
        // All setup below sits in one try block: an exception at any step skips the remaining
        // steps and is only printed.
        try {
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float density = dm.density;// 屏幕密度（0.75 / 1.0 / 1.5）
            screenWidth = dm.widthPixels;//屏幕宽(像素，如：480px)
            goodsDetailImageWidth = screenWidth;
            // (w * 5) / 5 equals w, so the banner is square: a 1080 px wide screen gives a 1080 x
            // 1080 banner.
            int bannerHeight = (screenWidth * 5) / 5;
            ViewGroup.LayoutParams layoutParams = goods_banner.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = bannerHeight;
            goods_banner.setLayoutParams(layoutParams);
            goods_id = getIntent().getStringExtra("data");
            // A missing or empty id shows a toast and sends neither the goods nor the reviews
            // request. The unread count and cart badge steps below still run.
            if (TextUtils.isEmpty(goods_id)) {
                toastShow("参数错误");
            } else {
                userId = sharedPreferencesManager.getString("user_info_id");
                Map<String, String> map = new HashMap<>();
                map.put("goods_id", goods_id);
                // A guest request carries only goods_id; user_id and the client type are added
                // only when a stored user id exists, so the returned record can include this
                // user's favourite state.
                if (!TextUtils.isEmpty(userId)) {
                    map.put("user_id", userId);
                    map.put("application_client_type", "android");
                }
                mvpPresenter.getGoodsById(map);

                //请求获取评论列表信息
                Map<String, String> map1 = new HashMap<>();
                map1.put("goods_id", goods_id);
                map1.put("application_client_type", "android");
                mvpPresenter.getReviews(map1);
            }
            // userId is read only inside the else branch above, so when the goods id is empty it
            // is still null here and the unread badge is simply hidden.
            if (!TextUtils.isEmpty(userId)) {
                Map<String, String> map2 = new HashMap<>();
                map2.put("user_id", userId);
                map2.put("application_client_type", "android");
                mvpPresenter.getUnReadMsg(map2);
            } else {
                tv_msg_number.setVisibility(View.INVISIBLE);
            }

            // The badge starts from the cached cart count; 0 or less hides it, and addCartSuccess
            // updates it later.
            int cartNum = sharedPreferencesManager.getInt("cart_num");
            if (cartNum > 0) {
                tv_num_cart.setText(String.valueOf(cartNum));
                tv_num_cart.setVisibility(View.VISIBLE);
            } else {
                tv_num_cart.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * listener:
     */
    private void initListeners() {
        // Waits for the first global layout so the banner has a real height. Attaching the scroll
        // listener only here keeps onScrollChanged from running before titleHeight is known.
        rl_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                goods_banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                titleHeight = goods_banner.getHeight();
                scrollView.setScrollViewListener(GoodsActivity.this);
            }
        });
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Three scroll bands. At or above the top, the bar is fully transparent with white icons.
        // Within the banner height, the background alpha ramps up while the icons stay white. Past
        // the banner, the bar is opaque white with black icons, and the title and bottom line are
        // shown.
        if (y <= 0) { //设置标题的背景颜色
            rl_top.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            iv_back_white.setVisibility(View.VISIBLE);
            iv_back_black.setVisibility(View.GONE);

            iv_msg_white.setVisibility(View.VISIBLE);
            iv_msg_black.setVisibility(View.GONE);

            iv_share_white.setVisibility(View.VISIBLE);
            iv_share_black.setVisibility(View.GONE);

            tv_title.setVisibility(View.GONE);
            v_top_line.setVisibility(View.GONE);
        } else if (y > 0 && y <= titleHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // Example: with titleHeight 1080 and y 270, scale is 0.25 and alpha is 63.75, which
            // the cast truncates to 63; at y 1080 the alpha reaches 255.
            float scale = (float) y / titleHeight;
            float alpha = (255 * scale);
            rl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            iv_back_white.setVisibility(View.VISIBLE);
            iv_back_black.setVisibility(View.GONE);

            iv_msg_white.setVisibility(View.VISIBLE);
            iv_msg_black.setVisibility(View.GONE);

            iv_share_white.setVisibility(View.VISIBLE);
            iv_share_black.setVisibility(View.GONE);

            tv_title.setVisibility(View.GONE);
            v_top_line.setVisibility(View.GONE);
        } else {  //滑动到banner下面设置普通颜色
            rl_top.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            iv_back_white.setVisibility(View.GONE);
            iv_back_black.setVisibility(View.VISIBLE);

            iv_msg_white.setVisibility(View.GONE);
            iv_msg_black.setVisibility(View.VISIBLE);

            iv_share_white.setVisibility(View.GONE);
            iv_share_black.setVisibility(View.VISIBLE);

            tv_title.setVisibility(View.VISIBLE);
            v_top_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity; ImmersionBar.destroy clears the bar state tied to that dialog first.
        if (mDialog != null && mDialog.isShowing()) {
            ImmersionBar.destroy(mActivity, mDialog);
            mDialog.dismiss();
        }
        super.onDestroy();
        // Views are cleared and ButterKnife is unbound last, after the dialog that still
        // references the activity has been closed.
        adapter = null;
        recyclerView_detail = null;
        unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the FlowPopupWindow is dismissed on pause; the spec dialog and coupon popup are not
        // touched here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back_white)
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /*领取优惠卷*/
    @OnClick(R.id.ll_coupon)
    public void onClickCoupon(View view) {
        // Nothing happens when there are no coupons, so an empty popup is never shown.
        if (couponList == null || couponList.isEmpty()) {
            return;
        }
        showPopupWindowCoupon();
    }

    /*全部评价*/
    @OnClick(R.id.tv_reviewsNum)
    public void onClickReviews(View view) {
        Intent intent = new Intent(mActivity, ReviewsListActivity.class);
        intent.putExtra("data", goods_id);
        startActivity(intent);
    }

    /*收藏商品*/
    @OnClick(R.id.iv_store)
    public void onClickFavor(View view) {
        // The user id is read again on each tap, so a login completed after onCreate is picked up.
        // The toggle result comes back in favorGoodsSuccess, which sets the icon from the server's
        // status rather than flipping it locally.
        userId = sharedPreferencesManager.getString("user_info_id");
        if (!TextUtils.isEmpty(userId)) {
            Map map = new HashMap();
            map.put("application_client_type", "android");
            map.put("id", goods_id);
            map.put("user_id", userId);
            mvpPresenter.favorGoods(map);
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    /*购物车*/
    @OnClick(R.id.ll_cart)
    public void onClickCart(View view) {
        // Login is judged by the "user_is_login" flag, not by the stored id. When logged in,
        // cached screens are finished and a "show_main" MessageEvent with 2 is posted on EventBus
        // for a subscriber to switch the main screen.
        boolean isLogin = sharedPreferencesManager.getBoolean("user_is_login");
        if (isLogin) {
            CacheActivity.finishActivity();
            EventBus.getDefault().post(new MessageEvent("show_main", 2));
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    /*分享按钮*/
    @OnClick(R.id.iv_share_white)
    public void onClickShare(View view) {
        // Sharing needs the loaded goods and its URL, because shareToWeChat puts that URL into the
        // mini program message's webpage link.
        if (goodsInfo == null || TextUtils.isEmpty(goodsInfo.getGoods_url())) {
            return;
        }
        showPopupWindowShare();
    }

    /*未读消息*/
    @OnClick(R.id.iv_msg_white)
    public void onClickMsg(View view) {
        boolean isLogin = sharedPreferencesManager.getBoolean("user_is_login");
        if (isLogin) {
            startActivity(new Intent(mActivity, MessageNotifyActivity.class));
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    /*领取优惠券弹框，*/
    private void showPopupWindowCoupon() {
        // A new popup is built on every tap. Its confirm callback sends receiveCouponById for the
        // chosen coupon, and the answer arrives in receiveCouponSuccess.
        popUpWindowCoupon = new PopUpWindowCouponGoods(this, couponList);
        popUpWindowCoupon.setClippingEnabled(false);
        popUpWindowCoupon.showAtLocation(ll_bottom, Gravity.BOTTOM, 0, 0);
        popUpWindowCoupon.update();
        popUpWindowCoupon.setOnConfirmClickListener(new PopUpWindowCouponGoods.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(CouponInfo couponInfo) {
                Map map = new HashMap();
                map.put("application_client_type", "android");
                map.put("application", "1");
                map.put("user_id", userId);
                map.put("coupon_id", couponInfo.getId());
                mvpPresenter.receiveCouponById(map);
            }
        });
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    public void getDataSuccess(HttpResultGoods httpResultGoods) {
        dataSuccess(httpResultGoods);
    }

    @Override
    public void receiveCouponSuccess(HttpResultBaseModel httpResultBaseModel) {
        // Response codes follow one convention in the callbacks below: 0 is success, -401 shows
        // the message and then calls getToken, and any other code just shows the message.
        if (httpResultBaseModel.getCode() == 0) {
            toastShow("领券成功");
        } else if (httpResultBaseModel.getCode() == -401) {
            toastShow(httpResultBaseModel.getMsg());
            getToken();
        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void getUnReadMsgSuccess(HttpResultMessageNotifyUnRead result) {
        if (result.getCode() == 0) {
            DataMessageNotifyUnRead dataInfo = result.getData();
            // A null data block leaves the badge as it is; only a positive unread total shows it.
            if (dataInfo != null) {
                int unreadNum = dataInfo.getUnread_total();
                if (unreadNum > 0) {
                    tv_msg_number.setText(String.valueOf(unreadNum));
                    tv_msg_number.setVisibility(View.VISIBLE);
                } else {
                    tv_msg_number.setVisibility(View.INVISIBLE);
                }
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getReviewsSuccess(HttpResultReviews result) {
        try {

            // A success response with no data returns silently, leaving the review block and count
            // untouched.
            if (result.getCode()== 0){
                DataReviews data = result.getData();
                if (data==null){
                    return;
                }
                    int totle = data.getTotal();
                    // The total is formatted into reviews_num_goods even when it is 0; only the
                    // review block below depends on it being positive.
                    tv_reviewsNum.setText(String.format(getString(R.string.reviews_num_goods), totle));
                    if (totle > 0) {
                        // When the total is above 0, only the first entry of the inner list is
                        // shown. An exception from an empty list, or from a non-numeric rating or
                        // time, lands in the catch at the end and leaves ll_review as it was.
                        ReviewsDetail detail = data.getData().get(0);//显示一条
                        //客评头像
                        if (TextUtils.isEmpty(detail.getAvatar())) {
                            Glide.with(mActivity).load(R.drawable.ic_avatar_default).into(iv_avatar);
                        } else {
                            //加载圆形头像
                            Glide.with(mActivity).load(detail.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_avatar);
                        }
                        //昵称中间用**屏蔽，只显示首尾字符
                        tv_name.setText(getName(detail.getNickname()));
                        //客评描述
                        tv_desc.setText(detail.getContent());
                        //评分星级
                        if (Integer.parseInt(detail.getRating())== 0) {
                            iv_star1.setVisibility(View.INVISIBLE);
                            iv_star2.setVisibility(View.INVISIBLE);
                            iv_star3.setVisibility(View.INVISIBLE);
                            iv_star4.setVisibility(View.INVISIBLE);
                            iv_star5.setVisibility(View.INVISIBLE);
                        }else if (Integer.parseInt(detail.getRating())==1) {
                            iv_star1.setVisibility(View.VISIBLE);
                            iv_star2.setVisibility(View.INVISIBLE);
                            iv_star3.setVisibility(View.INVISIBLE);
                            iv_star4.setVisibility(View.INVISIBLE);
                            iv_star5.setVisibility(View.INVISIBLE);
                        }else if (Integer.parseInt(detail.getRating())==2) {
                            iv_star1.setVisibility(View.VISIBLE);
                            iv_star2.setVisibility(View.VISIBLE);
                            iv_star3.setVisibility(View.INVISIBLE);
                            iv_star4.setVisibility(View.INVISIBLE);
                            iv_star5.setVisibility(View.INVISIBLE);
                        }else if (Integer.parseInt(detail.getRating())==3) {
                            iv_star1.setVisibility(View.VISIBLE);
                            iv_star2.setVisibility(View.VISIBLE);
                            iv_star3.setVisibility(View.VISIBLE);
                            iv_star4.setVisibility(View.INVISIBLE);
                            iv_star5.setVisibility(View.INVISIBLE);
                        }else if (Integer.parseInt(detail.getRating())==4) {
                            iv_star1.setVisibility(View.VISIBLE);
                            iv_star2.setVisibility(View.VISIBLE);
                            iv_star3.setVisibility(View.VISIBLE);
                            iv_star4.setVisibility(View.VISIBLE);
                            iv_star5.setVisibility(View.INVISIBLE);
                        }else if (Integer.parseInt(detail.getRating())==5) {
                            iv_star1.setVisibility(View.VISIBLE);
                            iv_star2.setVisibility(View.VISIBLE);
                            iv_star3.setVisibility(View.VISIBLE);
                            iv_star4.setVisibility(View.VISIBLE);
                            iv_star5.setVisibility(View.VISIBLE);
                        }
                        //客评时间
                        String timeStr = TimeUtil.DateLong2String("yyyy-MM-dd HH:mm:ss",Long.parseLong(detail.getAdd_time())*1000);
                        // add_time is in seconds and is multiplied by 1000 for milliseconds;
                        // getTime turns the age into text such as "2天前".
                        tv_time.setText(getTime(Long.parseLong(detail.getAdd_time())*1000));
                        ll_review.setVisibility(View.VISIBLE);
                    } else {
                        ll_review.setVisibility(View.GONE);
                    }
            }else if (result.getCode() == -401) {
                    toastShow(result.getMsg());
                    getToken();
                } else {
                    toastShow(result.getMsg());
                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }

    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }

    @Override
    public void favorGoodsSuccess(HttpResultFavorGoods result) {
        // A null result is ignored. Status 1 marks the goods as favourited and any other status
        // clears it; the server's message is shown either way.
        if (result != null) {
            if (result.getCode() == 0) {
                DataFavorGoods data = result.getData();
                toastShow(result.getMsg());
                if (data != null) {
                    isFavor = data.getStatus() == 1;
                    iv_store.setSelected(isFavor);
                }
            } else if (result.getCode() == -401) {
                toastShow(result.getMsg());
                getToken();
            } else {
                toastShow(result.getMsg());
            }
        }
    }

    @Override
    public void addCartSuccess(HttpResultCartAdd httpResultCartAdd) {
        if (httpResultCartAdd.getCode() == 0) {
            toastShow("加入购物车成功");
            // The response data is parsed as the new cart count. The dialog is closed only on
            // success, so after a failure the user can retry with the same choices.
            int cartNum = Arith.parseI(httpResultCartAdd.getData());
            if (cartNum > 0) {
                tv_num_cart.setText(String.valueOf(cartNum));
                tv_num_cart.setVisibility(View.VISIBLE);
            } else {
                tv_num_cart.setVisibility(View.INVISIBLE);
            }
            if (mDialog != null) {
                ImmersionBar.destroy(mActivity, mDialog);
                mDialog.dismiss();
            }
        } else if (httpResultCartAdd.getCode() == -401) {
            toastShow(httpResultCartAdd.getMsg());
            getToken();
        } else if (httpResultCartAdd.getCode() == -10000) {
            toastShow("系统维护中");
        } else {
            toastShow(httpResultCartAdd.getMsg());
        }
    }

    @Override
    public void buySuccess(HttpResultBuy result) {
        if (result.getCode() == 0) {
            // With data present, the order confirmation screen receives the buy data plus buy_type
            // "goods", goods_id, buy_stock and buy_spec from the latest buyConfirm. The dialog is
            // closed on code 0 even when data is null.
            DataBuy data = result.getData();
            if (data != null) {
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                //以下值传给确认订单页
                bundle.putSerializable("buy_type", "goods");
                bundle.putSerializable("goods_id", goods_id);
                bundle.putSerializable("stock", buy_stock);
                bundle.putSerializable("spec", buy_spec);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            if (mDialog != null) {
                ImmersionBar.destroy(mActivity, mDialog);
                mDialog.dismiss();
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getSpecSuccess(HttpResultGoodsSpec result) {
        // The spec dialog's own price and stock lookups go through the ApiCallback inside
        // showSpecDialog, not through this callback.
        if (result.getCode() == 0) {
            DataGoodsSpec data = result.getData();
            if (data != null) {
                data.getPrice();
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    /**
     * 购物车
     */
    @OnClick(R.id.button_add_cart)
    public void onClickAddCart(View view) {
        // A fresh SharedPreferencesManager is created before the login check. buyType 0 is set
        // before the dialog opens because showSpecDialog reads it for the button label.
        sharedPreferencesManager = new SharedPreferencesManager(this);
        boolean isLogin = sharedPreferencesManager.getBoolean("user_is_login");
        if (isLogin) {
            buyType = 0;
            showSpecDialog();
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    /**
     * 立即购买
     */
    @OnClick(R.id.button_buy_now)
    public void onClickBuy(View view) {
        sharedPreferencesManager = new SharedPreferencesManager(this);
        boolean isLogin = sharedPreferencesManager.getBoolean("user_is_login");
        if (isLogin) {
            // buyType 1 makes the shared dialog label its button for buying and makes buyConfirm
            // send a buy request.
            buyType = 1;
            showSpecDialog();
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    /*商品规格选择弹框*/
    private void showSpecDialog() {
        // The dialog view is inflated anew on every opening, so the quantity text starts from the
        // layout's default each time.
        View productView = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_goods_attr, null);
        mDialog = new Dialog(this, R.style.Dialog);

        MyImageView imageView = (MyImageView) productView.findViewById(R.id.imageView);
        TextView tv_price = (TextView) productView.findViewById(R.id.tv_price);
        final TextView tv_attr = (TextView) productView.findViewById(R.id.tv_attr);
        RelativeLayout rl_close = (RelativeLayout) productView.findViewById(R.id.rl_close);
        CustomHeightListView listView = (CustomHeightListView) productView.findViewById(R.id.listview);
        final TextView tv_num = (TextView) productView.findViewById(R.id.tv_num);//商品数量
        TextView tv_stock = (TextView) productView.findViewById(R.id.tv_stock);//库存
        final Button bt_reduce = (Button) productView.findViewById(R.id.bt_reduce);
        final Button bt_add = (Button) productView.findViewById(R.id.bt_add);
        Button bt_submit = (Button) productView.findViewById(R.id.bt_submit);
        // A one-element array lets the anonymous callbacks replace the limit. It starts at the
        // total stock and is overwritten with the sales_inventory of each spec lookup that
        // succeeds.
        final String[] stockLimit = {goodsStock};
        tv_price.setText("¥" + goodsPrice);
        tv_stock.setText("(库存" + goodsStock + ")");
        Glide.with(mActivity).load(goodsUrl).into(imageView);
        // Without spec groups there is no attribute list and no spec lookup, so the price and
        // stock limit stay those of the whole goods.
        if (chooseInfoList != null && !chooseInfoList.isEmpty()) {
            flowPopListViewAdapter = new FlowPopListViewAdapter(mActivity, chooseInfoList);
            listView.setAdapter(flowPopListViewAdapter);
            flowPopListViewAdapter.setAttrClickListener(new FlowPopListViewAdapter.AttrClickListener() {
                @Override
                public void clicked(List<String> tempAttrList, String tempAttr) {
                    // The first string of the clicked attribute's list is loaded as that
                    // attribute's picture; an empty or null list keeps the current thumbnail.
                    if (tempAttrList != null && !tempAttrList.isEmpty()) {
                        String tempUrl = tempAttrList.get(0);
                        Glide.with(mActivity).load(tempUrl).into(imageView);
                    }
                    tv_attr.setText(getAttr());//设置文字
                    //查询所选规格的价格和库存
                    String spec = getSpec();
                    Map<String, String> map = new HashMap<>();
                    map.put("application", "1");
                    map.put("application_client_type", "android");
                    map.put("id", goods_id);
                    map.put("spec", spec);
                    addSubscription(apiStores().getGoodsSpec(MyApplication.getAuthentication(), map), new ApiCallback<HttpResultGoodsSpec>() {
                        @Override
                        public void onSuccess(HttpResultGoodsSpec result) {
                            if (result.getCode() == 0) {
                                DataGoodsSpec data = result.getData();
                                if (data != null) {
                                    // These locals shadow the goodsPrice and goodsStock fields, so
                                    // only the dialog changes. The + button is bounded by the
                                    // stock of the current selection.
                                    String goodsPrice = data.getPrice();
                                    String goodsStock = data.getSales_inventory();
                                    tv_price.setText("¥" + goodsPrice);
                                    tv_stock.setText("(库存" + goodsStock + ")");
                                    stockLimit[0] = goodsStock;
                                }
                            } else if (result.getCode() == -401) {
                                toastShow(result.getMsg());
                                getToken();
                            } else {
                                toastShow(result.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            toastShow(msg);
                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }
                    });
                }
            });
        }
        if (buyType == 0) {//加入购物车
            bt_submit.setText("加入购物车");
        } else {
            bt_submit.setText("立即购买");//立即购买
        }

        bt_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击之后的值
                String numString = tv_num.getText().toString();
                // The quantity never goes below 1: at "1" the text is left as is, and the minus
                // button shows its disabled image whenever the amount is 1.
                if (!numString.equals("1")) {
                    //不等于1 ，则将text中的数值减1
                    int newAmount = Integer.valueOf(tv_num.getText().toString()) - 1;
                    numString = newAmount + "";
                    tv_num.setText(numString);
                }
                int amount = Integer.valueOf(tv_num.getText().toString());
                if (amount > 1) {
                    bt_reduce.setBackgroundResource(R.drawable.ic_num_minus);
                } else {
                    bt_reduce.setBackgroundResource(R.drawable.ic_num_minus_disable);
                }
            }
        });
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击之后的值
                String numString = tv_num.getText().toString();
                // The quantity stops growing once it reaches the stock of the current selection.
                if (Integer.valueOf(numString) < Arith.parseI(stockLimit[0])) {
                    //不等于库存，则将text中的数值加1
                    int newAmount = Integer.valueOf(tv_num.getText().toString()) + 1;
                    numString = newAmount + "";
                    tv_num.setText(numString);
                }
                int amount = Integer.valueOf(tv_num.getText().toString());
                if (amount > 1) {
                    bt_reduce.setBackgroundResource(R.drawable.ic_num_minus);
                } else {
                    bt_reduce.setBackgroundResource(R.drawable.ic_num_minus_disable);
                }
            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; addCartSuccess or buySuccess closes it once the
                // server accepts the request.
                int stock = Integer.valueOf(tv_num.getText().toString());
                buyConfirm(stock);
            }
        });
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImmersionBar.destroy(mActivity, mDialog);
                mDialog.dismiss();
            }
        });
        // The dialog fills its window, sits at the bottom, and is widened to the display width so
        // it spans the full screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mDialog.setContentView(productView, layoutParams);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        lp.width = d.getWidth();
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
    }


    /**
     * Builds "已选:" followed by every selected value name and a space, group by group. Selecting
     * "A" in one group and "B" in another gives "已选:A B "; with no groups only the prefix is
     * returned.
     */
    private String getAttr() {
        String attr = "已选:";
        if (chooseInfoList != null && !chooseInfoList.isEmpty()) {
            for (ChooseInfo chooseInfo : chooseInfoList) {
                List<AttrValue> list = chooseInfo.getValue();
                for (int i = 0; i < list.size(); i++) {
                    AttrValue attrValue = list.get(i);
                    boolean flag = attrValue.isSelected();
                    if (flag) {
                        attr = attr + attrValue.getName() + " ";
                    }
                }
            }
            Log.d("cc", "---------------------attr= " + attr);
        }
        return attr;
    }

    /**
     * Returns null when there are no spec groups; otherwise it returns a Gson JSON array of Spec
     * objects, type being the group name and value the selected name. With nothing selected, that
     * array is "[]".
     */
    private String getSpec() {
        String specJson = null;
        if (chooseInfoList != null && !chooseInfoList.isEmpty()) {
            List<Spec> specList = new ArrayList<>();
            for (ChooseInfo chooseInfo : chooseInfoList) {
                List<AttrValue> list = chooseInfo.getValue();
                for (int i = 0; i < list.size(); i++) {
                    AttrValue attrValue = list.get(i);
                    boolean flag = attrValue.isSelected();
                    if (flag) {
                        Spec spec = new Spec();
                        spec.setType(chooseInfo.getName());
                        spec.setValue(attrValue.getName());
                        specList.add(spec);
                    }
                }
            }
            specJson = new Gson().toJson(specList);
            Log.d("cc", "---------------------attr= " + specJson);
        }
        return specJson;
    }

    /*购买确认*/
    private void buyConfirm(int stock) {
        // With spec groups present, the request is sent only when at least as many values are
        // selected as there are groups; fewer shows "请选择规格" and stops.
        boolean flag = true;
        String specJson = null;
        if (chooseInfoList != null && !chooseInfoList.isEmpty()) {
            List<Spec> specList = new ArrayList<>();
            for (ChooseInfo chooseInfo : chooseInfoList) {
                List<AttrValue> list = chooseInfo.getValue();
                for (int i = 0; i < list.size(); i++) {
                    AttrValue attrValue = list.get(i);
                    boolean flag1 = attrValue.isSelected();
                    if (flag1) {
                        Spec spec = new Spec();
                        spec.setType(chooseInfo.getName());
                        spec.setValue(attrValue.getName());
                        specList.add(spec);
                    }
                }
            }
            specJson = new Gson().toJson(specList);
            Log.d("cc", "---------------------attr= " + specJson);
            Log.d("cc", "---------------------chooseInfoList.size()= " + chooseInfoList.size());
            Log.d("cc", "---------------------specList.size()= " + specList.size());
            if (specList.size() < chooseInfoList.size()) {
                toastShow("请选择规格");
                flag = false;
            }
        }
        if (flag) {
            // This local userId is read fresh from preferences and shadows the field of the same
            // name.
            String userId = sharedPreferencesManager.getString("user_info_id");
            Map<String, String> map = new HashMap<>();
            if (buyType == 0) {
                //加入购物车
                map.put("user_id", userId);
                map.put("application", "1");
                map.put("application_client_type", "android");
                map.put("goods_id", goods_id);
                map.put("stock", String.valueOf(stock));
                // Goods without spec groups leave specJson null, so the request carries "[]" as
                // its spec.
                if (!TextUtils.isEmpty(specJson)) {
                    map.put("spec", specJson);
                } else {
                    map.put("spec", "[]");
                }
                mvpPresenter.addCart(map);
            } else {
                //立即购买
                buy_stock = String.valueOf(stock);
                map.put("application", "1");
                map.put("application_client_type", "android");
                map.put("user_id", userId);
                map.put("buy_type", "goods");
                map.put("goods_id", goods_id);
                map.put("stock", buy_stock);
                if (!TextUtils.isEmpty(specJson)) {
                    buy_spec = specJson;
                } else {
                    buy_spec = "[]";
                }
                map.put("spec", buy_spec);
                mvpPresenter.buy(map);
            }
        }
    }

    /*规格选择框*/
    private void showPopupWindow(final int type) {
        // A second picker built on FlowPopupWindow, given the type, stock, price and thumbnail.
        // Its confirm callback repeats the selection check and request building of buyConfirm,
        // choosing the request by the buyType field; it does not set buy_stock or buy_spec.
        popupWindow = new FlowPopupWindow(this, chooseInfoList, type, goodsStock, goodsPrice, goodsUrl);
        popupWindow.showAtLocation(button_add_cart, Gravity.BOTTOM, 0, 0);
        popupWindow.update();

        popupWindow.setOnConfirmClickListener(new FlowPopupWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(int stock) {
                boolean flag = true;
                String specJson = null;
                if (chooseInfoList != null && !chooseInfoList.isEmpty()) {
                    List<Spec> specList = new ArrayList<>();
                    for (ChooseInfo chooseInfo : chooseInfoList) {
                        List<AttrValue> list = chooseInfo.getValue();
                        for (int i = 0; i < list.size(); i++) {
                            AttrValue attrValue = list.get(i);
                            boolean flag1 = attrValue.isSelected();
                            if (flag1) {
                                Spec spec = new Spec();
                                spec.setType(chooseInfo.getName());
                                spec.setValue(attrValue.getName());
                                specList.add(spec);
                            }
                        }
                    }
                    specJson = new Gson().toJson(specList);
                    Log.d("cc", "---------------------attr= " + specJson);
                    Log.d("cc", "---------------------chooseInfoList.size()= " + chooseInfoList.size());
                    Log.d("cc", "---------------------specList.size()= " + specList.size());
                    if (specList.size() < chooseInfoList.size()) {
                        toastShow("请选择规格");
                        flag = false;
                    }
                }
                if (flag) {
                    String userId = sharedPreferencesManager.getString("user_info_id");
                    Map<String, String> map = new HashMap<>();
                    if (buyType == 0) {
                        //加入购物车
                        map.put("user_id", userId);
                        map.put("application", "1");
                        map.put("application_client_type", "android");
                        map.put("goods_id", goods_id);
                        map.put("stock", String.valueOf(stock));
                        if (!TextUtils.isEmpty(specJson)) {
                            map.put("spec", specJson);
                        } else {
                            map.put("spec", "[]");
                        }
                        mvpPresenter.addCart(map);
                    } else {
                        //立即购买
                        map.put("application", "1");
                        map.put("application_client_type", "android");
                        map.put("user_id", userId);
                        map.put("buy_type", "goods");
                        map.put("goods_id", goods_id);
                        map.put("stock", String.valueOf(stock));
                        if (!TextUtils.isEmpty(specJson)) {
                            map.put("spec", specJson);
                        } else {
                            map.put("spec", "[]");
                        }
                        mvpPresenter.buy(map);
                    }
                }
            }
        });
    }

    /*商品详情图片列表适配器*/
    private class AdapterForImage extends BaseAdapter {
        private Activity mActivity = null;
        private List<Content_app> mListData = null;

        public AdapterForImage(Activity activity) {
            mActivity = activity;
        }

        public void setData(List<Content_app> mListData) {
            this.mListData = mListData;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list shows no rows; clear swaps in an empty list instead of null.
            if (mListData == null) {
                return 0;
            }
            return mListData.size();
        }

        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public Content_app getItem(int position) {
            // An index outside the list prints the exception and returns null.
            try {
                return mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = null;
            try {
                final ViewHolder holder;
                // Standard holder reuse: a new row is inflated only when there is no recycled
                // view, and the ImageView is kept in the tag.
                if (convertView == null) {
                    holder = new ViewHolder();
                    rowView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_goods_detail_image, null);
                    holder.imageView = (ImageView) rowView.findViewById(R.id.iv_image);
                    rowView.setTag(holder);
                } else {
                    rowView = convertView;
                    holder = (ViewHolder) rowView.getTag();
                }
                final Content_app content = mListData.get(position);
                Transformation t = new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        // Images narrower than the target are kept as is; wider ones are scaled
                        // down keeping their ratio. For example, 1440 x 2880 with a 1080 target
                        // gives a ratio of 2.0 and a 1080 x 2160 bitmap.
                        int desiredWidth = goodsDetailImageWidth;
                        Log.i("cc", "source.getHeight()=" + source.getHeight() + ",source.getWidth()=" + source.getWidth() + ",targetWidth=" + desiredWidth);
                        if (source.getWidth() == 0) {
                            return source;
                        } else if (source.getWidth() < desiredWidth) {
                            return source; //原图宽小于desiredWidth,使用原图
                        } else {
                            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                            int desiredHeight = (int) (desiredWidth * aspectRatio);
                            if (desiredHeight == 0 || desiredWidth == 0) {
                                return source;
                            } else {
                                Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);
                                if (result != source) {
                                    // Same bitmap is returned if sizes are the same
                                    source.recycle();
                                }
                                return result;
                            }
                        }
                    }

                    @Override
                    public String key() {
                        // A constant key, so every bitmap from this transformation shares the same
                        // cache key part.
                        return "transformation" + " desiredWidth";
                    }
                };
                // Before the bitmap size is known, the row is given an initial size of the full
                // width by twice the width.
                ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                layoutParams.width = goodsDetailImageWidth;
                layoutParams.height = goodsDetailImageWidth * 2;
                final ImageView imageView = holder.imageView;

                // preload(), as its listener runs on the main thread (a submit()'s runs on Glide's
                // own thread, where the views can't be touched).
                Glide.with(mActivity).asBitmap().load(content.getImages()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        Log.d("cc", "width " + width);
                        Log.d("cc", "height " + height);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = goodsDetailImageWidth;
                        // The height follows the image ratio, multiplying before dividing to keep
                        // integer precision: a 750 x 1500 image on a 1080 wide screen gets 1080 *
                        // 1500 / 750 = 2160.
                        layoutParams.height = goodsDetailImageWidth * height / width;
                        imageView.setLayoutParams(layoutParams);
                        // The view is loaded only after its final size is set, so the image is not
                        // shown first in the initial size.
                        Glide.with(mActivity).load(content.getImages()).into(imageView);
                        return false;
                    }
                }).preload();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while binding the row prints the exception and returns null in place
                // of a row view.
                rowView = null;
            }
            return rowView;
        }

        class ViewHolder {
            ImageView imageView = null;
        }

    }

    /*分享弹框*/
    private void showPopupWindowShare() {
        // Both dialog buttons call shareToWeChat, with 0 and 1; the third listener is null.
        Dialog dialog = DialogHelper.getDialogShare(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChat(0);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChat(1);
            }
        }, null);
        dialog.show();
    }

    /*以小程序消息分享到微信*/
    private void shareToWeChat(int type) {
        //初始化一个WXMiniProgramObject，填写小程序源目标原始ID
       final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The goods URL goes into webpageUrl; the mini program path below carries the goods id as
        // its id parameter.
        miniProgramObj.webpageUrl = goodsInfo.getGoods_url(); // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
        String productId = goods_id;
        miniProgramObj.path = "commonPage/productDetail?id="+productId;
        //用WXMiniProgramObject对象初始化一个WXMediaMessage对象
       final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = goodsInfo.getTitle(); // 小程序消息title
        msg.description = ""; // 小程序消息desc
        // With no usable goods picture, the bundled icon is scaled to 200 x 200 and the request is
        // sent at once, with no network load.
        if (TextUtils.isEmpty(goodsUrl) || goodsUrl.length() < 10){
            Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.ic_app_share), 200, 200, true);
            msg.setThumbImage(bitmap);
            // setThumbImage stores the bitmap as bytes in the message, which is why the bitmap can
            // be recycled right after.
            bitmap.recycle();
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds is used as the request's transaction tag.
            req.transaction = String.valueOf(System.currentTimeMillis());//用于唯一标识一个请求
            req.message = msg;
            // Both branches send to WXSceneSession, which is a single chat.
            req.scene = SendMessageToWX.Req.WXSceneSession;//微信好友
            //调用api接口，发送数据到微信
            wxApi.sendReq(req);
        }else {
            // Otherwise the goods picture is loaded as a bitmap with submit, and the listener
            // builds and sends the request once it is ready; a load failure falls back to the
            // bundled icon.
            Glide.with(mActivity)
                    .asBitmap()
                    .load(goodsUrl)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Shares with the built-in icon, as a missing picture does below.
                            return onResourceReady(null, model, target, null, isFirstResource);
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The thumbnail is forced to 200 x 200 whatever the source's
                            // proportions.
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource==null?BitmapFactory.decodeResource(getResources(),R.drawable.ic_app_share):resource, 200, 200, true);
                            msg.setThumbImage(bitmap);
                            bitmap.recycle();
                            //构造一个Req
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());//用于唯一标识一个请求
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;//微信好友
                            //调用api接口，发送数据到微信
                            wxApi.sendReq(req);
                            // Returning false leaves Glide's normal delivery of the resource
                            // unchanged.
                            return false;
                        }
                    })
                    .submit();
        }
    }

    private void dataSuccess(HttpResultGoods result) {
        // Success is judged by the message being "success", not by code 0; the -401 and other
        // branches below work as in the other callbacks.
        if (result.getMsg().equals("success")) {
            DataGoods data = result.getData();
            if (data != null) {
                goodsInfo = data.getGoods();
                if (goodsInfo != null) {
                    Log.d("cc", "------------videoUrl= " + goodsInfo.getVideo());
                    List<GoodsPhoto> photo = goodsInfo.getPhoto();
                    if (photo != null && !photo.isEmpty()) {
                        // The first photo becomes goodsUrl for the dialog and share thumbnails.
                        // The banner receives every photo in order, turning every 3000 ms with a
                        // number indicator on the right.
                        goodsUrl = photo.get(0).getImages();
                        List<String> list = new ArrayList<>();
                        for (GoodsPhoto itemPhoto : photo) {
                            list.add(itemPhoto.getImages());
                        }
                        //banner设置图片集合
                        goods_banner.setImages(list).setImageLoader(new GlideImageLoader()).setBannerStyle(BannerConfig.NUM_INDICATOR)
                                .setIndicatorGravity(BannerConfig.RIGHT).setDelayTime(3000).start();
                    }
                    tv_goodsName.setText(goodsInfo.getTitle());
                    goodsPrice = goodsInfo.getPrice();
                    tv_goodsPrice.setText("¥" + goodsInfo.getPrice());
                    String mMarketPrice = goodsInfo.getOriginal_price();
                    // An empty original price or "0.00" clears the text; any other value is struck
                    // through with anti-aliasing.
                    if (!TextUtils.isEmpty(mMarketPrice) && !mMarketPrice.equals("0.00")) {
                        tv_marketPrice.setText("¥" + goodsInfo.getOriginal_price());//原价
                        tv_marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                    } else {
                        tv_marketPrice.setText("");
                    }
                    // Only an is_favor of 1 selects the favourite icon; any other value leaves it
                    // unselected.
                    isFavor = goodsInfo.getIs_favor() == 1;
                    iv_store.setSelected(isFavor);
                    List<Content_app> images = goodsInfo.getContent_app();
                    if (images != null && !images.isEmpty()) {
                        Log.d("cc", "--------------------images.size()=" + images.size());
                        for (Content_app image : images) {
                            Log.d("cc", "--------------------image=" + image.getImages());
                        }
                        // Detail images are shown only when the list is non-empty; each is sized
                        // to the screen width through Adapter4Image.
                        adapter = new Adapter4Image(this, R.layout.list_item_goods_detail_image, images, goodsDetailImageWidth);
                        listDivider = new DividerListItemDecoration(this, LinearLayoutManager.VERTICAL);
                        recyclerView_detail.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView_detail.setNestedScrollingEnabled(false);
                        recyclerView_detail.setAdapter(adapter);
                    }
                    // When the goods has no specifications, chooseInfoList keeps its previous
                    // value, which is null on the first load.
                    if (goodsInfo.getSpecifications() != null) {
                        chooseInfoList = goodsInfo.getSpecifications().getChoose();
                    }
                    // Total stock is stored for the spec dialog's starting limit and display.
                    goodsStock = goodsInfo.getSales_inventory();
                    //隐藏优惠券
                    ll_coupon.setVisibility(View.GONE);
                }
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }
    /**
     * 客观评价，昵称中间用**屏蔽，只保留首尾字符
     */
    private String getName(String name) {
        // Masks a nickname by keeping its first and last character: "abcd" becomes "a**d", a
        // single character "a" becomes "a**", and an empty or null name becomes "**".
        String newName = null;
        if (TextUtils.isEmpty(name)) {
            newName = "**";
        } else {
            StringBuilder newNameStr = new StringBuilder();
            newNameStr.append(name.charAt(0));
            newNameStr.append("**");
            if (name.length() > 1) {
                newNameStr.append(name.charAt(name.length() - 1));
            }
            newName = newNameStr.toString();
        }
        return newName;
    }
    /*差值返回字符串*/
    private String getTime(long time) {
        // Turns an age into the largest non-zero unit. 90,000,000 ms is 1 day and gives "1天前";
        // 5,400,000 ms is 0 days, 1 hour and 30 minutes and gives "1小时前"; under a minute gives
        // "刚刚". A future time makes diff negative, so a whole day ahead yields "-1天前".
        long diff = System.currentTimeMillis() - time;
        Log.d("cc", "getTime: .diff= " + diff);
        long day = diff / (24 * 60 * 60 * 1000L);
        long hour = (diff / (60 * 60 * 1000L) - day * 24);
        long min = ((diff / (60 * 1000L)) - day * 24 * 60 - hour * 60);
        long s = (diff / 1000L);
        String targetTime = "";
        if (day != 0) {
            targetTime = day + "天前";
        } else if (hour != 0) {
            targetTime = hour + "小时前";
        } else if (min != 0) {
            targetTime = min + "分钟前";
        } else {
            targetTime = "刚刚";
        }
        return targetTime;
    }
}
