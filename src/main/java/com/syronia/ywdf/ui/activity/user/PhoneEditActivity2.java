/*
 * Second step of changing the bound phone number: the user enters the new number and requests a
 * verification code for it. onClickNext checks that the number is present and passes
 * NumberUtil.isMobile, stores it in mobile, and calls the presenter. When getVerifyCodeSuccess
 * gets code 0, it starts PhoneEditActivity3 with the number and the returned code. The
 * WechatUserInfo extra is passed on as well when this screen was started with one. This screen
 * stays open under the next step.
 */
package com.syronia.ywdf.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.bindPhone.HttpResultBindMobile;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;
import com.syronia.ywdf.mvp.model.login.WechatUserInfo;
import com.syronia.ywdf.mvp.presenter.BindPhonePresenter;
import com.syronia.ywdf.mvp.view.BindPhoneView;
import com.syronia.ywdf.ui.activity.CacheActivity;
import com.syronia.ywdf.utils.NumberUtil;

import java.util.HashMap;
import java.util.Map;

public class PhoneEditActivity2 extends MvpActivity<BindPhonePresenter> implements BindPhoneView {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.et_mobile)
    EditText et_mobile = null;

    private String mobile = null;
    private String verifyCode = null;
    /**
     * Optional; null when the starting Intent has no "data" extra, as when PhoneEditActivity1
     * starts this screen.
     */
    private WechatUserInfo wechatUserInfo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit2);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("绑定手机号");

        // The cast requires the data extra, when present, to be a WechatUserInfo.
        wechatUserInfo = (WechatUserInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.bt_next)
    public void onClickNext(View view) {
        // Stored in the field because getVerifyCodeSuccess reads it later to pass on. If the user
        // taps again with another number before the reply, the later number is the one sent on.
        mobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toastShow("请输入手机号");
            return;
        }
        if (!NumberUtil.isMobile(mobile)) {
            toastShow("手机号码格式不正确");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        mvpPresenter.getVerificationCode(params);
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public void getVerifyCodeSuccess(HttpResultVerifyCode model) {
        // On code 0, data is the code, and it is passed on with the number as data2 and data. -401
        // shows the message and calls getToken, and other codes only show the message.
        if (model.getCode() == 0) {
            verifyCode = model.getData();
            Intent intent = new Intent(mActivity, PhoneEditActivity3.class);//绑定手机号的第三步
            intent.putExtra("data", mobile);
            intent.putExtra("data2", verifyCode);
            // data3 is added only when user info is present; otherwise the Intent has no data3
            // extra.
            if (wechatUserInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data3", wechatUserInfo);
                intent.putExtras(bundle);
            }
            // There is no finish here, so back from the next screen returns to this one with the
            // number still typed.
            startActivity(intent);
        } else if (model.getCode() == -401) {
            toastShow(model.getMsg());
            getToken();
        } else {
            toastShow(model.getMsg());
        }
    }

    @Override
    public void getDataFail(String e) {
        // Request failures only show the message, and the screen stays open for another try.
        toastShow(e);
    }

    @Override
    public void bindPhoneSuccess(HttpResultBindMobile model) {

    }

}
