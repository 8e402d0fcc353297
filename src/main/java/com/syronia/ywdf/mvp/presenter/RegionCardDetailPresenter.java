/*
 * Fetches a region card's details: getRegionCardDetail sends the given map with the current
 * authentication to apiStores through addSubscription. The HttpResultCardDetail reply goes to
 * getCardSuccess, or the failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.cardDetail.HttpResultCardDetail;
import com.syronia.ywdf.mvp.view.RegionCardDetailView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Loads a region card's header for RegionCardActivity.
 */
public class RegionCardDetailPresenter extends BasePresenter<RegionCardDetailView> {

    public RegionCardDetailPresenter(RegionCardDetailView view) {
        attachView(view);
    }

    public void getRegionCardDetail(Map<String, String> map) {
        addSubscription(apiStores.getRegionCardDetail(MyApplication.getAuthentication(), map),
                new ApiCallback<HttpResultCardDetail>() {
                    @Override
                    public void onSuccess(HttpResultCardDetail model) {
                        // The view method is named getCardSuccess, not after this request, so
                        // implementers of RegionCardDetailView must handle the reply there.
                        mvpView.getCardSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
