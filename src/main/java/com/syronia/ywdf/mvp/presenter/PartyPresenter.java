/*
 * Sends one party application: applyParty forwards the caller's params, with the authentication
 * from MyApplication, to apiStores and registers the call through addSubscription. The
 * HttpResultBaseModel reply goes to applyPartySuccess, or the failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.PartyView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Sends a party request.
 */
public class PartyPresenter extends BasePresenter<PartyView> {

    public PartyPresenter(PartyView view) {
        attachView(view);
    }

    public void applyParty(Map<String, String> params) {
        addSubscription(apiStores.applyParty(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.applyPartySuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Empty, so this presenter does nothing when a request ends and leaves loading
                    // to the view.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
