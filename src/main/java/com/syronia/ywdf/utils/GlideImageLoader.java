/*
 * Adapts Glide to the banner's and the nine-grid view's loader types, so both fetch pictures
 * through the same Glide request; each request is tied to the context passed in.
 */
package com.syronia.ywdf.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lwkandroid.widget.ninegridview.INineGridImageLoader;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner slides and nine-grid cells with Glide.
 */
public class GlideImageLoader extends ImageLoader implements INineGridImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path stays untyped, so any source Glide's load accepts can be given, such as a URL
        // string or a file.
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
