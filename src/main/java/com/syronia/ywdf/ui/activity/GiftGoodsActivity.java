/*
 * Shows a gift-card screen: a ViewPager carousel of featured cards whose selected image is loaded
 * and blurred into the header, a horizontal row of price ranges, and a paged list of goods for the
 * chosen range. onCreate sizes the carousel and asks the presenter for card data.
 * getGiftCardDataSuccess builds the carousel and the range row, selects the first range and calls
 * getGoodsList, whose answer arrives in getGiftCardGoodsListSuccess or getDataFail. Paging state
 * (pageNum, loadedPageNum, pageTotal) and the price filter (min_price, max_price) are shared by
 * the load-more listener, range clicks and the list callback. Each row's cart button sends
 * addCart, answered in addCartSuccess.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.BaseRecyclerViewAdapter;
import com.syronia.ywdf.adapter.CardPagerAdapter;
import com.syronia.ywdf.adapter.GiftGoodsCardCatAdapter;
import com.syronia.ywdf.decoration.DividerListItemDecoration;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.giftGoodsCard.CardGoods;
import com.syronia.ywdf.mvp.model.giftGoodsCard.DataCardGoods;
import com.syronia.ywdf.mvp.model.giftGoodsCard.DataGiftGoodsCard;
import com.syronia.ywdf.mvp.model.giftGoodsCard.GiftGoodsCardHot;
import com.syronia.ywdf.mvp.model.giftGoodsCard.HttpResultGiftGoodsCard;
import com.syronia.ywdf.mvp.model.giftGoodsCard.HttpResultGiftGoodsCardGoods;
import com.syronia.ywdf.mvp.model.giftGoodsCard.PriceCategory;
import com.syronia.ywdf.mvp.presenter.GiftGoodsCardPresenter;
import com.syronia.ywdf.mvp.view.GiftGoodsCardView;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.utils.BitmapUtil;
import com.syronia.ywdf.utils.ViewUtils;
import com.syronia.ywdf.widget.MyImageView;
import com.syronia.ywdf.widget.NoScrollListView;
import com.syronia.ywdf.widget.ShadowTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view: every request result comes back through one of the overridden
 * callbacks below, which update views, paging state and the refresh layout's indicators.
 */
