/*
 * Shows a company application form, checks its three text fields and passes them with the stored
 * user id to PartyPresenter, then reacts to the result. onCreate binds the views through
 * ButterKnife and sizes the upper section against the measured lower one, and onDestroy releases
 * the bindings. The presenter made by createPresenter reports back through applyPartySuccess or
 * getDataFail.
 */
package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.presenter.PartyPresenter;
import com.syronia.ywdf.mvp.view.PartyView;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业申请
 */

public class PartyActivity extends MvpActivity<PartyPresenter> implements PartyView {

    /**
     * Handle returned by ButterKnife.bind in onCreate. onDestroy calls unbind on it once.
     */
    private Unbinder unbinder = null;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.ll_up)
    LinearLayout ll_up = null;
    @BindView(R.id.ll_down)
    LinearLayout ll_down = null;

    @BindView(R.id.et_company)
    EditText et_company = null;
    @BindView(R.id.et_contact)
    EditText et_contact = null;
    @BindView(R.id.et_tel)
    EditText et_tel = null;

    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        // Read once here and sent unchanged with every submit.
        userId = sharedPreferencesManager.getString("user_info_id");
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The cast holds only while ll_up's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_up.getLayoutParams();
        // Integer division: on a 1920 pixel screen, 1920 * 4 / 7 = 7680 / 7 = 1097.
        int height = screenHeight * 4 / 7;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // ll_down is measured with no size limit to learn its natural height before any layout
        // pass.
        ll_down.measure(widthMeasureSpec, heightMeasureSpec);
        int down_height = ll_down.getMeasuredHeight();
        int down_width = ll_down.getMeasuredWidth();
        // If ll_down leaves spare room, ll_up takes all of it. With 1097 and a 600 pixel ll_down,
        // 823 > 600, so height becomes 1320. An ll_down taller than 823 leaves ll_up at 1097.
        if (screenHeight - height > down_height) {
            height = screenHeight - down_height;
        }
        layoutParams.height = height;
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
        // Values are trimmed, so input of only spaces counts as empty below.
        String company = et_company.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        String tel = et_tel.getText().toString().trim();
        // Checks run in order, and only the first empty field is reported.
        if (TextUtils.isEmpty(company)) {
            toastShow("请填写企业名称");
        } else if (TextUtils.isEmpty(contact)) {
            toastShow("请填写联系人");
        } else if (TextUtils.isEmpty(tel)) {
            toastShow("请填写联系电话");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("application_client_type", "android");
            map.put("user_id", userId);
            map.put("name", company);
            map.put("contact", contact);
            map.put("tel", tel);
            mvpPresenter.applyParty(map);
        }
    }

    @Override
    protected PartyPresenter createPresenter() {
        return new PartyPresenter(this);
    }

    @Override
    public void applyPartySuccess(HttpResultBaseModel resultBaseModel) {
        // Receives every parsed response, and its code decides the outcome: 0 closes the screen,
        // -401 shows the message and calls getToken, and anything else only shows the message.
        if (resultBaseModel.getCode() == 0) {
            toastShow("提交成功");
            finish();
        }else if (resultBaseModel.getCode() == -401) {
            toastShow(resultBaseModel.getMsg());
            getToken();
        } else {
            toastShow(resultBaseModel.getMsg());
        }
    }

    @Override
    public void getDataFail(String str) {
        toastShow(str);
    }
}
