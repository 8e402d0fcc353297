/*
 * Takes a purchase request from a form (company, contact, phone and demand), checks each entry,
 * and sends it through PurchasePresenter; the presenter reports back through the PurchaseView
 * callbacks. onCreate loads the layout, registers the activity with CacheActivity, binds the views
 * and reads the stored user id that each request carries. PurchaseActivity_ViewBinding fills the
 * @BindView fields and sends clicks to onClickBack and onClickSubmit. onDestroy releases those
 * bindings.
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

public class PurchaseActivity extends MvpActivity<PurchasePresenter>
        implements PurchaseView {

    /**
     * Set by ButterKnife.bind in onCreate and used once in onDestroy to drop the view references.
     */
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
     * Read from shared preferences under the key user_info_id and sent as user_id with every
     * submission.
     */
    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        CacheActivity.addActivity(this);
        // Binding comes after setContentView because the views are looked up in the layout that
        // call inflates.
        unbinder = ButterKnife.bind(this);
        userId = sharedPreferencesManager.getString("user_info_id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls unbind on the Unbinder that ButterKnife.bind returned in onCreate, clearing the
        // bound fields and the click listeners.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }
    @OnClick(R.id.bt_submit)
    public void onClickSubmit(View view) {
        // Each entry is trimmed, so an entry of only spaces counts as empty and fails the check
        // below.
        String company = et_company.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        String tel = et_tel.getText().toString().trim();
        String demand = et_demand.getText().toString().trim();
        // The checks run in order and stop at the first failure, showing a toast and sending
        // nothing; for example, a filled company and contact with tel "abc" pass the first three
        // checks and stop at the isTel format check.
        if (TextUtils.isEmpty(company)) {
            toastShow("请填写企业名称");
        } else if (TextUtils.isEmpty(contact)) {
            toastShow("请填写联系人");
        } else if (TextUtils.isEmpty(tel)) {
            toastShow("请填写联系电话");
        } else if (!NumberUtil.isTel(tel)) {
            toastShow("电话号码格式不正确");
        } else if (TextUtils.isEmpty(demand)) {
            toastShow("请填写代购需求");
        } else {
            // The keys name the request fields, with name carrying the company;
            // application_client_type identifies the client platform as android.
            Map<String, String> params = new HashMap<>();
            params.put("application_client_type", "android");
            params.put("user_id", userId);
            params.put("name", company);
            params.put("contact", contact);
            params.put("tel", tel);
            params.put("demand", demand);
            mvpPresenter.applyPurchase(params);
        }
    }

    @Override
    protected PurchasePresenter createPresenter() {
        return new PurchasePresenter(this);
    }

    @Override
    public void getDataSuccess(HttpResultBaseModel indexItemModel) {
        // A code of 0 confirms the request and closes the screen. A code of -401 shows the server
        // message and then calls getToken. Any other code shows the message and keeps the form
        // open so it can be sent again.
        if (indexItemModel.getCode() == 0) {
            toastShow("代购需求提交成功");
            finish();
        } else if (indexItemModel.getCode() == -401){
            toastShow(indexItemModel.getMsg());
            getToken();
        } else {
            toastShow(indexItemModel.getMsg());
        }
    }

    @Override
    public void getDataFail(String errorMsg) {
        // Shows the error text from the presenter and leaves the form as filled in.
        toastShow(errorMsg);
    }

    @Override
    public void uploadPicSuccess(HttpResultBaseModel indexItemModel) {

    }
}
