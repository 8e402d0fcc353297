/*
 * Shows a screen with an image banner, a horizontal row of festival categories and a paged
 * two-column grid of goods for the selected category. onCreate sizes the banner from the screen
 * width and calls getData, whose result fills the banner and the category row, selects the first
 * category and asks for page 1 of its goods through getGoodsList. Pull-to-refresh repeats getData,
 * and load-more asks for the page after loadedPageNum; getGoodsListSuccess replaces or appends to
 * dataList and shows or hides the empty view. Once the banner is laid out, its height becomes the
 * scroll offset at which the category row moves from layout into rl_layout, and back again when
 * the user scrolls above it.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.BaseRecyclerViewAdapter;
import com.syronia.ywdf.adapter.FestiveNameAdapter;
import com.syronia.ywdf.decoration.DividerListItemDecoration;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.festival.DataFestival;
import com.syronia.ywdf.mvp.model.festival.FestivalInfo;
import com.syronia.ywdf.mvp.model.festival.HttpResultFestival;
import com.syronia.ywdf.mvp.model.home.BannerInfo;
import com.syronia.ywdf.mvp.model.search.DataGoods;
import com.syronia.ywdf.mvp.model.search.Goods;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;
import com.syronia.ywdf.mvp.presenter.FestivalPresenter;
import com.syronia.ywdf.mvp.view.FestivalView;
import com.syronia.ywdf.utils.GlideImageLoader;
import com.syronia.ywdf.utils.ViewUtils;
import com.syronia.ywdf.widget.GradationScrollView;
import com.syronia.ywdf.widget.MyImageView;
import com.syronia.ywdf.widget.NoScrollGridview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, as the banner's click listener and as the scroll listener, so each
 * of the three callback sets lands here.
 */
