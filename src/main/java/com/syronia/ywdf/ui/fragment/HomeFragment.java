package com.syronia.ywdf.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.BaseRecyclerViewAdapter;
import com.syronia.ywdf.adapter.NewProductsAdapter;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpFragment;
import com.syronia.ywdf.mvp.model.HttpResultBaseInt;
import com.syronia.ywdf.mvp.model.advertisement.DataAdvertisement;
import com.syronia.ywdf.mvp.model.advertisement.HttpResultAdvertisement;
import com.syronia.ywdf.mvp.model.home.BannerInfo;
import com.syronia.ywdf.mvp.model.home.DataHome;
import com.syronia.ywdf.mvp.model.home.HomeCategory;
import com.syronia.ywdf.mvp.model.home.HttpResultHome;
import com.syronia.ywdf.mvp.model.home.RecommendGoods;
import com.syronia.ywdf.mvp.model.home.WarnInfo;
import com.syronia.ywdf.mvp.model.message.DataMessageNotifyUnRead;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotifyUnRead;
import com.syronia.ywdf.mvp.model.search.DataGoods;
import com.syronia.ywdf.mvp.model.search.Goods;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;
import com.syronia.ywdf.mvp.presenter.HomePresenter;
import com.syronia.ywdf.mvp.view.HomeView;
import com.syronia.ywdf.ui.activity.AppraisalActivity;
import com.syronia.ywdf.ui.activity.CouponReceiveActivity;
import com.syronia.ywdf.ui.activity.CustomMadeActivity;
import com.syronia.ywdf.ui.activity.FestiveGiftActivity;
import com.syronia.ywdf.ui.activity.GiftActivity;
import com.syronia.ywdf.ui.activity.GiftCashActivity;
import com.syronia.ywdf.ui.activity.GiftGoodsActivity;
import com.syronia.ywdf.ui.activity.GoodsActivity;
import com.syronia.ywdf.ui.activity.LocationActivity;
import com.syronia.ywdf.ui.activity.LoginActivity;
import com.syronia.ywdf.ui.activity.MessageCenterActivity;
import com.syronia.ywdf.ui.activity.PartyActivity;
import com.syronia.ywdf.ui.activity.PromotionActivity;
import com.syronia.ywdf.ui.activity.Purchase2CActivity;
import com.syronia.ywdf.ui.activity.PurchaseActivity;
import com.syronia.ywdf.ui.activity.RechargeActivity;
import com.syronia.ywdf.ui.activity.RegionCardActivity;
import com.syronia.ywdf.ui.activity.SearchGoodsActivity;
import com.syronia.ywdf.ui.activity.SearchKeyActivity;
import com.syronia.ywdf.utils.GlideImageLoader;
import com.syronia.ywdf.utils.NetworkUtil;
import com.syronia.ywdf.utils.ViewUtils;
import com.syronia.ywdf.widget.GradationScrollView;
import com.syronia.ywdf.widget.MyImageView;
import com.syronia.ywdf.widget.NoScrollGridview;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab: banner, service entries, hot gift goods, three category floors and a paged grid of
 * recommended goods. The top bar fades in over the banner; the unread message count and the cart
 * count (posted to MainActivity as "cart_num") are refreshed on each resume.
 */
