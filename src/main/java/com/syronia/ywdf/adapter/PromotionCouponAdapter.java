package com.syronia.ywdf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.syronia.ywdf.mvp.model.promotion.PromotionCoupon;

import java.util.List;

/**
 * Binds PromotionCoupon rows and scales each image to a fixed width, with the height taken from
 * the bitmap's aspect ratio.
 */
public class PromotionCouponAdapter extends BaseRecyclerViewAdapter<PromotionCoupon> {

    private Context context;

    /**
     * 图片的宽度
     */
    private int goodsDetailImageWidth = 0;

    public PromotionCouponAdapter(Context context, int layoutId, List<PromotionCoupon> dataList, int goodsDetailImageWidth) {
        super(context, layoutId, dataList);
        this.context = context;
        // Pixel width applied to every image view through its layout params.
        this.goodsDetailImageWidth = goodsDetailImageWidth;
    }

    @Override
    public void onBind(ViewHolder holder, final PromotionCoupon model, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        // Marks which row the view is bound to, so a preload finishing after recycling is ignored.
        imageView.setTag(R.id.iv_image, model);

        // The default image is set at once so a recycled holder does not show the previous row's
        // picture while the real one loads.
        Glide.with(context).load(R.drawable.ic_default_cat).into(imageView);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//磁盘缓存。
                .placeholder(R.drawable.ic_default_cat)//默认显示的图片。
                .error(R.drawable.ic_default_cat)//加载失败的图片。
                .dontAnimate()//禁止使用动画。
                ;
        // The bitmap is fetched through preload() only to read its size. The listener, which
        // preload() runs on the main thread (a submit()'s runs on Glide's own thread, where the
        // views can't be touched), then sizes the view and loads the image into it.
        Glide.with(context).asBitmap().load(model.getImages()).apply(options).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide. The view keeps the default
                // image set above.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object resourceModel, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (imageView.getTag(R.id.iv_image) != model) {
                    return false;
                }
                int width = resource.getWidth();
                int height = resource.getHeight();

                Log.d("cc","width "+width);
                Log.d("cc","height "+height);

                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = goodsDetailImageWidth;
                // Multiplying before dividing keeps the ratio in integer math, e.g. width 720 and
                // a 400x300 bitmap give 720*300/400 = 540.
                params.height = goodsDetailImageWidth*height/width;
                imageView.setLayoutParams(params);

                Glide.with(context).load(model.getImages()).into(imageView);
                return false;
            }
        }).preload();
    }

    /**
     * Replaces the row layout resource and rebinds every row.
     */
    public void reBuildLayout(int newLayout) {
        this.mLayoutResId = newLayout;
        notifyDataSetChanged();
    }
}
