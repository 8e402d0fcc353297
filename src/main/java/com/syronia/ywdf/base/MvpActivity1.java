/*
 * Activity that owns a BasePresenter1 made by the subclass's createPresenter and detaches it when
 * the activity is destroyed.
 */
package com.syronia.ywdf.base;

import android.os.Bundle;

import com.syronia.ywdf.ui.BaseActivity;

/**
 * Activity with a BasePresenter1, the activity counterpart of MvpFragment1.
 */
public abstract class MvpActivity1<T extends BasePresenter1> extends BaseActivity {
    protected T mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, so the presenter already exists while the superclass's
        // onCreate runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            // Ends the presenter's requests in flight and clears its view.
            mvpPresenter.detachView();
        }
    }

    protected abstract T createPresenter();

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }
}
