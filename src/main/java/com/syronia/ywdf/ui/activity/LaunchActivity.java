/*
 * Runs the splash screen. On start it sets up statistics, push-alias binding and a permission
 * request, then startChoosePage either posts a delayed message that opens MainActivity or loads an
 * ad image and starts a countdown. startChoosePage runs once the permission step is over, either
 * straight from onCreate or from onRequestPermissionsResult. The ad's path, show flag, duration,
 * id and type all come from the inherited sharedPreferencesManager. The handler, the timer and
 * both click handlers each lead to MainActivity, and stopDownTimer and onDestroy stop a pending
 * timer or message from opening it a second time.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.igexin.sdk.PushManager;
import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseActivity;
import com.syronia.ywdf.utils.NetworkUtil;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LaunchActivity extends BaseActivity {
    private Unbinder unbinder = null;
    private static final String TAG = "cc";
    private final String VERSION_KEY = "versionKey";
    private static final int C_REQUEST_CODE_PERMISSION = 1;
    /**
     * Message codes for handler; both cases in handleMessage start MainActivity and finish this
     * screen.
     */
    private final int START_MAIN_ACTIVITY = 1;
    private final int START_GUIDE_ACTIVITY = 2;
    @BindView(R.id.rl_launch)
    RelativeLayout rl_launch = null;
    @BindView(R.id.iv_launch)
    ImageView iv_launch = null;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad = null;
    @BindView(R.id.iv_ad)
    ImageView iv_ad = null;
    @BindView(R.id.btn_skip)
    Button btn_skip = null;
    /**
     * Filled from the "splash_ad_is_show" preference in startChoosePage; false means no ad is
     * attempted.
     */
    private boolean adIsShow = false;
    private static final int C_DELAY_TIME = 1000;
    private CountDownTimer mDownTimer;
    /**
     * Set by stopDownTimer; onFinish checks it, so once the user has left through skip or the ad,
     * a timer that still fires opens nothing.
     */
    private boolean mIsStopTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher only brings an existing task forward, this copy closes at once, before
        // any layout or binding, so the splash does not run over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=0){
            finish();
            return;
        }
        setContentView(R.layout.activity_launch);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        rl_launch.setVisibility(View.VISIBLE);
        iv_launch.setVisibility(View.VISIBLE);
        rl_ad.setVisibility(View.INVISIBLE);
        try {
            try {
                StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.4.7");
                Log.d(TAG, "MTA初始化成功");
            } catch (MtaSDkException e) {
                Log.d(TAG, "MTA初始化失败" + e);
            }
            // Below Android M this stays true and permissions stays null, so the request branch is
            // never taken there.
            boolean isGranted = true;
            List<String> permissions = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String packageName = getPackageName();
                PackageManager pm = getPackageManager();
                String[] permission = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;

                permissions = new ArrayList<>();
                // Collects every permission the manifest requests that is not yet granted.
                for (String aPermission : permission) {
                    if (!(isGranted = (checkSelfPermission(aPermission) == PackageManager.PERMISSION_GRANTED))) {
                        permissions.add(aPermission);
                    }
                }
                // Recomputed from the list because the loop keeps only the last check: with A
                // missing and B granted the loop ends true, but the list holds A, so this gives
                // false.
                isGranted = permissions.isEmpty();
            }
            // getToken is only called when a network connection is reported; an offline launch
            // skips it.
            if (NetworkUtil.isNetworkConnected(mActivity)) {
                getToken();
            }
            //获取个推ClientId
            Log.d(TAG, "--------------ClientId= " + PushManager.getInstance().getClientid(this));

            //对个推进行用户id绑定
            String userId = sharedPreferencesManager.getString("user_info_id");
            Log.d(TAG, "--------------userId= " + userId);
            // An empty or missing stored user id leaves the push alias unbound.
            if (!TextUtils.isEmpty(userId)) {
                PushManager.getInstance().bindAlias(this, userId);
            }
            if (!isGranted) {
                // toArray sizes its result to the list, which holds at least one entry here; the
                // answer arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[1]), C_REQUEST_CODE_PERMISSION);
            } else {
                /**启动选择页面*/
                startChoosePage();
            }
        }catch (Exception e){
            // Any exception in the block, such as from the package lookup, skips the remaining
            // steps, startChoosePage included, and is only printed.
            e.printStackTrace();
        }

    }

    @OnClick(R.id.btn_skip)
    public void onClickSkipAd(View view) {
        stopDownTimer();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.iv_ad)
    public void onClickAd(View view) {
        stopDownTimer();
        // Id and type describe where a tap on the ad leads; either one empty sends the user to
        // MainActivity instead.
        String id = sharedPreferencesManager.getString("splash_ad_id");
        String type = sharedPreferencesManager.getString("splash_ad_type");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // MainActivity is started before GoodsActivity so that leaving the goods page returns to
        // the main screen rather than the splash.
        if (type.equals("1")) {//跳商品详情
            Intent intent1 = new Intent(this, MainActivity.class);
            Intent intent2 = new Intent(this, GoodsActivity.class);
            intent2.putExtra("data", id);
            startActivity(intent1);
            startActivity(intent2);
            finish();
        }else if (type.equals("2")){
        }
    }


    /**生成6位随机数*/
    private String getRandom6() {
        Random rand = new Random();
        String text = "";
        for (int i = 0; i < 6; i++) {
            text += rand.nextInt(10);
        }
        return text;
    }

    /**
     * Moves on whatever the user chose and whatever the request code, so denied permissions do not
     * block the splash.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**启动选择页面*/
        startChoosePage();
    }

    private void startChoosePage() {
        String adUrl = sharedPreferencesManager.getString("splash_ad_media_path");
        adIsShow = sharedPreferencesManager.getBoolean("splash_ad_is_show");
        // With no ad to show, MainActivity opens after 500 ms through handler.
        if ((!adIsShow) || TextUtils.isEmpty(adUrl)) {
            handler.sendEmptyMessageDelayed(START_MAIN_ACTIVITY, 500);
            return;
        }
        // Disk caching is off, so the ad image is fetched again on each launch rather than read
        // from disk.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_goods_default_big)
                .error(R.drawable.ic_goods_default_big)
                .dontAnimate();
        // Loaded into iv_ad, so Glide calls the listener on the main thread (a submit()'s runs on
        // Glide's own thread, where the views can't be touched). Returning false lets Glide go on
        // with its normal handling.
        Glide.with(this).asBitmap().load(adUrl).apply(options).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // A failed ad load falls back to the same 500 ms delayed start of MainActivity.
                handler.sendEmptyMessageDelayed(START_MAIN_ACTIVITY, 500);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // The ad layout replaces the launch layout only once the bitmap has arrived.
                iv_ad.setImageBitmap(resource);
                rl_launch.setVisibility(View.INVISIBLE);
                iv_launch.setVisibility(View.INVISIBLE);
                rl_ad.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(iv_ad);
        // The duration is in seconds; zero or less starts no timer, and the ad then stays until
        // skip or the ad is tapped.
        int time = sharedPreferencesManager.getInt("splash_ad_time");
        if (time > 0) {
            // For a time of 3 this runs for 3000 ms and ticks every 1000 ms.
            mDownTimer = new CountDownTimer(time * C_DELAY_TIME, C_DELAY_TIME) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if(btn_skip != null) {
                        // Integer division rounds down, so 2999 ms left shows as 2.
                        btn_skip.setText(String.format(getString(R.string.skip_ad), millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    if (btn_skip != null) {
                        btn_skip.setText(String.format(getString(R.string.skip_ad), 0));
                    }
                    if (!mIsStopTimer) {
                        Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            };
            mDownTimer.start();
        }
    }

    /**
     * Cancels the timer if one was made and sets the flag either way, so it is harmless to call
     * when no ad was shown.
     */
    private void stopDownTimer() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mIsStopTimer = true;
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may start activities.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case START_GUIDE_ACTIVITY:
                    Intent intent_main = new Intent(LaunchActivity.this, MainActivity.class);
                    startActivity(intent_main);
                    finish();
                    break;
                case START_MAIN_ACTIVITY:
                    Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDownTimer();
        // A null token removes every pending message, so a delayed START_MAIN_ACTIVITY cannot open
        // MainActivity after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        // onCreate may finish before views are bound
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
