/*
 * Sizes a pager to the height of one registered page view. Callers register each page's view by
 * position, then call resetHeight with the selected position. That stores the position and
 * requests a layout, so onMeasure measures that page.
 */
package com.syronia.ywdf.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as the content of its current page. Pages register their views with
 * setObjectForPosition; resetHeight re-measures for a newly selected page.
 */
public class CustomViewPager extends ViewPager {
    /**
     * Page views keyed by position; a later registration for the same position replaces the
     * earlier one.
     */
    private final Map<Integer, View> pageViews = new HashMap<>();
    private int current;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(current);
        // The UNSPECIFIED height lets the page report its full content height. A position with no
        // registered view keeps the parent's spec.
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
