/*
 * Builds the gift-card screen: on creation it sizes the card pager from the screen width, binds
 * views and asks the presenter for gift-card data, and pull-to-refresh repeats that request. A
 * successful load fills a grid of denominations and a card pager from the same value list,
 * pre-selects the first entry and keeps the grid highlight, pager page and the `attr` spec JSON in
 * step whenever either one changes. Confirming sends the stored `goodsId` and `attr` to the
 * presenter's add-to-cart call, and results come back through the `GiftCashView` callbacks.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.CashCardPagerAdapter;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.buy.Spec;
import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.giftCash.CashInfo;
import com.syronia.ywdf.mvp.model.giftCash.CashSpec;
import com.syronia.ywdf.mvp.model.giftCash.DataGiftCash;
import com.syronia.ywdf.mvp.model.giftCash.HttpResultGiftCash;
import com.syronia.ywdf.mvp.model.giftCash.ValueInfo;
import com.syronia.ywdf.mvp.presenter.GiftCashPresenter;
import com.syronia.ywdf.mvp.view.GiftCashView;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.utils.ViewUtils;
import com.syronia.ywdf.widget.CashShadowTransformer;
import com.syronia.ywdf.widget.NoScrollGridview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：礼金卡专区
 */
public class GiftCashActivity extends MvpActivity<GiftCashPresenter> implements GiftCashView {

    /**
     * Holds the ButterKnife binding created in onCreate so onDestroy can release the bound views
     * and click listeners.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.viewPager)
    ViewPager viewPager = null;
    @BindView(R.id.gridView)
    NoScrollGridview gridView = null;
    private Adapter4Cash adapter = null;

    private String userId = null;

    private String goodsId = null;//商品id
    /**
     * Stays null until a denomination is selected; it is rewritten by the default selection, grid
     * clicks and page changes, and onClickConfirm refuses to add to cart while it is empty.
     */
    private String attr = null;//商品规格，用户选择的规格  json

    private int screenWidth = 0;//屏幕宽度
    /**
     * Pixel height forced onto the ViewPager in onCreate; it is derived from the screen width, not
     * from the layout file.
     */
    private int heightViewPager = 0;//礼金卡高度

