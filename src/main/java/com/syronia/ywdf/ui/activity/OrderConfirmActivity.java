/*
 * Shows the order confirmation screen for a purchase and turns it into a submitted, paid order.
 * The DataBuy passed in the intent is rendered by initData, which fills the address, goods
 * summary, freight, coupon, points and balance, then lets initUse decide which deductions are
 * allowed and calculationTotal work out the amount left for WeChat or Alipay. Picking a new
 * address sends the original purchase parameters back through the presenter, and buySuccess runs
 * initData again on the fresh data. On submit, an order with nothing left to pay by a third party
 * and no pay type chosen first passes a pay-password check; otherwise submitOrder runs directly,
 * and orderSuccess then starts WeChat or Alipay payment through pay. Many fields are shared state
 * that the init methods write and that calculationTotal and submitOrder read, so the order of the
 * init calls matters.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.alipay.AuthResult;
import com.syronia.ywdf.alipay.PayResult;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.address.DataAddress;
import com.syronia.ywdf.mvp.model.buy.BalanceInfo;
import com.syronia.ywdf.mvp.model.buy.BaseInfo;
import com.syronia.ywdf.mvp.model.buy.BuyGoods;
import com.syronia.ywdf.mvp.model.buy.CouponInfo;
import com.syronia.ywdf.mvp.model.buy.DataBuy;
import com.syronia.ywdf.mvp.model.buy.ExtensionData;
import com.syronia.ywdf.mvp.model.buy.HttpResultBuy;
import com.syronia.ywdf.mvp.model.buy.Payment;
import com.syronia.ywdf.mvp.model.buy.Spec;
import com.syronia.ywdf.mvp.model.buy.UserInfo;
import com.syronia.ywdf.mvp.model.invoice.DataInvoice;
import com.syronia.ywdf.mvp.model.order.DataOrder;
import com.syronia.ywdf.mvp.model.order.HttpResultOrder;
import com.syronia.ywdf.mvp.model.order.Order;
import com.syronia.ywdf.mvp.model.pay.DataPay;
import com.syronia.ywdf.mvp.model.pay.HttpResultPay;
import com.syronia.ywdf.mvp.presenter.OrderConfirmPresenter;
import com.syronia.ywdf.mvp.view.OrderConfirmView;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.PayPasswordView;
import com.syronia.ywdf.widget.PopUpWindowCoupon;
import com.syronia.ywdf.widget.PopUpWindowGoodsList;
import com.syronia.ywdf.widget.PopUpWindowPayType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认订单
 */

public class OrderConfirmActivity extends MvpActivity<OrderConfirmPresenter> implements OrderConfirmView {
    /**
     * Message code the Alipay worker thread uses to post its result map to mHandler. The handler's
     * switch also handles SDK_AUTH_FLAG and GET_DATA_FINISH.
     */
    private static final int SDK_PAY_FLAG = 11;//支付宝支付回调
    private static final int SDK_AUTH_FLAG = 12;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell an
     * address result from an invoice result.
     */
    private static final int REQUEST_CODE = 1;//返回地址管理
    private static final int REQUEST_CODE_INVOICE = 2;//返回发票设置
    private static final int GET_DATA_FINISH = 22;//支付订单，返回预付信息
    /**
     * checkPayPasswordSuccess compares the failure count with this limit: after 2 failed checks
     * the hint reports 6 - 2 = 4 tries left, and from the sixth response on it shows the final
     * error text instead.
     */
    private static final int PAY_PWD_ERROR_MAX = 6;//支付密码最多输入次数


    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @BindView(R.id.rl_address)
    RelativeLayout rl_address = null;
    @BindView(R.id.tv_phone)
    TextView tv_phone = null;
    @BindView(R.id.tv_name)
    TextView tv_name = null;
    @BindView(R.id.tv_address)
    TextView tv_address = null;
    @BindView(R.id.ll_address_empty)
    LinearLayout ll_address_empty = null;//无收货地址布局


    /**
     * Thumbnails for up to the first three goods. initData decides how many of them are visible
     * from the size of the goods list.
     */
    @BindView(R.id.iv_goods1)
    ImageView iv_goods1 = null;
    @BindView(R.id.iv_goods2)
    ImageView iv_goods2 = null;
    @BindView(R.id.iv_goods3)
    ImageView iv_goods3 = null;
    @BindView(R.id.rl_goodsInfo)
    RelativeLayout rl_goodsInfo = null;//只有一个商品时候的显示布局
    @BindView(R.id.tv_Name1)
    TextView tv_Name1 = null;
    @BindView(R.id.tv_spec1)
    TextView tv_spec1 = null;
    @BindView(R.id.tv_price1)
    TextView tv_price1 = null;
    @BindView(R.id.tv_num1)
    TextView tv_num1 = null;

    /**
     * Holds the total piece count text. It is filled only when two or more goods are bought and is
     * hidden for a single item.
     */
    @BindView(R.id.tv_goodsNum)
    TextView tv_goodsNum = null;
    /**
     * Shows either the freight amount or the free-shipping text, chosen in initFreight.
     */
    @BindView(R.id.tv_delivery)
    TextView tv_delivery = null;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice = null;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon = null;
    @BindView(R.id.tv_payType)
    TextView tv_payType = null;
    @BindView(R.id.iv_payType)
    ImageView iv_payType = null;

    @BindView(R.id.rl_payType)
    RelativeLayout rl_payType = null;


    /**
     * The on/off image is set in calculationTotal from isUseBalance, not in the click handler. The
     * point switch below works the same way.
     */
    @BindView(R.id.iv_balanceSwitch)
    ImageView iv_balanceSwitch = null;
    @BindView(R.id.tv_balance)
    TextView tv_balance = null;

    @BindView(R.id.iv_pointSwitch)
    ImageView iv_pointSwitch = null;
    @BindView(R.id.tv_point)
    TextView tv_point = null;

    //计算
    @BindView(R.id.tv_goodsPrice)
    TextView tv_goodsPrice = null;
    @BindView(R.id.tv_freightPrice)
    TextView tv_freightPrice = null;
    @BindView(R.id.tv_couponPrice)
    TextView tv_couponPrice = null;
    @BindView(R.id.tv_balancePrice)
    TextView tv_balancePrice = null;

