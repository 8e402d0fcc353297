/*
 * A small menu screen with a fixed title, a back area that closes it, and two text items that open
 * CustomerServiceActivity and MessageNotifyActivity. Views and click handlers are bound with
 * ButterKnife in onCreate and unbound in onDestroy.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseActivity;

public class MessageCenterActivity extends BaseActivity {
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.tv_online)
    TextView tv_online = null;
    @BindView(R.id.tv_message)
    TextView tv_message = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // The activity registers itself with CacheActivity before its views are bound.
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("消息中心");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views and click listeners set up in onCreate.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.tv_online)
    public void onClickOnline(View view) {
        startActivity(new Intent(this, CustomerServiceActivity.class));
    }

    @OnClick(R.id.tv_message)
    public void onClickNews(View view) {
        startActivity(new Intent(this, MessageNotifyActivity.class));
    }


}
