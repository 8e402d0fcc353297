/*
 * Failure screen opened by PayActivity when the Alipay status is not "9000". The back button just
 * closes it, while both other buttons run CacheActivity.finishActivity and then open OrderActivity
 * with the int extra "data" set to 1.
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

public class PayFailActivity extends BaseActivity {
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fail);
        CacheActivity.addActivity(this);

        unbinder = ButterKnife.bind(this);

        tv_title.setText("支付失败");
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
    @OnClick(R.id.bt_order)
    public void onClickOrder(View view) {
        CacheActivity.finishActivity();
        Intent intent = new Intent(this,OrderActivity.class);
        intent.putExtra("data",1);
        startActivity(intent);
    }
    /**
     * Does exactly what onClickOrder does: it calls finishActivity and then opens OrderActivity
     * with data=1.
     */
    @OnClick(R.id.bt_pay)
    public void onClickHome(View view) {
        CacheActivity.finishActivity();
        Intent intent = new Intent(this,OrderActivity.class);
        intent.putExtra("data",1);
        startActivity(intent);
    }
}
