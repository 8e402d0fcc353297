package com.syronia.ywdf.widget;

import android.support.v4.view.ViewPager;

import com.syronia.ywdf.adapter.CardAdapter;

/**
 * The ShadowTransformer of the cash card pager, whose cards are wider and grow less.
 */
public class CashShadowTransformer extends ShadowTransformer {

    public CashShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        super(viewPager, adapter, 0.05f);
    }
}