    /**
     * Bottom bar used as the anchor view for all three popups, each shown with bottom gravity.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom = null;
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice = null;
    @BindView(R.id.bt_submit)
    TextView bt_submit = null;


    /**
     * Each show method builds a new popup instance and stores it here, replacing the one from the
     * previous call.
     */
    private PopUpWindowGoodsList popUpWindowGoodsList = null;//商品弹窗
    private PopUpWindowCoupon popUpWindowCoupon = null;//优惠券弹窗
    private PopUpWindowPayType popUpWindowPayType = null;//支付方式弹窗


    private List<BuyGoods> goodsList = null;//商品列表
    private List<CouponInfo> couponList = null;//优惠券列表
    private ExtensionData freight = null;//运费
    /**
     * Sum of the stock of every goods entry, recomputed in initData. For a single-goods purchase
     * submitOrder sends it as the stock.
     */
    private int goodsNum = 0;//商品总数
    /**
     * Starts as the intent extra and is replaced by buySuccess after an address change. initData
     * reads every section of the screen from it.
     */
    private DataBuy dataBuy = null;//初始化数据

    private String addressId = null;//收货地址Id
    private String invoiceId = null;//发票Id
    private String couponId = null;//优惠券Id

    private String buyType = null;//订单购买类型（cart 购物车购买，其他为单个商品购买）

    private String buy_ids = null;//购物车购买：ids（id字符串,“，”间隔）    cart
    private String goods_id = null;//单个商品购买：goods_id 、stock、spec
    private String buy_stock = null;
    private String buy_spec = null;




    /**
     * Comma-separated goods ids, rebuilt by getIds on each submit rather than taken from the
     * intent.
     */
    private String ids = null;//商品Id

    /**
     * Set in initData from the payment entry whose name equals the balance-payment label. If
     * several entries match, the last one wins.
     */
    private String payId_balance = null;//支付方式：用户余额支付的id

    /**
     * isUseCoupon is written only by initCoupon. The can* flags are written by initUse, and the
     * isUse* flags are flipped by the balance and point click handlers.
     */
    private boolean isUseCoupon = false;//是否使用优惠券
    private boolean isUseBalance = false;//是否使用余额
    private boolean canUseBalance = false;//能否使用余额
    private boolean isUsePoint = false;//是否使用诺币
    private boolean canUsePoint = false;//能否使用诺币



    private double goodsTotalValue = 0;//商品总金额（无运费、优惠券等条件计算）
    /**
     * Goods total plus freight, before any coupon, point or balance deduction. initUse writes it
     * and calculationTotal starts from it.
     */
    private double totalAllValue = 0;//商品总金额（无余额、诺币计算）
    /**
     * The amount left for a third-party payment after all deductions. It is clamped to 0 and
     * treated as zero when it is at or below 0.000005.
     */
    private double finalPayValue = 0;//最终支付金额（微信和支付宝）
    private double balance = 0;//用户余额
    /**
     * Set to the smaller of the remaining amount and the user's balance while the balance switch
     * is on.
     */
    private double useBalanceValue = 0;//使用余额

    private double useCouponValue = 0;//使用优惠券
    private double usePointValue = 0;//使用积分


    private double freightValue = 0;//运费
    /**
     * The user's point count. calculationTotal divides it by 100 to get the amount it can offset,
     * so 1500 points offset 15.00.
     */
    private double point = 0;//用户诺币积分

    private boolean needPay = true;//是否需要支付
    private int payType = 0;//支付方式0不选择，1微信，2支付宝

    /**
     * True when two or more goods are listed. Only then does tapping the goods row open the
     * goods-list popup.
     */
    private boolean showGoods = false;


    private String userId = null;//用户Id

    private TextView tv_pay_pwd_info = null;//支付密码输入弹框(提示信息)
    private Dialog mDialog = null;//支付密码输入弹框
    private PayPasswordView payPwdView = null;//支付密码输入弹框
    /**
     * Incremented on every password-check response, whether it succeeds or fails.
     */
    private int inputPwdTime = 0;//输入密码错误次数
    /**
     * The main order number of the first order returned by the order request, sent as order_no
     * when starting payment.
     */
    private String payOrderId = null;//支付订单Id
    /**
     * Set in orderSuccess right before pay() runs, because pay reads this field instead of taking
     * a parameter.
     */
    private String payment_id = null;   //支付方式
    private String responseJson = null;//微信支付预付信息

