/*
 * Fragment base that owns a presenter from createPresenter, built in onViewCreated and in initData
 * when none exists, and detached in onDestroyView. showLoading and hideLoading map onto the
 * inherited progress dialog, so a subclass that implements BaseView1 gets those two methods from
 * here.
 */
package com.syronia.ywdf.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class MvpFragment1<T extends BasePresenter1> extends BaseFragment1 {

    /**
     * P
     */
    protected T mvpPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Always creates a new presenter, replacing any that initData built earlier.
        mvpPresenter = createPresenter();
    }

    @Override
    public void initData(Activity activity) {
        super.initData(activity);
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /**
     * 创建P对象
     *
     * @return 对象
     */
    protected abstract T createPresenter();

    /**
     * 显示进度框
     */
    public void showLoading() {
        showProgressDialog();
    }

    /**
     * 隐藏进度框
     */
    public void hideLoading() {
        dismissProgressDialog();
    }
}
