/*
 * Logs each broadcast it receives at debug level under one tag, writing the intent's action and a
 * text form of its extras; any exception raised while doing so is caught and dropped, so the
 * broadcast is never failed by logging.
 */
package com.syronia.ywdf.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        } catch (Exception e){

        }
    }

    // 目前不输出 extra 内容，始终返回空字符串
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        return sb.toString();
    }
}
