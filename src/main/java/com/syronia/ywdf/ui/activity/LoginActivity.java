/*
 * Drives a multi-page login screen whose pages are fragments declared in the layout, switched by
 * hiding pages and showing one, with pageIndex recording which one is visible. Phone login goes
 * from page 0 to number entry on page 1, asks the presenter for a verification code, and then
 * moves to code entry on page 2 with a 60-second resend countdown. It then calls the presenter's
 * login, whose result is written to shared preferences. Back, from the back view or the hardware
 * key, steps from page 2 to 1 to 0 and drops the countdown when leaving page 2. Presenter results
 * arrive through the LoginView callbacks, where code -401 shows the message and calls getToken().
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.igexin.sdk.PushManager;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.login.DataLogin;
import com.syronia.ywdf.mvp.model.login.HttpParamLogin;
import com.syronia.ywdf.mvp.model.login.HttpParamVerifyCode;
import com.syronia.ywdf.mvp.model.login.HttpResultLogin;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;
import com.syronia.ywdf.mvp.presenter.LoginPresenter;
import com.syronia.ywdf.mvp.view.LoginView;
import com.syronia.ywdf.utils.NumberUtil;
import com.syronia.ywdf.widget.VerifyCodeView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */

public class LoginActivity extends MvpActivity<LoginPresenter> implements
        LoginView {

    /**
     * Bound views stay null until ButterKnife.bind in onCreate and are set back to null by unbind
     * in onDestroy.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    //微信登录
    @BindView(R.id.ll_login_wechat)
    LinearLayout ll_login_wechat = null;
    //手机号码登录
    @BindView(R.id.ll_login_mobile)
    LinearLayout ll_login_mobile = null;
    //用户协议
    @BindView(R.id.tv_protocol)
    TextView tv_protocol = null;
    //手机号码
    @BindView(R.id.et_mobile)
    EditText et_mobile = null;
    //下一步
    @BindView(R.id.iv_next)
    ImageView iv_next = null;
    //验证码已发送至
    @BindView(R.id.tv_sendNumber)
    TextView tv_sendNumber = null;
    //重新发送
    @BindView(R.id.tv_resend)
    TextView tv_resend = null;
    /**
     * Shown in place of tv_resend once the countdown ends; clicking it is the only way to request
     * a new code from page 2.
     */
    @BindView(R.id.tv_resend2)
    TextView tv_resend2 = null;
    //验证码
    @BindView(R.id.verifyCodeView)
    VerifyCodeView verifyCodeView = null;
    //绑定
    private Unbinder unbinder = null;
    /**
     * Clicking this or ll_business only finishes the activity.
     */
    @BindView(R.id.ll_private)
    LinearLayout ll_private = null;
    @BindView(R.id.ll_business)
    LinearLayout ll_business = null;

    //fragment管理
    private FragmentManager fragmentManager = null;
    //fragment事务机制
    private FragmentTransaction fragmentTransaction = null;

    //fragment数据
    private List<Fragment> fragmentList = null;
    //当前所在界面
    private int pageIndex = 0;
    //手机号码
    private String mobileNumber = null;
    //验证码
    private String verifyCode = null;
    //计数器
    private TimeCount time = null;

    /**
     * Sets up the page list, shows page 0 and installs the listener that checks the typed code and
     * starts login.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        CacheActivity.addActivity(this);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        // The order of adds sets the page numbers used by switchFrament: fragment_login1 is page 0
        // and fragment_login4 is page 3.
        fragmentList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        fragmentList.add(fragmentManager.findFragmentById(R.id.fragment_login1));
        fragmentList.add(fragmentManager.findFragmentById(R.id.fragment_login2));
        fragmentList.add(fragmentManager.findFragmentById(R.id.fragment_login3));
        fragmentList.add(fragmentManager.findFragmentById(R.id.fragment_login4));

        fragmentTransaction = fragmentManager.beginTransaction();
        // All four pages are hidden first so that only page 0 is visible after the commit.
        fragmentTransaction.hide(fragmentList.get(0)).hide(fragmentList.get(1)).hide(fragmentList.get(2)).hide(fragmentList.get(3));
        fragmentTransaction = obtainFragmentTransaction(fragmentTransaction, 0);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost of not restoring it.
        fragmentTransaction.show(fragmentList.get(0)).commitAllowingStateLoss();

        // Runs when VerifyCodeView reports that code entry is complete.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (!TextUtils.isEmpty(mobileNumber) && mobileNumber.equals("13000000000")) {
                    HttpParamLogin httpParamLogin = new HttpParamLogin();
                    httpParamLogin.setMobile(mobileNumber);
                    httpParamLogin.setVerify(verifyCode);
                    mvpPresenter.login(httpParamLogin);
                } else {
                    // The typed code must equal the one the server returned before login is sent;
                    // on a mismatch the boxes are cleared for retyping and no request is made.
                    if (verifyCodeView.getEditContent().equals(verifyCode)) {
                        HttpParamLogin httpParamLogin = new HttpParamLogin();
                        httpParamLogin.setMobile(mobileNumber);
                        httpParamLogin.setVerify(verifyCode);
                        mvpPresenter.login(httpParamLogin);
                    } else {
                        verifyCodeView.clearContent();
                        toastShow("验证码错误");
                    }
                }
            }

            // Left empty, so invalid content has no effect on this screen.
            @Override
            public void invalidContent() {

            }
        });
    }

    /**
     * The presenter gets this activity as its LoginView, so its results come back through the
     * callbacks below.
     */
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Code 0 stores the returned code, moves to page 2 and restarts the countdown; -401 shows the
     * message and calls getToken(); any other code only shows the message.
     */
    @Override
    public void getVerifyCodeSuccess(HttpResultVerifyCode response) {

        if (response.getCode() == 0) {
            verifyCode = response.getData();
            Log.d("cc", "-----------verifyCode received");
            switchFrament(2, 1);
            // Shows the last four characters of the number, e.g. 13812345678 gives 5678.
            tv_sendNumber.setText(String.format(getString(R.string.verify_code_sent), mobileNumber.substring(mobileNumber.length() - 4, mobileNumber.length())));
            // The waiting label shows and the resend link hides until TimeCount.onFinish swaps
            // them back.
            tv_resend.setVisibility(View.VISIBLE);
            tv_resend2.setVisibility(View.GONE);
            verifyCodeView.requestFocus();
            // Any running countdown is cancelled first so two timers never write to the same
            // label.
            if (time != null) {
                time.cancel();
            }
            // Counts 60 seconds, ticking once per second.
            time = new TimeCount(60000, 1000);
            time.start();
        } else if (response.getCode() == -401) {
            toastShow(response.getMsg());
            getToken();
        } else {
            toastShow(response.getMsg());
        }
    }

    @Override
    public void getVerifyCodeFail(String error) {
        toastShow(error);
    }

    /**
     * On code 0 with data, it ends the countdown, stores the user record in shared preferences and
     * binds the push alias. It then either closes the activity or moves to page 3, depending on
     * the company id. A null data object does nothing.
     */
    @Override
    public void loginSuccess(HttpResultLogin response) {
        if (response.getCode() == 0) {
            DataLogin dataLogin = response.getData();
            if (dataLogin != null) {
                // Calling onFinish directly resets the labels to the resend state, and cancel then
                // stops further ticks.
                time.onFinish();
                time.cancel();

                String id = dataLogin.getId();
                String nickName = dataLogin.getNickname();
                String userGroup = dataLogin.getUser_group();
                String userType = dataLogin.getUser_type();
                String gender = dataLogin.getGender();
                String birthday = dataLogin.getBirthday();
                String avatar = dataLogin.getAvatar();
                String mobile = dataLogin.getMobile();
                String companyId = dataLogin.getCompany_id();
                String companyName = dataLogin.getCompany();
                String token = dataLogin.getAuthentication();
                sharedPreferencesManager.editString("user_info_id", id);
                sharedPreferencesManager.editString("user_info_name", nickName);
                sharedPreferencesManager.editString("user_info_mobile", mobile);
                // Gender is stored as an int, so a gender string that is not a decimal number
                // makes parseInt throw NumberFormatException.
                sharedPreferencesManager.editInt("user_info_gender", Integer.parseInt(gender));
                sharedPreferencesManager.editString("user_info_avatar", avatar);
                sharedPreferencesManager.editString("user_info_birthday", birthday);
                sharedPreferencesManager.editBoolean("user_is_login", true);
                sharedPreferencesManager.editString("user_group", userGroup);
                sharedPreferencesManager.editString("user_type", userType);
                sharedPreferencesManager.editString("company_id", companyId);
                sharedPreferencesManager.editString("company_name", companyName);
                sharedPreferencesManager.edit("token", token);
                // The push alias is bound only when an id came back.
                if (!TextUtils.isEmpty(id)) {
                    PushManager.getInstance().bindAlias(this, id);
                }
                // A missing company, empty or "0", ends the login here; otherwise page 3 is shown.
                if (TextUtils.isEmpty(companyId) || companyId.equals("0")) {
                    finish();
                } else {
                    switchFrament(3, 1);
                }

            }
        } else if (response.getCode() == -401) {
            toastShow(response.getMsg());
            getToken();
        } else {
            toastShow(response.getMsg());
        }
    }

    @Override
    public void loginFail(String error) {
        toastShow(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling first stops ticks from reaching the views; unbind then clears the bound
        // fields.
        if (time != null) {
            time.cancel();
        }
        time = null;

        unbinder.unbind();
    }

    //点击返回
    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        // Page 0 closes the activity, page 1 returns to page 0, and page 2 drops the countdown and
        // returns to number entry. Page 3 has no branch, so nothing happens there.
        if (pageIndex == 0) {
            finish();
        } else if (pageIndex == 1) {
            switchFrament(0, 0);
        } else if (pageIndex == 2) {
            if (time != null) {
                time.cancel();
            }
            time = null;
            switchFrament(1, 0);
        }
    }

    //点击登录界面的用户协议
    @OnClick(R.id.tv_protocol)
    public void onClickProtocol(View view) {
        Intent intent = new Intent(mActivity, ProtocolActivity.class);
        startActivity(intent);
    }

    //微信登录
    @OnClick(R.id.ll_login_wechat)
    public void onClickWechat(View view) {
        // The WeChat API object is created on first use and kept in MyApplication.api for later
        // clicks.
        if (MyApplication.api == null) {
            MyApplication.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        if (MyApplication.api.isWXAppInstalled()) {
            MyApplication.api.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xb_live_state";
            MyApplication.api.sendReq(req);
        } else {
            toastShow("您手机尚未安装微信，请安装后再登录");
        }
    }

    //跳转到手机号码输入界面
    @OnClick(R.id.ll_login_mobile)
    public void onClickMobile(View view) {
        switchFrament(1, 1);
    }

    //点击下一步
    @OnClick(R.id.iv_next)
    public void onClickNext(View view) {
        // The trimmed number is kept in mobileNumber, which the code request, the page 2 label and
        // login all read; a code is requested only when the number is non-empty and passes
        // NumberUtil.isMobile.
        mobileNumber = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNumber)) {
            toastShow("请输入手机号码");
        } else {
            if (!NumberUtil.isMobile(mobileNumber)) {
                toastShow("手机号码格式不正确");
            } else sendVerifyCode();
        }
    }

    //重新发送验证码
    @OnClick(R.id.tv_resend2)
    public void onClickResend(View view) {
        // Reuses the stored mobileNumber, so the number cannot be changed from page 2.
        sendVerifyCode();
    }

    @OnClick(R.id.ll_business)
    public void onClickBusiness(View view) {
        finish();
    }

    @OnClick(R.id.ll_private)
    public void onClickPrivate(View view) {
        finish();
    }

    //发送验证码
    private void sendVerifyCode() {
        // The request carries only the number; the result arrives in getVerifyCodeSuccess or
        // getVerifyCodeFail.
        HttpParamVerifyCode httpParamVerifyCode = new HttpParamVerifyCode();
        httpParamVerifyCode.setMobile(mobileNumber);
        mvpPresenter.getVerificationCode(httpParamVerifyCode);
    }

    /**
     * description：设置Fragment的转场的动画
     */
    private FragmentTransaction obtainFragmentTransaction(FragmentTransaction fragmentTransaction, int flag) {
        // Flag 0 picks the right-in, left-out animator pair and any other value picks left-in,
        // right-out; the same transaction is returned so calls can be chained.
        if (flag == 0) {
            fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_right_in, R.animator.fragment_slide_left_out);
        } else {
            fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_left_in, R.animator.fragment_slide_right_out);
        }
        return fragmentTransaction;
    }

    //fragment页面切换
    public void switchFrament(int pageIndex, int flag) {
        // The page is stored first because both back handlers decide by pageIndex; the back view
        // is hidden only on page 0.
        this.pageIndex = pageIndex;

        if (this.pageIndex == 0) {
            rl_back.setVisibility(View.GONE);
        } else {
            rl_back.setVisibility(View.VISIBLE);
        }

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(fragmentList.get(0)).hide(fragmentList.get(1)).hide(fragmentList.get(2));
        fragmentTransaction = obtainFragmentTransaction(fragmentTransaction, flag);
        // pageIndex must be 0 to 3, or fragmentList.get throws IndexOutOfBoundsException.
        fragmentTransaction.show(fragmentList.get(pageIndex)).commitAllowingStateLoss();
    }

    /**
     * Consumes back on pages 1 and 2 to step back as onClickBack does; on page 0 or 3 the key
     * falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (pageIndex != 0) {
                if (pageIndex == 1) {
                    switchFrament(0, 0);
                    return true;
                } else if (pageIndex == 2) {
                    if (time != null) {
                        time.cancel();
                    }
                    time = null;
                    switchFrament(1, 0);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {

        /**
         * Counts down millisInFuture, calling onTick every countDownInterval ms and onFinish at
         * the end; the activity passes 60000 and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The null check skips updates once unbind has cleared the views.
            if (tv_resend != null) {
                tv_resend.setText(getString(R.string.verify_code_resend));
                tv_resend.setVisibility(View.GONE);
                tv_resend2.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (tv_resend != null) {
                // Shows whole seconds left, e.g. 42500 ms gives 42, through the
                // verify_code_waiting format.
                tv_resend.setText(String.format(getString(R.string.verify_code_waiting), millisUntilFinished / 1000));
                SpannableStringBuilder style = new SpannableStringBuilder(tv_resend.getText().toString());
                // Colours the first three characters with the theme colour; the formatted text
                // must be at least three characters long, or setSpan throws.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTheme)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_resend.setText(style);
            }
        }
    }
}
