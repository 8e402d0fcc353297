/*
 * Payment-success screen that loads its layout, registers itself with CacheActivity and binds its
 * views through ButterKnife. Back closes only this screen. The order button opens BalanceActivity
 * and then calls CacheActivity.finishActivity(). The home button calls
 * CacheActivity.finishActivity() and then posts a "show_main" event on the default EventBus.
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

public class PaySuccessActivity2 extends BaseActivity {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success2);
        CacheActivity.addActivity(this);
        // Binding has to come after setContentView, because the generated binding looks up views
        // in the window's decor view; tv_title is still null until this line runs.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("支付成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound fields and click listeners; the binding throws if unbind runs
        // a second time.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.bt_order)
    public void onClickOrder(View view) {
        // BalanceActivity is started before the CacheActivity call, so the new screen is requested
        // while this one still exists.
        startActivity(new Intent(this, BalanceActivity.class));
        CacheActivity.finishActivity();
    }

    @OnClick(R.id.bt_home)
    public void onClickHome(View view) {
        CacheActivity.finishActivity();
        // The event carries the string "show_main" and the number 0; what it triggers depends on
        // the subscribers registered on the default bus.
        EventBus.getDefault().post(new MessageEvent("show_main", 0));
    }


}
