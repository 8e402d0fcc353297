/*
 * Handles the address list screen's four calls: load the list, save, set the default and delete.
 * Each builds a request from the current token and the caller's params, subscribes through
 * addSubscription so it is dropped on detach, and forwards the model to a view method of its own,
 * while every failure goes to getDataFail. No result code is checked here; reading it is up to the
 * view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.address.HttpResultAddress;
import com.syronia.ywdf.mvp.view.AddressView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * The user's shipping addresses: the list, save, set default and delete.
 */
public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * Attaching in the constructor makes apiStores ready before any request method runs.
     */
    public AddressPresenter(AddressView view) {
        attachView(view);
    }

    public void getAddressList(Map<String, String> params) {
        addSubscription(apiStores.getAddressList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultAddress>() {
                    @Override
                    public void onSuccess(HttpResultAddress model) {
                        mvpView.getAddressSuccess(model);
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

    /**
     * Same call as the form presenter's save, but answered to this screen's view.
     */
    public void saveAddress(Map<String, String> params) {
        addSubscription(apiStores.saveAddress(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.saveAddressSuccess(model);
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

    /**
     * The params map goes to the server as given, so getting the key names right is up to the
     * caller.
     */
    public void defaultAddress(Map<String, String> params) {
        addSubscription(apiStores.defaultAddress(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.defaultAddressSuccess(model);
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

    /**
     * After a delete the view gets the raw model; refreshing the list is up to it.
     */
    public void deleteAddress(Map<String, String> params) {
        addSubscription(apiStores.deleteAddress(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.deleteAddressSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Callbacks end here with no loading state to reset.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