public class FestiveGiftActivity extends MvpActivity<FestivalPresenter> implements FestivalView
,OnBannerListener,GradationScrollView.ScrollViewListener {
    private Unbinder unbinder = null;
    @BindView(R.id.include_topbar)
    RelativeLayout rl_top = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @BindView(R.id.scrollView)
    GradationScrollView scrollView = null;
    @BindView(R.id.ll_catbefore)
    LinearLayout ll_catbefore = null;
    @BindView(R.id.banner)
    Banner banner = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.recyclerView_cat)
    RecyclerView recyclerView_cat = null;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout = null;
    @BindView(R.id.layout)
    RelativeLayout layout = null;

    @BindView(R.id.gridView_goods)
    NoScrollGridview gridView_goods = null;

    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;

    /**
     * Kept from the last festival result so that OnBannerClick can map a clicked position back to
     * its entry.
     */
    private List<BannerInfo> bannerList = null;

    private int screenWidth = 0;
    private DividerListItemDecoration listDivider = null;

    private FestiveNameAdapter homeCategoryNameAdapter = null;

    private RecordAdapter goodsAdapter = null;
    private String catId = null;
    /**
     * Page requested by the next getGoodsList call; callers set it before calling.
     */
    private int pageNum = 1;
    /**
     * Last page whose goods arrived non-empty; load-more builds the next page number from this
     * value and not from pageNum.
     */
    private int loadedPageNum = 0;
    /**
     * Page count reported by the server, compared with pageNum to decide whether more pages
     * remain.
     */
    private int pageTotal = 1;
    private List<Goods> dataList = null;
    private int heightBanner = 0;
    private int bannerHeight = 0;
    private int topbarHeight = 0;
    /**
     * Scroll offset at which the category row is moved; it stays 0 until the banner has been
     * measured.
     */
    private int catbeforeHeight = 0;
    /**
     * Width in pixels of one goods cell, used by RecordAdapter.getView to size the image and the
     * description.
     */
    private int goodsImageWidth = 0;
    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festive_gift);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);

        tv_title.setText("节日礼");
        userId = sharedPreferencesManager.getString("user_info_id");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        screenWidth = dm.widthPixels;
        // Banner height is 8/15 of the screen width, multiplied before the integer division: for
        // example 1080 * 8 = 8640 and 8640 / 15 = 576 px.
        heightBanner = screenWidth * 8 / 15;
        // Takes 55dp off the screen width and splits the rest between two columns; for example, if
        // 55dp converts to 165px on a 1080px screen, each cell is (1080 - 165) / 2 = 457px.
        goodsImageWidth = (screenWidth - ViewUtils.dp2px(mActivity, 55)) / 2;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = heightBanner;
        banner.setLayoutParams(layoutParams);

        goodsAdapter = new RecordAdapter(this);
        gridView_goods.setAdapter(goodsAdapter);
        gridView_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the goods screen for the tapped cell and passes that goods item's id as
                // the "data" extra.
                Goods goods = goodsAdapter.getItem(position);
                Intent intent = new Intent(FestiveGiftActivity.this,GoodsActivity.class);
                intent.putExtra("data",goods.getId());
                startActivity(intent);
            }
        });

        initListeners();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When goods are already loaded, asks for the page after the last one that
                // arrived. After pages 1 and 2 it asks for 3; if page 3 comes back empty,
                // loadedPageNum stays 2 and the next load-more asks for 3 again.
                if (dataList != null) {
                    pageNum = loadedPageNum + 1;
                }
                getGoodsList();
            }
        });
        // The first load: the festival result starts the goods request for the first category.
        getData();
    }

    private void initListeners() {
        ViewTreeObserver vto = banner.getViewTreeObserver();
        // A one-shot layout listener, so the banner height is read only after the banner has been
        // measured with the size set in onCreate.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { // banner
            @Override
            public void onGlobalLayout() {
                // Removes itself straight away so that later layout passes do not reset the
                // threshold or add the scroll listener again.
                banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                rl_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerHeight = banner.getHeight();
                catbeforeHeight = bannerHeight;
                Log.d("cc", "--------------catbeforeHeight= " +catbeforeHeight);

                // The scroll listener is attached only here, so onScrollChanged never compares
                // against the threshold while it is still 0.
                scrollView.setScrollViewListener(FestiveGiftActivity.this);
            }
        });

    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
       Log.d("cc","--------------y= "+y);
        // Scrolled past the banner: the category row moves into rl_layout. Scrolled above it: it
        // moves back into layout. Exactly at the threshold nothing changes. The parent checks keep
        // a view from being added while it still has a parent, which Android rejects. With a 576px
        // banner, y = 600 moves it out and y = 500 brings it back.
        if (y > catbeforeHeight) {
            if (recyclerView_cat.getParent() == layout) {
                layout.removeView(recyclerView_cat);
                rl_layout.addView(recyclerView_cat);
            }
        } else if (y < catbeforeHeight) {
            if (recyclerView_cat.getParent()==rl_layout){
                rl_layout.removeView(recyclerView_cat);
                layout.addView(recyclerView_cat);
            }

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the view fields from ButterKnife.bind to null, so it comes after
        // super.onDestroy and last in teardown.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }
    /**
     * 获取数据
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("user_id", userId);
        mvpPresenter.getFestivalData(map);
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("category_id", catId);
        map.put("page", String.valueOf(pageNum));
        mvpPresenter.getGoodsList(map);
    }

    @Override
    protected FestivalPresenter createPresenter() {
        return new FestivalPresenter(this);
    }

    @Override
    public void getFestivalDataSuccess(HttpResultFestival result) {
        // Stops the refresh indicator before the result code is checked, so it ends on error codes
        // too.
        smartRefreshLayout.finishRefresh();
        if (result.getCode() == 0) {
            DataFestival data = result.getData();
            if (data != null) {
                // The banner is restarted only when the list has entries; an empty list leaves the
                // images already shown.
                bannerList = data.getBanner_list();
                if (bannerList != null && !bannerList.isEmpty()) {
                    List<String> images = new ArrayList<>();
                    for (BannerInfo bannerInfo : bannerList) {
                        images.add(bannerInfo.getImages_url());
                    }
                    // Feeds the image URLs, in list order, to the banner and sets it to change
                    // page every 3000 ms; clicks come back to OnBannerClick with the same
                    // positions as bannerList.
                    banner.setImages(images)
                            .setImageLoader(new GlideImageLoader())
                            .setBannerStyle(1)
                            .setIndicatorGravity(6)
                            .setDelayTime(3000)
                            .setOnBannerListener(this)
                            .start();
                }
                List<FestivalInfo> categoryList = data.getFestivals();
                if (categoryList != null && !categoryList.isEmpty()) {
                    // The first category starts out selected, and the paging is reset to page 1
                    // before the goods request, because getGoodsList reads these fields.
                    categoryList.get(0).setSelect(true);
                    catId = categoryList.get(0).getId();
                    pageNum = 1;
                    pageTotal = 1;
                    getGoodsList();
                    Log.d("cc", "---------categoryList.size()= " + categoryList.size());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // Removes the divider from an earlier refresh so that repeated refreshes do
                    // not pile up decorations on the row.
                    if (listDivider != null) {
                        recyclerView_cat.removeItemDecoration(listDivider);
                    }
                    listDivider = new DividerListItemDecoration(this, LinearLayoutManager.HORIZONTAL);
                    // The adapter is rebuilt on every successful refresh, around the category list
                    // that the result just delivered.
                    homeCategoryNameAdapter = new FestiveNameAdapter(this, R.layout.list_item_festival_name, categoryList, screenWidth);
                    homeCategoryNameAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object item) {
                            // Selecting a category restarts paging at page 1, and resetNoMoreData
                            // turns load-more back on if an earlier category had used up its
                            // pages. The selection flags and the row are then updated before that
                            // category's first page is requested.
                            pageNum = 1;
                            pageTotal = 1;
                            catId = categoryList.get(position).getId();
                            smartRefreshLayout.resetNoMoreData();
                            freshCategorySelected(categoryList, position);
                            homeCategoryNameAdapter.notifyDataSetChanged();
                            getGoodsList();
                        }
                    });
                    recyclerView_cat.setLayoutManager(layoutManager);
                    recyclerView_cat.setAdapter(homeCategoryNameAdapter);
                    recyclerView_cat.addItemDecoration(listDivider);
                }
            }
        } else if(result.getCode()==-401) {
            // Code -401 shows the server message and then calls getToken; every other non-zero
            // code only shows the message.
            toastShow(result.getMsg());
            getToken();
        }else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getGoodsListSuccess(HttpResultSearchGoods result) {
        // Stops both indicators, because either a refresh or a load-more may have sent this
        // request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (result.getCode() == 0) {
            DataGoods data = result.getData();
            if (data != null) {
                // Load-more stays on only while pages remain past the one just asked for: with
                // pageTotal 3, pageNum 1 keeps it on and pageNum 3 turns it off. A total of 0 or 1
                // always turns it off.
                pageTotal = data.getPage_total();
                if (pageTotal <= 1) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                if (pageTotal > pageNum) {
                    smartRefreshLayout.resetNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                // A non-empty page is recorded as loaded. Page 1 replaces dataList, and a later
                // page is appended to the list the adapter already holds.
                if (data.getList() != null && !data.getList().isEmpty()) {
                    loadedPageNum = pageNum;
                    if (pageNum == 1) {
                        dataList = data.getList();
                    } else {
                        dataList.addAll(data.getList());
                    }
                } else {
                    // An empty first page clears the grid; an empty later page leaves the goods
                    // already shown and loadedPageNum unchanged.
                    if (pageNum == 1) {
                        dataList = null;
                    }
                }
                goodsAdapter.setData(dataList);
                // The empty-state view is shown whenever no goods are held after the update,
                // including after a category with no goods.
                if (dataList != null && !dataList.isEmpty()) {
                    rl_null.setVisibility(View.GONE);
                } else {
                    rl_null.setVisibility(View.VISIBLE);
                }
            }

        } else if(result.getCode()==-401) {
            toastShow(result.getMsg());
            getToken();
        }else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // A failure only stops both indicators and shows the message; pageNum, loadedPageNum and
        // the lists keep their values.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        toastShow(msg);
    }

    /**
     * Clears every flag and then sets the one at position, so exactly one category is marked
     * selected.
     */
    private void freshCategorySelected(List<FestivalInfo> categoryList, int position) {
        for (FestivalInfo simpleCategory : categoryList) {
            simpleCategory.setSelect(false);
        }
        categoryList.get(position).setSelect(true);
    }

    @Override
    public void OnBannerClick(int position) {
        Log.d("cc", "click position= " + position);
        // Only entries whose event type is "1" open a goods page, with the event value as the
        // goods id. Positions beyond bannerList and other event types are ignored.
        if (bannerList != null && bannerList.size() > position && bannerList.get(position).getEvent_type().equals("1")) {
            String goodsId = bannerList.get(position).getEvent_value();
            Intent intent = new Intent(this, GoodsActivity.class);
            intent.putExtra("data", goodsId);
            startActivity(intent);
        }
    }


    /**
     * 商品列表适配器
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<Goods> mListData = null;

        public RecordAdapter(Activity activity) {
            this.mActivity = activity;
        }

        /**
         * Keeps the list given and not a copy, so the activity appending to dataList and calling
         * setData again is enough to show new pages.
         */
        public void setData(List<Goods> list) {
            this.mListData = list;
            this.notifyDataSetChanged();
        }

        public void clear() {
            this.mListData = new ArrayList<>();
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mListData == null) {
                return 0;
            } else {
                return mListData.size();
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = null;
            try {
                ViewHolder holder = null;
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
                // Makes the image square, 2dp narrower than the cell, and the description exactly
                // as wide as the cell. This is skipped while goodsImageWidth is 0.
                if (goodsImageWidth > 0) {
                    ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
                    lp.width = goodsImageWidth - ViewUtils.dp2px(mActivity, 2);
                    lp.height = goodsImageWidth - ViewUtils.dp2px(mActivity, 2);
                    holder.imageView.setLayoutParams(lp);
                    ViewGroup.LayoutParams lp2 = holder.ll_desc.getLayoutParams();
                    lp2.width = goodsImageWidth;
                    holder.ll_desc.setLayoutParams(lp2);
                }
                Glide.with(FestiveGiftActivity.this)
                        .load(goods.getHome_recommended_images())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_goods_default_big)
                                .placeholder(R.drawable.ic_goods_default_big))
                        .into(holder.imageView);
                holder.tv_title.setText(goods.getTitle());
                holder.tv_subTitle.setText(goods.getTitle());
                // The price string from the goods item is shown after a ¥ sign, with no formatting
                // of its own.
                String price = "¥" + goods.getPrice();
                holder.tv_price.setText(price);
                rowView = convertView;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rowView;
        }

        /**
         * Caches the row's subviews in the row's tag, so recycled rows skip findViewById.
         */
        class ViewHolder {
            MyImageView imageView = null;
            LinearLayout ll_desc = null;

            TextView tv_title = null;
            TextView tv_subTitle = null;
            TextView tv_price = null;
        }

    }
}
