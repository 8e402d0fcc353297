package com.syronia.ywdf.widget;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.syronia.ywdf.adapter.CardAdapter;

/**
 * Raises the card in the middle of a card pager: while paging, the leaving card shrinks and sinks
 * as the coming card grows and rises. With scaling enabled the middle card is shown larger.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private final float extraScale;
    private final CardAdapter mAdapter;
    private final ViewPager mViewPager;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this(viewPager, adapter, 0.1f);
    }

    protected ShadowTransformer(ViewPager viewPager, CardAdapter adapter, float extraScale) {
        this.extraScale = extraScale;
        mAdapter = adapter;
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        if (mAdapter.getCount() > 0) {
            lift(mAdapter.getCardViewAt(mViewPager.getCurrentItem()), 1f);
        }
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lift(mAdapter.getCardViewAt(position), 1f - positionOffset);
        if (position + 1 < mAdapter.getCount()) {
            lift(mAdapter.getCardViewAt(position + 1), positionOffset);
        }
    }

    /** Sets a card between resting (0) and fully raised (1). */
    private void lift(CardView card, float amount) {
        if (card == null) {
            return;
        }
        float scale = mScalingEnabled ? 1f + extraScale * amount : 1f;
        card.setScaleX(scale);
        card.setScaleY(scale);
        float base = mAdapter.getBaseElevation();
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * amount);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
