/*
 * Activity that owns a BasePresenter made by the subclass, with loading dialog helpers passed
 * through to BaseActivity.
 */
package com.syronia.ywdf.mvp;

import android.os.Bundle;

import com.syronia.ywdf.mvp.presenter.BasePresenter;
import com.syronia.ywdf.ui.BaseActivity;

/**
 * Activity with a presenter, made by createPresenter before the subclass's onCreate goes on.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, so the presenter already exists while the superclass's
        // onCreate runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            // Runs after super.onDestroy, so the presenter lets go of the view only once the
            // activity has torn itself down.
            mvpPresenter.detachView();
        }
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }
}
