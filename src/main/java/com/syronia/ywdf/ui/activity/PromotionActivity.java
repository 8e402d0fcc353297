/*
 * Shows one promotion, chosen by the id passed in the "data" intent extra: a banner image, a
 * coupon list and a goods list. onCreate records the screen width and requests the promotion only
 * when the id is non-empty; otherwise it shows an error toast and the screen stays blank. getData
 * hands the request to the presenter, which answers through getDataSuccess or getDataFail. On
 * success each part is filled only if the server sent it, so a missing banner or an empty list
 * leaves that view untouched.
 */
package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.PromotionCouponAdapter;
import com.syronia.ywdf.adapter.PromotionGoodsAdapter;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.promotion.DataPromotion;
import com.syronia.ywdf.mvp.model.promotion.HttpResultPromotion;
import com.syronia.ywdf.mvp.model.promotion.PromotionCoupon;
import com.syronia.ywdf.mvp.presenter.PromotionPresenter;
import com.syronia.ywdf.mvp.view.PromotionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionActivity extends MvpActivity<PromotionPresenter> implements PromotionView {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.iv_banner)
    ImageView iv_banner = null;
    @BindView(R.id.recyclerView_coupon)
    RecyclerView recyclerView_coupon = null;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerView_goods = null;
    @BindView(R.id.iv_cat)
    ImageView iv_cat = null;

    private PromotionCouponAdapter couponAdapter = null;
    private PromotionGoodsAdapter goodsAdapter = null;
    private String activityId = null;//活动id
    /**
     * Display width in pixels, passed to both list adapters.
     */
    private int screenWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        screenWidth = dm.widthPixels;

        // An empty or absent extra stops here with a toast and no request.
        activityId = getIntent().getStringExtra("data");

        if (!TextUtils.isEmpty(activityId)){
            getData();


        }else{
            toastShow("参数错误");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view){
        finish();
    }

    private void getData(){
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("activity_id", activityId);
        mvpPresenter.getPromotion(map);
    }

    @Override
    protected PromotionPresenter createPresenter() {
        return new PromotionPresenter(this);
    }

    private void initData(){

    }

    @Override
    public void getDataSuccess(HttpResultPromotion httpResultPromotion) {
        if (httpResultPromotion.getCode() == 0) {
            DataPromotion promotion = httpResultPromotion.getData();
            if (null != promotion){

                String img = promotion.getBanner();
                if (!TextUtils.isEmpty(img)){
                    // Glide shows the default drawable while loading and if the load fails.
                    Glide.with(mActivity).load(img).apply(new RequestOptions().error(R.drawable.ic_default_cat).placeholder(R.drawable.ic_default_cat)).into(iv_banner);
                }

                List<PromotionCoupon> list = promotion.getCoupons();
                if (null != list && !list.isEmpty()){
                    // A new adapter and layout manager are set on each successful response,
                    // replacing any earlier ones; both lists use the same item layout resource.
                    couponAdapter = new PromotionCouponAdapter(PromotionActivity.this,R.layout.list_item_goods_detail_image, list, screenWidth);
                    recyclerView_coupon.setLayoutManager(new LinearLayoutManager(PromotionActivity.this));
                    // With nested scrolling off, the list does not dispatch nested scroll events
                    // to its parent.
                    recyclerView_coupon.setNestedScrollingEnabled(false);
                    recyclerView_coupon.setAdapter(couponAdapter);
                }

                // Goods arrive as PromotionCoupon items, the same element type as the coupons.
                List<PromotionCoupon> goods = promotion.getGoods();
                if (null != goods && !goods.isEmpty()){
                    goodsAdapter = new PromotionGoodsAdapter(PromotionActivity.this,R.layout.list_item_goods_detail_image, goods, screenWidth);
                    recyclerView_goods.setLayoutManager(new LinearLayoutManager(PromotionActivity.this));
                    recyclerView_goods.setNestedScrollingEnabled(false);
                    recyclerView_goods.setAdapter(goodsAdapter);
                }

                // iv_cat is loaded from the same banner URL as iv_banner, with the same fallback
                // drawable.
                if (!TextUtils.isEmpty(img)){
                    Glide.with(mActivity).load(img).apply(new RequestOptions().error(R.drawable.ic_default_cat).placeholder(R.drawable.ic_default_cat)).into(iv_cat);
                }
            }
        } else if (httpResultPromotion.getCode() == -401) {
            // A -401 code shows the message and calls getToken; no views are changed.
            toastShow(httpResultPromotion.getMsg());
            getToken();
        } else {
            toastShow(httpResultPromotion.getMsg());
        }
    }

    @Override
    public void getDataFail(String error) {
        // Only a toast; whatever was already drawn stays on screen.
        toastShow(error);
    }
}
