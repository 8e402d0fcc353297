/*
 * Asks the server to switch accounts: switchAccount sends the caller's params with the current
 * authentication, and the HttpResultLogin reply goes to switchAccountSuccess or a failure message
 * to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.login.HttpResultLogin;
import com.syronia.ywdf.mvp.view.MineView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Switches between the personal and the business account for MineFragment.
 */
public class MinePresenter extends BasePresenter<MineView> {

    public MinePresenter(MineView view) {
        attachView(view);
    }

    /**
     * The authentication is read when the call is made, so a request sent after a switch carries
     * whatever MyApplication holds by then.
     */
    public void switchAccount(Map<String, String> params) {
        addSubscription(apiStores.switchAccount(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultLogin>() {
                    @Override
                    public void onSuccess(HttpResultLogin model) {
                        mvpView.switchAccountSuccess(model);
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
