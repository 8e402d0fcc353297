/*
 * Supplies shared plumbing for the app's fragments: once the view exists it sets up a transparent
 * status bar with dark icons, keeps the host activity and a SharedPreferencesManager, and tracks
 * RxJava subscriptions and Retrofit calls so onDestroy can dispose and cancel them together.
 * Requests are built through apiStores(), and addSubscription runs them on the io scheduler while
 * results arrive on the main thread. getToken builds a signed request from an app id, a six-digit
 * nonce and the current second. On a code-0 reply, getTokenSuccess writes the returned token
 * fields into shared preferences. Toasts and the loading dialog use mActivity, so onViewCreated or
 * initData must run first.
 */
package com.syronia.ywdf.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.constant.MSystemSetting;
import com.syronia.ywdf.mvp.model.token.DataToken;
import com.syronia.ywdf.mvp.model.token.HttpTokenParam;
import com.syronia.ywdf.mvp.model.token.HttpTokenResult;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.retrofit.ApiClient;
import com.syronia.ywdf.retrofit.ApiStores;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class BaseFragment extends Fragment {

    /**
     * Created by the first addSubscription call. Once onDestroy disposes it, RxJava disposes
     * anything added later straight away instead of keeping it.
     */
    private CompositeDisposable mCompositeDisposable;
    public Activity mActivity;
    private ImmersionBar mImmersionBar;
    protected SharedPreferencesManager sharedPreferencesManager;
    public LoadingView progressDialog;
    /**
     * Holds Retrofit calls registered through addCalls. The list is created on first use, and
     * onDestroy cancels and clears it.
     */
    private List<Call> calls;

    /**
     * Sets the host activity, and creates the preferences manager only if none exists yet;
     * onViewCreated later replaces both regardless.
     */
    public void initData(Activity mActivity) {
        this.mActivity = mActivity;
        if (sharedPreferencesManager == null)
            sharedPreferencesManager = new SharedPreferencesManager(mActivity);
    }

    public void initData(Activity mActivity, String userId) {
        this.mActivity = mActivity;
        if (sharedPreferencesManager == null)
            sharedPreferencesManager = new SharedPreferencesManager(mActivity);
    }

    /**
     * Builds a new ApiStores proxy from ApiClient's Retrofit instance on every call.
     */
    public ApiStores apiStores() {
        return ApiClient.retrofit().create(ApiStores.class);
    }

    public void addCalls(Call e) {
        if (calls == null) {
            calls = new ArrayList<>();
        }
        calls.add(e);
    }

    private void callCancel() {
        if (calls == null || calls.size() <= 0) {
            return;
        }
        // Calls that are already cancelled are skipped and the rest are cancelled; clearing
        // afterwards leaves the list empty for further addCalls.
        for (Call e : calls) {
            if (!e.isCanceled()) {
                e.cancel();
            }
        }
        calls.clear();
    }

    public <T> void addSubscription(Observable<T> observable, DisposableObserver<T> observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The observer is registered before subscribing, so disposing the container also stops a
        // request that is still in flight.
        mCompositeDisposable.add(observer);
        // Work runs on the io scheduler and results are delivered on the main thread, so observer
        // callbacks may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only registers an existing disposable for disposal in onDestroy; nothing is subscribed here.
     */
    public void addSubscription(Disposable observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configured here rather than earlier because ImmersionBar needs the fragment's view to
        // exist.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .fitsSystemWindows(false)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，
                .init();

        // Always resets mActivity and creates a new preferences manager, replacing whatever
        // initData set.
        mActivity = getActivity();
        sharedPreferencesManager = new SharedPreferencesManager(mActivity);
    }

    /**
     * Expects the view to contain R.id.toolbar with an R.id.toolbar_title TextView inside it.
     */
    public Toolbar initToolBar(View view, String title) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        TextView tv = toolbar.findViewById(R.id.toolbar_title);
        tv.setText(title);
        return toolbar;
    }

    public void toastShow(int string) {
        Toast.makeText(mActivity, string, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String string) {
        Toast.makeText(mActivity, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed first, then registered Retrofit calls are cancelled.
        onUnsubscribe();
        callCancel();
    }

    public void onUnsubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    public void addSubscription(DisposableObserver observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(observer);
    }

    /**
     * Each call creates and shows a new LoadingView and overwrites progressDialog, so
     * dismissProgressDialog acts only on the most recent one.
     */
    public ProgressDialog showProgressDialog() {
        progressDialog = new LoadingView(mActivity, R.style.CustomDialog);
        progressDialog.show();
        return progressDialog;
    }

    public ProgressDialog showProgressDialog(CharSequence message) {
        progressDialog = new LoadingView(mActivity, R.style.CustomDialog);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Does nothing when no dialog was created or it is no longer showing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void getToken() {
        //获取签名
        String appid = MSystemSetting.C_IMEI;
        // Whole seconds since the epoch, e.g. 5123 ms becomes 5.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = getRandom6();
        // Takes characters 8 through 15 of the MD5 of the appid, eight characters in all. The
        // value feeds the signature but is not put into the request map.
        String appsecret = MD5Util.string2MD5(appid).substring(8, 16);
        // Keys are appended in alphabetical order: appid, application, application_client_type,
        // appsecret, nonce, timestamp.
        String sign = "appid=" + appid;
        sign = sign + "&application=1&application_client_type=android";
        sign = sign + "&appsecret=" + appsecret;
        sign = sign + "&nonce=" + nonce;
        sign = sign + "&timestamp=" + String.valueOf(timestamp);
        // The joined string is URL-decoded before hashing, and the lowercase MD5 of the result
        // becomes the sign parameter.
        sign = URLDecoder.decode(sign);
        sign = MD5Util.string2MD5(sign).toLowerCase();
        // Needs sharedPreferencesManager to have been set by onViewCreated or initData. user_id is
        // sent only when the stored value is non-empty.
        String user_id = sharedPreferencesManager.getString("user_info_id");

        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("application", "1");
        map.put("appid", appid);
        map.put("nonce", nonce);
        map.put("timestamp", String.valueOf(timestamp));
        map.put("sign", sign);
        if (!TextUtils.isEmpty(user_id))
            map.put("user_id", user_id);

        // Success goes to getTokenSuccess and failures are toasted; onFinish does nothing.
        Observable observable = apiStores().getToken(MyApplication.getAuthentication(), map);
        addSubscription(observable, new ApiCallback<HttpTokenResult>() {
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
        // Code 0 with null data stores nothing, and any other code only shows the server message.
        if (model.getCode() == 0) {
            DataToken dataToken = model.getData();
            if (dataToken != null) {
                String token = dataToken.getAuthentication();
                String refresh_token = dataToken.getRefresh_token();
                long expires_time = dataToken.getExpires_time();
                long refresh_expires_time = dataToken.getRefresh_expires_time();

                HttpTokenParam client = dataToken.getClient();
                // token_appid is written only when a client with a non-empty appid is returned;
                // otherwise the earlier stored value stays.
                if (client != null) {
                    String appid = client.getAppid();
                    if (!TextUtils.isEmpty(appid)) {
                        sharedPreferencesManager.edit("token_appid", appid);
                    }
                }
                // The four token fields are written as returned, without checking for null or zero
                // values.
                sharedPreferencesManager.edit("token", token);
                sharedPreferencesManager.edit("token_expires_time", expires_time);
                sharedPreferencesManager.edit("token_refresh", refresh_token);
                sharedPreferencesManager.edit("token_refresh_expires_time", refresh_expires_time);
            }
        } else {
            toastShow(model.getMsg());
        }
    }

    /**
     * Builds six decimal digits by string concatenation so leading zeros are kept, e.g. digits
     * 0,4,8,2,1,3 give "048213".
     */
    private String getRandom6() {
        String result = "";
        SecureRandom rad = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            result = result + rad.nextInt(10);
        }
        return result;
    }
}
