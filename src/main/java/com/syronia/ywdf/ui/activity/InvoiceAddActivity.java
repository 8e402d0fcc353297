/*
 * Form for creating one new invoice-title entry. The user first picks a title type on
 * InvoiceTypeActivity, and its result sets type and shows or hides the company block. Saving
 * checks the fields required for that type in a fixed order and shows a toast only for the first
 * missing one. It then sends the entry through the presenter. On code 0 the screen finishes with
 * RESULT_OK, which makes InvoiceActivity reload its list.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.presenter.InvoiceAddPresenter;
import com.syronia.ywdf.mvp.view.InvoiceAddView;

import java.util.HashMap;
import java.util.Map;

public class InvoiceAddActivity extends MvpActivity<InvoiceAddPresenter> implements InvoiceAddView {
    private static final int REQUEST_CODE = 1;
    private Unbinder unbinder = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.ll_company)
    LinearLayout ll_company = null;
    @BindView(R.id.et_name)
    EditText et_name = null;
    @BindView(R.id.iv_clearName)
    ImageView iv_clearName = null;
    @BindView(R.id.et_phone)
    EditText et_phone = null;
    @BindView(R.id.iv_clearPhone)
    ImageView iv_clearPhone = null;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type = null;
    @BindView(R.id.tv_type)
    TextView tv_type = null;
    @BindView(R.id.et_address)
    EditText et_address = null;
    @BindView(R.id.iv_clearAddress)
    ImageView iv_clearAddress = null;
    @BindView(R.id.et_texNo)
    EditText et_texNo = null;
    @BindView(R.id.iv_clearTexNo)
    ImageView iv_clearTexNo = null;
    @BindView(R.id.et_bankName)
    EditText et_bankName = null;
    @BindView(R.id.iv_clearBankName)
    ImageView iv_clearBankName = null;
    @BindView(R.id.et_bankNo)
    EditText et_bankNo = null;
    @BindView(R.id.iv_clearBankNo)
    ImageView iv_clearBankNo = null;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete = null;
    @BindView(R.id.bt_save)
    Button bt_save = null;

    /**
     * Empty until a type is returned from the picker, and save refuses to proceed while it is
     * empty. "1" is the personal type; any other value goes down the company path.
     */
    private String type = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_add);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("新增开票信息");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_back})
    public void onClickBack(View view) {
        Log.d("cc", "iv_back-----------------");
        finish();
    }
    @OnClick({R.id.bt_save})
    public void onClickSave(View view) {
        Log.d("cc", "onClickSave-----------------");
        // The user id is read at save time from the same preference key that InvoiceActivity uses.
        String userID = sharedPreferencesManager.getString("user_info_id");
        // Every field is trimmed, so input that is only spaces counts as empty in the checks
        // below.
        String title = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String taxNo = et_texNo.getText().toString().trim();
        String bankName = et_bankName.getText().toString().trim();
        String bankNo = et_bankNo.getText().toString().trim();
        if (TextUtils.isEmpty(type)){
            toastShow("请选择发票抬头类型");
        }else if (type.equals("1")){
            if (TextUtils.isEmpty(title)){
                toastShow("请填写发票抬头");
            }else {
                Map<String, String> params = new HashMap<>();
                params.put("application_client_type", "android");
                params.put("user_id", userID);
                params.put("title_type", type);
                params.put("title", title);
                mvpPresenter.saveInvoice(params);
            }
        }else {
            // The company checks run in this order: title, tax number, bank name, bank account,
            // phone, address. For example, with the title and tax number filled but the bank name
            // blank, only the bank-name prompt appears and nothing is sent.
            if (TextUtils.isEmpty(title)){
                toastShow("请填写发票抬头");
            }else if (TextUtils.isEmpty(taxNo)){
                toastShow("请填写企业税号");
            }else if (TextUtils.isEmpty(bankName)){
                toastShow("请填写开户银行名称");
            }else if (TextUtils.isEmpty(bankNo)){
                toastShow("请填写开户银行账号");
            }else if (TextUtils.isEmpty(phone)){
                toastShow("请填写注册电话");
            }else if (TextUtils.isEmpty(address)){
                toastShow("请填写注册地址");
            }else {
                Map<String, String> params = new HashMap<>();
                params.put("application_client_type", "android");
                params.put("user_id", userID);
                params.put("title_type", type);
                params.put("title", title);
                params.put("taxation_number", taxNo);
                params.put("bank_name", bankName);
                params.put("bank_account", bankNo);
                params.put("telephone", phone);
                params.put("address", address);
                mvpPresenter.saveInvoice(params);
            }
        }

    }

    @OnClick({R.id.rl_type})
    public void onClickType(View view) {
        Log.d("cc", "button_delete-----------------");
        Intent intent = new Intent(InvoiceAddActivity.this, InvoiceTypeActivity.class);
        Bundle bundle = new Bundle();
        // The current type is passed so the picker can show the existing choice. The picker's
        // answer is handled in onActivityResult.
        bundle.putSerializable("data", type);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }
    @Override
    protected InvoiceAddPresenter createPresenter() {
        return new InvoiceAddPresenter(this);
    }

    @Override
    public void saveInvoiceSuccess(HttpResultBaseModel bean) {
        int code = bean.getCode();
        // Only success finishes the screen with RESULT_OK. Error codes keep the form and its typed
        // values open so the user can retry.
        if (code == 0) {
            toastShow("新增开票信息成功");
            setResult(RESULT_OK);
            finish();
        } else if (code == -401) {
            toastShow(bean.getMsg());
            getToken();
        }else {
            toastShow(bean.getMsg());
        }

    }
    @Override
    public void getDataFail(String message) {
        // A failed request leaves the form as it is, so the user can press save again.
        toastShow(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode != RESULT_OK){
                    return;
                }
                try {
                    // If the extra is missing, type becomes null and the equals call throws; the
                    // catch below handles it. A null type is then treated as unselected by the
                    // isEmpty check in onClickSave.
                    type = intent.getStringExtra("data");
                    // "1" is labelled personal and hides the company fields. Any other returned
                    // value is labelled company and shows them.
                    if (type.equals("1")){
                        tv_type.setText("个人");
                        ll_company.setVisibility(View.GONE);
                    }else {
                        tv_type.setText("公司");
                        ll_company.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }
    @Override
    public void onBackPressed() {
        // The back key is routed through the back button's handler, which calls finish.
        rl_back.performClick();
    }
}