    private CashCardPagerAdapter mCardAdapter;
    private CashShadowTransformer mCardShadowTransformer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_cash);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);

        tv_title.setText("礼金卡专区");

        userId = sharedPreferencesManager.getString("user_info_id");

        //获得手机的像素
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        screenWidth = dm.widthPixels;

        // The width left after subtracting 220dp, doubled; for example, if dp2px returns 660 on a
        // 1080-pixel-wide screen, the height is (1080 - 660) * 2 = 840 pixels.
        heightViewPager = (screenWidth - ViewUtils.dp2px(mActivity, 220)) * 2;

        // Overwrites the pager's layout height with the computed value before any data arrives, so
        // the cards take the derived size.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = heightViewPager;
        viewPager.setLayoutParams(layoutParams);

        // A pull re-runs the same request as the initial load; getGiftCashDataSuccess and
        // getDataFail both stop the refresh animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getGiftCashData();
            }
        });

        mvpPresenter.getGiftCashData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners; it must run only once, since the
        // binding throws on a second unbind.
        unbinder.unbind();
    }

    //返回
    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    //购物车
    @OnClick(R.id.rl_cart)
    public void onClickCart(View view) {
        // Only a logged-in user leaves for the main screen; others are sent to LoginActivity and
        // stay on this screen underneath it.
        if (sharedPreferencesManager.getBoolean("user_is_login")) {
            // CacheActivity.finishActivity() runs before the EventBus post, and the post carries
            // the tag "show_main" with the value 2 for any subscriber.
            CacheActivity.finishActivity();
            EventBus.getDefault().post(new MessageEvent("show_main", 2));
        } else {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
        }
    }

    //确认
    @OnClick(R.id.button_confirm)
    public void onClickConfirm(View view) {
        if (sharedPreferencesManager.getBoolean("user_is_login")) {
            // The missing-card check comes first: goodsId stays empty when no cash info has
            // loaded, and in that case attr has not been set from this response either.
            if (TextUtils.isEmpty(goodsId)) {
                toastShow("没有礼金卡");
            } else if (TextUtils.isEmpty(attr)) {
                toastShow("请选择礼金卡");
            } else {
                // Reads the user id again at click time rather than using the field set in
                // onCreate, so a login made after the screen opened is used.
                String userId = sharedPreferencesManager.getString("user_info_id");
                Map<String, String> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("application", "1");
                map.put("application_client_type", "android");
                map.put("goods_id", goodsId);
                // Each confirm adds a single card of the chosen spec.
                map.put("stock", "1");
                map.put("spec", attr);
                mvpPresenter.addCart(map);
            }
        } else {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected GiftCashPresenter createPresenter() {
        return new GiftCashPresenter(this);
    }

    //获取 礼金卡 数据 结果
    @Override
    public void getGiftCashDataSuccess(HttpResultGiftCash callback) {
        smartRefreshLayout.finishRefresh();
        // Code 0 builds the screen, -401 shows the message and requests a token, and any other
        // code only shows the message.
        if (callback.getCode() == 0) {
            DataGiftCash dataGiftCash = callback.getData();
            if (dataGiftCash != null) {
                CashInfo cashInfo = dataGiftCash.getCash();
                if (cashInfo != null) {
                    // goodsId is taken before the spec and value checks, so it is set even when
                    // the card has no selectable values.
                    goodsId = cashInfo.getId();
                    CashSpec spec = cashInfo.getSpec();
                    if (spec != null) {
                        List<ValueInfo> listValue = spec.getValue();
                        if (listValue != null && !listValue.isEmpty()) {

                            // A fresh adapter is made on every successful load, which drops any
                            // earlier selection before the first item is selected again below.
                            adapter = new Adapter4Cash(GiftCashActivity.this);
                            gridView.setAdapter(adapter);
                            adapter.setData(listValue);

                            //添加 点击事件
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    ValueInfo valueInfo = adapter.getItem(position);
                                    // Moving the pager to a different page also fires
                                    // onPageSelected, which repeats the same selection and attr
                                    // building for that position.
                                    viewPager.setCurrentItem(position);
                                    // Highlighting is matched by name, not position, so two values
                                    // with the same name would both appear selected.
                                    adapter.clickItem(valueInfo.getName());

                                    List<Spec> listSpec = new ArrayList<>();
                                    Spec mSpec = new Spec();
                                    mSpec.setType(spec.getType());
                                    mSpec.setValue(valueInfo.getName());
                                    listSpec.add(mSpec);
                                    Log.d("cc", "-----------------------cash= " + valueInfo.getName());
                                    // attr is a one-element JSON array holding the spec type and
                                    // the chosen value's name, rebuilt in full on every selection.
                                    attr = new Gson().toJson(listSpec);
                                    Log.d("cc", "---------------------attr= " + attr);
                                }
                            });

                            // Pre-selects the first denomination so confirm can work without a
                            // tap; with the non-empty check above this branch is taken on every
                            // successful load.
                            if (adapter.getCount() > 0) {
                                ValueInfo valueInfo = adapter.getItem(0);
                                adapter.clickItem(valueInfo.getName());

                                List<Spec> listSpec = new ArrayList<>();
                                Spec mSpec = new Spec();
                                mSpec.setType(spec.getType());
                                mSpec.setValue(valueInfo.getName());
                                listSpec.add(mSpec);
                                Log.d("cc", "-----------------------cash= " + valueInfo.getName());
                                attr = new Gson().toJson(listSpec);
                                Log.d("cc", "---------------------attr= " + attr);
                            }

                            // The pager and grid share the same listValue, so pager page n and
                            // grid position n describe the same value.
                            mCardAdapter = new CashCardPagerAdapter(GiftCashActivity.this, listValue);

                            mCardShadowTransformer = new CashShadowTransformer(viewPager, mCardAdapter);

                            viewPager.setAdapter(mCardAdapter);
                            viewPager.setPageTransformer(false, mCardShadowTransformer);
                            // Keeps up to three cards on each side of the current one alive, so
                            // neighbouring cards stay laid out while the transformer scales them.
                            viewPager.setOffscreenPageLimit(3);
                            // A 150-pixel gap between pages; it is in raw pixels, so it looks
                            // narrower on denser screens.
                            viewPager.setPageMargin(150);

                            mCardShadowTransformer.enableScaling(true);

                            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Skips positions the grid adapter does not hold, since
                                    // getItem would return null for them.
                                    if (adapter.getCount() > position) {
                                        ValueInfo valueInfo = adapter.getItem(position);
                                        adapter.clickItem(valueInfo.getName());

                                        List<Spec> listSpec = new ArrayList<>();
                                        Spec mSpec = new Spec();
                                        mSpec.setType(spec.getType());
                                        mSpec.setValue(valueInfo.getName());
                                        listSpec.add(mSpec);
                                        Log.d("cc", "-----------------------cash= " + valueInfo.getName());
                                        attr = new Gson().toJson(listSpec);
                                        Log.d("cc", "---------------------attr= " + attr);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        } else if (callback.getCode() == -401) {
            // A -401 code shows the server message and then calls getToken(); the failed request
            // is not retried here.
            toastShow(callback.getMsg());
            getToken();
        } else {
            toastShow(callback.getMsg());
        }
    }

    //添加购物车 结果
    @Override
    public void addCartSuccess(HttpResultCartAdd callback) {
        if (callback.getCode() == 0) {
            toastShow("加入购物车成功");
            Arith.parseI(callback.getData());
        } else if (callback.getCode() == -401) {
            toastShow(callback.getMsg());
            getToken();
        } else {
            toastShow(callback.getMsg());
        }
    }

    @Override
    public void getDataFail(String e) {
        // Network or parse failures must also end the pull-to-refresh, otherwise the spinner would
        // keep showing.
        smartRefreshLayout.finishRefresh();
        toastShow(e);
    }

    //适配器
    private class Adapter4Cash extends BaseAdapter {

        private Activity mActivity = null;
        private List<ValueInfo> mListData = null;

        /**
         * Name of the highlighted denomination; null means nothing is highlighted.
         */
        private String selectName = null;

        public Adapter4Cash(Activity mActivity) {
            this.mActivity = mActivity;
        }

        public void setData(List<ValueInfo> listData) {
            this.mListData = listData;
            notifyDataSetChanged();
        }

        public void clickItem(String selectName) {
            this.selectName = selectName;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports zero rows until setData is called, so the grid is empty before the first
            // load.
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public ValueInfo getItem(int position) {
            // Returns null instead of throwing when the position is out of range, because the
            // exception is caught and only printed.
            ValueInfo item = null;
            try {
                item = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the id passed to the item-click listener cannot tell rows
            // apart; the click handler uses the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                ViewHolder viewHolder = null;
                // Inflates and caches the row views only for new rows; recycled rows reuse the
                // holder stored in the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.grid_item_recharge, null);
                    viewHolder = new ViewHolder();
                    viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                    viewHolder.rl_name = convertView.findViewById(R.id.rl_name);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                ValueInfo cashInfo = mListData.get(position);
                // Shows the value name behind a yuan sign, for example a name "100" is shown as
                // "¥100".
                viewHolder.tv_name.setText("¥" + cashInfo.getName());

                if (selectName != null && selectName.equals(cashInfo.getName())) {//选中
                    viewHolder.rl_name.setBackground(getResources().getDrawable(R.drawable.shape_bg_hollow_theme));
                } else {//未选中
                    viewHolder.rl_name.setBackground(getResources().getDrawable(R.drawable.shape_bg_hollow_graydd));
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while building a row closes the whole activity and returns a null
                // row view.
                mActivity.finish();
                convertView = null;
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name = null;
            RelativeLayout rl_name = null;
        }
    }

}
