/*
 * Manages the list of invoice headers: loading it, marking one as default and deleting one. Each
 * method takes the authentication at call time and gives the apiStores request and an ApiCallback
 * to addSubscription. It sends the reply to its own success method, or any failure to getDataFail.
 * The presenter keeps no copy of the list, so after a default change or a delete the view gets
 * only the base reply, not the updated list.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.invoice.HttpResultInvoice;
import com.syronia.ywdf.mvp.view.InvoiceView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * The user's invoice headers: the list, set default and delete.
 */
public class InvoicePresenter extends BasePresenter<InvoiceView> {

    public InvoicePresenter(InvoiceView view) {
        attachView(view);
    }

    /**
     * The list arrives as HttpResultInvoice at getInvoiceSuccess.
     */
    public void getInvoiceList(Map<String, String> params) {
        addSubscription(apiStores.getInvoiceList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultInvoice>() {
                    @Override
                    public void onSuccess(HttpResultInvoice model) {
                        mvpView.getInvoiceSuccess(model);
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
     * Which header becomes default is chosen only by params; the reply is the plain
     * HttpResultBaseModel.
     */
    public void defaultInvoice(Map<String, String> params) {
        addSubscription(apiStores.defaultInvoice(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.defaultInvoiceSuccess(model);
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
     * Deleting replies with HttpResultBaseModel too, at deleteInvoiceSuccess.
     */
    public void deleteInvoice(Map<String, String> params) {
        addSubscription(apiStores.deleteInvoice(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.deleteInvoiceSuccess(model);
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
