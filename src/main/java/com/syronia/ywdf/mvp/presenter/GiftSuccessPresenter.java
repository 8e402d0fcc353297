/*
 * Fetches the recommended goods for the screen shown after an exchange, using the second presenter
 * base. The request from apiServer and a BaseObserver around baseView go to addDisposable. The
 * reply reaches getGoodsListSuccess and a failure reaches showError.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.base.BaseObserver;
import com.syronia.ywdf.base.BasePresenter1;
import com.syronia.ywdf.mvp.model.giftSuccess.HttpResultGiftRecommend;
import com.syronia.ywdf.mvp.view.GiftSuccessView;

import java.util.Map;

/**
 * The goods recommended after a gift exchange.
 */
public class GiftSuccessPresenter extends BasePresenter1<GiftSuccessView> {

    public GiftSuccessPresenter(GiftSuccessView view) {
        super(view);
    }

    /**
     * The method is named getGoodsList but calls the getRecommend endpoint.
     */
    public void getGoodsList(Map<String, String> params) {
        addDisposable(apiServer.getRecommend(MyApplication.getAuthentication(), params),
                new BaseObserver<HttpResultGiftRecommend>(baseView) {
                    @Override
                    public void onSuccess(HttpResultGiftRecommend model) {
                        baseView.getGoodsListSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showError(msg);
                    }
                });
    }
}
