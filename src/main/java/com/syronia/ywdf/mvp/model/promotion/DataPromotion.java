/*
 * Promotion page data: a banner image and two lists of image entries, coupons and goods, both
 * typed PromotionCoupon and read through getters.
 */
package com.syronia.ywdf.mvp.model.promotion;

import java.io.Serializable;
import java.util.List;

/**
 * 促销页数据
 */
public class DataPromotion implements Serializable {
    private String banner;//促销页头图
    private List<PromotionCoupon> coupons;//促销图片列表
    private List<PromotionCoupon> goods;//促销商品图片列表

    public String getBanner() {
        return banner;
    }

    public List<PromotionCoupon> getCoupons() {
        return coupons;
    }

    public List<PromotionCoupon> getGoods() {
        return goods;
    }
}
