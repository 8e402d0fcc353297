package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseActivity;

/**
 * Settings, opened from the mine tab: logs the user out. The mine tab shows the logged-out state
 * when it resumes.
 */
public class SettingActivity extends BaseActivity {
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.bt_logout)
    Button bt_logout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("设置");
        if (!sharedPreferencesManager.getBoolean("user_is_login")) {
            bt_logout.setVisibility(View.GONE);
        }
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

    @OnClick(R.id.bt_logout)
    public void onClickLogout(View view) {
        sharedPreferencesManager.editBoolean("user_is_login", false);
        sharedPreferencesManager.editString("user_info_id", "");
        sharedPreferencesManager.editString("user_info_mobile", "");
        // The server bound the token to the user: a new one, asked with the user id cleared, is tied to no one.
        getToken();
        toastShow("已退出登录");
        finish();
    }

    /** The new token's answer is still saved after this screen has closed. */
    @Override
    public void onUnsubscribe() {
    }
}
