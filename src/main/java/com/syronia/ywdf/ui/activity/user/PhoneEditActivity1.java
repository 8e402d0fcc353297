/*
 * First step of changing the bound phone number, where the user proves they hold the current
 * number before moving on. The current number comes from the user_info_mobile preference and is
 * shown in tv_unbind. onClickButton asks the presenter for a verification code for that number; on
 * success the returned code is kept in verifyCode, and a 60 second TimeCount locks the button with
 * a countdown. onClickSubmit compares the typed code with verifyCode and, on a match, opens
 * PhoneEditActivity2 and finishes. The click handler, the presenter callbacks and the timer share
 * canSend, so only one request runs at a time.
 */
package com.syronia.ywdf.ui.activity.user;

import android.content.Intent;
import android.net.Uri;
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

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;
import com.syronia.ywdf.mvp.presenter.UnBindPhonePresenter;
import com.syronia.ywdf.mvp.view.UnBindPhoneView;
import com.syronia.ywdf.ui.activity.CacheActivity;
import com.syronia.ywdf.widget.DialogHelper;

import java.util.HashMap;
import java.util.Map;

public class PhoneEditActivity1 extends MvpActivity<UnBindPhonePresenter> implements UnBindPhoneView {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.tv_unbind)
    TextView tv_unbind = null;
    @BindView(R.id.button)
    Button button = null;
    @BindView(R.id.et_mobile)
    EditText et_mobile = null;

    private String mobile = null;
    private String verifyCode = null;
    /**
     * True when a new code request may be sent. It is cleared when a request starts and set again
     * on failure or when the countdown ends.
     */
    private boolean canSend = true;

    /**
     * Countdown for the resend lock; null until the first successful request, and set back to null
     * in onDestroy.
     */
    private TimeCount time;//计时器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit1);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("更换手机号");

        mobile = sharedPreferencesManager.getString("user_info_mobile");
        // mobile is substituted into the unbind_phone format string.
        tv_unbind.setText(String.format(getString(R.string.unbind_phone), mobile));
        button.setBackgroundResource(R.drawable.shape_bg_solid_theme_color);
        button.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown, so its callbacks no longer run on a closed screen.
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
        if (TextUtils.isEmpty(mobile)) {
            toastShow("没有已绑定的手机号");
            return;
        }
        // Blocks a second request while one is in flight or the countdown runs; canSend is cleared
        // before the call, so a fast second tap is ignored.
        if (!canSend) {
            return;
        }
        canSend = false;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        mvpPresenter.getVerificationCode(params);
    }

    @OnClick(R.id.ll_invalid)
    public void onClickInvalid(View view) {
        // Shows a dialog for when the bound number can no longer receive codes. Its confirm action
        // starts a call through ACTION_CALL, which needs the CALL_PHONE permission.
        DialogHelper.getDialogWithBindedMobileInvalid(this,
                getResources().getString(R.string.bind_mobile_invalid),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + "4000000000"));
                        startActivity(intent);
                    }
                }, null).show();
    }

    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view) {
        // On this screen the et_mobile field holds the typed verification code, not a phone
        // number.
        String code = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toastShow("请输入验证码");
            return;
        }
        // Checks against the code kept in getVerifyCodeSuccess. If no code has arrived yet,
        // verifyCode is null, equals returns false, and any input is rejected.
        if (!code.equals(verifyCode)) {
            toastShow("验证码错误");
            return;
        }
        startActivity(new Intent(mActivity, PhoneEditActivity2.class));
        // Finishing here means back from the next step does not return to this screen.
        finish();
    }

    @Override
    protected UnBindPhonePresenter createPresenter() {
        return new UnBindPhonePresenter(this);
    }

    @Override
    public void getVerifyCodeSuccess(HttpResultVerifyCode model) {
        // On code 0 the data field is the code itself. Any earlier timer is cancelled before a new
        // 60000 ms timer with 1000 ms ticks starts.
        if (model.getCode() == 0) {
            verifyCode = model.getData();
            if (time != null) {
                time.cancel();
            }
            time = new TimeCount(60000, 1000);
            time.start();
        } else if (model.getCode() == -401) {
            // Failures reopen canSend, so the user can ask again at once without waiting for a
            // countdown.
            canSend = true;
            toastShow(model.getMsg());
            getToken();
        } else {
            canSend = true;
            toastShow(model.getMsg());
        }
    }

    @Override
    public void getDataFail(String e) {
        canSend = true;
        toastShow(e);
    }

    /**
     * An inner class, so its callbacks can reach canSend and button on the activity directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Allows sending again and switches the button back to the theme background with a
            // resend label.
            canSend = true;
            if (button != null) {
                button.setBackgroundResource(R.drawable.shape_bg_solid_theme_color);
                button.setText("重新发送");
            }
        }

        /**
         * Shows whole seconds left; for example 45999 ms left gives 45999 / 1000 = 45, shown as
         * "45s". canSend stays false on every tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            canSend = false;
            if (button != null) {
                button.setBackgroundResource(R.drawable.shape_bg_solid_graydd);
                button.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
