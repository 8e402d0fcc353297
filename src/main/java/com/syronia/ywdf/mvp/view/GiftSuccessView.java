/*
 * Callbacks extending BaseView1 that deliver a recommended goods list as HttpResultGiftRecommend,
 * or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.base.BaseView1;
import com.syronia.ywdf.mvp.model.giftSuccess.HttpResultGiftRecommend;

public interface GiftSuccessView extends BaseView1 {
    void getGoodsListSuccess(HttpResultGiftRecommend result);

    void getDataFail(String error);
}
