/*
 * Shows one region card's detail: a header with name, description, image and synopsis above a
 * two-page pager whose pages load the card's content in pages. The card id comes from the
 * launching intent. onCreate builds the pager and asks the presenter for the detail, which answers
 * through getCardSuccess or getDataFail. Pull-to-refresh reloads the detail, while load-more goes
 * to whichever page is selected; that page reports back through topicPageNext or goodsPageNext so
 * the footer shows whether it has more. Scrolling fades the top bar from transparent to white and
 * moves the tab strip between two containers once the header passes topHeight.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.BaseFragmentAdapter;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.cardDetail.DataCardDetail;
import com.syronia.ywdf.mvp.model.cardDetail.HttpResultCardDetail;
import com.syronia.ywdf.mvp.presenter.RegionCardDetailPresenter;
import com.syronia.ywdf.mvp.view.RegionCardDetailView;
import com.syronia.ywdf.ui.fragment.card.CardFragment1;
import com.syronia.ywdf.ui.fragment.card.CardFragment2;
import com.syronia.ywdf.widget.CustomViewPager;
import com.syronia.ywdf.widget.ExpandableTextView;
import com.syronia.ywdf.widget.GradationScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is the presenter's view, the scroll view's listener and the page listener for both
 * fragments, so every callback lands on the object that owns the pager and footer state.
 */
