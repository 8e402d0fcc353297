/*
 * Checks the user's current pay password before a new one may be chosen. The single
 * PayPasswordView stores its content in pwd1 when input completes and clears it when content
 * becomes invalid. Submit sends pwd1 with the user id to the presenter. A code 0 reply opens
 * PayPasswordSetActivity and closes this screen.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.syronia.ywdf.mvp.presenter.PayPasswordCheckPresenter;
import com.syronia.ywdf.mvp.view.PayPasswordCheckView;
import com.syronia.ywdf.widget.PayPasswordView;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordUpdateActivity extends MvpActivity<PayPasswordCheckPresenter> implements PayPasswordCheckView{

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.payPwdView1)
    PayPasswordView payPwdView1 = null;
    private String pwd1 = null;
    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd_update);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("修改支付密码");
        userId = sharedPreferencesManager.getString("user_info_id");
        payPwdView1.setInputCompleteListener(new PayPasswordView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Set only when the input reports completion, which makes pwd1 the gate checked on
                // submit.
                pwd1 = payPwdView1.getEditContent();
            }

            @Override
            public void invalidContent() {
                // Clearing it here means a partial or invalid entry cannot be submitted with an
                // older completed value.
                pwd1 = null;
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
        // Null means no completed, valid entry exists, so nothing is sent.
        if (pwd1 == null){
            toastShow("请输入完整的支付密码");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("application", "1");
        param.put("application_client_type", "android");
        param.put("user_id", userId);
        param.put("paypassword", pwd1);
        mvpPresenter.checkPayPassword(param);
    }

    @Override
    protected PayPasswordCheckPresenter createPresenter() {
        return new PayPasswordCheckPresenter(this);
    }

    @Override
    public void checkPayPasswordSuccess(HttpResultBaseModel model) {
        // Code 0 moves on to setting a new password. -401 shows the message and calls getToken,
        // and any other code only shows the message.
        if (model.getCode() == 0){
            toastShow("验证成功");
            startActivity(new Intent(mActivity, PayPasswordSetActivity.class));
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
