package com.syronia.ywdf.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.syronia.ywdf.mvp.presenter.BasePresenter;
import com.syronia.ywdf.ui.BaseFragment;

/**
 * Fragment with a presenter. MainActivity calls initData before the fragment's view exists, so the
 * presenter is made there too if it is not yet.
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P mvpPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
    }

    @Override
    public void initData(Activity activity) {
        super.initData(activity);
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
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
