/*
 * Extends BaseModel with a list of GiftRecommendGoods in data; the getter returns that same list,
 * or null if it was never set.
 */
package com.syronia.ywdf.mvp.model.giftSuccess;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

public class HttpResultGiftRecommend extends BaseModel {
    private List<GiftRecommendGoods> data;

    public List<GiftRecommendGoods> getData() {
        return data;
    }

    public void setData(List<GiftRecommendGoods> data) {
        this.data = data;
    }
}
