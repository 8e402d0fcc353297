/*
 * Runs the address form's three server calls, each sent with the current token and each answering
 * the attached view on the main thread. Loading regions refreshes the local region table before
 * the view is called, so the database already holds the new tree by then. Save and delete send the
 * caller's params map unchanged, and any failure goes to getDataFail.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.db.RecordDao;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.address.HttpResultRegion;
import com.syronia.ywdf.mvp.view.AddressAddView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * The address form: the region tree (kept in RecordDao's region table as it arrives), save and
 * delete.
 */
public class AddressAddPresenter extends BasePresenter<AddressAddView> {

    /**
     * Attaching here sets the view and builds the API proxy, so every request method can be called
     * right after construction.
     */
    public AddressAddPresenter(AddressAddView view) {
        attachView(view);
    }

    public void getRegion() {
        addSubscription(apiStores.getRegion(MyApplication.getAuthentication()),
                new ApiCallback<HttpResultRegion>() {
                    @Override
                    public void onSuccess(HttpResultRegion model) {
                        // Only a code of 0 with data present touches the database; otherwise the
                        // old region rows stay.
                        if (model.getCode() == 0 && model.getData() != null) {
                            RecordDao recordDao = RecordDao.getInstance(MyApplication.getInstance());
                            // Deleting first means the table ends up holding just this answer, not
                            // old rows plus new ones.
                            recordDao.deleteAllRegion();
                            recordDao.insertRegion(model.getData());
                        }
                        // The view is called whether or not the table was refreshed, so it must
                        // check the code itself.
                        mvpView.getRegionSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Nothing to do when the request ends.
                    @Override
                    public void onFinish() {
                    }
                });
    }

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

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
