/*
 * Sets up process-wide services when the app starts and exposes them through static members.
 * onCreate builds the preferences store, turns on Tencent statistics with activity-lifecycle
 * tracking, starts the push SDK, records the instance, creates and registers the WeChat API
 * handle, and creates the data and image directories. The static helpers use state that onCreate
 * assigns, so they depend on it having run first. The token is read from preferences, while the
 * pay type is held only in memory.
 */
package com.syronia.ywdf;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.syronia.ywdf.constant.MSystemSetting;
import com.syronia.ywdf.utils.SharedPreferencesManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.io.File;

public class MyApplication extends Application {
    public static IWXAPI api;
    private static MyApplication instance;
    private static SharedPreferencesManager sharedPreferencesManager;
    private static String authentication;
    private static int payType;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before any static helper such as getAuthentication or setAlias runs,
        // because they dereference it without a null check.
        sharedPreferencesManager = new SharedPreferencesManager(this);
        StatConfig.setDebugEnable(true);

        StatService.registerActivityLifecycleCallbacks(this);

        // Initialize the push SDK
        PushManager.getInstance().initialize(this.getApplicationContext(), null);
        instance = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        Log.e("cc", "MyApplication  onCreate()---------------------");
        // mkdirs leaves existing directories alone, and its boolean result is ignored, so a failed
        // creation is not reported here.
        new File(MSystemSetting.C_PATH_DATA).mkdirs();
        new File(MSystemSetting.C_PATH_IMAGE).mkdirs();
    }

    public MyApplication() {
    }

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    public static String getAuthentication() {

        // Read from preferences under the key "token"; throws NullPointerException if called
        // before onCreate has set the manager.
        return sharedPreferencesManager.getString("token");
    }

    // Get the push client id
    private static String getClientId() {
        String cid = PushManager.getInstance().getClientid(instance);
        Log.d("cc", "ClientId= " + cid);
        return cid;
    }

    private static void setAlias() {
        // The alias is the value stored under the C_IMEI key; an empty or missing value skips
        // binding entirely.
        String alias = sharedPreferencesManager.getString(MSystemSetting.C_IMEI);
        if (!TextUtils.isEmpty(alias)) {
            PushManager.getInstance().bindAlias(instance, alias);
        }
    }

    public static void setAuthentication(final String authentication) {
        MyApplication.authentication = authentication;
    }

    public static int getPayType() {
        return payType;
    }

    /**
     * Kept only in a static field, so it goes back to 0 when the process restarts.
     */
    public static void setPayType(int payType) {
        MyApplication.payType = payType;
    }

}
