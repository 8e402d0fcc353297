/*
 * Second step of binding a phone number: the screen gets the mobile number, the expected
 * verification code and, optionally, WeChat profile data from the starting intent, and checks the
 * typed code against the expected one locally. A 60-second TimeCount keeps the resend button
 * disabled. When it ends, canSend lets onClickButton ask BindPhonePresenter for a new code, whose
 * answer replaces verifyCode and restarts the countdown. On a match, a user without WeChat data
 * has the number bound to the stored user id through the presenter; WeChat data instead triggers a
 * WeChat login request, and loginSuccess saves its result to shared preferences.
 */
package com.syronia.ywdf.ui.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.bindPhone.HttpResultBindMobile;
import com.syronia.ywdf.mvp.model.bindPhone.UserInfo;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;
import com.syronia.ywdf.mvp.model.login.WechatUserInfo;
import com.syronia.ywdf.mvp.presenter.BindPhonePresenter;
import com.syronia.ywdf.mvp.view.BindPhoneView;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.ui.activity.CacheActivity;
import com.syronia.ywdf.utils.SharedPreferencesManager;

import java.util.HashMap;
import java.util.Map;

//用户确认验证码
public class PhoneEditActivity3 extends MvpActivity<BindPhonePresenter> implements BindPhoneView {

    /**
     * Set in onCreate and released in onDestroy; unbinding nulls the view fields below.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;//返回按钮
    @BindView(R.id.tv_title)
    TextView tv_title = null;//标题
    @BindView(R.id.tv_bind)
    TextView tv_bind = null;
    @BindView(R.id.button)
    Button button = null;
    @BindView(R.id.et_code)
    EditText et_code = null;
    /**
     * Current countdown; replaced when a new code arrives and cancelled in onDestroy.
     */
    private TimeCount time;
    private String mobile = null;//手机号
    private String verifyCode = null;//验证码
    private boolean canSend = false;//验证码状态（true 刷新   false 等待中）
    /**
     * Id of the logged-in user, read from shared preferences and sent when binding without WeChat
     * data.
     */
    private String userId = null;

