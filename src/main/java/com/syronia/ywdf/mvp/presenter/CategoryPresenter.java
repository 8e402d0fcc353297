/*
 * Loads the category tree with only the current token and hands the answer or the failure text to
 * the attached view.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.category.HttpResultCategory;
import com.syronia.ywdf.mvp.view.CategoryView;
import com.syronia.ywdf.retrofit.ApiCallback;

/**
 * Loads the category tree for CategoryFragment.
 */
public class CategoryPresenter extends BasePresenter<CategoryView> {

    public CategoryPresenter(CategoryView view) {
        attachView(view);
    }

    /**
     * Takes no params, so each call asks for the whole tree again; nothing is cached here.
     */
    public void getCategory() {
        addSubscription(apiStores.getCategory(MyApplication.getAuthentication()),
                new ApiCallback<HttpResultCategory>() {
                    @Override
                    public void onSuccess(HttpResultCategory model) {
                        // The model goes to the view unchecked, code included.
                        mvpView.getCategorySuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Nothing runs on finish.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
