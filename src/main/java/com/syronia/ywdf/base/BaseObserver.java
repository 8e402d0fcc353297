/*
 * Base RxJava observer that can show and hide a loading indicator on a BaseView1. It passes each
 * item to onSuccess and turns any error into a short message for the abstract onError(String).
 * Exceptions are sorted by type into a BaseException with a code from 1001 to 1005, and only its
 * message reaches the subclass.
 */
package com.syronia.ywdf.base;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 构建一个Observer
 * <p>
 * 封装了onStart  onNext  onError  onComplete方法！
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    /**
     * view
     */
    protected BaseView1 view;
    /**
     * 标识网络访问是否需要弹出dialog
     */
    private boolean isShowDialog;

    public BaseObserver() {
    }

    public BaseObserver(BaseView1 view) {
        this.view = view;
    }

    public BaseObserver(BaseView1 view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        // 如果activity或者Fragment实现了BaseView接口，则改变view状态
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // 如果activity或者Fragment实现了BaseView接口，则改变view状态
        if (view != null && isShowDialog) {
            //通知关闭
            view.hideLoading(); // 隐藏ProgressDialog
        }
        // A BaseException passes its own message on whether or not a view is set; any other
        // throwable gets a fixed message, for example an UnknownHostException becomes "连接错误" with
        // code 1003.
        BaseException exceptionHandle = null;
        //判断异常
        if (e != null) {
            if (e instanceof BaseException) {
                //自定义异常
                exceptionHandle = (BaseException) e;
                if (view == null) {// 如果当前是单独使用BaseObserver
                    onError(exceptionHandle.getErrorMsg());
                    return;
                }
            } else {
                // The checks run in order, so a throwable matching none of them gets code 1005.
                if (e instanceof HttpException) {//网络异常
                    exceptionHandle = new BaseException("网络问题", e, 1002);
                } else if (e instanceof ConnectException || e instanceof UnknownHostException) { //连接失败和无法连接到服务器
                    exceptionHandle = new BaseException("连接错误", e, 1003);
                } else if (e instanceof InterruptedIOException) { //连接超时
                    exceptionHandle = new BaseException("连接超时", e, 1004);
                } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {//数据解析错误
                    exceptionHandle = new BaseException("解析数据失败", e, 1001);
                } else {//未知错误
                    exceptionHandle = new BaseException("未知错误", e, 1005);
                }
            }
        } else {
            exceptionHandle = new BaseException("未知错误", e, 1005);
        }
        // This calls the String overload, not this method, so it does not recurse.
        onError(exceptionHandle.getErrorMsg());
    }

    @Override
    public void onComplete() {
        // 如果activity或者Fragment实现了BaseView接口，则改变view状态
        if (view != null && isShowDialog) {
            //通知关闭
            view.hideLoading(); // 隐藏ProgressDialog
        }
    }

    /**
     * 业务错误的回调方法
     */
    public abstract void onError(String msg);

    /**
     * 请求成功的回调方法
     */
    public abstract void onSuccess(T model);
}
