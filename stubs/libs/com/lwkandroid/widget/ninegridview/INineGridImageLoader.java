// Stand-in for NineGridView (com.lwkandroid.widget.ninegridview), not served: the app's loader
// puts one grid image into its cell's ImageView.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

public interface INineGridImageLoader {
    void displayNineGridImage(Context context, String url, ImageView imageView);
}
