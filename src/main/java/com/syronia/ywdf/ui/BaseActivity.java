/*
 * Shared setup for activities: on creation it keeps a self reference, opens the preferences store
 * and makes the status bar transparent with dark icons. Requests go through addSubscription, which
 * runs them on an IO thread and delivers results on the main thread. It collects every observer so
 * that onDestroy can cancel them together. getToken builds a signed request and writes the
 * returned token fields into preferences. The photo helpers start camera or album activities whose
 * results come back through onActivityResult with the caller's request code.
 */
package com.syronia.ywdf.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.constant.MSystemSetting;
import com.syronia.ywdf.mvp.model.token.DataToken;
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
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity base, the counterpart of BaseFragment: preferences, toasts, the loading dialog, the
 * shop API with its subscriptions, and the token request.
 */
public class BaseActivity extends AppCompatActivity {
    public Activity mActivity;
    protected SharedPreferencesManager sharedPreferencesManager;
    public LoadingView progressDialog;
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        sharedPreferencesManager = new SharedPreferencesManager(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public ApiStores apiStores() {
        // Each call goes through ApiClient.retrofit(), which rebuilds the Retrofit instance only
        // when the base URL setting has changed, and then creates a fresh service proxy.
        return ApiClient.retrofit().create(ApiStores.class);
    }

    public <T> void addSubscription(Observable<T> observable, DisposableObserver<T> observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The observer joins the composite before subscribing, so a dispose issued at any point
        // also cancels this request.
        mCompositeDisposable.add(observer);
        // Network work runs on Schedulers.io and callbacks run on the main thread, which lets
        // ApiCallback implementations touch views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void onUnsubscribe() {
        if (mCompositeDisposable != null) {
            // The composite is kept after dispose, and RxJava disposes anything added to a
            // disposed CompositeDisposable right away, so requests started after this call are
            // cancelled at once. SettingActivity overrides this method to let its token request
            // finish.
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
    }

    public void toastShow(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public ProgressDialog showProgressDialog() {
        progressDialog = new LoadingView(this, R.style.CustomDialog);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks the server for a token signed with the device id, and stores it as BaseFragment does.
     */
    public void getToken() {
        String appid = MSystemSetting.C_IMEI;
        // The timestamp is in whole seconds. The nonce is six random decimal digits such as
        // 047193, and leading zeros stay because the digits are appended as text.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        StringBuilder nonce = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            nonce.append(random.nextInt(10));
        }
        // appsecret is characters 8 to 15 of the MD5 hex of appid; it goes only into the signed
        // string and is never put in the request map.
        String appsecret = MD5Util.string2MD5(appid).substring(8, 16);
        // The signed string lists its keys in alphabetical order; after URL-decoding, its MD5 in
        // lowercase becomes the sign parameter.
        String sign = URLDecoder.decode("appid=" + appid + "&application=1&application_client_type=android"
                + "&appsecret=" + appsecret + "&nonce=" + nonce + "&timestamp=" + timestamp);
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("application", "1");
        map.put("appid", appid);
        map.put("nonce", nonce.toString());
        map.put("timestamp", timestamp);
        map.put("sign", MD5Util.string2MD5(sign).toLowerCase());
        String userId = sharedPreferencesManager.getString("user_info_id");
        // user_id is sent only when one is stored, so once logout has cleared it the token is
        // requested without a user.
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }
        addSubscription(apiStores().getToken(MyApplication.getAuthentication(), map), new ApiCallback<HttpTokenResult>() {
            @Override
            public void onSuccess(HttpTokenResult model) {
                DataToken data = model.getData();
                // A nonzero code shows the server's message and stores nothing, while a null data
                // field is ignored without any message.
                if (model.getCode() != 0) {
                    toastShow(model.getMsg());
                    return;
                }
                if (data == null) {
                    return;
                }
                // token_appid keeps its previous value when the reply has no client appid, but the
                // four token fields below are always overwritten.
                if (data.getClient() != null && !TextUtils.isEmpty(data.getClient().getAppid())) {
                    sharedPreferencesManager.edit("token_appid", data.getClient().getAppid());
                }
                sharedPreferencesManager.edit("token", data.getAuthentication());
                sharedPreferencesManager.edit("token_expires_time", data.getExpires_time());
                sharedPreferencesManager.edit("token_refresh", data.getRefresh_token());
                sharedPreferencesManager.edit("token_refresh_expires_time", data.getRefresh_expires_time());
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

    /**
     * Opens the camera, which writes the photo to path; onActivityResult gets requestCode.
     */
    public void takePhoto(int requestCode, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared for the app, and the file must lie in
        // its configured paths, or getUriForFile throws. The write grant lets the camera app fill
        // the file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.syronia.ywdf.fileProvider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the album; onActivityResult gets requestCode and the picked image's uri.
     */
    public void getPhotoFromAlbum(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }
}
