package com.syronia.ywdf.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around grid items: half the space on each side, so neighbours are a full space
 * apart.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public RecyclerViewItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
