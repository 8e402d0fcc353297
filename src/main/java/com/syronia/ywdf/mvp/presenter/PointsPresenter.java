/*
 * Fetches points records: getPointsRecord sends the caller's params with the current
 * authentication to apiStores through addSubscription. The HttpResultPointsRecord reply goes to
 * getPointsRecordSuccess, or the failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.points.HttpResultPointsRecord;
import com.syronia.ywdf.mvp.view.PointsView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Loads the points records for PointsActivity and PointsRecordActivity.
 */
public class PointsPresenter extends BasePresenter<PointsView> {

    public PointsPresenter(PointsView view) {
        attachView(view);
    }

    /**
     * Which records come back depends only on params, because the presenter keeps no paging or
     * filter state between calls.
     */
    public void getPointsRecord(Map<String, String> params) {
        addSubscription(apiStores.getPointsRecord(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultPointsRecord>() {
                    @Override
                    public void onSuccess(HttpResultPointsRecord model) {
                        mvpView.getPointsRecordSuccess(model);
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
