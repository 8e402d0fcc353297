/*
 * Payment screen that takes an order number and price from the launching intent, lets the user
 * pick one of two payment layouts, and starts a payment through either the WeChat or the Alipay
 * SDK. Tapping a layout sets payType and payment_id, and initPayView repaints both option borders
 * from payType. onClickPay then routes on payType: value 1 goes to getWepay, which fetches prepay
 * fields and hands a PayReq to the IWXAPI registered in onCreate. Value 2 posts to the pay
 * endpoint, runs PayTask on a worker thread and passes its result map to mHandler, which opens the
 * success or failure screen on the main thread.
 */
package com.syronia.ywdf.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.alipay.AuthResult;
import com.syronia.ywdf.alipay.PayResult;
import com.syronia.ywdf.mvp.model.pay.DataPay;
import com.syronia.ywdf.mvp.model.pay.HttpResultPay;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.ui.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends BaseActivity {
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice = null;
    @BindView(R.id.ll_wepay)
    LinearLayout ll_wepay = null;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay = null;
    @BindView(R.id.bt_pay)
    Button bt_pay = null;

    /**
     * 0 means no method is chosen yet: onClickPay refuses to go on, and initPayView draws both
     * options gray until a layout tap sets 1 or 2.
     */
    private int payType = 0;
    /**
     * Set by the ll_wepay tap; onClickPay sends this value down the getWepay path, which builds a
     * WeChat PayReq.
     */
    private final static int zhifubao = 1;
    /**
     * Set by the ll_alipay tap; onClickPay sends this value down the PayTask path.
     */
    private final static int weixin = 2;
    /**
     * Read from the intent extra "data" and sent as order_no by both payment paths.
     */
    private String orderId = "";
    /**
     * Set together with payType ("19" or "11") and sent as payment_id; it stays empty until a
     * layout is tapped.
     */
    private String payment_id = "";
    private String payPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Registers this screen with CacheActivity, the same registry whose finishActivity the
        // buttons of PayFailActivity call.
        CacheActivity.addActivity(this);

        // Binding has to come before any use of tv_title, the option layouts or tv_payPrice, which
        // stay null until bound.
        unbinder = ButterKnife.bind(this);

        tv_title.setText("支付");
        // The IWXAPI is created here, before any click can happen, because the callback in
        // getWepay sends its PayReq through it.
        api = WXAPIFactory.createWXAPI(this,null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // payType is still 0 at this point, so both option layouts start with the gray border.
        initPayView();

        orderId = getIntent().getStringExtra("data");
        payPrice = getIntent().getStringExtra("data2");
        // An empty order id only shows a toast; the screen stays open, and the id is still sent as
        // order_no if the user pays.
        if (TextUtils.isEmpty(orderId)){
            toastShow("参数错误");
        }
        tv_payPrice.setText("¥"+payPrice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings and click listeners, so the bound view fields are null
        // afterwards.
        unbinder.unbind();
    }


    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.ll_wepay)
    public void onClickWePay(View view) {
        // This tap stores the zhifubao value (1) and payment id "19", which onClickPay sends
        // through getWepay.
        payType = zhifubao;
        payment_id = "19";
        initPayView();
    }

    @OnClick(R.id.ll_alipay)
    public void onClickAliPay(View view) {
        // Stores the weixin value (2) with payment id "11", which onClickPay sends to the PayTask
        // flow.
        payType = weixin;
        payment_id = "11";
        initPayView();
    }

    @OnClick(R.id.bt_pay)
    public void onClickPay(View view) {
        // With no choice made, only the prompt is shown and nothing is requested.
        if (payType == 0){
            toastShow("请选择支付方式");
        } else if (payType == zhifubao){
            // Both branches send the same five fields, with user_id taken from stored user info;
            // only the payment_id value and the endpoint differ.
            String id = sharedPreferencesManager.getString("user_info_id");
            Map<String,String> params = new HashMap<>();
            params.put("application_client_type","android");
            params.put("application","1");
            params.put("order_no",orderId);
            params.put("payment_id",payment_id);
            params.put("user_id",id);
            getWepay(params);
        }else if (payType == weixin){
            String id = sharedPreferencesManager.getString("user_info_id");
            Map<String,String> params = new HashMap<>();
            params.put("application_client_type","android");
            params.put("application","1");
            params.put("order_no",orderId);
            params.put("payment_id",payment_id);
            params.put("user_id",id);
            // This request goes through addSubscription and ApiCallback, whose onFinish closes the
            // progress dialog whether the call succeeded or failed.
            addSubscription(apiStores().pay(MyApplication.getAuthentication(),params), new ApiCallback<HttpResultPay>() {
                @Override
                public void onSuccess(HttpResultPay model) {
                    // Payment starts only for code 0 with a non-empty data string; any other
                    // successful reply does nothing visible.
                    if (model.getCode() ==0){
                        DataPay data = model.getData();
                        if (data != null){
                            final String data1 = data.getData();
                            Log.i("cc","data="+data1);
                            if (!TextUtils.isEmpty(data1)){
                                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on
                                // its own thread; passing true asks the SDK to show its loading
                                // UI.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        Map<String, String> result = alipay.payV2(data1, true);
                                        Log.i("cc","result="+result.toString());

                                        // The result map returns to the main thread through
                                        // mHandler with what=1, the case that opens the success or
                                        // failure screen.
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Shows the failure text from ApiCallback unchanged.
                    toastShow(msg);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Created and registered in onCreate; getWepay and the GET_DATA_FINISH handler case both send
     * through it.
     */
    private IWXAPI api;
    /**
     * Posts the order fields to the wepay endpoint and reads the raw body as JSON of the form
     * {code, msg, data:{data:{appid, partnerid, prepayid, noncestr, timestamp, package, sign}}}.
     * Retrofit on Android delivers these callbacks on the main thread, so the toasts here can
     * touch the UI.
     */
    private void getWepay(Map<String,String> params){
        apiStores().wepay(MyApplication.getAuthentication(),params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    // A null body throws here and lands in the outer catch, which shows the
                    // failure toast.
                    String jsonStr = new String(response.body().bytes());
                    Log.d("cc","---------wepay= "+jsonStr);
                    if (!TextUtils.isEmpty(jsonStr)){

                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            int code = jsonObject.getInt("code");
                            // msg is required whatever the code is; a reply without it goes to the
                            // JSONException branch.
                            String msg = jsonObject.getString("msg");
                            if (code == 0){
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONObject data1 = data.getJSONObject("data");
                                if (data1 != null){
                                    // Each key is copied into the PayReq as a string; a missing
                                    // key throws, so the failure toast is shown and nothing is
                                    // sent.
                                    PayReq request = new PayReq();
                                    request.appId = data1.getString("appid");
                                    request.partnerId = data1.getString("partnerid");
                                    request.prepayId= data1.getString("prepayid");
                                    request.nonceStr= data1.getString("noncestr");
                                    request.timeStamp= data1.getString("timestamp");
                                    request.packageValue = data1.getString("package");
                                    request.sign= data1.getString("sign");
                                    request.extData= "app data";
                                    // Stores 0 through MyApplication.setPayType before sendReq;
                                    // the GET_DATA_FINISH case sends the same request without this
                                    // call.
                                    MyApplication.setPayType(0);
                                    api.sendReq(request);
                                }
                            }else {
                                toastShow(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            toastShow("支付失败");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastShow("支付失败");
                }finally {
                    // Runs after every path through onResponse, including the empty-body and error
                    // paths.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Gives the chosen option the theme border and the other one the gray border: ll_wepay is
     * highlighted for 1 and ll_alipay for 2.
     */
    private void initPayView(){
        if (payType == 0){
            ll_wepay.setBackgroundResource(R.drawable.shape_bg_hollow_graydd);
            ll_alipay.setBackgroundResource(R.drawable.shape_bg_hollow_graydd);
        }else if (payType == zhifubao){
            ll_wepay.setBackgroundResource(R.drawable.shape_bg_hollow_theme);
            ll_alipay.setBackgroundResource(R.drawable.shape_bg_hollow_graydd);
        }else if (payType == weixin){
            ll_wepay.setBackgroundResource(R.drawable.shape_bg_hollow_graydd);
            ll_alipay.setBackgroundResource(R.drawable.shape_bg_hollow_theme);
        }
    }

    /**
     * Message codes: mHandler handles SDK_AUTH_FLAG and GET_DATA_FINISH by name, while the PayTask
     * result arrives as the literal 1.
     */
    private static final int SDK_PAY_FLAG = 11;
    private static final int SDK_AUTH_FLAG = 12;
    private static final int GET_DATA_FINISH = 22;

    /**
     * Raw reply text parsed by the GET_DATA_FINISH case; nothing is parsed while it is null or
     * empty.
     */
    private String resultJson = null;
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so handleMessage runs there and may start activities and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    // Only the status decides the outcome. For example, "9000" opens
                    // PaySuccessActivity, and any other value opens PayFailActivity; in both cases
                    // this screen finishes.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toastShow("支付成功");
                        Intent intent = new Intent(PayActivity.this,PaySuccessActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        toastShow("支付失败");
                        Intent intent = new Intent(PayActivity.this,PayFailActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                case GET_DATA_FINISH:{
                    // Parses the same reply shape as getWepay and sends the same PayReq; a parse
                    // error here is only logged, with no toast.
                    if (!TextUtils.isEmpty(resultJson)){
                        try {
                            JSONObject jsonObject = new JSONObject(resultJson);
                            int code = jsonObject.getInt("code");
                            String errorMsg = jsonObject.getString("msg");
                            if (code == 0){
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONObject data1 = data.getJSONObject("data");
                                if (data1 != null){
                                    PayReq request = new PayReq();
                                    request.appId = data1.getString("appid");
                                    request.partnerId = data1.getString("partnerid");
                                    request.prepayId= data1.getString("prepayid");
                                    request.nonceStr= data1.getString("noncestr");
                                    request.timeStamp= data1.getString("timestamp");
                                    request.packageValue = data1.getString("package");
                                    request.sign= data1.getString("sign");
                                    request.extData= "app data";
                                    api.sendReq(request);
                                }
                            }else {
                                toastShow(errorMsg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }break;
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Authorization succeeds only when the status is "9000" and the result code is
                    // "200"; either way the toast shows the auth code.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

}