public class GiftGoodsActivity extends MvpActivity<GiftGoodsCardPresenter> implements GiftGoodsCardView {
    private Unbinder unbinder = null;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.iv_top)
    ImageView iv_top = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.tv_title1)
    TextView tv_title1 = null;
    @BindView(R.id.tv_title2)
    TextView tv_title2 = null;
    @BindView(R.id.viewPager)
    ViewPager viewPager = null;
    @BindView(R.id.recyclerView_cat)
    RecyclerView recyclerView_cat = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;

    private DividerListItemDecoration listDivider = null;

    private GiftGoodsCardCatAdapter homeCategoryNameAdapter = null;
    private RecordAdapter goodsAdapter = null;
    /**
     * Id of the selected price range; it is set on each selection but getGoodsList sends only the
     * price bounds.
     */
    private String catId = null;
    /**
     * Goods shown in the list across all loaded pages: replaced by page 1, appended to by later
     * pages, and null when page 1 came back empty; the load-more listener also checks it for null.
     */
    private List<CardGoods> dataList = null;
    /**
     * Page number sent with the next list request; reset to 1 whenever the range changes or card
     * data reloads.
     */
    private int pageNum = 1;
    /**
     * Last page that actually returned goods; load-more asks for the page after it.
     */
    private int loadedPageNum = 0;
    /**
     * Page count reported by the last successful list response; compared with pageNum to decide
     * whether more can be loaded.
     */
    private int pageTotal = 1;

    private String userId = null;
    /**
     * Price bounds of the selected range, sent as min_price and max_price with every list request.
     */
    private String min_price = null;
    private String max_price = null;

    private ShadowTransformer mCardShadowTransformer;
    private CardPagerAdapter mCardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_goods);

        // Registers this screen with CacheActivity, whose finishActivity is called from
        // onClickCart.
        CacheActivity.addActivity(this);

        unbinder = ButterKnife.bind(this);

        tv_title.setText("礼品卡专区");
        userId = sharedPreferencesManager.getString("user_info_id");
        // The same asset font is applied to both subtitle views.
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/pmzd.ttf");
        tv_title1.setTypeface(tf);
        tv_title2.setTypeface(tf);



        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density  = dm.density;
        screenWidth = dm.widthPixels;
        // Height is screen width minus 200dp plus 112dp, a net 88dp less than the width; for
        // example, if 200dp converts to 600px and 112dp to 336px, a 1080px-wide screen gives 1080
        // - 600 + 336 = 816px.
        heightViewPager = screenWidth - ViewUtils.dp2px(mActivity, 200) + (ViewUtils.dp2px(mActivity, 112));
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();

        params.height = heightViewPager;
        viewPager.setLayoutParams(params);
        goodsAdapter = new RecordAdapter(this);
        listView.setAdapter(goodsAdapter);
        // Opens GoodsActivity for the tapped row, passing the goods id under the extra "data".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CardGoods data = goodsAdapter.getItem(i);

                Intent intent = new Intent(GiftGoodsActivity.this, GoodsActivity.class);
                intent.putExtra("data", data.getId());
                startActivity(intent);
            }
        });

        // Pull-to-refresh reloads the card data, which in turn reselects the first price range and
        // reloads page 1 of its goods.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getGiftCardData();
            }
        });

        // Requests the page after the last one that returned goods; when no goods are held,
        // pageNum is left as it is, so the current page is requested again.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (dataList != null) {
                    pageNum = loadedPageNum + 1;
                }
                getGoodsList();
            }
        });

        // First load; the goods list follows from getGiftCardDataSuccess once the ranges are
        // known.
        mvpPresenter.getGiftCardData();
    }

    @Override
    protected void onDestroy() {
        // unbind clears the view fields and the two click listeners set by ButterKnife.bind.
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        finish();
    }

    /**
     * A logged-in user gets the cached activities finished and a MessageEvent("show_main", 2)
     * posted on the default EventBus; otherwise the login screen opens.
     */
    @OnClick(R.id.rl_cart)
    public void onClickCart(View v) {
        if (sharedPreferencesManager.getBoolean("user_is_login")) {
            CacheActivity.finishActivity();
            EventBus.getDefault().post(new MessageEvent("show_main", 2));
        } else {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Builds one list request from the shared state: sort type "praise", the selected price bounds
     * and pageNum; the result is handled in getGiftCardGoodsListSuccess or getDataFail.
     */
    private void getGoodsList() {
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("type", "praise");
        params.put("min_price", min_price);
        params.put("max_price", max_price);
        params.put("page", String.valueOf(pageNum));
        mvpPresenter.getGiftCardGoodsList(params);
    }

    @Override
    protected GiftGoodsCardPresenter createPresenter() {
        return new GiftGoodsCardPresenter(this);
    }

    @Override
    public void getGiftCardDataSuccess(HttpResultGiftGoodsCard data) {
        smartRefreshLayout.finishRefresh();
        if (data.getCode() == 0) {
            DataGiftGoodsCard dataGiftGoodsCard = data.getData();
            if (dataGiftGoodsCard != null) {
                final List<GiftGoodsCardHot> hots = dataGiftGoodsCard.getList();
                if (hots != null && !hots.isEmpty()) {
                    // A new adapter and transformer are made on every successful load, so a
                    // refresh replaces the carousel.
                    mCardAdapter = new CardPagerAdapter(this, hots);
                    mCardShadowTransformer = new ShadowTransformer(viewPager, mCardAdapter);

                    viewPager.setAdapter(mCardAdapter);
                    viewPager.setPageTransformer(false, mCardShadowTransformer);
                    // Keeps up to three pages on each side of the current one alive, and spaces
                    // pages 105px apart.
                    viewPager.setOffscreenPageLimit(3);
                    viewPager.setPageMargin(105);

                    mCardShadowTransformer.enableScaling(true);


                    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Loaded into iv_top, so Glide calls the listener on the main thread
                            // (a submit()'s runs on Glide's own thread, where the views can't be
                            // touched). Returning true keeps the blurred bitmap in iv_top.
                            Glide.with(mActivity).asBitmap().load(hots.get(i).getImages()).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                    // Returning false lets Glide pass the failure on to the target
                                    // as usual.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                    iv_top.setImageBitmap(bitmap);
                                    BitmapUtil.blurImageView(mActivity, iv_top, 15);
                                    return true;
                                }
                            }).into(iv_top);

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });



                    // onPageSelected is not reported for the page shown when the adapter is first
                    // set, so the header is loaded for card 0 here, as there.
                    Glide.with(mActivity).asBitmap().load(hots.get(0).getImages()).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                            iv_top.setImageBitmap(bitmap);
                            BitmapUtil.blurImageView(mActivity, iv_top, 15);
                            return true;
                        }
                    }).into(iv_top);
                }

                // The first range is selected and its goods requested at once, with paging reset
                // so the result replaces any earlier list.
                final List<PriceCategory> categoryList = dataGiftGoodsCard.getScreen_price();
                if (categoryList != null && !categoryList.isEmpty()) {
                    categoryList.get(0).setSelect(true);
                    catId = categoryList.get(0).getId();
                    min_price = categoryList.get(0).getMin_price();
                    max_price = categoryList.get(0).getMax_price();
                    pageNum = 1;
                    pageTotal = 1;
                    getGoodsList();
                    Log.d("cc", "---------categoryList.size()= "+categoryList.size());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // The previous divider is removed first so repeated refreshes do not stack
                    // dividers on the row.
                    if (listDivider != null) {
                        recyclerView_cat.removeItemDecoration(listDivider);
                    }
                    listDivider = new DividerListItemDecoration(this, LinearLayoutManager.HORIZONTAL);

                    homeCategoryNameAdapter = new GiftGoodsCardCatAdapter(this, R.layout.list_item_horizontal_gift_goods_card_cat, categoryList,screenWidth);
                    // A range tap resets paging, switches the price filter, moves the selected
                    // flag, redraws the row and requests page 1 for that range.
                    homeCategoryNameAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(final int position, Object tag) {
                            pageNum = 1;
                            pageTotal = 1;
                            catId = categoryList.get(position).getId();
                            min_price = categoryList.get(position).getMin_price();
                            max_price = categoryList.get(position).getMax_price();
                            freshCategorySelected(categoryList, position);
                            homeCategoryNameAdapter.notifyDataSetChanged();
                            getGoodsList();

                        }
                    });

                    // screenWidth is passed to the range adapter.
                    recyclerView_cat.setLayoutManager(layoutManager);
                    recyclerView_cat.setAdapter(homeCategoryNameAdapter);
                    recyclerView_cat.addItemDecoration(listDivider);
                }
            }
        } else if(data.getCode() == -401){
            toastShow(data.getMsg());
            getToken();
        } else {
            toastShow(data.getMsg());
        }
    }

    @Override
    public void getGiftCardGoodsListSuccess(HttpResultGiftGoodsCardGoods data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (data.getCode() == 0) {
            DataCardGoods dataGiftGoodsCard = data.getData();
            if (dataGiftGoodsCard != null) {
                pageTotal = dataGiftGoodsCard.getPage_total();

                if (pageTotal <= 1) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }

                if (pageTotal > pageNum) {
                    smartRefreshLayout.resetNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }

                if (dataGiftGoodsCard.getList() != null && !dataGiftGoodsCard.getList().isEmpty()) {
                    // Only a page that returned goods moves loadedPageNum forward.
                    loadedPageNum = pageNum;
                    if (pageNum == 1) {
                        dataList = dataGiftGoodsCard.getList();
                    } else {
                        dataList.addAll(dataGiftGoodsCard.getList());
                    }
                } else {
                    // An empty first page clears the list, which shows the rl_null view below.
                    if (pageNum == 1) {
                        dataList = null;
                    }
                }

                // The adapter is handed the same list object that later pages append to, so each
                // call refreshes it in place.
                goodsAdapter.setData(dataList);

                if (dataList != null && !dataList.isEmpty()) {
                    rl_null.setVisibility(View.GONE);
                } else {
                    rl_null.setVisibility(View.VISIBLE);
                }
            }
        } else if(data.getCode() == -401){
            toastShow(data.getMsg());
            getToken();
        } else {
            toastShow(data.getMsg());
        }
        // Runs for every response code, including error ones, where pageTotal still holds the
        // value from the last successful response.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (pageTotal <= 1) {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }

        if (pageTotal > pageNum) {
            smartRefreshLayout.resetNoMoreData();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void addCartSuccess(HttpResultCartAdd data) {
        if (data.getCode() == 0) {
            toastShow("加入购物车成功");
            Arith.parseI(data.getData());

        } else if(data.getCode() == -401){
            toastShow(data.getMsg());
            getToken();
        } else {
            toastShow(data.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        toastShow(msg);
    }

    /**
     * 改变分类选中状态
     *
     * @param list
     * @param position
     */
    private void freshCategorySelected(List<PriceCategory> list, int position) {
        // Clears every flag and then sets one, so exactly one range is marked selected afterwards.
        for (PriceCategory category : list) {
            category.setSelect(false);
        }
        list.get(position).setSelect(true);
    }

    /**
     * ListView adapter over the goods list it is given; it holds the list by reference rather than
     * copying it.
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<CardGoods> mListData = null;


        public RecordAdapter(Activity activity) {
            mActivity = activity;

        }

        public void setData(List<CardGoods> data) {
            mListData = data;
            notifyDataSetChanged();
        }

        /**
         * Leaves an empty list rather than null, so getCount returns 0.
         */
        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mListData == null) {
                return 0;
            }
            return mListData.size();
        }

        @Override
        public CardGoods getItem(int position) {
            CardGoods data = null;
            try {
                data = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Stays null unless the whole row was bound without error
            View result = null;
            try {
                ViewHolder viewHolder = null;
                View view;
                // A new row is inflated with its ViewHolder stored as the tag; a recycled row
                // reuses its stored holder.
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(
                            R.layout.list_item_gift_goods_card, null);

                    viewHolder.imageView = view
                            .findViewById(R.id.imageView);
                    viewHolder.tv_name = view
                            .findViewById(R.id.tv_name);
                    viewHolder.tv_spec = view
                            .findViewById(R.id.tv_spec);
                    viewHolder.tv_price = view
                            .findViewById(R.id.tv_price);
                    viewHolder.ll_cart = view
                            .findViewById(R.id.ll_cart);

                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                    view = convertView;
                }

                final CardGoods data = mListData.get(position);

                viewHolder.tv_name.setText(data.getTitle());
                viewHolder.tv_spec.setText(data.getDesc());
                // Price is shown with a "¥ " prefix before the raw value.
                viewHolder.tv_price.setText("¥ " + data.getPrice());
                Glide.with(mActivity).load(data.getImages()).into(viewHolder.imageView);

                // The cart button adds one unit of this goods with an empty spec list "[]" for a
                // logged-in user, or opens the login screen otherwise.
                View.OnClickListener o = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            if (sharedPreferencesManager.getBoolean("user_is_login")) {
                                String user_id = sharedPreferencesManager.getString("user_info_id");
                                data.getId();

                                Map<String, String> params = new HashMap<>();
                                params.put("user_id", user_id);
                                params.put("application", "1");
                                params.put("application_client_type", "android");
                                params.put("goods_id", data.getId());
                                params.put("stock", "1");
                                params.put("spec", "[]");
                                mvpPresenter.addCart(params);
                            } else {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                viewHolder.ll_cart.setOnClickListener(o);
                result = view;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        class ViewHolder {
            MyImageView imageView = null;
            TextView tv_spec = null;
            TextView tv_price = null;
            TextView tv_name = null;
            LinearLayout ll_cart = null;
        }

    }


    /**
     * Set in onCreate; heightViewPager sizes the carousel and screenWidth is also passed to the
     * range adapter.
     */
    private int heightViewPager=0;
    private int screenWidth=0;
    /**
     * Multiplies dp by the display density, e.g. 10dp at density 2.75 gives 27.5px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

}
