/*
 * Base presenter for the base/ screens. Requests go through addDisposable, which runs them on an
 * io thread, delivers results on the main thread and tracks them so that detachView can dispose of
 * them all at once.
 */
package com.syronia.ywdf.base;

import com.syronia.ywdf.api.ApiRetrofit2;
import com.syronia.ywdf.retrofit.ApiStores;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the base/ screens: holds the view, the shop API and the requests in flight, which
 * detachView ends.
 */
public class BasePresenter1<V extends BaseView1> {
    /**
     * Set to null by detachView; callbacks that arrive later must not use it.
     */
    public V baseView;
    /**
     * Fetched separately by every presenter as it is created.
     */
    protected ApiStores apiServer = ApiRetrofit2.getInstance().getApiService();
    private CompositeDisposable compositeDisposable;

    public BasePresenter1(V baseView) {
        this.baseView = baseView;
    }

    public void detachView() {
        baseView = null;
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable disposes anything added to it afterwards, so requests
            // started after detachView are cancelled at once.
            compositeDisposable.dispose();
        }
    }

    public <T> void addDisposable(Observable<T> observable, BaseObserver<T> observer) {
        // Created on the first request, so a presenter that never sends one never allocates it.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
