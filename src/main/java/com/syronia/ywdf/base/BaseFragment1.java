/*
 * Base support-library fragment that sets up a transparent status bar with dark text, keeps the
 * host activity and a preferences manager, and gives subclasses toasts and a loading dialog.
 * RxJava work started through addDisposable runs on the IO scheduler and delivers on the main
 * thread. All of it is held in one CompositeDisposable that onDestroy disposes. getToken builds a
 * signed parameter map and requests a token through the shared Retrofit service; on a zero result
 * code it writes the returned tokens and expiry times to preferences. Either initData or
 * onViewCreated must run before toasts, dialogs or token storage, because these read mActivity and
 * sharedPreferencesManager.
 */
package com.syronia.ywdf.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.api.ApiRetrofit2;
import com.syronia.ywdf.constant.MSystemSetting;
import com.syronia.ywdf.mvp.model.token.DataToken;
import com.syronia.ywdf.mvp.model.token.HttpTokenParam;
import com.syronia.ywdf.mvp.model.token.HttpTokenResult;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.utils.MD5Util;
import com.syronia.ywdf.utils.SharedPreferencesManager;
import com.syronia.ywdf.widget.LoadingView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class BaseFragment1 extends Fragment {

    /***
     * activity
     */
    public Activity mActivity;
    /**
     * View
     */
    protected Unbinder unbinder;
    /****
     * 沉浸式功能
     */
    private ImmersionBar mImmersionBar;
    /***
     * 进度弹框
     */
    public LoadingView progressDialog;
    /***
     * 保存数据
     */
    protected SharedPreferencesManager sharedPreferencesManager;

    /**
     * Lets a caller supply the activity before the view exists; the manager is built only when
     * absent, so a second call keeps the first manager.
     */
    public void initData(Activity activity) {
        mActivity = activity;
        if (sharedPreferencesManager == null)
            sharedPreferencesManager = new SharedPreferencesManager(mActivity);
    }

    public void initData(Activity activity, String token) {
        mActivity = activity;
        if (sharedPreferencesManager == null)
            sharedPreferencesManager = new SharedPreferencesManager(mActivity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //透明状态栏 白底黑字
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();

        // When both are used this runs after initData, so the attached activity and a fresh
        // manager replace whatever initData set.
        mActivity = getActivity();
        sharedPreferencesManager = new SharedPreferencesManager(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels every request started through addDisposable, so callbacks stop
        // reaching a destroyed fragment.
        onUnsubscribe();
    }

    /**
     * rxjava的取消订阅简单操作
     */
    public void onUnsubscribe() {
        if (null != mCompositeDisposable) {
            // A disposed CompositeDisposable disposes anything added later at once, so
            // addDisposable after this point starts nothing lasting.
            mCompositeDisposable.dispose();
        }
    }

    /**
     * 存储订阅者
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * 添加订阅
     *
     * @param observable 被观察者
     * @param observer   观察者
     * @param <T>
     */
    public <T> void addDisposable(Observable<T> observable, DisposableObserver<T> observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // The observer is registered before subscribing, so onUnsubscribe can cancel it while the
        // request is still pending.
        mCompositeDisposable.add(observer);
        // Work runs on an IO thread and results arrive on the main thread, where callbacks can
        // touch views and show toasts.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加订阅
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(disposable);
    }

    /**
     * 添加订阅
     *
     * @param observer
     */
    public void addDisposable(DisposableObserver observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Only tracks the observer for disposal; the caller must subscribe it separately.
        mCompositeDisposable.add(observer);
    }

    public void toastShow(int id) {
        Toast.makeText(mActivity, id, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示进度框
     */
    public ProgressDialog showProgressDialog() {
        // Each call makes a new dialog and keeps only the newest in progressDialog, which is the
        // one dismissProgressDialog closes.
        progressDialog = new LoadingView(mActivity, R.style.CustomDialog);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * 隐藏进度框
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * 获取token
     */
    public void getToken() {
        String imei = MSystemSetting.C_IMEI;
        // Whole seconds since the epoch.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = getRandom6();// 随机码验证
        // The secret comes from the device id alone and is never put in the request map; it enters
        // only the signed string.
        String appsecret = MD5Util.string2MD5(imei);
        appsecret = appsecret.substring(8, 16);//截取第9到16位字符

        String appidStr = "appid=" + imei;
        String appsecrectStr = "&appsecret=" + appsecret;
        String nonceStr = "&nonce=" + nonce;
        String timestampStr = "&timestamp=" + String.valueOf(timestamp);

        // Keys are joined in alphabetical order (appid, application, application_client_type,
        // appsecret, nonce, timestamp), and the MD5 of this string becomes the sign field.
        String sortStr = appidStr + "&application=1&application_client_type=android" + appsecrectStr +
                nonceStr + timestampStr;
        // The one-argument decode uses the platform default charset and turns percent escapes or
        // plus signs in the values back into characters before hashing.
        sortStr = URLDecoder.decode(sortStr);

        String md5Sign = MD5Util.string2MD5(sortStr);
        md5Sign = md5Sign.toLowerCase();

        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("application", "1");//固定传1
        paramMap.put("application_client_type", "android");//固定传android
        paramMap.put("appid", imei);//设备id
        paramMap.put("nonce", nonce);//随机码 随机验证
        paramMap.put("timestamp", String.valueOf(timestamp));//请求api时间戳
        paramMap.put("sign", md5Sign);//签名值

        // A failure only raises a toast; nothing is stored and no retry is made.
        addDisposable(ApiRetrofit2.getInstance().getApiService()
                .getToken(MyApplication.getAuthentication(), paramMap),
                new ApiCallback<HttpTokenResult>() {
                    @Override
                    public void onSuccess(HttpTokenResult model) {
                        getTokenSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        toastShow(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void getTokenSuccess(HttpTokenResult model) {
        // Code 0 means success, and a null data object is then ignored; any other code shows the
        // server message.
        if (model.getCode() == 0) {
            DataToken data = model.getData();
            if (data != null) {
                String authentication = data.getAuthentication();
                String refreshToken = data.getRefresh_token();
                long token_expires_time = data.getExpires_time();
                long refresh_token_expires_time = data.getRefresh_expires_time();

                HttpTokenParam client = data.getClient();
                if (client != null) {
                    String appid = client.getAppid();
                    // An empty appid leaves any earlier token_appid in place.
                    if (!TextUtils.isEmpty(appid))
                        sharedPreferencesManager.edit("token_appid", appid);
                }

                // Expiry values are stored exactly as the server returns them.
                sharedPreferencesManager.edit("token", authentication);
                sharedPreferencesManager.edit("token_expires_time", token_expires_time);
                sharedPreferencesManager.edit("token_refresh", refreshToken);
                sharedPreferencesManager.edit("token_refresh_expires_time", refresh_token_expires_time);

                Log.d("cc", "LaunchActivity---------authentication saved");
                Log.d("cc", "LaunchActivity---------token_expires_time= " + token_expires_time);
                Log.d("cc", "LaunchActivity---------refreshToken saved");
                Log.d("cc", "LaunchActivity---------refresh_token_expires_time= " + refresh_token_expires_time);
            }
        } else {
            Log.d("cc", "getToken()--------------------------" + model.getMsg());
            toastShow(model.getMsg());
        }
    }

    /**
     * 生成6位数字随机码
     *
     * @return
     */
    private String getRandom6() {
        char[] ch = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        int index;
        SecureRandom rand = new SecureRandom();
        String imeiRand = "";
        for (int i = 0; i < 6; i++) {
            // The appended index is itself a digit from 0 to 9, so six rounds give a six-character
            // numeric string such as "407215", with leading zeros kept.
            index = rand.nextInt(ch.length);
            imeiRand = imeiRand + index;
        }
        return imeiRand;
    }
}
