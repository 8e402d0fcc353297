/*
 * Shows a two-choice picker for the invoice title type and returns the choice to its caller as a
 * "data" string extra with RESULT_OK. The incoming "data" extra decides which check marker is
 * shown, and every way out, the back key included, sets a result before finishing.
 */
package com.syronia.ywdf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseActivity;

public class InvoiceTypeActivity extends BaseActivity {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.iv_right1)
    ImageView iv_right1 = null;
    @BindView(R.id.iv_right2)
    ImageView iv_right2 = null;


    /**
     * Holds "1" or "2" once a row is tapped; until then it holds the value passed in, which may be
     * empty or null.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_type);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("发票类型");
        type = getIntent().getStringExtra("data");
        // With no incoming type, neither marker is changed from the layout's default.
        if (!TextUtils.isEmpty(type)) {
            initView();
        }


    }


    private void initView() {
        // Marker iv_right1 belongs to "1" and iv_right2 to any other value, matching the split in
        // the caller's initType.
        if (type.equals("1")) {
            iv_right1.setVisibility(View.VISIBLE);
            iv_right2.setVisibility(View.INVISIBLE);
        } else {
            iv_right1.setVisibility(View.INVISIBLE);
            iv_right2.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        Intent intent = new Intent();
        // Returns the unchanged type, so backing out still yields RESULT_OK with the value that
        // was passed in.
        intent.putExtra("data", type);
        setResult(RESULT_OK, intent);
        finish();
    }


    @OnClick(R.id.rl_type1)
    public void onClickType1(View view) {
        type = "1";
        initView();
        Intent intent = new Intent();
        intent.putExtra("data", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.rl_type2)
    public void onClickType2(View view) {
        type = "2";
        initView();
        Intent intent = new Intent();
        intent.putExtra("data", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        rl_back.performClick();
    }

}