    //微信用户信息
    private WechatUserInfo wechatUserInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit3);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("绑定手机号");
        userId = sharedPreferencesManager.getString("user_info_id");
        // Extras "data" and "data2" carry the number and the expected code; "data3", if present,
        // holds the WeChat profile that switches onClickNext to the login path.
        mobile = getIntent().getStringExtra("data");
        verifyCode = getIntent().getStringExtra("data2");
        wechatUserInfo = (WechatUserInfo)getIntent().getSerializableExtra("data3");
        // Without a number or an expected code there is nothing to check against, so the screen
        // closes before any countdown starts.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verifyCode)) {
            toastShow("参数错误");
            finish();
        } else {
            tv_bind.setText(String.format(getString(R.string.bind_phone),mobile));
            // 60000 ms in 1000 ms steps: roughly sixty ticks before onFinish enables resending.
            time = new TimeCount(60000, 1000);
            time.start();//倒计时
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks after the activity is gone; time is still null when onCreate
        // closed the screen early.
        if (time != null) {
            time.cancel();
        }
        time = null;
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.button)
    public void onClickButton(View view) {
        //重新获取验证码
        if (canSend) {//验证码过期
            // Cleared before the request so further taps do nothing until getDataFail, an error
            // code or a later onFinish sets it back.
            canSend = false;
            Map<String,String> map = new HashMap<>();
            map.put("mobile",mobile);
            mvpPresenter.getVerificationCode(map);
        }
    }

    @OnClick(R.id.bt_next)
    public void onClickNext(View view) {
        // The check is local: the trimmed input must equal verifyCode, the value from the intent
        // or from the latest resend.
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toastShow("请输入验证码");
        } else if (!code.equals(verifyCode)) {
            toastShow("验证码错误");
        } else if (wechatUserInfo == null) {
            Map<String,String> map = new HashMap<>();
            map.put("application_client_type", "android");
            map.put("user_id", userId);
            map.put("mobile",mobile);
            map.put("verify",verifyCode);
            mvpPresenter.bindMobile(map);
        } else {
            Map<String,String> map = new HashMap<>();
            map.put("application_client_type", "android");
            map.put("openid", wechatUserInfo.getOpenid());
            // Optional profile fields are left out of the request when empty, while openid and
            // gender are always sent.
            if (!TextUtils.isEmpty(wechatUserInfo.getNickname())) {
                map.put("nickname", wechatUserInfo.getNickname());
            }
            if (!TextUtils.isEmpty(wechatUserInfo.getHeadimgurl())) {
                map.put("avatar", wechatUserInfo.getHeadimgurl());
            }
            if (!TextUtils.isEmpty(wechatUserInfo.getUnionid())) {
                map.put("unionid", wechatUserInfo.getUnionid());
            }
            map.put("gender", wechatUserInfo.getGender());
            map.put("mobile",mobile);
            map.put("verify",verifyCode);
            // This path calls the API directly instead of through the presenter, and hands a
            // successful response to loginSuccess.
            addSubscription(apiStores().loginByWechat(MyApplication.getAuthentication(),map),
                    new ApiCallback<HttpResultBindMobile>() {
                @Override
                public void onSuccess(HttpResultBindMobile httpResult) {
                    loginSuccess(httpResult);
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
     * Inner class, so it writes canSend and updates button of the enclosing activity; button is
     * null-checked because unbind clears it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            canSend = true;
            if (button != null) {
                button.setBackgroundResource(R.drawable.shape_bg_solid_theme_color);
                button.setText("重新发送");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps resending blocked while counting, and shows whole seconds left: 42700 ms left
            // gives "42s".
            canSend = false;
            if (button != null) {
                button.setBackgroundResource(R.drawable.shape_bg_solid_graydd);
                button.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public void getVerifyCodeSuccess(HttpResultVerifyCode resultVerifyCode) {
        // Code 0 means a new code was sent: it becomes the one onClickNext compares against, and
        // the old timer is cancelled first so two timers do not drive the button.
        if (resultVerifyCode.getCode() == 0) {
            verifyCode = resultVerifyCode.getData();
            if (time != null) {
                time.cancel();
            }
            time = new TimeCount(60000, 1000);
            time.start();//倒计时
        } else if (resultVerifyCode.getCode() == -401) {
            canSend = true;
            toastShow(resultVerifyCode.getMsg());
            getToken();
        } else {
            canSend = true;
            toastShow(resultVerifyCode.getMsg());
        }
    }

    @Override
    public void bindPhoneSuccess(HttpResultBindMobile httpResult) {
        if (httpResult.getCode() == 0) {
            // The saved number is the one the server returns, not the one passed in the intent.
            String mobile = httpResult.getData().getMobile();
            sharedPreferencesManager.edit("user_info_mobile",mobile);
            toastShow("绑定成功");
            // Also closes PhoneEditActivity2, the screen with the mobile input, so the user does
            // not return to it.
            CacheActivity.finishSingleActivityByClass(PhoneEditActivity2.class);
            finish();
        } else if (httpResult.getCode() == -401) {
            toastShow(httpResult.getMsg());
            getToken();
        } else {
            toastShow(httpResult.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Re-enables resending after a failed request, since onClickButton cleared canSend before
        // sending.
        canSend = true;
        toastShow(msg);
    }

    /**
     * 微信登录
     * @param httpResult
     */
    private void loginSuccess(HttpResultBindMobile httpResult) {
        if (httpResult.getCode() == 0) {
            UserInfo userInfo = httpResult.getData();
            // With code 0 but no data nothing is saved and the screen stays open.
            if (userInfo != null) {
                String user_id = userInfo.getId();
                String nickname = userInfo.getNickname();
                String gender = userInfo.getGender();
                String birthday = userInfo.getBirthday();
                String avatar = userInfo.getAvatar();
                String mobile = userInfo.getMobile();
                if (sharedPreferencesManager == null) {
                    sharedPreferencesManager = new SharedPreferencesManager(this);
                }
                //登录后将用户信息保存
                sharedPreferencesManager.edit("user_info_id",user_id);
                sharedPreferencesManager.edit("user_info_name",nickname);
                sharedPreferencesManager.edit("user_info_mobile",mobile);
                // Gender is stored as an int, so the returned text must parse as a decimal
                // integer; Integer.parseInt throws otherwise.
                sharedPreferencesManager.editInt("user_info_gender",Integer.parseInt(gender));
                sharedPreferencesManager.edit("user_info_avatar",avatar);
                sharedPreferencesManager.edit("user_info_birthday",birthday);
                sharedPreferencesManager.edit("user_is_login",true);
                toastShow("登录成功");
                CacheActivity.finishActivity();
            }
        } else if (httpResult.getCode() == -401) {
            toastShow(httpResult.getMsg());
            getToken();
        } else {
            toastShow(httpResult.getMsg());
        }
    }
}