public class HomeFragment extends MvpFragment<HomePresenter> implements HomeView, OnBannerListener,
        GradationScrollView.ScrollViewListener {
    private Unbinder unbinder = null;

    @BindView(R.id.scrollView)
    GradationScrollView scrollView = null;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top = null;
    @BindView(R.id.ll_catbefore)
    LinearLayout ll_catbefore = null;
    @BindView(R.id.tv_region)
    TextView tv_region = null;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search = null;
    @BindView(R.id.iv_search_white)
    ImageView iv_search_white = null;
    @BindView(R.id.iv_search_gray)
    ImageView iv_search_gray = null;
    @BindView(R.id.tv_search)
    TextView tv_search = null;
    @BindView(R.id.iv_msg_white)
    ImageView iv_msg_white = null;
    @BindView(R.id.iv_msg_black)
    ImageView iv_msg_black = null;
    @BindView(R.id.tv_msg_number)
    TextView tv_msg_number = null;//未读消息数量
    @BindView(R.id.v_top_line)
    View v_top_line = null;
    //入口
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift = null;
    @BindView(R.id.tv_gift)
    TextView tv_gift = null;
    @BindView(R.id.ll_recharge)
    LinearLayout ll_recharge = null;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge = null;
    @BindView(R.id.ll_business)
    LinearLayout ll_business = null;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy = null;
    @BindView(R.id.ll_custom_made)
    LinearLayout ll_custom_made = null;
    //热门
    @BindView(R.id.rl_hot_left)
    RelativeLayout rl_hot_left = null;
    @BindView(R.id.ll_hot_left_goods)
    LinearLayout ll_hot_left_goods = null;
    @BindView(R.id.iv_hot_left_goods)
    MyImageView iv_hot_left_goods = null;
    @BindView(R.id.tv_hot_left_goods_title)
    TextView tv_hot_left_goods_title = null;
    @BindView(R.id.tv_hot_left_goods_price)
    TextView tv_hot_left_goods_price = null;
    @BindView(R.id.ll_hot_right)
    LinearLayout ll_hot_right = null;
    @BindView(R.id.iv_hot_right_goods11)
    ImageView iv_hot_right_goods11 = null;
    @BindView(R.id.tv_hot_right_goods_price11)
    TextView tv_hot_right_goods_price11 = null;
    @BindView(R.id.iv_hot_right_goods12)
    ImageView iv_hot_right_goods12 = null;
    @BindView(R.id.tv_hot_right_goods_price12)
    TextView tv_hot_right_goods_price12 = null;
    @BindView(R.id.iv_hot_right_goods21)
    ImageView iv_hot_right_goods21 = null;
    @BindView(R.id.tv_hot_right_goods_price21)
    TextView tv_hot_right_goods_price21 = null;
    @BindView(R.id.iv_hot_right_goods22)
    ImageView iv_hot_right_goods22 = null;
    @BindView(R.id.tv_hot_right_goods_price22)
    TextView tv_hot_right_goods_price22 = null;
    @BindView(R.id.tv_hot)
    TextView tv_hot = null;
    @BindView(R.id.tv_recommend_select)
    TextView tv_recommend_select = null;
    @BindView(R.id.tv_recommend_special)
    TextView tv_recommend_special = null;
    //分类楼层
    @BindView(R.id.iv_cat1)
    ImageView iv_cat1 = null;
    @BindView(R.id.iv_cat2)
    ImageView iv_cat2 = null;
    @BindView(R.id.iv_cat3)
    ImageView iv_cat3 = null;
    @BindView(R.id.rl_snacks)
    RelativeLayout rl_snacks = null;
    @BindView(R.id.tv_name1_cat1)
    TextView tv_name1_cat1 = null;
    @BindView(R.id.tv_name2_cat1)
    TextView tv_name2_cat1 = null;
    @BindView(R.id.tv_name3_cat1)
    TextView tv_name3_cat1 = null;
    @BindView(R.id.recyclerView_snacks)
    RecyclerView recyclerView_snacks = null;
    @BindView(R.id.rl_food)
    RelativeLayout rl_food = null;
    @BindView(R.id.tv_name1_cat2)
    TextView tv_name1_cat2 = null;
    @BindView(R.id.tv_name2_cat2)
    TextView tv_name2_cat2 = null;
    @BindView(R.id.tv_name3_cat2)
    TextView tv_name3_cat2 = null;
    @BindView(R.id.recyclerView_food)
    RecyclerView recyclerView_food = null;
    @BindView(R.id.rl_drinks)
    RelativeLayout rl_drinks = null;
    @BindView(R.id.tv_name1_cat3)
    TextView tv_name1_cat3 = null;
    @BindView(R.id.tv_name2_cat3)
    TextView tv_name2_cat3 = null;
    @BindView(R.id.tv_name3_cat3)
    TextView tv_name3_cat3 = null;
    @BindView(R.id.recyclerView_drinks)
    RecyclerView recyclerView_drinks = null;
    //推荐商品
    @BindView(R.id.gridView_goods)
    NoScrollGridview gridView_goods = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner = null;
    @BindView(R.id.banner)
    Banner banner = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;
    @BindView(R.id.ll_network_invalid)
    LinearLayout ll_network_invalid = null;
    @BindView(R.id.ll_system_maintenance)
    LinearLayout ll_system_maintenance = null;

    private List<BannerInfo> bannerList = null;
    private GoodsAdapter goodsAdapter = null;
    private List<Goods> dataList = null;
    private int pageNum = 1;
    private int loadedPageNum = 0;
    private int pageTotal = 1;
    private int screenWidth = 0;
    private int goodsImageWidth = 0;
    private int titleHeight = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            unbinder = ButterKnife.bind(this, view);
            // Registered here and unregistered in onDestroyView, paired with the view's life.
            EventBus.getDefault().register(this);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            // Two grid cells share the screen width less 55dp of margins.
            goodsImageWidth = (screenWidth - ViewUtils.dp2px(getActivity(), 55)) / 2;

            goodsAdapter = new GoodsAdapter(getActivity());
            gridView_goods.setAdapter(goodsAdapter);
            gridView_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Goods goods = goodsAdapter.getItem(position);
                    if (goods != null) {
                        openGoods(goods.getId());
                    }
                }
            });

            //下拉刷新
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    if (NetworkUtil.isNetworkConnected(mActivity)) {
                        getHomeData();
                        getCount();
                    } else {
                        refreshlayout.finishRefresh();
                        ll_network_invalid.setVisibility(View.VISIBLE);
                    }
                }
            });
            //加载更多
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // The page only advances once some goods have been shown.
                    if (dataList != null) {
                        pageNum = loadedPageNum + 1;
                    }
                    getGoodsList();
                }
            });
            initListeners();
            // initData ran before the views were bound, so the no-network view shows from here.
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ll_network_invalid.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }
        return view;
    }

    /**
     * The top bar fades in over the banner, so the banner's height is read after the first layout
     * and only then is the scroll listener attached.
     */
    private void initListeners() {
        rl_banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                titleHeight = rl_banner.getHeight();
                scrollView.setScrollViewListener(HomeFragment.this);
            }
        });
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            rl_top.setBackgroundColor(Color.argb(0, 255, 255, 255));
            setTopBarLight(true);
        } else if (y <= titleHeight) {
            // Alpha grows with the scroll over the banner, e.g. half the banner gives 127.
            float scale = (float) y / titleHeight;
            rl_top.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
            setTopBarLight(true);
        } else {
            rl_top.setBackgroundColor(Color.argb(255, 255, 255, 255));
            setTopBarLight(false);
        }
    }

    /**
     * Light icons over the banner, dark icons and the bottom line over the white bar.
     */
    private void setTopBarLight(boolean light) {
        iv_search_white.setVisibility(light ? View.VISIBLE : View.GONE);
        iv_search_gray.setVisibility(light ? View.GONE : View.VISIBLE);
        iv_msg_white.setVisibility(light ? View.VISIBLE : View.GONE);
        iv_msg_black.setVisibility(light ? View.GONE : View.VISIBLE);
        v_top_line.setVisibility(light ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * MainActivity calls this before the view exists, so the views are null-checked here and
     * onCreateView shows the no-network view.
     */
    @Override
    public void initData(Activity activity) {
        super.initData(activity);
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            if (ll_network_invalid != null)
                ll_network_invalid.setVisibility(View.GONE);
            getHomeData();
            mvpPresenter.getAds();
        } else {
            if (ll_network_invalid != null)
                ll_network_invalid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login or messages read elsewhere change both counts, so they are fetched again here.
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            getCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEvent event) {
        if (event == null || event.getMessage() == null) {
            return;
        }
        switch (event.getMessage()) {
            case "switch_account"://切换账户，重新获取首页数据
                if (NetworkUtil.isNetworkConnected(mActivity)) {
                    getHomeData();
                    getCount();
                }
                break;
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    private void getHomeData() {
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        String userId = sharedPreferencesManager.getString("user_info_id");
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }
        mvpPresenter.getHomeData(map);
    }

    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("page", String.valueOf(pageNum));
        mvpPresenter.getGoodsList(map);
    }

    /**
     * Unread messages and cart count belong to a logged-in user; a guest has neither.
     */
    private void getCount() {
        if (sharedPreferencesManager.getBoolean("user_is_login")) {
            Map<String, String> map = new HashMap<>();
            map.put("application_client_type", "android");
            map.put("user_id", sharedPreferencesManager.getString("user_info_id"));
            mvpPresenter.getUnReadMsg(map);
            mvpPresenter.getCartNum(map);
        } else {
            tv_msg_number.setVisibility(View.INVISIBLE);
            EventBus.getDefault().post(new MessageEvent("cart_num", 0));
        }
    }

    @Override
    public void getHomeDataSuccess(HttpResultHome result) {
        smartRefreshLayout.finishRefresh();
        ll_network_invalid.setVisibility(View.GONE);
        ll_system_maintenance.setVisibility(View.GONE);
        if (result.getCode() == 0) {
            DataHome data = result.getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getSearch_keywords())) {
                    tv_search.setText(data.getSearch_keywords());
                }
                showBanner(data.getBanner_list());
                showHotGoods(data.getGift_goods());
                List<HomeCategory> categoryList = data.getCategory_list();
                showCategory(categoryList, 0, rl_snacks, iv_cat1, tv_name1_cat1, tv_name2_cat1, tv_name3_cat1, recyclerView_snacks);
                showCategory(categoryList, 1, rl_food, iv_cat2, tv_name1_cat2, tv_name2_cat2, tv_name3_cat2, recyclerView_food);
                showCategory(categoryList, 2, rl_drinks, iv_cat3, tv_name1_cat3, tv_name2_cat3, tv_name3_cat3, recyclerView_drinks);
                // The gift exchange screen shows this notice from the preferences.
                WarnInfo warn = data.getConvert_warn();
                sharedPreferencesManager.editString("gift_card_convert_warn_title", warn == null ? "" : warn.getTitle());
                sharedPreferencesManager.editString("gift_card_convert_warn_content", warn == null ? "" : warn.getContent());
                // The page data holds the first page of recommended goods.
                pageNum = 1;
                showGoods(data.getGoods_list());
            }
        } else if (result.getCode() == -10000) {//系统维护
            ll_system_maintenance.setVisibility(View.VISIBLE);
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    private void showBanner(List<BannerInfo> list) {
        bannerList = list;
        if (bannerList == null || bannerList.isEmpty()) {
            rl_banner.setVisibility(View.GONE);
            return;
        }
        rl_banner.setVisibility(View.VISIBLE);
        List<String> images = new ArrayList<>();
        for (BannerInfo bannerInfo : bannerList) {
            images.add(bannerInfo.getImages_url());
        }
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .setDelayTime(3000)
                .setOnBannerListener(this)
                .start();
    }

    /**
     * The first hot goods fills the big left cell, the next four the right cells.
     */
    private void showHotGoods(List<RecommendGoods> list) {
        if (list == null || list.isEmpty()) {
            tv_hot.setVisibility(View.GONE);
            rl_hot_left.setVisibility(View.GONE);
            ll_hot_right.setVisibility(View.GONE);
            return;
        }
        tv_hot.setVisibility(View.VISIBLE);
        rl_hot_left.setVisibility(View.VISIBLE);
        final RecommendGoods left = list.get(0);
        tv_hot_left_goods_title.setText(left.getTitle());
        tv_hot_left_goods_price.setText("¥" + left.getPrice());
        loadImage(left.getHome_recommended_images(), iv_hot_left_goods);
        ll_hot_left_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGoods(left.getId());
            }
        });
        ll_hot_right.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        showHotRight(list, 1, iv_hot_right_goods11, tv_hot_right_goods_price11);
        showHotRight(list, 2, iv_hot_right_goods12, tv_hot_right_goods_price12);
        showHotRight(list, 3, iv_hot_right_goods21, tv_hot_right_goods_price21);
        showHotRight(list, 4, iv_hot_right_goods22, tv_hot_right_goods_price22);
    }

    private void showHotRight(List<RecommendGoods> list, int index, ImageView iv, TextView tvPrice) {
        if (index >= list.size()) {
            iv.setVisibility(View.INVISIBLE);
            tvPrice.setVisibility(View.INVISIBLE);
            return;
        }
        final RecommendGoods goods = list.get(index);
        iv.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.VISIBLE);
        tvPrice.setText("¥" + goods.getPrice());
        loadImage(goods.getHome_recommended_images(), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGoods(goods.getId());
            }
        });
    }

    /**
     * One category floor: its picture and names, and a row of its goods whose last cell opens
     * the category's search results.
     */
    private void showCategory(List<HomeCategory> list, int index, RelativeLayout rl, ImageView iv,
                              TextView tvName1, TextView tvName2, TextView tvName3, RecyclerView recyclerView) {
        if (list == null || index >= list.size()) {
            rl.setVisibility(View.GONE);
            return;
        }
        rl.setVisibility(View.VISIBLE);
        final HomeCategory category = list.get(index);
        tvName1.setText(category.getName());
        tvName2.setText(category.getVice_name());
        tvName3.setText(category.getDescribe());
        loadImage(category.getBig_images(), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SearchGoodsActivity.class);
                intent.putExtra("category_id", category.getId());
                startActivity(intent);
            }
        });
        List<RecommendGoods> goodsList = category.getGoods();
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        NewProductsAdapter adapter = new NewProductsAdapter(mActivity, R.layout.list_item_home_goods, goodsList, screenWidth, category.getId());
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<RecommendGoods>() {
            @Override
            public void onItemClick(int position, RecommendGoods data) {
                openGoods(data.getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Page 1 replaces the grid, later pages append; an empty later page keeps what is shown.
     */
    private void showGoods(DataGoods data) {
        if (data == null) {
            return;
        }
        pageTotal = data.getPage_total();
        if (pageTotal > pageNum) {
            smartRefreshLayout.resetNoMoreData();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        if (data.getList() != null && !data.getList().isEmpty()) {
            loadedPageNum = pageNum;
            if (pageNum == 1 || dataList == null) {
                dataList = data.getList();
            } else {
                dataList.addAll(data.getList());
            }
        } else if (pageNum == 1) {
            dataList = null;
        }
        goodsAdapter.setData(dataList);
        if (dataList != null && !dataList.isEmpty()) {
            rl_null.setVisibility(View.GONE);
        } else {
            rl_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getGoodsListSuccess(HttpResultSearchGoods result) {
        smartRefreshLayout.finishLoadmore();
        if (result.getCode() == 0) {
            showGoods(result.getData());
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getUnReadMsgSuccess(HttpResultMessageNotifyUnRead result) {
        if (result.getCode() == 0) {
            DataMessageNotifyUnRead dataInfo = result.getData();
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

    /**
     * MainActivity keeps the count in "cart_num" and shows it on the cart tab.
     */
    @Override
    public void getCartNumSuccess(HttpResultBaseInt result) {
        if (result.getCode() == 0) {
            EventBus.getDefault().post(new MessageEvent("cart_num", result.getData()));
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    /**
     * The splash ad is kept for the next start, which LaunchActivity reads from the preferences.
     */
    @Override
    public void getAdsSuccess(HttpResultAdvertisement result) {
        if (result.getCode() == 0) {
            DataAdvertisement data = result.getData();
            if (data == null) {
                sharedPreferencesManager.editBoolean("splash_ad_is_show", false);
                return;
            }
            sharedPreferencesManager.editString("splash_ad_id", data.getId());
            sharedPreferencesManager.editString("splash_ad_type", data.getType());
            sharedPreferencesManager.editString("splash_ad_media_path", data.getMedia_path());
            sharedPreferencesManager.editBoolean("splash_ad_is_show", "1".equals(data.getIs_show()));
            sharedPreferencesManager.editInt("splash_ad_time", data.getTime());
        }
    }

    /**
     * Every request of this page ends here when the server can't be reached.
     */
    @Override
    public void getDataFail(String error) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        ll_network_invalid.setVisibility(View.VISIBLE);
        toastShow(error);
    }

    /**
     * Banner kinds: 1 goods, 2 promotion, 3 festive gifts, 4 region card, 5 coupon centre,
     * 6 cash cards, 7 business purchase, 8 personal purchase. event_value is the id where one
     * is needed.
     */
    @Override
    public void OnBannerClick(int position) {
        if (bannerList == null || bannerList.size() <= position) {
            return;
        }
        BannerInfo info = bannerList.get(position);
        String type = info.getEvent_type();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "1":
                openGoods(info.getEvent_value());
                break;
            case "2": {
                Intent intent = new Intent(mActivity, PromotionActivity.class);
                intent.putExtra("data", info.getEvent_value());
                startActivity(intent);
                break;
            }
            case "3":
                startActivity(new Intent(mActivity, FestiveGiftActivity.class));
                break;
            case "4": {
                Intent intent = new Intent(mActivity, RegionCardActivity.class);
                intent.putExtra("data", info.getEvent_value());
                startActivity(intent);
                break;
            }
            case "5":
                startActivity(new Intent(mActivity, CouponReceiveActivity.class));
                break;
            case "6":
                startActivity(new Intent(mActivity, GiftCashActivity.class));
                break;
            case "7":
                startWithLogin(PurchaseActivity.class);
                break;
            case "8":
                startWithLogin(Purchase2CActivity.class);
                break;
        }
    }

    private void openGoods(String goodsId) {
        Intent intent = new Intent(mActivity, GoodsActivity.class);
        intent.putExtra("data", goodsId);
        startActivity(intent);
    }

    /**
     * Opens the screen for a logged-in user, the login screen otherwise.
     */
    private void startWithLogin(Class<?> cls) {
        if (sharedPreferencesManager.getBoolean("user_is_login")) {
            startActivity(new Intent(mActivity, cls));
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    private void loadImage(String url, ImageView iv) {
        Glide.with(this).load(url)
                .apply(new RequestOptions()
                        .error(R.drawable.ic_goods_default_small)
                        .placeholder(R.drawable.ic_goods_default_small))
                .into(iv);
    }

    //==========================Click=============================
    @OnClick(R.id.rl_search)
    public void onClickSearch(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            sharedPreferencesManager.edit("has_keyword", false);
            startActivity(new Intent(mActivity, SearchKeyActivity.class));
        } else {
            toastShow("请先连接网络");
        }
    }

    //礼品兑换
    @OnClick(R.id.ll_gift)
    public void onClickGift(View view) {
        startWithLogin(GiftActivity.class);
    }

    //充值
    @OnClick(R.id.ll_recharge)
    public void onClickRecharge(View view) {
        startWithLogin(RechargeActivity.class);
    }

    //鉴赏服务
    @OnClick(R.id.ll_business)
    public void onClickBusiness(View view) {
        startWithLogin(AppraisalActivity.class);
    }

    //生日党
    @OnClick(R.id.ll_buy)
    public void onClickParty(View view) {
        startWithLogin(PartyActivity.class);
    }

    //定制服务
    @OnClick(R.id.ll_custom_made)
    public void onClickCustomMade(View view) {
        startWithLogin(CustomMadeActivity.class);
    }

    //切换城市
    @OnClick(R.id.ll_region)
    public void onClickRegion(View view) {
        startActivity(new Intent(mActivity, LocationActivity.class));
    }

    //消息中心
    @OnClick(R.id.rl_msg)
    public void onClickMsg(View view) {
        startWithLogin(MessageCenterActivity.class);
    }

    //礼品卡专区
    @OnClick(R.id.ll_card_more)
    public void onClickCardMore(View view) {
        startActivity(new Intent(mActivity, GiftGoodsActivity.class));
    }

    @OnClick(R.id.bt_refresh)
    public void onClickRefresh(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            ll_network_invalid.setVisibility(View.GONE);
            getHomeData();
            getCount();
        } else {
            toastShow("请先连接网络");
            ll_network_invalid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recommended goods grid.
     */
    private class GoodsAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<Goods> mListData = null;

        public GoodsAdapter(Activity activity) {
            this.mActivity = activity;
        }

        public void setData(List<Goods> list) {
            this.mListData = list;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public Goods getItem(int position) {
            Goods goods = null;
            try {
                goods = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return goods;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.grid_item_goods, null);
                holder.imageView = convertView.findViewById(R.id.img);
                holder.ll_desc = convertView.findViewById(R.id.ll_desc);
                holder.tv_title = convertView.findViewById(R.id.tv_title);
                holder.tv_subTitle = convertView.findViewById(R.id.tv_subTitle);
                holder.tv_price = convertView.findViewById(R.id.tv_price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Goods goods = mListData.get(position);
            if (goodsImageWidth > 0) {
                ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
                lp.width = goodsImageWidth - ViewUtils.dp2px(mActivity, 2);
                lp.height = goodsImageWidth - ViewUtils.dp2px(mActivity, 2);
                holder.imageView.setLayoutParams(lp);
                ViewGroup.LayoutParams lp2 = holder.ll_desc.getLayoutParams();
                lp2.width = goodsImageWidth;
                holder.ll_desc.setLayoutParams(lp2);
            }
            Glide.with(HomeFragment.this)
                    .load(goods.getHome_recommended_images())
                    .apply(new RequestOptions()
                            .error(R.drawable.ic_goods_default_big)
                            .placeholder(R.drawable.ic_goods_default_big))
                    .into(holder.imageView);
            holder.tv_title.setText(goods.getTitle());
            holder.tv_subTitle.setText(goods.getDesc());
            holder.tv_price.setText("¥" + goods.getPrice());
            return convertView;
        }

        class ViewHolder {
            MyImageView imageView = null;
            LinearLayout ll_desc = null;
            TextView tv_title = null;
            TextView tv_subTitle = null;
            TextView tv_price = null;
        }
    }
}
