/*
 * Shown after a payment, with two exits that each first call CacheActivity.finishActivity. One
 * opens OrderActivity with a data extra of 2, and the other posts a show_main event on the default
 * EventBus.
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
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("支付成功");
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

    @OnClick(R.id.btn_search)
    public void onClickOrder(View view){
        // Runs before OrderActivity is started, so the cached screens are handled before the new
        // one launches.
        CacheActivity.finishActivity();
        Intent intent = new Intent(this, OrderActivity.class);
        // OrderActivity receives the integer 2 under the key data.
        intent.putExtra("data", 2);
        startActivity(intent);

    }

    @OnClick(R.id.btn_home)
    public void onClickHome(View view){
        CacheActivity.finishActivity();
        // Any EventBus subscriber registered for MessageEvent receives show_main with the value 0.
        EventBus.getDefault().post(new MessageEvent("show_main", 0));
    }
}
