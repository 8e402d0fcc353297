/*
 * Shows goods detail images in a RecyclerView at the full given width, with a height that keeps
 * each image's aspect ratio. Binding first shows a default drawable, marks the view with its item,
 * then preloads the bitmap. When the bitmap arrives, the listener checks the mark, sets the view's
 * size and loads the image again into the view.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.goods.Content_app;

import java.util.List;

public class Adapter4Image extends BaseRecyclerViewAdapter<Content_app> {
    private Context context;
    private int goodsDetailImageWidth = 0;

    public Adapter4Image(Context ctx, int id, List<Content_app> data, int screenWidth) {
        super(ctx, id, data);
        context = ctx;
        goodsDetailImageWidth = screenWidth;
    }

    @Override
    public void onBind(ViewHolder holder, final Content_app app, int pos) {
        final ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        Glide.with(context).load(R.drawable.ic_goods_default_big).into(imageView);
        // Tagging the view with its item lets the listener tell whether the view has since been
        // rebound to another item.
        imageView.setTag(R.id.iv_image, app);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.ic_goods_default_big)
                .error(R.drawable.ic_goods_default_big)
                .dontAnimate();
        // 先取得原图尺寸，按详情宽度等比设置高度后再加载
        // preload(), as its listener runs on the main thread (a submit()'s runs on Glide's own
        // thread, where the views can't be touched).
        Glide.with(context)
                .asBitmap()
                .load(app.getImages())
                .apply(options)
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        // A recycled view that now shows another item is left alone, so a late
                        // result cannot resize or overwrite it.
                        if (imageView.getTag(R.id.iv_image) != app) {
                            return false;
                        }
                        int bw = bitmap.getWidth();
                        int bh = bitmap.getHeight();

                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.width = goodsDetailImageWidth;
                        // Height scales by the bitmap's aspect ratio: width 1080 and a 750x1500
                        // bitmap give 1080 * 1500 / 750 = 2160; multiplying first keeps integer
                        // division from losing more.
                        lp.height = goodsDetailImageWidth * bh / bw;
                        imageView.setLayoutParams(lp);
                        Glide.with(context).load(app.getImages()).into(imageView);
                        // Returning false leaves Glide's own handling of the result in place.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        return false;
                    }
                })
                .preload();
    }
}
