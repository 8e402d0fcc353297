/*
 * Lets the user edit an existing invoice record received as a serializable "data" extra. onCreate
 * fills the form from the record, the type row opens InvoiceTypeActivity for a result, and the
 * save button validates the trimmed inputs before passing a field map to an InvoiceAddPresenter.
 * The field type is shared state: it is set from the record, replaced by the picker's answer in
 * onActivityResult, and decides both whether the company block is visible and which inputs are
 * required. saveInvoiceSuccess and getDataFail, the InvoiceAddView callbacks, handle the outcome;
 * on code 0 the activity returns RESULT_OK and closes.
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
import com.syronia.ywdf.mvp.model.invoice.DataInvoice;
import com.syronia.ywdf.mvp.presenter.InvoiceAddPresenter;
import com.syronia.ywdf.mvp.view.InvoiceAddView;

import java.util.HashMap;
import java.util.Map;

public class InvoiceEditActivity extends MvpActivity<InvoiceAddPresenter> implements InvoiceAddView {
    /**
     * Matches the case in onActivityResult; a result sent with any other code is ignored there.
     */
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
     * "1" is treated as personal and any other value as company; it starts empty so that saving
     * without a type is refused.
     */
    private String type = "";
    /**
     * Stays null when the intent carries no record; the form then stays blank and onClickSave
     * refuses to submit.
     */
    private DataInvoice data = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_add);
        CacheActivity.addActivity(this);
        // Binding must follow setContentView, since the fields are looked up among the window's
        // views, and must come before tv_title is first used below.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("编辑开票信息");

        data = (DataInvoice) getIntent().getSerializableExtra("data");
        if (data == null) {
            toastShow("数据错误");
        } else {
            initView();
        }

    }

    /**
     * The type is taken from the record before initType runs, so the label and the company block
     * match the loaded record.
     */
    private void initView() {
        type = data.getTitle_type();
        initType();
        et_name.setText(data.getTitle());
        et_texNo.setText(data.getTaxation_number());
        et_bankName.setText(data.getBank_name());
        et_bankNo.setText(data.getBank_account());
        et_phone.setText(data.getTelephone());
        et_address.setText(data.getAddress());
    }


    private void initType() {
        // Example: "1" shows the personal label and hides ll_company; "2", or any other value,
        // shows the company label and the block.
        if (type.equals("1")) {
            tv_type.setText("个人");
            ll_company.setVisibility(View.GONE);
        } else {
            tv_type.setText("公司");
            ll_company.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and click listeners; unbind throws if it has already run for this
        // binding.
        unbinder.unbind();
    }


    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        Log.d("cc", "iv_back-----------------");
        finish();
    }

    @OnClick(R.id.bt_save)
    public void onClickSave(View view) {
        Log.d("cc", "onClickSave-----------------");

        String userId = sharedPreferencesManager.getString("user_info_id");

        // Trimming makes input that is only spaces count as empty in the checks below.
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String texNo = et_texNo.getText().toString().trim();
        String bankName = et_bankName.getText().toString().trim();
        String bankNo = et_bankNo.getText().toString().trim();

        // The company fields are required unless the type is "1" (personal), as on the add screen.
        // The checks run in this order and only the first missing one is reported.
        if (data == null) {
            toastShow("数据错误");
        } else if (TextUtils.isEmpty(type)) {
            toastShow("请选择发票抬头类型");
        } else if (TextUtils.isEmpty(name)) {
            toastShow("请填写发票抬头");
        } else if (!type.equals("1") && TextUtils.isEmpty(texNo)) {
            toastShow("请填写企业税号");
        } else if (!type.equals("1") && TextUtils.isEmpty(bankName)) {
            toastShow("请填写开户银行名称");
        } else if (!type.equals("1") && TextUtils.isEmpty(bankNo)) {
            toastShow("请填写开户银行账号");
        } else if (!type.equals("1") && TextUtils.isEmpty(phone)) {
            toastShow("请填写注册电话");
        } else if (!type.equals("1") && TextUtils.isEmpty(address)) {
            toastShow("请填写注册地址");
        } else {

            // All six text fields are sent even for type "1", where the hidden company inputs may
            // be empty strings; id identifies the record being edited.
            Map<String, String> map = new HashMap<>();
            map.put("application_client_type", "android");
            map.put("user_id", userId);
            map.put("id", data.getId());
            map.put("title_type", type);
            map.put("title", name);
            map.put("taxation_number", texNo);
            map.put("bank_name", bankName);
            map.put("bank_account", bankNo);
            map.put("telephone", phone);
            map.put("address", address);
            mvpPresenter.saveInvoice(map);
        }
    }

    @OnClick(R.id.rl_type)
    public void onClickType(View view) {
        // The current type is passed so the picker can mark it; the reply arrives in
        // onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(this, InvoiceTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", type);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }




    @Override
    protected InvoiceAddPresenter createPresenter() {
        return new InvoiceAddPresenter(this);
    }

    @Override
    public void saveInvoiceSuccess(HttpResultBaseModel result) {
        if (result.getCode() == 0) {
            toastShow("编辑开票信息成功");
            // The result is set before finish, so the launching screen receives RESULT_OK only
            // when the code is 0.
            setResult(RESULT_OK);
            finish();
        } else if (result.getCode() == -401) {
            // token expired: refresh it
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getDataFail(String message) {
        toastShow(message);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter named data here is the returned Intent, and it hides the DataInvoice field
        // of the same name.
        switch (requestCode) {
            case REQUEST_CODE:
                // A cancelled pick leaves the current type and its display unchanged.
                if (resultCode != RESULT_OK) {
                    return;
                }
                // If the returned Intent is null, getStringExtra throws before type is assigned,
                // so the catch keeps the previous type.
                try {
                    type = data.getStringExtra("data");
                    initType();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also sends the back key through the rl_back click handler, which finishes the activity.
        rl_back.performClick();
    }


}
