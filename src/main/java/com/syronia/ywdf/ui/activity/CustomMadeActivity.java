/*
 * Collects a company name, contact, phone number and demand text, checks them, and sends them
 * through the presenter as a custom-made request. onCreate binds the views and reads the user id.
 * onClickSubmit checks the fields in a fixed order and stops at the first failure with a toast, so
 * each tap shows at most one message. The presenter answers through getDataSuccess, which closes
 * the screen only on code 0, or through getDataFail.
 */
package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.presenter.CustomMadePresenter;
import com.syronia.ywdf.mvp.view.CustomMadeView;
import com.syronia.ywdf.utils.NumberUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomMadeActivity extends MvpActivity<CustomMadePresenter> implements CustomMadeView {
    private Unbinder unbinder = null;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.et_company)
    EditText et_company = null;
    @BindView(R.id.et_contact)
    EditText et_contact = null;
    @BindView(R.id.et_tel)
    EditText et_tel = null;
    @BindView(R.id.et_demand)
    EditText et_demand = null;

    /**
     * Read once in onCreate and sent as user_id with the request.
     */
    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_made);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        userId = sharedPreferencesManager.getString("user_info_id");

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

    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view) {
        // All four values are trimmed, so input made only of whitespace counts as empty.
        String name = et_company.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        String tel = et_tel.getText().toString().trim();
        String demand = et_demand.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toastShow("请填写企业名称");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            toastShow("请填写联系人");
            return;
        }
        // Emptiness is checked before format. For example, a phone of "  " trims to "" and gets
        // the missing-phone message, not the format message.
        if (TextUtils.isEmpty(tel)) {
            toastShow("请填写联系电话");
            return;
        }
        if (!NumberUtil.isTel(tel)) {
            toastShow("电话号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(demand)) {
            toastShow("请填写定制需求");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("user_id", userId);
        params.put("name", name);
        params.put("contact", contact);
        params.put("tel", tel);
        params.put("demand", demand);
        // The outcome comes back through getDataSuccess or getDataFail.
        mvpPresenter.applyCustomMade(params);
    }

    @Override
    protected CustomMadePresenter createPresenter() {
        return new CustomMadePresenter(this);
    }

    @Override
    public void getDataSuccess(HttpResultBaseModel result) {
        // Code 0 toasts and finishes. Code -401 shows the message and then calls getToken. Any
        // other code only shows the message and keeps the screen open with the entered text.
        if (result.getCode()==0){
            toastShow("定制需求提交成功");
            finish();
        }else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }
}