    /**
     * WeChat API handle created and registered in onCreate. getWepay and mHandler use it to send
     * the PayReq.
     */
    private IWXAPI api;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs inside one try. Any exception is only printed, which can leave the screen
        // partly filled.
        try {
            setContentView(R.layout.activity_order_confirm);
            // Registers this screen with CacheActivity. The Alipay success path calls
            // CacheActivity.finishActivity rather than finish on this screen alone.
            CacheActivity.addActivity(this);
            // Must run before any bound view is used, since tv_title is set on the next statement.
            unbinder = ButterKnife.bind(this);

            tv_title.setText("确认订单");

            // The handle is created with a null app id and then registered with the id string. It
            // must exist before any WeChat pay request is sent.
            api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("YOUR_WECHAT_APP_ID");


            // Logged-in user id from shared preferences, sent as user_id in every request built
            // here.
            userId = sharedPreferencesManager.getString("user_info_id");

            dataBuy = (DataBuy) getIntent().getSerializableExtra("data");
            // buy_type chooses the parameter set: "cart" uses the ids extra, and any other value
            // uses goods_id, stock and spec.
            buyType = getIntent().getStringExtra("buy_type");

            buy_ids = getIntent().getStringExtra("ids");

            goods_id = getIntent().getStringExtra("goods_id");
            buy_stock = getIntent().getStringExtra("stock");
            buy_spec = getIntent().getStringExtra("spec");






            // Both extras are required. initData dereferences dataBuy, and later code calls equals
            // on buyType.
            if (dataBuy != null && !TextUtils.isEmpty(buyType)) {
                initData();
            } else {
                toastShow("参数错误");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Closes a password dialog that is still open before the activity's window is torn down.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
        mDialog = null;
        tv_pay_pwd_info = null;
        // Releases the view bindings. Bound views must not be touched after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        finish();
    }


    @OnClick(R.id.rl_address)
    public void onClickAddress(View v) {
        Intent intent = new Intent(this, AddressActivity.class);
        // The "data" extra with value 1 is passed to the address screen, which returns the chosen
        // DataAddress under "data".
        intent.putExtra("data", 1);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled or other result leaves the address and invoice
        // exactly as they were.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE:
                try {
                    // initAddress runs first, so addressId is updated even if the new buy request
                    // fails. If the extra is missing, initAddress clears the address and the
                    // following getId throws; the catch swallows that, so no request is sent.
                    DataAddress addressInfo = (DataAddress) data.getSerializableExtra("data");
                    initAddress(addressInfo);
                    //根据地址重新获取下单数据
                    Map<String, String> map = new HashMap<>();
                    map.put("application","1");
                    map.put("application_client_type","android");

                    map.put("user_id", userId);
                    map.put("buy_type", buyType);

                    map.put("address_id",addressInfo.getId());

                    // The request repeats the purchase parameters from the intent extras, not
                    // values derived from the current goods list. Its reply reaches buySuccess,
                    // which runs initData again and so resets the coupon to the server's best one
                    // and recomputes all totals.
                    if(buyType.equals("cart")){
                        map.put("ids", buy_ids);

                    }else {
                        map.put("goods_id", goods_id);
                        map.put("stock", buy_stock);
                        map.put("spec", buy_spec);

                    }

                    mvpPresenter.buy(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // The invoice only changes the label and invoiceId. It takes no part in any amount, so
            // no recalculation follows.
            case REQUEST_CODE_INVOICE:
                try {
                    DataInvoice invoiceInfo = (DataInvoice) data.getSerializableExtra("data");
                    initInvoice(invoiceInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @OnClick(R.id.ll_goodsList)
    public void onClickGoodsList(View v) {
        if (showGoods) {
            showPopupWindowGoodsList();
        }
    }

    @OnClick(R.id.rl_invoice)
    public void onClickInvoice(View v) {
        Intent intent = new Intent(this, InvoiceActivity.class);
        intent.putExtra("data", 1);
        startActivityForResult(intent, REQUEST_CODE_INVOICE);
    }


    @OnClick(R.id.rl_coupon)
    public void onClickCoupon(View v) {
        // With a null or empty coupon list the tap does nothing.
        if (couponList != null && !couponList.isEmpty()) {
            showPopupWindowCoupon();
        }
    }

    @OnClick(R.id.rl_balance)
    public void onClickBalance(View v) {
        // canUseBalance comes from initUse. Each tap flips the flag and recomputes, so the on/off
        // image and the amounts change together.
        if (canUseBalance) {
            isUseBalance = !isUseBalance;
            calculationTotal();
        } else {
            toastShow("没有可用余额");
        }
    }


    @OnClick(R.id.rl_point)
    public void onClickPoint(View v) {
        // canUsePoint needs at least 1000 points and a positive amount left after the coupon. The
        // toast text states the 1000 limit.
        if (canUsePoint) {
            isUsePoint = !isUsePoint;
            calculationTotal();
        } else {
            toastShow("诺币低于1000不可使用");
        }
    }

    @OnClick(R.id.rl_payType)
    public void onClickPayType(View v) {
        //当需要支付时才可选择支付方式
        if (finalPayValue > 0 && finalPayValue > 0.000005) {
            showPopupWindowPayType();
        }
    }

    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View v) {
        Log.d("cc", "------------------payType="+payType);
        Log.d("cc", "------------------finalPayValue="+finalPayValue);
        // Without an address nothing else is checked and no request is sent.
        if (TextUtils.isEmpty(addressId)) {
            toastShow("收货地址不能为空");
        } else {
            //如果不需要第三方应付(用余额抵扣了全部金额) 则调用余额支付
            if (payType == 0 && finalPayValue <= 0.000005) {
                // A stored value of 1 opens the password dialog. Any other value shows a dialog
                // whose button opens PayPasswordSetActivity, and no order is sent.
                int setState = sharedPreferencesManager.getInt("user_pay_password");

                if (setState == 1) {

                    //校验余额支付密码
                    inputPayPasswordDialog();

                } else {
                    //未设置余额支付密码
                    DialogHelper.getDialogWhenHasNoPwd(this, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, PayPasswordSetActivity.class);
                            startActivity(intent);
                        }
                    }, null).show();
                }
            } else if (payType == 0 && finalPayValue > 0.000005) {
                toastShow("请选择支付方式");
            } else {
                //提交订单
                submitOrder();
            }
        }
    }


    /**
     * 输入支付密码对话框
     */
    private void inputPayPasswordDialog() {
        // Builds a new dialog on every call and replaces mDialog and tv_pay_pwd_info, the fields
        // checkPayPasswordSuccess later updates.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.dialog_input_pay_pwd, null);
        mDialog = new Dialog(this, R.style.cancel_dialog);
        mDialog.setContentView(myView);

        payPwdView = (PayPasswordView) myView.findViewById(R.id.payPwdView);
        tv_pay_pwd_info = (TextView) myView.findViewById(R.id.tv_info);

        // When the password view reports complete input, the entered text goes to the presenter.
        // The verdict arrives in checkPayPasswordSuccess, and the dialog stays open until then.
        payPwdView.setInputCompleteListener(new PayPasswordView.InputCompleteListener() {
            @Override
            public void inputComplete() {

                String pwd = payPwdView.getEditContent();
                //请求服务器
                Map<String, String> map = new HashMap<>();
                map.put("application", "1");
                map.put("application_client_type", "android");

                map.put("user_id", userId);
                map.put("paypassword", pwd);
                mvpPresenter.checkPayPassword(map);
            }

            @Override
            public void invalidContent() {

            }
        });

        myView.findViewById(R.id.ll_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PayPasswordForgotActivity.class);
                startActivity(intent);
            }
        });

