/*
 * Shows two pages of the same recharge layout in a ViewPager, with tabs that bold the selected
 * title and show its underline. Tapping a page's button reads that page's amount and calls
 * recharge with the page index. Index 0 goes through addSubscription; when a signed order string
 * comes back, the Alipay SDK runs on a worker thread whose result returns through mHandler. Index
 * 1 posts a WeChat request with a plain Retrofit call and hands the parsed fields to the WeChat
 * SDK. The loading dialog is shown before either request and dismissed in each path's completion
 * callback.
 */
package com.syronia.ywdf.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.alipay.PayResult;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.model.pay.DataPay;
import com.syronia.ywdf.mvp.model.pay.HttpResultPay;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.ui.BaseActivity;
import com.syronia.ywdf.utils.Arith;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Balance recharge, opened from BalanceActivity. Page 0 pays through Alipay, page 1 through
 * WeChat, with the pay data the server signs for the amount typed on that page. A paid Alipay
 * recharge posts "recharge_pay", which refreshes the mine tab.
 */
public class RechargeActivity extends BaseActivity {
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.tv_title1)
    TextView tv_title1 = null;
    @BindView(R.id.view_line1)
    View view_line1 = null;
    @BindView(R.id.tv_title2)
    TextView tv_title2 = null;
    @BindView(R.id.view_line2)
    View view_line2 = null;
    @BindView(R.id.viewpager)
    ViewPager viewPager = null;

    private List<View> listViews = null;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Registering with CacheActivity lets a finished flow close this screen together with the
        // others.
        CacheActivity.addActivity(this);
        // Binding must come after setContentView because the bound views come from that layout,
        // and initViewPager below depends on them.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("充值");
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first and disposes the Alipay-path subscription; the WeChat call is
        // a plain Retrofit Call and is not cancelled here.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.rl_titleLeft)
    public void onClickLeft(View view) {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rl_titleRight)
    public void onClickRight(View view) {
        viewPager.setCurrentItem(1);
    }

    private void initViewPager() {
        listViews = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each page captures its own view and index, so every button reads the amount typed on
            // its own page.
            final View page = getLayoutInflater().inflate(R.layout.viewpager_recharge, null);
            final int index = i;
            page.findViewById(R.id.bt_recharge).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText et_money = page.findViewById(R.id.et_money);
                    recharge(index, et_money.getText().toString().trim());
                }
            });
            listViews.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return listViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // The pages are created once and kept in listViews, so the returned object is the view
            // itself and isViewFromObject compares by identity. A removed page keeps its typed
            // amount.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(listViews.get(position));
                return listViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(listViews.get(position));
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page change listener is not called for the starting page, so the first tab is styled
        // by hand.
        selectTab(0);
    }

    private void selectTab(int index) {
        tv_title1.setTypeface(Typeface.defaultFromStyle(index == 0 ? Typeface.BOLD : Typeface.NORMAL));
        tv_title2.setTypeface(Typeface.defaultFromStyle(index == 1 ? Typeface.BOLD : Typeface.NORMAL));
        view_line1.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        view_line2.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sends the amount with payment_id "11" (Alipay, page 0) or "19" (WeChat, page 1), the ids
     * PayActivity uses.
     */
    private void recharge(int index, String money) {
        // An amount that Arith.parseD turns into zero or less is refused before any request is
        // sent or dialog is shown.
        if (Arith.parseD(money) <= 0) {
            toastShow("请输入充值金额");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("application", "1");
        params.put("user_id", sharedPreferencesManager.getString("user_info_id"));
        params.put("money", money);
        // For example, 50 typed on the WeChat page sends money 50 with payment_id 19.
        params.put("payment_id", index == 0 ? "11" : "19");
        showProgressDialog();
        // The WeChat path returns here and leaves the dialog for getWepay's callbacks to close.
        if (index == 1) {
            getWepay(params);
            return;
        }
        addSubscription(apiStores().recharge(MyApplication.getAuthentication(), params), new ApiCallback<HttpResultPay>() {
            @Override
            public void onSuccess(HttpResultPay model) {
                if (model.getCode() == 0) {
                    DataPay data = model.getData();
                    // When the code is 0 but there is no order string, nothing is launched and
                    // onFinish just closes the dialog.
                    if (data != null && !TextUtils.isEmpty(data.getData())) {
                        final String orderInfo = data.getData();
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // payV2 returns the result map once the user leaves the Alipay
                                // flow; the message carries that map back to the main thread
                                // through mHandler.
                                Map<String, String> result = new PayTask(RechargeActivity.this).payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }
                } else if (model.getCode() == -401) {
                    toastShow(model.getMsg());
                    getToken();
                } else {
                    toastShow(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                // This runs as soon as the order reply ends, so the dialog closes while the Alipay
                // flow may still be running.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Same reply parsing and PayReq fields as PayActivity's getWepay.
     */
    private void getWepay(Map<String, String> params) {
        // Retrofit delivers these callbacks on the main thread on Android, so toasts and the
        // dialog can be touched directly.
        apiStores().wepayRecharge(MyApplication.getAuthentication(), params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The reply must hold code, msg and a nested data.data object with the seven
                    // WeChat fields. A null body, bad JSON or any missing key lands in the catch
                    // and shows a failure toast.
                    JSONObject jsonObject = new JSONObject(new String(response.body().bytes()));
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject data1 = jsonObject.getJSONObject("data").getJSONObject("data");
                        PayReq request = new PayReq();
                        request.appId = data1.getString("appid");
                        request.partnerId = data1.getString("partnerid");
                        request.prepayId = data1.getString("prepayid");
                        request.nonceStr = data1.getString("noncestr");
                        request.timeStamp = data1.getString("timestamp");
                        request.packageValue = data1.getString("package");
                        request.sign = data1.getString("sign");
                        request.extData = "app data";
                        MyApplication.setPayType(1);
                        api.sendReq(request);
                    } else {
                        toastShow(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastShow("充值失败");
                } finally {
                    // The finally block closes the dialog on every response path: success, error
                    // code or parse failure.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only closes the dialog and shows no message.
                dismissProgressDialog();
            }
        });
    }

    /**
     * The handler is created during construction on the main thread, so handleMessage runs there
     * and can show toasts and finish the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only Alipay status 9000 counts as paid; any other status, a cancel included,
                // shows the failure toast and keeps the screen open.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    toastShow("充值成功");
                    EventBus.getDefault().post(new MessageEvent("recharge_pay", 0));
                    finish();
                } else {
                    toastShow("充值失败");
                }
            }
        }
    };
}
