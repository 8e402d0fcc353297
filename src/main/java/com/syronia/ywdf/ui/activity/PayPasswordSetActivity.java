/*
 * Takes a new pay password and its confirmation in two PayPasswordView inputs and sends it to the
 * presenter. Each input's completion listener copies its content into pwd1 or pwd2 and warns at
 * once on a mismatch. Submit checks the pair again and sends the user id from preferences together
 * with the password. A code 0 reply records in preferences that a pay password exists, then closes
 * PayPasswordForgotActivity and this screen.
 */
package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.presenter.PayPasswordPresenter;
import com.syronia.ywdf.mvp.view.SetPayPasswordView;
import com.syronia.ywdf.widget.PayPasswordView;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordSetActivity extends MvpActivity<PayPasswordPresenter> implements SetPayPasswordView{

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.payPwdView1)
    PayPasswordView payPwdView1 = null;
    @BindView(R.id.payPwdView2)
    PayPasswordView payPwdView2 = null;

    private String pwd1 = null;
    private String pwd2 = null;
    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        userId = sharedPreferencesManager.getString("user_info_id");
        tv_title.setText("设置支付密码");
        payPwdView1.setInputCompleteListener(new PayPasswordView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                pwd1 = payPwdView1.getEditContent();
                //确认密码已经输入并且两次输入不一致时，提示错误
                if (!TextUtils.isEmpty(pwd2) && !pwd1.equals(pwd2)){
                    toastShow("确认密码错误，请重新输入");
                }
            }

            @Override
            public void invalidContent() {

            }
        });
        payPwdView2.setInputCompleteListener(new PayPasswordView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                pwd2 = payPwdView2.getEditContent();
                // TextUtils.equals treats two nulls as equal and one null as unequal. Completing
                // the second box before the first therefore shows the mismatch warning.
                if (!TextUtils.equals(pwd1, pwd2)){
                    toastShow("确认密码错误，请重新输入");
                }
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view){
        finish();
    }

    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view){
        // Rejects an empty or absent first password, or any mismatch. For example, pwd1 "123456"
        // with pwd2 null fails here.
        if (TextUtils.isEmpty(pwd1) || !TextUtils.equals(pwd1, pwd2)){
            toastShow("确认密码错误，请重新输入");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("application", "1");
        param.put("application_client_type", "android");
        // userId comes from preferences in onCreate and is sent as read, even if nothing was
        // stored.
        param.put("user_id", userId);
        param.put("paypassword", pwd1);
        mvpPresenter.setPayPassword(param);
    }

    @Override
    protected PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter(this);
    }

    @Override
    public void setPayPasswordSuccess(HttpResultBaseModel model) {
        if (model.getCode() == 0){
            // Stores 1 under user_pay_password to record that a pay password is now set.
            sharedPreferencesManager.editInt("user_pay_password", 1);
            toastShow("设置成功");
            // Also closes the verification screen if it is still open, so going back does not
            // return there after a successful set.
            CacheActivity.finishSingleActivityByClass(PayPasswordForgotActivity.class);
            finish();
        } else if (model.getCode() == -401){
            toastShow(model.getMsg());
            getToken();
        } else {
            toastShow(model.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }
}
