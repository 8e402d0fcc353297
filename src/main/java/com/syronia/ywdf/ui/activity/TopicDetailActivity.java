package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseActivity;

/**
 * Shows a region card topic: the page at the url that CardFragment1 hands over as "data".
 */
public class TopicDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("data"));
    }
}