public class RegionCardActivity extends MvpActivity<RegionCardDetailPresenter> implements RegionCardDetailView, GradationScrollView
        .ScrollViewListener, CardFragment1.PageListener, CardFragment2.PageListener {
    private Unbinder unbinder = null;
    //region 句柄
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top = null;
    @BindView(R.id.iv_back_white)
    ImageView iv_back_white = null;
    @BindView(R.id.iv_back_black)
    ImageView iv_back_black = null;
    @BindView(R.id.iv_search_white)
    ImageView iv_search_white = null;
    @BindView(R.id.iv_search_black)
    ImageView iv_search_black = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.iv_top)
    ImageView iv_top = null;
    @BindView(R.id.tv_name)
    TextView tv_name = null;
    @BindView(R.id.tv_desc)
    TextView tv_desc = null;
    @BindView(R.id.etv_profile)
    ExpandableTextView etv_profile = null;
    @BindView(R.id.scrollView)
    GradationScrollView scrollView = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader = null;
    @BindView(R.id.ll_top)
    LinearLayout ll_top = null;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout = null;
    @BindView(R.id.layout)
    LinearLayout layout = null;
    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab = null;
    @BindView(R.id.tv_title1)
    TextView tv_title1 = null;
    @BindView(R.id.view_line1)
    View view_line1 = null;
    @BindView(R.id.tv_title2)
    TextView tv_title2 = null;
    @BindView(R.id.view_line2)
    View view_line2 = null;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager = null;
    //endregion

    private CardFragment1 listFragment = null;
    private CardFragment2 listFragment2 = null;
    /**
     * Index of the selected pager page, 0 or 1; it picks which fragment gets load-more and which
     * of the two flags drives the footer.
     */
    private int currIndex = 0;
    /**
     * One "has more" flag per page, kept separately so that switching tabs can restore the footer
     * state of the page being shown.
     */
    private boolean hasNextPagge1 = false;
    private boolean hasNextPagge2 = false;
    private String id = null;
    /**
     * Both heights stay 0 until the first layout pass measures them, and the scroll listener is
     * attached only at that point.
     */
    private int titleHeight = 0;
    private int topHeight = 0;
    /**
     * Tab titles for the adapter, in the same order as the fragments added in initViewPager: index
     * 0 first, then index 1.
     */
    private List<String> mTitles = new ArrayList<String>() {
        {
            add("专题");
            add("商品");
        }
    };
    List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pager's pages are built again with their pager and card id, not restored by the
        // fragment manager, which would recreate them without either.
        super.onCreate(null);
        setContentView(R.layout.activity_region_card);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        // The bar's title stays hidden until the page scrolls past the title bar height (see
        // onScrollChanged).
        tv_title.setVisibility(View.INVISIBLE);
        initListeners();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRegionCard();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // listFragment is null when the intent carried no id, because initViewPager is
                // then skipped; the load-more is finished here so the footer does not stay in its
                // loading state.
                if (listFragment == null) {
                    refreshlayout.finishLoadmore();
                    return;
                }
                // Forwards to the selected page; its answer returns through topicPageNext or
                // goodsPageNext, which close the load-more.
                if (currIndex == 0) {
                    listFragment.getMore();
                } else {
                    listFragment2.getMore();
                }
            }
        });

        try {
            // An exception while reading the intent or building the pager is only printed, leaving
            // the screen open with empty content.
            id = getIntent().getStringExtra("data");
            if (TextUtils.isEmpty(id)) {
                toastShow("参数错误");
            } else {
                initViewPager();
                getRegionCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        unbinder.unbind();
    }

    private void initListeners() {
        ViewTreeObserver vto = rl_top.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first run, so the heights are taken once; later
                // layout changes, such as the tab strip moving, do not recompute them.
                rl_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ll_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                titleHeight = rl_top.getHeight();
                // topHeight is the scroll offset at which the tab strip moves: with ll_top 600 px
                // and rl_top 150 px tall, the strip moves at y = 450.
                topHeight = ll_top.getHeight() - titleHeight;
                scrollView.setScrollViewListener(RegionCardActivity.this);
            }
        });
    }

    @OnClick({R.id.rl_back})
    public void onClickBack(View view) {
        finish();
    }

    @OnClick({R.id.rl_search})
    public void onClickSearch(View view) {
        // The "has_keyword" preference is cleared before the search screen opens.
        sharedPreferencesManager.edit("has_keyword", false);
        startActivity(new Intent(RegionCardActivity.this, SearchKeyActivity.class));
    }

    @OnClick({R.id.rl_titleLeft})
    public void onClickLeft(View view) {
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.rl_titleRight})
    public void onClickRight(View view) {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the bar is transparent with white icons; past titleHeight, it is
        // opaque white with black icons and the title shown.
        if (y <= 0) {
            rl_top.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            iv_back_white.setVisibility(View.VISIBLE);
            iv_back_black.setVisibility(View.GONE);
            iv_search_white.setVisibility(View.VISIBLE);
            iv_search_black.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
        } else if (y > 0 && y <= titleHeight) {
            // In between, only the background alpha changes, rising linearly: with titleHeight 200
            // and y 50, scale is 0.25 and alpha 63.75 truncates to 63. The icons keep whatever
            // state the last outer branch set.
            float scale = (float) y / titleHeight;
            float alpha = 255 * scale;
            rl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            rl_top.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            iv_back_white.setVisibility(View.GONE);
            iv_back_black.setVisibility(View.VISIBLE);
            iv_search_white.setVisibility(View.GONE);
            iv_search_black.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
        }

        // Each move first checks the strip's current parent, so it is removed and re-added only
        // once per crossing; at y equal to topHeight, neither branch runs and the strip stays
        // where it is.
        if (y > topHeight && rl_tab.getParent() == layout) {
            layout.removeView(rl_tab);
            rl_layout.addView(rl_tab);
        }

        if (y < topHeight && rl_tab.getParent() == rl_layout) {
            rl_layout.removeView(rl_tab);
            layout.addView(rl_tab);
        }
    }

    @Override
    protected RegionCardDetailPresenter createPresenter() {
        return new RegionCardDetailPresenter(this);
    }

    private void getRegionCard() {
        if (TextUtils.isEmpty(id)) {
            toastShow("参数错误");
            smartRefreshLayout.finishRefresh();
            return;
        }

        // The presenter's reply arrives in getCardSuccess or getDataFail, and both of them end the
        // refresh.
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("id", id);
        ((RegionCardDetailPresenter) mvpPresenter).getRegionCardDetail(map);
    }

    @Override
    public void topicPageNext(boolean hasNext) {
        smartRefreshLayout.finishLoadmore();
        hasNextPagge1 = hasNext;
        refreshLoadMore();
    }

    @Override
    public void goodsPageNext(boolean hasNext) {
        hasNextPagge2 = hasNext;
        smartRefreshLayout.finishLoadmore();
        refreshLoadMore();
    }

    /**
     * Sets the footer from the selected page's flag: true re-enables load-more, false marks that
     * there is no more data.
     */
    private void refreshLoadMore() {
        if (currIndex == 0) {
            if (hasNextPagge1) smartRefreshLayout.resetNoMoreData();
            else smartRefreshLayout.finishLoadmoreWithNoMoreData();
        } else {
            if (hasNextPagge2) smartRefreshLayout.resetNoMoreData();
            else smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        // Each fragment gets the pager and its own index; initData then gives each one this
        // activity and the card id before the adapter takes them.
        listFragment = new CardFragment1(viewPager, 0);
        listFragment2 = new CardFragment2(viewPager, 1);
        listFragment.initData(this, id);
        listFragment2.initData(this, id);

        mFragments.add(listFragment);
        mFragments.add(listFragment2);

        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // The page change listener is only registered below, so the initial tab styling has to be
        // applied here by hand.
        viewPager.setCurrentItem(currIndex);
        if (currIndex == 0) {
            tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view_line1.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.INVISIBLE);
        } else if (currIndex == 1) {
            tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view_line1.setVisibility(View.INVISIBLE);
            view_line2.setVisibility(View.VISIBLE);
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection updates the tab styling, then currIndex, then the footer;
                // currIndex must change before refreshLoadMore so the footer follows the new page.
                viewPager.resetHeight(position);
                switch (position) {
                    case 0:
                        tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        view_line1.setVisibility(View.VISIBLE);
                        view_line2.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        view_line1.setVisibility(View.INVISIBLE);
                        view_line2.setVisibility(View.VISIBLE);
                        break;
                }
                currIndex = position;
                refreshLoadMore();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getCardSuccess(HttpResultCardDetail httpResultCardDetail) {
        // The refresh ends before the code is checked, so a non-zero code or null data stops the
        // spinner and leaves the previous header content unchanged.
        smartRefreshLayout.finishRefresh();
        if (httpResultCardDetail.getCode() == 0) {
            DataCardDetail dataCardDetail = httpResultCardDetail.getData();
            String imgUrl;
            if (dataCardDetail != null) {
                tv_title.setText(dataCardDetail.getName());
                tv_name.setText(dataCardDetail.getName());
                tv_desc.setText(dataCardDetail.getDescribe());
                imgUrl = dataCardDetail.getImages();
                // An empty image URL skips Glide and leaves the current image in place.
                if (!TextUtils.isEmpty(imgUrl))
                    Glide.with(this).load(imgUrl).into(iv_top);
                etv_profile.setText(dataCardDetail.getSynopsis());
            }
        }
    }

    @Override
    public void getDataFail(String msg) {
        // The failure message from the presenter is shown as a toast after the refresh ends.
        smartRefreshLayout.finishRefresh();
        toastShow(msg);
    }
}
