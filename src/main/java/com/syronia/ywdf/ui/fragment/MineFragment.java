/*
 * Shows the user's account page (avatar, nickname, balance, coupon and point counts, credit,
 * company, and message and order badges) and sends each tap to the matching screen. Login state
 * and user id come from SharedPreferences. When the user is signed in and online, getUserInfo
 * requests the profile, and getUserInfoSuccess writes it back to SharedPreferences and into the
 * bound views. That refresh runs from onCreateView, onResume, initData, order and recharge events
 * received over EventBus, and an account switch. Switching between personal and enterprise
 * accounts goes through MinePresenter, which answers through switchAccountSuccess or getDataFail.
 */
package com.syronia.ywdf.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpFragment;
import com.syronia.ywdf.mvp.model.login.DataLogin;
import com.syronia.ywdf.mvp.model.login.HttpResultLogin;
import com.syronia.ywdf.mvp.model.mine.DataUserInfo;
import com.syronia.ywdf.mvp.model.mine.HttpResultUserInfo;
import com.syronia.ywdf.mvp.model.mine.OrderStatus;
import com.syronia.ywdf.mvp.presenter.MinePresenter;
import com.syronia.ywdf.mvp.view.MineView;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.ui.activity.AddressActivity;
import com.syronia.ywdf.ui.activity.ApplyBusinessActivity;
import com.syronia.ywdf.ui.activity.ApplyBusinessCheckingActivity;
import com.syronia.ywdf.ui.activity.ApplyBusinessFailActivity;
import com.syronia.ywdf.ui.activity.ApplyBusinessSuccessActivity;
import com.syronia.ywdf.ui.activity.BalanceActivity;
import com.syronia.ywdf.ui.activity.CouponActivity;
import com.syronia.ywdf.ui.activity.CustomerServiceActivity;
import com.syronia.ywdf.ui.activity.FavorActivity;
import com.syronia.ywdf.ui.activity.InvoiceActivity;
import com.syronia.ywdf.ui.activity.LoginActivity;
import com.syronia.ywdf.ui.activity.MessageNotifyActivity;
import com.syronia.ywdf.ui.activity.OrderActivity;
import com.syronia.ywdf.ui.activity.PointsActivity;
import com.syronia.ywdf.ui.activity.SettingActivity;
import com.syronia.ywdf.ui.activity.user.UserInfoActivity;
import com.syronia.ywdf.utils.NetworkUtil;
import com.syronia.ywdf.utils.SharedPreferencesManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MvpFragment<MinePresenter> implements MineView {
    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can release the
     * bound view references.
     */
    private Unbinder unbinder = null;
    //top
    @BindView(R.id.rl_set)
    RelativeLayout rl_set = null;
    @BindView(R.id.rl_msg)
    RelativeLayout rl_msg = null;
    @BindView(R.id.tv_num_msg)
    TextView tv_num_msg = null;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar = null;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname = null;
    @BindView(R.id.tv_member)
    TextView tv_member = null;
    //公司
    @BindView(R.id.iv_business)
    ImageView iv_business = null;
    @BindView(R.id.ll_company)
    LinearLayout ll_company = null;
    @BindView(R.id.tv_company)
    TextView tv_company = null;
    //资产
    @BindView(R.id.ll_status)
    LinearLayout ll_status = null;
    @BindView(R.id.iv_account_status_bg)
    ImageView iv_account_status_bg = null;
    @BindView(R.id.iv_account_status)
    ImageView iv_account_status = null;
    @BindView(R.id.tv_account_status)
    TextView tv_account_status = null;
    @BindView(R.id.line_credit_left)
    View line_credit_left = null;
    @BindView(R.id.ll_credit)
    LinearLayout ll_credit = null;
    @BindView(R.id.tv_balance)
    TextView tv_balance = null;
    @BindView(R.id.tv_num_coupon)
    TextView tv_num_coupon = null;
    @BindView(R.id.tv_point)
    TextView tv_point = null;
    @BindView(R.id.tv_credit)
    TextView tv_credit = null;
    //订单
    @BindView(R.id.rl_order_all)
    RelativeLayout rl_order_all = null;
    @BindView(R.id.tv_num_unPay)
    TextView tv_num_unPay = null;
    @BindView(R.id.tv_num_unDelivery)
    TextView tv_num_unDelivery = null;
    @BindView(R.id.tv_num_unReceive)
    TextView tv_num_unReceive = null;

    /**
     * Cached copy of the "user_is_login" preference. Click handlers re-read it before deciding, so
     * a login made in another screen is seen without waiting for onResume.
     */
    private boolean isLogin = false;//登录状态
    private String userId = null;//用户id
    private String userGroup = null;//用户性质  1个人 2公司
    private String userType = null;//账号类型   1个人账户 2企业账户

    private int titleHeight = 0;

    /**
     * Set only from a successful user-info response. It stays null until the first such response
     * arrives, and onClickBusiness then opens the application screen.
     */
    private String applyCompanyStatus = null;//申请入驻的企业审核状态 0审核中 1审核成功 2审核失败

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the base class is discarded; this fragment inflates its own layout
        // below.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = null;
        // Any exception during inflation, binding or EventBus registration is printed and the
        // method returns null, which leaves the fragment without a view.
        try {
            Log.e("cc", "mine  onCreateView()-------------------");
            mActivity = getActivity();
            view = inflater.inflate(R.layout.fragment_mine, container, false);
            unbinder = ButterKnife.bind(this, view);
            // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
            // registers twice, so the two calls must stay symmetric across the view lifecycle.
            EventBus.getDefault().register(this);
            sharedPreferencesManager = new SharedPreferencesManager(mActivity);
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            userId = sharedPreferencesManager.getString("user_info_id");

            // Fetches only when the user is signed in and online. Offline, the views keep their
            // layout defaults until a later onResume or event triggers another attempt.
            if (isLogin) {
                if (NetworkUtil.isNetworkConnected(mActivity)) {
                    getUserInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }
        return view;
    }

    /**
     * Runs on the main thread because the refresh ends in view updates in getUserInfoSuccess. Each
     * of the five listed messages triggers the same guarded refresh, so balance and order badges
     * reflect the change. Any other message, including the "switch_account" this class posts
     * itself, matches no case and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEvent messageEvent) {
        // Required because a switch on a null String throws NullPointerException.
        if (messageEvent == null || messageEvent.getMessage() == null) {
            return;
        }
        switch (messageEvent.getMessage()) {
            case "order_cancel"://取消订单
                if (isLogin) {
                    if (NetworkUtil.isNetworkConnected(mActivity)) {
                        getUserInfo();
                    }
                }
                break;
            case "order_delete"://删除订单
                if (isLogin) {
                    if (NetworkUtil.isNetworkConnected(mActivity)) {
                        getUserInfo();
                    }
                }
                break;
            case "order_pay"://订单支付成功
                if (isLogin) {
                    if (NetworkUtil.isNetworkConnected(mActivity)) {
                        getUserInfo();
                    }
                }
                break;
            case "order_confirm":
                if (isLogin) {
                    if (NetworkUtil.isNetworkConnected(mActivity)) {
                        getUserInfo();
                    }
                }
                break;
            case "recharge_pay"://充值支付成功
                if (isLogin) {
                    if (NetworkUtil.isNetworkConnected(mActivity)) {
                        getUserInfo();
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration and binding made in onCreateView. After unbind, the @BindView
        // fields no longer point at the views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("cc", "mine  onResume()-------------------");

        // Preferences are re-read on every resume so that a login or logout made in another screen
        // is picked up here.
        sharedPreferencesManager = new SharedPreferencesManager(mActivity);
        isLogin = sharedPreferencesManager.getBoolean("user_is_login");
        userId = sharedPreferencesManager.getString("user_info_id");

        if (isLogin) {
            if (NetworkUtil.isNetworkConnected(mActivity)) {
                getUserInfo();
            }
        } else {
            tv_nickname.setText("未登录");
            tv_balance.setText("¥ 0.00");
            tv_num_msg.setVisibility(View.GONE);
            tv_num_unPay.setVisibility(View.INVISIBLE);
            tv_num_unDelivery.setVisibility(View.INVISIBLE);
            tv_num_unReceive.setVisibility(View.INVISIBLE);

            tv_num_coupon.setText("0");
            tv_point.setText("0");
            ll_status.setVisibility(View.GONE);
            line_credit_left.setVisibility(View.GONE);
            ll_credit.setVisibility(View.GONE);
            tv_credit.setText("");
            tv_company.setText("");
            iv_business.setVisibility(View.INVISIBLE);

            // Glide.with(this) ties this load to the fragment's lifecycle, unlike
            // getUserInfoSuccess, which loads through the activity.
            Glide.with(this).load(R.drawable.ic_avatar_default).into(iv_avatar);
        }
    }

    //==========================Click=============================
    //1.设置
    @OnClick(R.id.rl_set)
    public void onClickSetting(View view) {
        // Every click handler below first checks connectivity and does nothing, with no feedback,
        // when offline. The only exception is onClickStatus, which shows a toast.
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            startActivity(new Intent(mActivity, SettingActivity.class));
        }
    }

    //2.消息
    @OnClick(R.id.rl_msg)
    public void onClickMsg(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            // Logged-out users are handled two ways. This handler, avatar, order rows 2 to 4,
            // address, card and receipt open LoginActivity. Balance, favor, coupon, point, all
            // orders and order row 1 only show a toast.
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                startActivity(new Intent(mActivity, MessageNotifyActivity.class));
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        }
    }

    //3.登录
    @OnClick(R.id.iv_avatar)
    public void onClickAvatar(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (!isLogin) {
                startActivity(new Intent(mActivity, LoginActivity.class));
            } else {
                startActivity(new Intent(mActivity, UserInfoActivity.class));
            }
        }
    }

    //4.资金
    @OnClick(R.id.ll_balance)
    public void onClickBalance(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                startActivity(new Intent(mActivity, BalanceActivity.class));
            } else {
                toastShow("您还没有登录");
            }
        }
    }

    @OnClick(R.id.ll_favor)
    public void onClickFavor(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                startActivity(new Intent(mActivity, FavorActivity.class));
            } else {
                toastShow("您还没有登录");
            }
        }
    }

    @OnClick(R.id.ll_coupon_balance)
    public void onClickCoupon(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                startActivity(new Intent(mActivity, CouponActivity.class));
            } else {
                toastShow("您还没有登录");
            }
        }
    }

    @OnClick(R.id.ll_point)
    public void onClickPoint(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                startActivity(new Intent(mActivity, PointsActivity.class));
            } else {
                toastShow("您还没有登录");
            }
        }
    }

    @OnClick(R.id.ll_credit_balance)
    public void onClickCredit(View view) {
    }

    //5.订单
    @OnClick(R.id.rl_order_all)
    public void onClickOrderAll(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                Intent intent = new Intent(mActivity, OrderActivity.class);
                // The int extra "data" tells OrderActivity which row was tapped: 0 for the
                // all-orders row here, and 1 to 4 for rl_order_1 through rl_order_4.
                intent.putExtra("data", 0);
                startActivity(intent);
            } else {
                toastShow("您还没有登录");
            }
        }
    }

    @OnClick(R.id.rl_order_1)
    public void onClickOrderUnMoney(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                Intent intent = new Intent(mActivity, OrderActivity.class);
                intent.putExtra("data", 1);
                startActivity(intent);
            } else {
                toastShow("您还没有登录");
            }
        }
    }

    @OnClick(R.id.rl_order_2)
    public void onClickOrderUnDelivery(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                Intent intent = new Intent(mActivity, OrderActivity.class);
                intent.putExtra("data", 2);
                startActivity(intent);
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        }
    }

    @OnClick(R.id.rl_order_3)
    public void onClickOrderUnReceive(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                Intent intent = new Intent(mActivity, OrderActivity.class);
                intent.putExtra("data", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        }
    }

    @OnClick(R.id.rl_order_4)
    public void onClickOrderReturn(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                Intent intent = new Intent(mActivity, OrderActivity.class);
                intent.putExtra("data", 4);
                startActivity(intent);
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        }
    }

    //6.地址
    @OnClick(R.id.ll_address)
    public void onClickAddress(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                startActivity(new Intent(mActivity, AddressActivity.class));
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        }
    }

    //7.卡券
    @OnClick(R.id.ll_card)
    public void onClickCard(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                // Opens the same CouponActivity as the coupon balance row, but a logged-out user
                // is sent to LoginActivity instead of seeing a toast.
                startActivity(new Intent(mActivity, CouponActivity.class));
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        }
    }

    //8.企业申请
    @OnClick(R.id.ll_business)
    public void onClickBusiness(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            //空或-1 去申请   0 审核中  1 审核成功  2 审核失败
            if (!TextUtils.isEmpty(applyCompanyStatus) && !applyCompanyStatus.equals("-1")) {
                if (applyCompanyStatus.equals("0")) {
                    startActivity(new Intent(mActivity, ApplyBusinessCheckingActivity.class));
                } else if (applyCompanyStatus.equals("1")) {
                    startActivity(new Intent(mActivity, ApplyBusinessSuccessActivity.class));
                } else if (applyCompanyStatus.equals("2")) {
                    startActivity(new Intent(mActivity, ApplyBusinessFailActivity.class));
                }
            } else {
                startActivity(new Intent(mActivity, ApplyBusinessActivity.class));
            }
        }
    }

    //9.发票/抬头与信息
    @OnClick(R.id.ll_receipt)
    public void onClickReceipt(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            if (isLogin) {
                startActivity(new Intent(mActivity, InvoiceActivity.class));
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        }
    }

    //10.邀请
    @OnClick(R.id.ll_invite)
    public void onClickInvite(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            Log.e("cc", "onClickInvite-------------------");
        }
    }

    //11.在线客服
    @OnClick(R.id.ll_support)
    public void onClickSupport(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            startActivity(new Intent(mActivity, CustomerServiceActivity.class));
        }
    }


    //12.切换账户状态
    @OnClick(R.id.ll_status)
    public void onClickStatus(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            // Request params match getUserInfo's: application "1", client type "android", and the
            // user id stored in preferences.
            userId = sharedPreferencesManager.getString("user_info_id");
            Map<String, String> map = new HashMap<>();
            map.put("application", "1");
            map.put("application_client_type", "android");
            map.put("user_id", userId);
            mvpPresenter.switchAccount(map);

            // These two calls run right after the switch request is sent, not after its reply.
            // initUserStatus therefore styles the header from the group and type stored before the
            // switch, and this getUserInfo reply may still describe the previous account.
            // switchAccountSuccess fetches again once the new account is saved.
            initUserStatus();
            getUserInfo();
        } else {
            toastShow("网络连接错误");
        }
    }

    @Override
    public void initData(Activity activity) {
        // Performs the same read-and-refresh as onCreateView and onResume, but builds the
        // preferences manager from getActivity() rather than mActivity.
        super.initData(activity);
        Log.e("cc", "MineFragment----------------- initData()");
        sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        isLogin = sharedPreferencesManager.getBoolean("user_is_login");
        userId = sharedPreferencesManager.getString("user_info_id");
        if (isLogin) {
            if (NetworkUtil.isNetworkConnected(mActivity)) {
                getUserInfo();
            }
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        // The presenter keeps this fragment as its MineView, so replies to switchAccount arrive in
        // switchAccountSuccess or getDataFail.
        return new MinePresenter(this);
    }

    @Override
    public void switchAccountSuccess(HttpResultLogin resultLogin) {
        // Only code 0 counts as success; any other code shows the server's msg as a toast.
        if (resultLogin.getCode() == 0) {
            DataLogin dataLogin = resultLogin.getData();
            if (dataLogin != null) {
                String user_info_id = dataLogin.getId();
                String user_info_name = dataLogin.getNickname();
                String user_info_sex = dataLogin.getGender();
                String user_info_birth = dataLogin.getBirthday();
                String user_info_avatar = dataLogin.getAvatar();
                String user_info_phone = dataLogin.getMobile();
                String user_group = dataLogin.getUser_group();
                String user_type = dataLogin.getUser_type();
                String company_id = dataLogin.getCompany_id();
                String company_name = dataLogin.getCompany();

                //保存用户登录信息
                sharedPreferencesManager.editString("user_info_id", user_info_id);
                sharedPreferencesManager.editString("user_info_name", user_info_name);
                sharedPreferencesManager.editString("user_info_mobile", user_info_phone);
                // Gender is stored as an int, so getGender must return a decimal integer string.
                // Otherwise Integer.parseInt throws NumberFormatException before user_is_login and
                // the later keys are written.
                sharedPreferencesManager.editInt("user_info_gender", Integer.parseInt(user_info_sex));
                sharedPreferencesManager.editString("user_info_avatar", user_info_avatar);
                sharedPreferencesManager.editString("user_info_birthday", user_info_birth);
                sharedPreferencesManager.editBoolean("user_is_login", true);

                sharedPreferencesManager.editString("user_group", user_group);
                sharedPreferencesManager.editString("user_type", user_type);

                sharedPreferencesManager.editString("company_id", company_id);
                sharedPreferencesManager.editString("company_name", company_name);

                // getUserInfo reads "user_info_id" back from the preference written above, so this
                // fetch targets the switched-to account.
                getUserInfo();
            }
            // Posted on every code-0 reply, even when data is null. This class's own subscriber
            // ignores "switch_account".
            EventBus.getDefault().post(new MessageEvent("switch_account", 0));
        } else {
            toastShow(resultLogin.getMsg());
        }
    }

    @Override
    public void getDataFail(String errorMsg) {
        // Presenter failures surface only as a toast; the header and badges keep whatever they
        // showed before.
        toastShow(errorMsg);
    }

    private void getUserInfo() {
        // Re-reads the user id from preferences rather than trusting the field, because
        // switchAccountSuccess may have just replaced it. The request sends
        // MyApplication.getAuthentication() plus the same fixed params used by the switch request.
        userId = sharedPreferencesManager.getString("user_info_id");
        Map<String, String> params = new HashMap<>();
        params.put("application", "1");
        params.put("application_client_type", "android");
        params.put("user_id", userId);
        // A successful response is handed to getUserInfoSuccess, which also checks its code.
        // onFailure only shows a toast, and onFinish dismisses the progress dialog.
        addSubscription(apiStores().getUserInfo(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultUserInfo>() {
                    @Override
                    public void onSuccess(HttpResultUserInfo httpResultUserInfo) {
                        getUserInfoSuccess(httpResultUserInfo);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        toastShow(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    //初始化账户信息
    private void initUserStatus() {
        // Reads group and type from preferences, not from the fields, so callers must write them
        // first; getUserInfoSuccess does this just before calling here. The toggle label names the
        // account the user would switch to. In the enterprise account (group "2", type "2") it
        // reads 个人账户 in the theme colour and the credit column shows; otherwise it reads 企业账户 in
        // gray and credit is hidden.
        userGroup = sharedPreferencesManager.getString("user_group");
        userType = sharedPreferencesManager.getString("user_type");
        // For example, group "2" with type "1" takes the inner else and gets the personal look.
        // Group "1", or an empty group, takes the outer else with the same result.
        if (!TextUtils.isEmpty(userGroup) && userGroup.equals("2")) {//公司
            if (userType.equals("2")) {//2企业账户
                iv_account_status_bg.setBackgroundResource(R.drawable.bg_mine_top_business);

                iv_business.setVisibility(View.VISIBLE);
                tv_company.setVisibility(View.VISIBLE);

                iv_account_status.setImageResource(R.drawable.ic_account_change_red);
                tv_account_status.setText("个人账户");
                tv_account_status.setTextColor(getResources().getColor(R.color.colorTheme));

                line_credit_left.setVisibility(View.VISIBLE);
                ll_credit.setVisibility(View.VISIBLE);
            } else {//个人账户

                iv_account_status_bg.setBackgroundResource(R.drawable.bg_mine_top_private);

                iv_business.setVisibility(View.INVISIBLE);
                tv_company.setVisibility(View.INVISIBLE);

                iv_account_status.setImageResource(R.drawable.ic_account_change_black);
                tv_account_status.setText("企业账户");
                tv_account_status.setTextColor(getResources().getColor(R.color.gray_33));

                line_credit_left.setVisibility(View.GONE);
                ll_credit.setVisibility(View.GONE);
            }
        } else {//个人
            iv_account_status_bg.setBackgroundResource(R.drawable.bg_mine_top_private);

            iv_business.setVisibility(View.INVISIBLE);
            tv_company.setVisibility(View.INVISIBLE);

            iv_account_status.setImageResource(R.drawable.ic_account_change_black);
            tv_account_status.setText("企业账户");
            tv_account_status.setTextColor(getResources().getColor(R.color.gray_33));

            line_credit_left.setVisibility(View.GONE);
            ll_credit.setVisibility(View.GONE);
        }

    }


    private void getUserInfoSuccess(HttpResultUserInfo httpResultUserInfo) {
        // There are three outcomes. Code 0 with data updates preferences and views, and code 0
        // with null data changes nothing. -401 hands off to getToken. Any other code shows msg as
        // a toast.
        if (httpResultUserInfo.getCode() == 0) {
            DataUserInfo data = httpResultUserInfo.getData();
            if (data != null) {
                //空或-1 未申请   0 审核中  1 审核成功  2 审核失败
                applyCompanyStatus = data.getHas_apply_company();
                String company_id = data.getCompany_id();//商户id
                String company_name = data.getCompany();//商户名称
                String available_credit = data.getAvailable_credit();//可用额度

                userGroup = data.getUser_group();//用户性质  1 个人 2 公司
                userType = data.getUser_type();//账户类型 1 个人账户 2 企业账户

                sharedPreferencesManager.editString("company_id", company_id);
                sharedPreferencesManager.editString("company_name", company_name);

                // These writes must come before the initUserStatus call below, because that method
                // reads group and type from preferences rather than from the fields.
                sharedPreferencesManager.editString("user_group", userGroup);
                sharedPreferencesManager.editString("user_type", userType);

                //==============账户状态 切换 start
                tv_company.setText(company_name);
                tv_credit.setText(available_credit);

                // Any non-empty group other than "1" shows the switch row, but initUserStatus
                // styles only group "2" as a company. For example, group "3" shows the row with
                // the personal look.
                if (!TextUtils.isEmpty(userGroup) && !userGroup.equals("1")) {//公司
                    ll_status.setVisibility(View.VISIBLE);

                    initUserStatus();
                } else {
                    ll_status.setVisibility(View.GONE);

                    line_credit_left.setVisibility(View.GONE);
                    ll_credit.setVisibility(View.GONE);
                }

                //==============账户状态 切换 end


                String nickname = data.getNickname();
                String avatar = data.getAvatar();
                tv_nickname.setText(nickname);
                // Loads through the activity's Glide context and crops the image to a circle; a
                // failed load falls back to the default avatar drawable.
                Glide.with(mActivity).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_avatar_default)).into(iv_avatar);

                sharedPreferencesManager.edit("user_info_name", nickname);
                sharedPreferencesManager.edit("user_info_avatar", avatar);

                int isPayPwd = data.getIs_pay_pwd();
                sharedPreferencesManager.editInt("user_pay_password", isPayPwd);

                int messageNum = data.getCommon_message_total();
                // Zero or negative counts hide the badge with INVISIBLE, which keeps its space,
                // whereas the logged-out path in onResume hides it with GONE.
                if (messageNum > 0) {
                    tv_num_msg.setText(String.valueOf(messageNum));
                    tv_num_msg.setVisibility(View.VISIBLE);
                } else {
                    tv_num_msg.setVisibility(View.INVISIBLE);
                }

                String available_balance = data.getAvailable_balance();//可用余额
                sharedPreferencesManager.editString("user_balance", available_balance);
                // Unlike the "¥ 0.00" placeholder, there is no space after ¥ here, and the balance
                // string is shown exactly as received.
                tv_balance.setText("¥" + available_balance);

                int coupon_total = data.getCoupon_total();//可用优惠券张数
                tv_num_coupon.setText(String.valueOf(coupon_total));

                int user_point = data.getIntegral();//积分
                tv_point.setText(String.valueOf(user_point));
                sharedPreferencesManager.editInt("user_point", user_point);

                // Only statuses 1, 2 and 3 update badges; any other status is skipped. A status
                // missing from the list, or a null or empty list, leaves that badge as the
                // previous fetch set it. For example, a list holding only {status 1, count 2}
                // shows "2" on the unpaid badge and leaves the other two untouched.
                List<OrderStatus> user_order_status = data.getUser_order_status();//订单
                if (user_order_status != null && !user_order_status.isEmpty()) {
                    for (OrderStatus orderStatus : user_order_status) {
                        int status = orderStatus.getStatus();//订单状态 1待付款 2待发货 3待收货
                        if (status == 1) {//待付款
                            int count = orderStatus.getCount();
                            if (count > 0) {
                                tv_num_unPay.setText(String.valueOf(count));
                                tv_num_unPay.setVisibility(View.VISIBLE);
                            } else {
                                tv_num_unPay.setVisibility(View.INVISIBLE);
                            }
                        } else if (status == 2) {//待发货
                            int count = orderStatus.getCount();
                            if (count > 0) {
                                tv_num_unDelivery.setText(String.valueOf(count));
                                tv_num_unDelivery.setVisibility(View.VISIBLE);
                            } else {
                                tv_num_unDelivery.setVisibility(View.INVISIBLE);
                            }
                        } else if (status == 3) {//待收货
                            int count = orderStatus.getCount();
                            if (count > 0) {
                                tv_num_unReceive.setText(String.valueOf(count));
                                tv_num_unReceive.setVisibility(View.VISIBLE);
                            } else {
                                tv_num_unReceive.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        } else if (httpResultUserInfo.getCode() == -401) {
            getToken();
        } else {
            toastShow(httpResultUserInfo.getMsg());
        }
    }


}
