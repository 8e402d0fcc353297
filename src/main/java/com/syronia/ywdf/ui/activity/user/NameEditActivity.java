/*
 * Edits the user's nickname and sends it to the server. onCreate fills the text box from the
 * user_info_name preference and reads user_info_id for the request. onClickSave trims the text,
 * rejects an empty value, and passes a parameter map to the presenter's saveUserInfo; the result
 * comes back through saveUserInfoSuccess or getDataFail. Only a response code of 0 finishes the
 * screen with RESULT_OK. The new name is not put into the result or written to preferences here.
 */
package com.syronia.ywdf.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.presenter.UserInfoEditPresenter;
import com.syronia.ywdf.mvp.view.UserInfoEditView;
import com.syronia.ywdf.ui.activity.CacheActivity;

import java.util.HashMap;
import java.util.Map;

public class NameEditActivity extends MvpActivity<UserInfoEditPresenter> implements UserInfoEditView {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.et_name)
    EditText et_name = null;
    @BindView(R.id.bt_save)
    Button bt_save = null;

    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_edit);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("昵称");

        userId = sharedPreferencesManager.getString("user_info_id");
        String userName = sharedPreferencesManager.getString("user_info_name");
        et_name.setText(userName);
        // Places the cursor after the existing text; this calls length on the stored name, so it
        // requires that name to be non-null.
        et_name.setSelection(userName.length());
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

    @OnClick(R.id.bt_save)
    public void onClickSave(View view) {
        // Trimming makes a name of only spaces count as empty, so it is rejected before any
        // request is sent.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toastShow("昵称不能为空");
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("application_client_type", "android");
        // userId is the value read in onCreate and is sent as it is.
        params.put("user_id", userId);
        params.put("nickname", name);
        mvpPresenter.saveUserInfo(params);
    }

    @Override
    protected UserInfoEditPresenter createPresenter() {
        return new UserInfoEditPresenter(this);
    }

    @Override
    public void saveUserInfoSuccess(HttpResultBaseModel model) {
        // Code 0 is success. -401 shows the server message and calls getToken. Any other code only
        // shows the message and keeps the screen open for another try.
        if (model.getCode() == 0) {
            toastShow("保存成功");
            // The Intent carries no extras, so the caller learns only that the save succeeded.
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (model.getCode() == -401) {
            toastShow(model.getMsg());
            getToken();
        } else {
            toastShow(model.getMsg());
        }
    }

    @Override
    public void getDataFail(String e) {
        // Failures reported by the presenter only show the message, and the screen stays open.
        toastShow(e);
    }

}
