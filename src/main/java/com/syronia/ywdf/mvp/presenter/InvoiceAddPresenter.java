/*
 * Saves the invoice form. The params go to the saveInvoice request with the authentication read at
 * call time, through addSubscription. The reply reaches saveInvoiceSuccess or, on failure,
 * getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.view.InvoiceAddView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * The invoice form (add and edit): save.
 */
public class InvoiceAddPresenter extends BasePresenter<InvoiceAddView> {

    public InvoiceAddPresenter(InvoiceAddView view) {
        attachView(view);
    }

    /**
     * One request serves both adding and editing; since params are the only input besides the
     * authentication, they alone decide which happens.
     */
    public void saveInvoice(Map<String, String> params) {
        addSubscription(apiStores.saveInvoice(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.saveInvoiceSuccess(model);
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
