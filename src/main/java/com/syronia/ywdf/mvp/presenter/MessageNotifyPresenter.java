/*
 * Fetches notification messages: getMessageNotify sends the caller's params with the current
 * authentication to apiStores through addSubscription, and the HttpResultMessageNotify reply goes
 * to getMessageListSuccess or the failure message to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotify;
import com.syronia.ywdf.mvp.view.MessageNotifyView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Loads the user's notification messages for MessageNotifyActivity.
 */
public class MessageNotifyPresenter extends BasePresenter<MessageNotifyView> {

    public MessageNotifyPresenter(MessageNotifyView view) {
        attachView(view);
    }

    /**
     * The params map is forwarded as given, and the only thing this presenter adds is the
     * authentication.
     */
    public void getMessageNotify(Map<String, String> params) {
        addSubscription(apiStores.getMessageNotify(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultMessageNotify>() {
                    @Override
                    public void onSuccess(HttpResultMessageNotify model) {
                        // The whole reply model reaches the view, and nothing is filtered or
                        // cached here.
                        mvpView.getMessageListSuccess(model);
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
