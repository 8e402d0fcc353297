/*
 * Adapts an RxJava observer to three callbacks: each emitted item goes to onSuccess, an error
 * becomes a message for onFailure, and onFinish runs when the stream ends either way.
 */
package com.syronia.ywdf.retrofit;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * Observer for ApiStores calls: a result reaches onSuccess, any failure reaches onFailure with a
 * message, and onFinish runs after either.
 */
public abstract class ApiCallback<M> extends DisposableObserver<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String msg;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            msg = httpException.getMessage();
            // The order of these checks matters: 504 gets a network message, then 502 and 404 get
            // a server message, and any other HTTP code keeps the exception's own message.
            if (code == 504) {
                msg = "网络不给力";
            }
            if (code == 502 || code == 404) {
                msg = "服务器异常，请稍后再试";
            }
        } else {
            msg = e.getMessage();
        }
        onFailure(msg);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
