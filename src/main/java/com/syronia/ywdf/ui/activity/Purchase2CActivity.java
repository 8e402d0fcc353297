/*
 * Collects a request form with contact name, phone and demand, and submits it with the stored user
 * id. onClickSubmit checks the fields in order and stops at the first problem with a toast; only a
 * fully valid form reaches the presenter, whose reply comes back through getDataSuccess or
 * getDataFail. A zero code toasts success and closes the screen, -401 shows the message and calls
 * getToken, and any other code or a failure only shows a message, so the form keeps its input.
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
import com.syronia.ywdf.mvp.presenter.PurchasePresenter;
import com.syronia.ywdf.mvp.view.PurchaseView;
import com.syronia.ywdf.utils.NumberUtil;

import java.util.HashMap;
import java.util.Map;

public class Purchase2CActivity extends MvpActivity<PurchasePresenter> implements PurchaseView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.et_contact)
    EditText et_contact = null;
    @BindView(R.id.et_tel)
    EditText et_tel = null;
    @BindView(R.id.et_demand)
    EditText et_demand = null;

    private Unbinder unbinder = null;
    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase2);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        // Read once here and sent as user_id with the submission.
        userId = sharedPreferencesManager.getString("user_info_id");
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
        // Trimming makes whitespace-only input count as empty.
        String contact = et_contact.getText().toString().trim();
        String tel = et_tel.getText().toString().trim();
        String demand = et_demand.getText().toString().trim();
        if (TextUtils.isEmpty(contact)){
            toastShow("请填写联系人");
        }else if (TextUtils.isEmpty(tel)){
            toastShow("请填写联系电话");
        }else if (!NumberUtil.isTel(tel)){
            toastShow("电话号码格式不正确");
        }else if (TextUtils.isEmpty(demand)){
            toastShow("请填写代购需求");
        }else{
            Map<String, String> map = new HashMap<>();
            map.put("application_client_type", "android");
            map.put("user_id", userId);
            map.put("contact",contact);
            map.put("tel",tel);
            map.put("demand",demand);
            mvpPresenter.applyPurchase(map);
        }
    }

    @Override
    protected PurchasePresenter createPresenter() {
        return new PurchasePresenter(this);
    }

    @Override
    public void getDataSuccess(HttpResultBaseModel httpResultBaseModel) {
        if (httpResultBaseModel.getCode() == 0) {

            toastShow("代购需求提交成功");

            // finish runs only on code 0, so a rejected request leaves the entered text for
            // another try.
            finish();

        } else if (httpResultBaseModel.getCode() == -401) {
            toastShow(httpResultBaseModel.getMsg());
            getToken();
        } else {
            toastShow(httpResultBaseModel.getMsg());
        }
    }

    @Override
    public void getDataFail(String error) {
        toastShow(error);
    }

    @Override
    public void uploadPicSuccess(HttpResultBaseModel httpResultBaseModel) {

    }
}
