/*
 * Shows the account-security screen, with a back row that closes it and three rows that open the
 * phone, forgot-payment-password and change-payment-password screens. The phone row reads the
 * stored user_info_mobile value and opens PhoneEditActivity1 when a number is present, or
 * PhoneEditActivity2 to bind one when it is empty.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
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
import com.syronia.ywdf.ui.BaseActivity;
import com.syronia.ywdf.ui.activity.user.PhoneEditActivity1;
import com.syronia.ywdf.ui.activity.user.PhoneEditActivity2;

public class AccountSecurityActivity extends BaseActivity {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        CacheActivity.addActivity(this);
        // Binding must follow setContentView because ButterKnife looks up the fields and click
        // targets in the inflated layout.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("账户安全");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields and click listeners that bind attached.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        finish();
    }

    @OnClick(R.id.ll_phone)
    public void onClickPhone(View v) {
        // sharedPreferencesManager and mActivity come from BaseActivity; an empty or missing value
        // takes the binding path.
        String mobile = sharedPreferencesManager.getString("user_info_mobile");
        if (!TextUtils.isEmpty(mobile)) {
            Intent intent = new Intent(mActivity, PhoneEditActivity1.class);
            startActivity(intent);
        } else {
            //未绑定，绑定过程
            Intent intent = new Intent(mActivity, PhoneEditActivity2.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_forgot_pay_pwd)
    public void onClickForgotPwd(View v) {
        startActivity(new Intent(mActivity, PayPasswordForgotActivity.class));
    }

    @OnClick(R.id.ll_modify_pay_pwd)
    public void onClickModifyPwd(View v) {
        startActivity(new Intent(mActivity, PayPasswordUpdateActivity.class));
    }

}
