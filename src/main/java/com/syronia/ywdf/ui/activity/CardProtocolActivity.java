/*
 * Shows the gift card terms page with a fixed title; the back button simply finishes the activity.
 */
package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseActivity;

/**
 * The gift card terms that GiftActivity's exchange asks the user to agree to.
 */
public class CardProtocolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since the title and back views below are looked up from
        // it.
        setContentView(R.layout.activity_card_protocol);
        ((TextView) findViewById(R.id.tv_title)).setText("礼品卡用卡须知");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
