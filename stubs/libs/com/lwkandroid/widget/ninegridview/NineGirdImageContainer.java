// Stand-in for NineGridView (com.lwkandroid.widget.ninegridview), not served: one cell of the
// grid, holding its ImageView.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class NineGirdImageContainer extends FrameLayout {
    private final ImageView mImageView;

    public NineGirdImageContainer(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
