/*
 * Receives the intent WeChat sends back after a payment, hands it to the SDK, and gets the outcome
 * in onResp. A successful payment posts an EventBus message and opens a success screen. A failure
 * opens a fail screen or shows a toast. The activity finishes after every response, so it does not
 * stay on screen.
 */
package com.syronia.ywdf.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.ui.BaseActivity;
import com.syronia.ywdf.ui.activity.PayFailActivity;
import com.syronia.ywdf.ui.activity.PaySuccessActivity;
import com.syronia.ywdf.ui.activity.PaySuccessActivity2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat starts with the result of a PayReq. MyApplication's pay type, set before
 * sendReq, tells an order payment (0) from a recharge (1).
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because onNewIntent passes later intents to the same API object.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types go straight to finish with no screen or message.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Read at response time from app-wide state; 1 means recharge, and any other value is
            // treated as an order.
            boolean recharge = MyApplication.getPayType() == 1;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only ERR_OK counts as paid; a user cancel and every other error code take the
                // failure branches.
                EventBus.getDefault().post(new MessageEvent(recharge ? "recharge_pay" : "order_pay", 0));
                startActivity(new Intent(this, recharge ? PaySuccessActivity2.class : PaySuccessActivity.class));
            } else if (recharge) {
                toastShow("充值失败");
            } else {
                startActivity(new Intent(this, PayFailActivity.class));
            }
        }
        // Runs after every branch, including responses that are not payments.
        finish();
    }
}