        // Closing only dismisses the dialog. No order is submitted.
        myView.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }


    /**
     * 订单提交
     */
    private void submitOrder() {
        // ids is rebuilt from the current goods list. An empty result means there are no goods and
        // nothing is sent.
        ids = getIds();
        if(TextUtils.isEmpty(ids)){
            toastShow("购买商品不能为空");
        }else {
            Map<String, String> map = new HashMap<>();

            map.put("application","1");
            map.put("application_client_type","android");

            map.put("user_id", userId);
            // order_type is always "1" in this request.
            map.put("order_type", "1");
            map.put("address_id", addressId);
            // The coupon and invoice keys are left out entirely when none is selected, rather than
            // sent empty.
            if (!TextUtils.isEmpty(couponId)) {
                map.put("coupon", couponId);
            }
            if (!TextUtils.isEmpty(invoiceId)) {
                map.put("invoice", invoiceId);
            }
            map.put("buy_type", buyType);

            // For a cart purchase ids carries every goods id. Otherwise the same joined string is
            // sent as goods_id, the total piece count as stock, and the first goods' spec as JSON,
            // or "[]" when it has none.
            if(buyType.equals("cart")){
                map.put("ids", ids);
            }else {
                map.put("goods_id", ids);
                map.put("stock", String.valueOf(goodsNum));

                String attr =  getAttr();
                if(!TextUtils.isEmpty(attr)){
                    map.put("spec", attr);
                }else {
                    map.put("spec", "[]");
                }
            }
            // The server receives only on/off flags for balance and points, not the amounts
            // calculationTotal worked out.
            if (isUseBalance) {
                map.put("balances", "1");
            } else {
                map.put("balances", "0");
            }
            if (isUsePoint) {
                map.put("integral", "1");
            } else {
                map.put("integral", "0");
            }


            // Fixed payment_id strings per payType: 0 sends "9", 1 sends "19" and 2 sends "11".
            // orderSuccess reuses "19" and "11" when starting payment.
            if (payType == 0) {
                map.put("payment_id", "9");
            }else if(payType==1){
                map.put("payment_id", "19");
            }else if(payType==2){
                map.put("payment_id", "11");
            }


            // The reply arrives in orderSuccess, or in getDataFail on a request failure.
            mvpPresenter.order(map);
        }
    }


    @Override
    protected OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter(this);
    }

    @Override
    public void orderSuccess(HttpResultOrder response) {
        // Code 0 is success and -401 triggers getToken after showing the message. Any other code
        // only shows the server message.
        if (response.getCode() == 0) {
            toastShow("下单成功");

            DataOrder data = response.getData();
            if (data != null) {
                List<Order> orderList = data.getOrder();
                if (orderList != null && !orderList.isEmpty()) {
                    // Only the first order in the list is checked, and its status decides between
                    // the success screen and payment. With an empty list nothing happens after the
                    // success toast.
                    if (orderList.get(0).getStatus().equals("2")) {
                        //订单无需支付
                        Intent jumpIntent = new Intent(OrderConfirmActivity.this, PaySuccessActivity.class);
                        startActivity(jumpIntent);
                        finish();
                    } else {
                        // The main order number identifies the order to pay.
                        payOrderId = orderList.get(0).getMain_order_no();

                        // payment_id must be set before pay(), which reads it from the field.
                        if(payType ==1){
                            payment_id = "19";
                            pay();
                        }else if(payType ==2){
                            payment_id = "11";
                            pay();
                        }else {
                            // Payment is still needed but payType is 0, for example after the
                            // balance path when the server still reports an unpaid status.
                            toastShow("请选择支付方式");
                        }
                    }
                }
            } else {
                toastShow("返回数据错误");
            }
        } else if (response.getCode() == -401) {
            toastShow(response.getMsg());
            getToken();
        } else {
            toastShow(response.getMsg());
        }
    }

    @Override
    public void checkPayPasswordSuccess(HttpResultBaseModel response) {
        // The count rises before the code is checked, so the hint below counts a success as an
        // attempt too.
        inputPwdTime++;
        if (response.getCode() == 0) {
            toastShow("密码验证成功");

            if (mDialog != null) {
                // The dialog closes first. submitOrder then sends payment_id "9", because this
                // path only runs while payType is 0.
                mDialog.dismiss();
            }

            //调用下单接口
            submitOrder();

        } else {
            if (inputPwdTime < PAY_PWD_ERROR_MAX) {
                // Example: after the third failed response the hint reads with 6 - 3 = 3
                // remaining. The text turns red only in this branch, not in the final-error
                // branch.
                tv_pay_pwd_info.setText(String.format(getString(R.string.pay_pwd_error_time), (PAY_PWD_ERROR_MAX - inputPwdTime)));
                tv_pay_pwd_info.setTextColor(mActivity.getResources().getColor(R.color.red));
            } else {
                tv_pay_pwd_info.setText(getString(R.string.pay_pwd_error));
            }
            toastShow(response.getMsg());
        }
    }


    @Override
    public void buySuccess(HttpResultBuy response) {
        if (response.getCode() == 0) {
            // dataBuy is replaced and the whole screen rebuilt. A null data field leaves the
            // previous screen and state in place.
            dataBuy = response.getData();
            if (dataBuy != null) {
                initData();
            }
        } else if (response.getCode() == -401) {
            toastShow(response.getMsg());
            getToken();
        } else {
            toastShow(response.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Shows the presenter's failure message only. No state is changed.
        toastShow(msg);
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    //------------展示商品列表数据Adapter---
    private class RecordAdapter extends BaseAdapter {
        /**
         * Holds the activity for inflating rows and for Glide. mListData may be null, which
         * getCount treats as empty.
         */
        private Activity mActivity = null;
        private List<BuyGoods> mListData = null;

        public RecordAdapter(Activity activity) {
            mActivity = activity;
        }

        /**
         * Keeps the given list itself and asks the attached list view to redraw.
         */
        public void setData(List<BuyGoods> list) {
            mListData = list;
            notifyDataSetChanged();
        }

        /**
         * Replaces the data with a new empty list instead of clearing the caller's list.
         */
        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public BuyGoods getItem(int position) {
            // A null list or an out-of-range position is logged and yields null.
            try {
                return mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard view-holder reuse: a new row is inflated and tagged with its holder, and a
            // recycled convertView gets its holder back from the tag.
            try {
                View v = convertView;
                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    v = LayoutInflater.from(mActivity).inflate(R.layout.list_item_order_confirm_goods, null);
                    holder.imageView = (ImageView) v.findViewById(R.id.imageView);
                    holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
                    holder.tv_price = (TextView) v.findViewById(R.id.tv_price);
                    holder.tv_spec = (TextView) v.findViewById(R.id.tv_spec);
                    holder.tv_stock = (TextView) v.findViewById(R.id.tv_stock);
                    v.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                BuyGoods goods = mListData.get(position);
                holder.tv_name.setText(goods.getTitle());
                holder.tv_price.setText("¥ " + goods.getTotal_price());

                //规格
                List<Spec> specList = goods.getSpec();
                // Spec values are joined with a trailing space each, so specs "红" and "L" give "红
                // L ".
                String specStr = "";
                if (specList != null && !specList.isEmpty()) {
                    for (Spec sp : specList) {
                        specStr = specStr + sp.getValue() + " ";
                    }
                }
                holder.tv_spec.setText(specStr);
                holder.tv_stock.setText("× " + goods.getStock());

                String url = goods.getImages();
                // Glide loads the image URL into the row's image view.
                Glide.with(mActivity).load(url).into(holder.imageView);
                return v;
            } catch (Exception e) {
                // Any failure while binding a row is logged and null is returned in place of a
                // view.
                e.printStackTrace();
                return null;
            }
        }

        class ViewHolder {
            ImageView imageView = null;
            TextView tv_price = null;
            TextView tv_name = null;
            TextView tv_spec = null;
            TextView tv_stock = null;
        }
    }


    /**
     * Branches on payType: 1 goes to getWepay and 2 goes to the Alipay flow. Any other value does
     * nothing.
     */
    private void pay() {

        if (payType == 1) {
            // Re-reads the user id from preferences into a local that shadows the field of the
            // same name.
            String userId = sharedPreferencesManager.getString("user_info_id");
            Map<String, String> map = new HashMap<>();
            map.put("application_client_type","android");
            map.put("application","1");
            map.put("order_no", payOrderId);
            map.put("payment_id", payment_id);
            map.put("user_id", userId);
            getWepay(map);

        }else if (payType == 2) {
            String userId = sharedPreferencesManager.getString("user_info_id");
            Map<String, String> map = new HashMap<>();

            map.put("application_client_type","android");
            map.put("application","1");


            map.put("order_no", payOrderId);
            map.put("payment_id", payment_id);
            map.put("user_id", userId);


            // addSubscription runs the request. onSuccess handles the reply, onFailure shows the
            // message, and onFinish closes the progress dialog in either case.
            addSubscription(apiStores().pay(MyApplication.getAuthentication(), map), new ApiCallback<HttpResultPay>() {
                @Override
                public void onSuccess(HttpResultPay model) {
                    if (model.getCode() == 0) {
                        DataPay dataPay = model.getData();
                        if (dataPay != null) {

                            // The inner data string is the order info handed unchanged to
                            // PayTask.payV2. An empty string starts nothing.
                            String data = dataPay.getData();
                            Log.i("cc", "data=" + data);
                            if (!TextUtils.isEmpty(data)) {
                                final String orderInfo = data;   // 订单信息

                                // The result map goes back to the main thread through mHandler as
                                // SDK_PAY_FLAG, where all screen changes are made.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(OrderConfirmActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Log.i("cc", "result=" + result.toString());

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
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
                    dismissProgressDialog();
                }
            });
        }
    }


    /**
     * 微信支付
     * @param map
     */

    private void getWepay(Map<String,String> map){
        // The body is read as raw JSON rather than through a model class. The WeChat fields sit
        // under data.data.
        Call<ResponseBody> call = apiStores().wepay(MyApplication.getAuthentication(),map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx HTTP reply, Retrofit's body() is null. The outer catch then
                    // shows the payment-failed toast.
                    String json  = new String(response.body().bytes());

                    Log.d("cc", "---------wepay= " +json);

                    if(!TextUtils.isEmpty(json)){
                        try {

                            JSONObject jsonObject = new JSONObject(json);
                            // getInt and getString throw JSONException when a key is missing,
                            // which ends in the payment-failed toast.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if(code ==0){
                                JSONObject jo = jsonObject.getJSONObject("data");
                                JSONObject jodata =  jo.getJSONObject("data");
                                if(jodata != null){
                                    // The PayReq is filled field by field from the server payload,
                                    // and extData is a fixed string.
                                    PayReq request = new PayReq();
                                    request.appId = jodata.getString("appid");

                                    request.partnerId = jodata.getString("partnerid");
                                    request.prepayId= jodata.getString("prepayid");
                                    request.nonceStr= jodata.getString("noncestr");
                                    request.timeStamp=jodata.getString("timestamp");
                                    request.packageValue =jodata.getString("package");
                                    request.sign= jodata.getString("sign");
                                    request.extData  = "app data";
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
                    dismissProgressDialog();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                dismissProgressDialog();
            }
        });
    }


    /**
     * Created while the activity initializes on the main thread, so the no-argument Handler is
     * bound to the main looper and handleMessage can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Parses responseJson with the same data.data layout as getWepay. JSON errors here
                // are only logged.
                case GET_DATA_FINISH: {

                    if(!TextUtils.isEmpty(responseJson)){
                        try {

                            JSONObject jsonObject = new JSONObject(responseJson);
                            int code = jsonObject.getInt("code");
                            String msgStr = jsonObject.getString("msg");
                            if(code ==0){
                                JSONObject jo = jsonObject.getJSONObject("data");
                                JSONObject jodata =  jo.getJSONObject("data");
                                if(jodata != null){
                                    PayReq request = new PayReq();
                                    request.appId = jodata.getString("appid");

                                    request.partnerId = jodata.getString("partnerid");
                                    request.prepayId= jodata.getString("prepayid");
                                    request.nonceStr= jodata.getString("noncestr");
                                    request.timeStamp=jodata.getString("timestamp");
                                    request.packageValue =jodata.getString("package");
                                    request.sign= jodata.getString("sign");
                                    request.extData  = "app data";
                                    MyApplication.setPayType(0);
                                    api.sendReq(request);
                                }
                            }else {
                                toastShow(msgStr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                }
                // msg.obj is the map returned by payV2 on the worker thread.
                case SDK_PAY_FLAG: {

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Posts a MessageEvent with "order_pay" on the default EventBus before
                        // leaving the screen.
                        EventBus.getDefault().post(new MessageEvent("order_pay"));

                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                        toastShow("支付成功");
                        Intent jumpIntent = new Intent(OrderConfirmActivity.this, PaySuccessActivity.class);
                        startActivity(jumpIntent);
                        // The success path closes through CacheActivity.finishActivity, while the
                        // failure path below finishes only this screen.
                        CacheActivity.finishActivity();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        toastShow("支付失败");
                        Intent jumpIntent = new Intent(OrderConfirmActivity.this, PayFailActivity.class);
                        startActivity(jumpIntent);
                        finish();


                    }
                    break;
                }
                case SDK_AUTH_FLAG: {

                    // Builds the AuthResult from the map with true as the second argument. Both
                    // branches only show a toast with the auth code.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        Toast.makeText(OrderConfirmActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderConfirmActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    //--------------------------------------------------------------------------------------------------------------------------------------
    //数据处理集合-----------------------------------------------------------------------------------------------
    private void initData() {
        // A null base leaves the address empty and no best coupon, and goodsTotalValue keeps its
        // previous value.
        BaseInfo baseInfo = dataBuy.getBase();
        DataAddress addressInfo = null;
        String bestCouponId =null;

        if (baseInfo != null) {
            //地址信息
             addressInfo = baseInfo.getAddress();
             //最优优惠券Id
             bestCouponId =   baseInfo.getBest_coupon();
            Log.d("cc","best_coupon= "+bestCouponId);
             //总金额
            goodsTotalValue = baseInfo.getTotal_price();
            // %.02f gives two decimals, so 12.5 shows as "¥ 12.50".
            tv_goodsPrice.setText("¥ " + String.format("%.02f", goodsTotalValue));
        }
        //地址
        initAddress(addressInfo);


        //商品列表
        goodsList = dataBuy.getGoods_list();
        if (goodsList != null && !goodsList.isEmpty()) {
            // The count is reset before summing so a rerun from buySuccess does not add to the old
            // total. A non-numeric stock throws NumberFormatException.
            goodsNum = 0;
            for (BuyGoods g : goodsList) {
                goodsNum = goodsNum + Integer.parseInt(g.getStock());
            }
            // Three layouts: one goods shows a full detail row, two show two thumbnails, and three
            // or more show three thumbnails.
            if (goodsList.size() == 1) {
                showGoods = false;
                rl_goodsInfo.setVisibility(View.VISIBLE);
                iv_goods2.setVisibility(View.INVISIBLE);
                iv_goods3.setVisibility(View.INVISIBLE);
                tv_goodsNum.setVisibility(View.INVISIBLE);

                BuyGoods buyGoods = goodsList.get(0);
                tv_Name1.setText(buyGoods.getTitle());
                tv_price1.setText("¥" + buyGoods.getTotal_price());

                List<Spec> specList = buyGoods.getSpec();//规格
                String specStr = "";
                if (specList != null && !specList.isEmpty()) {
                    for (Spec sp : specList) {
                        specStr = specStr + sp.getValue() + " ";
                    }
                }
                tv_spec1.setText(specStr);
                // With a single goods, goodsNum equals that goods' stock.
                tv_num1.setText("×" + goodsNum);


                String url = buyGoods.getImages();
                Glide.with(mActivity).load(url).into(iv_goods1);

            } else if (goodsList.size() == 2) {
                showGoods = true;
                rl_goodsInfo.setVisibility(View.INVISIBLE);
                iv_goods2.setVisibility(View.VISIBLE);
                iv_goods3.setVisibility(View.INVISIBLE);
                BuyGoods buyGoods1 = goodsList.get(0);
                BuyGoods buyGoods2 = goodsList.get(1);

                String url1 = buyGoods1.getImages();
                String url2 = buyGoods2.getImages();

                Glide.with(mActivity).load(url1).into(iv_goods1);
                Glide.with(mActivity).load(url2).into(iv_goods2);
                tv_goodsNum.setText("共" + goodsNum + "件");

            } else {
                showGoods = true;
                rl_goodsInfo.setVisibility(View.INVISIBLE);
                iv_goods2.setVisibility(View.VISIBLE);
                iv_goods3.setVisibility(View.VISIBLE);
                BuyGoods buyGoods1 = goodsList.get(0);
                BuyGoods buyGoods2 = goodsList.get(1);
                BuyGoods buyGoods3 = goodsList.get(2);
                String url1 = buyGoods1.getImages();
                String url2 = buyGoods2.getImages();
                String url3 = buyGoods3.getImages();

                Glide.with(mActivity).load(url1).into(iv_goods1);
                Glide.with(mActivity).load(url2).into(iv_goods2);
                Glide.with(mActivity).load(url3).into(iv_goods3);
                tv_goodsNum.setText("共" + goodsNum + "件");
            }
        }

        //支付方式
        List<Payment> paymentList = dataBuy.getPayment_list();
        // Each payment entry's name is compared, and a null name would throw.
        if (paymentList != null && !paymentList.isEmpty()) {
            for (Payment payment : paymentList) {
                if (payment.getName().equals("余额支付")) {
                    payId_balance = payment.getId();
                }
            }
        }
        //运费
        List<ExtensionData> extensionDataList = dataBuy.getExtension_data();
        // Only the first extension entry is used as the freight.
        if (extensionDataList != null && !extensionDataList.isEmpty()) {
            freight = extensionDataList.get(0);
        }

        //运费
        initFreight();


            // The coupon list is replaced on every run, so a coupon chosen earlier is dropped
            // unless the server's best coupon matches it.
            couponList=  dataBuy.getCoupon();
            //优惠券
            initCouponById(bestCouponId);

        //用户
        UserInfo userInfo = dataBuy.getUser();
        if (userInfo != null) {
            // Double.parseDouble throws on a null or non-numeric value. A null balances object
            // leaves balance at its previous value.
            point = Double.parseDouble(userInfo.getIntegral());
            BalanceInfo balanceInfo =  userInfo.getBalances();
            if(balanceInfo != null){
                balance = Double.parseDouble(balanceInfo.getAvailable_balance());
            }
        }
        //初始化抵扣
        initUse();
        //计算
        calculationTotal();

    }


    /**
     * totalAllValue is goods plus freight, before coupon, points and balance (calculationTotal
     * takes the coupon off). Points and balance can only be switched on while the total less the
     * coupon is above the zero threshold, and points also need at least 1000. When it is zero,
     * both switches and both flags are forced off.
     */
    private void initUse() {

        totalAllValue = goodsTotalValue + freightValue;
        if (totalAllValue - useCouponValue > 0.000005) {
            // Example: goods 100 plus freight 10 less a 20 coupon leaves 90, so 1500 points and
            // any positive balance both become usable.
            if (point >= 1000) {
                canUsePoint = true;
            }
            if (balance > 0.000005) {
                canUseBalance = true;
            }
        } else {
            canUsePoint = false;
            canUseBalance = false;
            isUsePoint = false;
            isUseBalance = false;
        }

    }


    /**
     * Example: totalAllValue 110 with a 20 coupon leaves 90. Switching on 1500 points takes 15
     * off, leaving 75. A 50.00 balance then gives useBalanceValue 50, so 25.00 is shown; a 200.00
     * balance instead gives useBalanceValue 75 and a final amount of 0.
     */
    private void calculationTotal() {

        if (isUseCoupon) {
            finalPayValue = totalAllValue - useCouponValue;
        } else {
            finalPayValue = totalAllValue;
        }


        // When the coupon already covers everything, the point and balance views are not refreshed
        // and the amount is set to 0.
        if (finalPayValue > 0.000005) {
            if (isUsePoint) {
                iv_pointSwitch.setImageResource(R.drawable.switch_on);
                tv_point.setText("共" + String.format("%.00f", point) + "诺币," + "可抵扣¥" + String.format("%.02f", (point / 100)));
                // The full point value is subtracted even when it exceeds what is left: 30.00 left
                // with 5000 points gives -20, which the clamp below turns into 0.
                finalPayValue = finalPayValue - (point / 100);
                if (finalPayValue > 0.000005) {

                } else if (finalPayValue == 0.000005) {

                } else {

                }
            } else {
                iv_pointSwitch.setImageResource(R.drawable.switch_off);
                if (canUsePoint) {
                    // The deductible amount is shown only when points are usable. Otherwise just
                    // the count appears.
                    tv_point.setText("共" + String.format("%.00f", point) + "积分," + "可抵扣¥" + String.format("%.02f", (point / 100)));
                } else {
                    tv_point.setText("共" + String.format("%.00f", point) + "积分");
                }
            }

            if (finalPayValue > 0.000005) {
                if (isUseBalance) {
                    // The balance covers at most what is still owed, so useBalanceValue is the
                    // smaller of the two.
                    if (finalPayValue <= balance) {
                        useBalanceValue = finalPayValue;
                    } else {
                        useBalanceValue = balance;
                    }

                    iv_balanceSwitch.setImageResource(R.drawable.switch_on);
                    tv_balance.setText("共¥" + String.format("%.02f", balance) + ",使用¥" + String.format("%.02f", useBalanceValue));
                    tv_balancePrice.setText("-¥" + String.format("%.02f", useBalanceValue));
                    finalPayValue = finalPayValue - useBalanceValue;
                } else {
                    iv_balanceSwitch.setImageResource(R.drawable.switch_off);
                    tv_balance.setText("共¥" + String.format("%.02f", balance));
                    tv_balancePrice.setText("-¥" + String.format("%.02f", 0d));
                }
            } else {
                // Points alone covered the amount, so balance is not touched and nothing is left
                // to pay.
                finalPayValue = 0;
            }
        } else {
            finalPayValue = 0;
        }
        //支付不能小于0
        if (finalPayValue > 0.000005) {
        } else {
            // Any result at or below 0.000005, negatives from points included, becomes 0.
            finalPayValue = 0;
        }
        tv_totalPrice.setText("¥" + String.format("%.02f", finalPayValue));
    }

    private void initAddress(DataAddress addressInfo) {
        if (addressInfo != null) {
            // addressId is what onClickSubmit checks before anything else.
            addressId = addressInfo.getId();
            rl_address.setVisibility(View.VISIBLE);
            ll_address_empty.setVisibility(View.INVISIBLE);
            tv_name.setText(addressInfo.getName());
            tv_phone.setText(addressInfo.getTel());
            // Province, city and county are joined without separators, followed by a space and the
            // street address.
            tv_address.setText(addressInfo.getProvince_name() + addressInfo.getCity_name() + addressInfo.getCounty_name() + " " + addressInfo.getAddress());
        } else {
            addressId = null;
            rl_address.setVisibility(View.INVISIBLE);
            ll_address_empty.setVisibility(View.VISIBLE);
        }
    }

    private void initInvoice(DataInvoice dataInvoice) {
        // Title type "1" is labelled personal and any other value company. A null invoice clears
        // invoiceId, so submitOrder leaves the invoice key out.
        if (dataInvoice != null) {
            invoiceId = dataInvoice.getId();
            String type = "";
            if (dataInvoice.getTitle_type().equals("1")) {
                type = "个人";
            } else {
                type = "企业";
            }
            tv_invoice.setText("开票( " + type + "-" + dataInvoice.getTitle() + ")");

        } else {
            invoiceId = null;
            tv_invoice.setText("不开发票");
        }
    }

    /**
     * 初始化运费
     */
    private void initFreight() {
        // A missing freight entry or an empty price string both count as free shipping, and a
        // price is converted with Arith.parseD.
        if (freight != null) {
            String priceStr = freight.getPrice();
            if (!TextUtils.isEmpty(priceStr)) {
                freightValue = Arith.parseD(priceStr);
            } else {
                freightValue = 0d;
            }
        } else {
            freightValue = 0d;
        }

        tv_freightPrice.setText("+¥" + String.format("%.02f", freightValue));

        if (freightValue > 0.000005) {
            tv_delivery.setText("运费 ¥" + String.format("%.02f", freightValue));
        } else {
            tv_delivery.setText("快递 免邮");
        }
    }


    /**
     * 初始化优惠券
     * @param couponInfo
     */
    private void initCoupon(CouponInfo couponInfo) {
        // Sets the flag, id and discount together, so calculationTotal and submitOrder always see
        // the same coupon.
        if (couponInfo != null) {
            isUseCoupon = true;
            couponId = couponInfo.getId();
            tv_coupon.setText(couponInfo.getCoupon_name());

            // The discount value string is parsed into useCouponValue, which calculationTotal
            // subtracts and initUse compares against the total.
            useCouponValue = Arith.parseD(couponInfo.getDiscount_value());
            tv_couponPrice.setText("-¥" + String.format("%.02f", useCouponValue));

            tv_coupon.setText("优惠券 -¥" + couponInfo.getDiscount_value());


        } else {
            isUseCoupon = false;
            couponId = null;
            useCouponValue = 0;

            tv_coupon.setText("无可用的优惠券");
            tv_couponPrice.setText("-¥" + String.format("%.02f", useCouponValue));

        }
        // Recomputes at once, so a coupon picked in the popup updates the payable amount straight
        // away.
        calculationTotal();
    }

    /**
     * 初始化优惠券（通过对比paramId）
     */
    private void initCouponById(String paramId) {
        // paramId is only looked up when it is not empty. Otherwise, or when the list
        // is missing or has no match, the selection is cleared. Every matching entry calls
        // initCoupon, so with duplicate ids the last match wins.
        if(!TextUtils.isEmpty(paramId)){
            if(couponList != null){
                boolean isNoCoupon = true;
                for (CouponInfo couponInfo:couponList){
                    if(couponInfo.getId().equals(paramId)){
                        isNoCoupon = false;
                        initCoupon(couponInfo);
                    }
                }
                if(isNoCoupon){
                    initCoupon(null);
                }
            }else {
                initCoupon(null);
            }
        }else {
            initCoupon(null);
        }

    }
    //---------------------------------------------------------------------------------------------------------------------------------------

    private void showPopupWindowGoodsList() {

        // The popup gets the goods list and the total piece count, and opens at the bottom of the
        // window anchored on ll_bottom.
        popUpWindowGoodsList = new PopUpWindowGoodsList(this, goodsList, goodsNum);

        // With clipping off, the popup window may extend beyond the screen bounds.
        popUpWindowGoodsList.setClippingEnabled(false);
        popUpWindowGoodsList.showAtLocation(ll_bottom, Gravity.BOTTOM, 0, 0);

        popUpWindowGoodsList.update();
    }


    private void showPopupWindowCoupon() {
        popUpWindowCoupon = new PopUpWindowCoupon(this, couponList);
        popUpWindowCoupon.setClippingEnabled(false);
        popUpWindowCoupon.showAtLocation(ll_bottom, Gravity.BOTTOM, 0, 0);
        popUpWindowCoupon.update();
        // The listener is attached after the popup is shown, and the confirmed coupon goes through
        // initCoupon, which recalculates.
        popUpWindowCoupon.setOnConfirmClickListener(new PopUpWindowCoupon.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(CouponInfo couponInfo) {
                initCoupon(couponInfo);
            }
        });
    }


    private void showPopupWindowPayType() {
        // The current payType is handed to the popup, and a confirmed choice overwrites it.
        popUpWindowPayType = new PopUpWindowPayType(this, payType);
        popUpWindowPayType.setClippingEnabled(false);
        popUpWindowPayType.showAtLocation(ll_bottom, Gravity.BOTTOM, 0, 0);
        popUpWindowPayType.update();
        popUpWindowPayType.setOnConfirmClickListener(new PopUpWindowPayType.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(int type) {
                // Only the label and icon change. The pay type takes no part in the amounts, so
                // nothing is recalculated.
                payType = type;
                initPayType();
            }
        });
    }

    private void initPayType() {
        // Types other than 1 and 2 leave the label and icon as they are.
        if (payType == 1) {
            tv_payType.setText("微信支付");
            iv_payType.setImageResource(R.drawable.ic_wepay_normal);
        } else if (payType == 2) {
            tv_payType.setText("支付宝支付");
            iv_payType.setImageResource(R.drawable.ic_alipay2);
        }
    }

    /**
     * 获取商品id集合
     * @return
     */
    private String getIds() {
        // Each id is prefixed with a comma and the first comma is then dropped: ids 5, 8 and 9
        // give ",5,8,9" and then "5,8,9". No goods gives "".
        String result = "";
        if(goodsList !=null &&!goodsList.isEmpty()){
            for (BuyGoods goods:goodsList){
                result = result+","+goods.getId();
            }
        }
        if(result.length()>0){
            result = result.substring(1);
        }
        Log.d("cc","-------------ids= "+result);
        return result;
    }



    /**
     * 获取商品规格
     * @return
     */
    private String getAttr() {
        // Only the first goods' spec list is serialized to a JSON array with Gson. Without goods
        // or specs it returns null, and submitOrder then sends "[]".
        if(goodsList !=null &&!goodsList.isEmpty()){
            List<Spec>  specList = goodsList.get(0).getSpec();
            if(specList !=null&& !specList.isEmpty()) {
                Gson gson = new Gson();
                String attr = gson.toJson(specList);
                Log.d("cc", "---------------------attr= " + attr);
                return attr;
            }
        }
        return null;
    }


    @Override
    public void onBackPressed() {
        // performClick routes through onClickBack, which calls finish as well.
        super.onBackPressed();
        rl_back.performClick();
    }
}
