/*
 * Draws a thin light grey line between the items of a linear RecyclerView. getItemOffsets reserves
 * the gap after each item but the last, and onDraw paints a rectangle into that gap. Both use the
 * same test for the last item and the same orientation rule.
 */
package com.syronia.ywdf.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin line between the items of a linear list: after each item but the last, below it in a
 * VERTICAL list and to its right in a HORIZONTAL one.
 */
public class DividerListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * An opaque light grey in ARGB.
     */
    private static final int COLOR = 0xFFEEEEEE;

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerListItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Density is rounded down with a floor of 1 px. For example 2.75 gives 2 px and 0.75 gives
        // 1 px.
        this.size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item is found through state.getItemCount() - 1. NO_POSITION marks a view that
        // is being removed, and it gets no gap.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Any orientation other than VERTICAL is treated as horizontal.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so lines are drawn only for rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skipped by the same rule as getItemOffsets, so no line is drawn where no gap was
            // reserved.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts after the child's bottom margin, fills the size px gap and spans
                // the list inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                // Same as the vertical case, turned sideways: the line starts after the right
                // margin and spans the height inside the padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
