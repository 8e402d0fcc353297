/*
 * Confirms the user controls the bound mobile number before allowing a new pay password to be set.
 * A click on the main button asks the presenter for a verification code for the mobile read from
 * preferences. getVerifyCodeSuccess stores the returned code and starts a 60-second countdown on
 * the button. On submit, the typed input is compared with the stored code, and a match opens
 * PayPasswordSetActivity. The canSend flag is shared by the click handler, both presenter
 * callbacks and TimeCount, so only one request or countdown is active at a time. A separate path
 * shows an invalid-mobile dialog and places a phone call once CALL_PHONE is granted.
 */
package com.syronia.ywdf.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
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
import com.syronia.ywdf.widget.DialogHelper;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordForgotActivity extends MvpActivity<UnBindPhonePresenter> implements UnBindPhoneView{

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

    private TimeCount time;
    private String mobile = null;
    private String verifyCode = null;
    /**
     * Cleared when a request goes out. It becomes true again only after an error response, a
     * failed request or the end of the countdown, so clicks during a pending request or a running
     * countdown do nothing.
     */
    private boolean canSend = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit1);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("身份验证");
        // May be empty if nothing is stored; onClickButton checks this before any request is made.
        mobile = sharedPreferencesManager.getString("user_info_mobile");
        tv_unbind.setText(String.format(getString(R.string.unbind_phone), mobile));
        button.setBackgroundResource(R.drawable.shape_bg_solid_theme_color);
        button.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before unbinding so that no later tick writes to the button after
        // ButterKnife has nulled it.
        if (time != null){
            time.cancel();
        }
        time = null;
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view){
        finish();
    }

    @OnClick(R.id.button)
    public void onClickButton(View view){
        if (TextUtils.isEmpty(mobile)){
            toastShow("没有已绑定的手机号");
            return;
        }
        // Guards against duplicate requests; see canSend for when it reopens.
        if (canSend){
            canSend = false;
            Map<String, String> param = new HashMap<>();
            param.put("mobile", mobile);
            mvpPresenter.getVerificationCode(param);
        }
    }

    @OnClick(R.id.ll_invalid)
    public void onClickInvalid(View view){
        // The listener passed here runs when the dialog's action is chosen. It either places the
        // call directly or asks for CALL_PHONE first.
        DialogHelper.getDialogWithBindedMobileInvalid(this, getResources().getString(R.string.bind_mobile_invalid), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检测是否有拨打电话权限，没有：请求权限
                if (!hasPermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Request code 17 must match the check in onRequestPermissionsResult,
                        // which makes the call once the result arrives.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 17);
                    } else {
                        intentToCall();
                    }
                } else {
                    intentToCall();
                }
            }
        }, null).show();
    }

    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view){
        String input = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(input)){
            toastShow("请输入验证码");
            return;
        }
        // verifyCode stays null until a successful response arrives, so submitting before then
        // always fails this check.
        if (!input.equals(verifyCode)){
            toastShow("验证码错误");
            return;
        }
        startActivity(new Intent(mActivity, PayPasswordSetActivity.class));
        finish();
    }

    private boolean hasPermission() {
        // Below Android M, permissions are granted at install time, so only M and above need the
        // runtime check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    private void intentToCall(){
        Intent phoneIntent = new Intent(
                "android.intent.action.CALL");
        // Dials the fixed support number directly with ACTION_CALL, which needs the CALL_PHONE
        // permission checked above.
        phoneIntent.setData(Uri.parse("tel:" + "4000000000"));
        startActivity(phoneIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 17) {
            // An empty result array, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intentToCall();
            } else {
                toastShow("拨打电话权限被拒绝");
            }
        }
    }

    @Override
    protected UnBindPhonePresenter createPresenter() {
        return new UnBindPhonePresenter(this);
    }

    @Override
    public void getVerifyCodeSuccess(HttpResultVerifyCode model) {
        // Code 0 is success. On -401 the message is shown and getToken is called. Both error
        // branches reopen canSend so the user can retry.
        if (model.getCode() == 0){
            verifyCode = model.getData();
            // Cancels any earlier countdown so that two timers never write to the button together.
            if (time != null) {
                time.cancel();
            }
            // 60000 ms total with 1000 ms ticks. For example, a tick with 59400 ms left shows
            // "59s" because of integer division.
            time = new TimeCount(60000, 1000);//构造CountDownTimer对象
            time.start();
        } else if (model.getCode() == -401){
            canSend = true;
            toastShow(model.getMsg());
            getToken();
        } else {
            canSend = true;
            toastShow(model.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        canSend = true;
        toastShow(msg);
    }

    /**
     * Non-static inner class, so it reads and writes the activity's canSend and button directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {
            canSend = true;
            // The button is null once the bindings are cleared, so a late callback must not touch
            // it.
            if(button != null) {
                button.setBackgroundResource(R.drawable.shape_bg_solid_theme_color);
                button.setText("重新发送");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Kept false on every tick, so the button stays inactive until onFinish reopens it.
            canSend = false;
            if(button != null){
                button.setBackgroundResource(R.drawable.shape_bg_solid_graydd);
                button.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
