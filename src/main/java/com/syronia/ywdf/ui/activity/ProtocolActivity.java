/*
 * Shows the user agreement: sets a fixed title and loads a bundled HTML page from the app's assets
 * into a WebView, with the back row closing the screen.
 */
package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseActivity;

public class ProtocolActivity extends BaseActivity {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.webview)
    WebView webview = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("用户协议");
        // Looks the WebView up again by id after binding; the result replaces the bound field.
        webview = (WebView) findViewById(R.id.webview);
        // The android_asset path reads user_protocol.html from the app's assets folder.
        webview.loadUrl("file:///android_asset/user_protocol.html");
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
}
