/*
 * Binds PromotionCoupon items in a RecyclerView list, showing each item's image at a fixed width
 * and a height that keeps the picture's aspect ratio. onBind first shows a default picture, then
 * preloads the bitmap only to read its size, and the listener resizes the view and starts the real
 * load into it. The view's tag records which model it shows, so a preload finishing after the view
 * is rebound is dropped.
 */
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
 * 商品列表适配器
 */
public class PromotionGoodsAdapter extends BaseRecyclerViewAdapter<PromotionCoupon> {

    private Context context;

    /**
     * 图片的宽度
     */
    private int goodsDetailImageWidth = 0;

    /**
     * goodsDetailImageWidth is the width in pixels given to every image view's layout params.
     */
    public PromotionGoodsAdapter(Context context, int layoutId, List<PromotionCoupon> dataList, int goodsDetailImageWidth) {
        super(context, layoutId, dataList);
        this.context = context;
        this.goodsDetailImageWidth = goodsDetailImageWidth;
    }

    @Override
    public void onBind(ViewHolder holder, final PromotionCoupon model, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        // Keyed by the view id so this tag sits apart from the view's plain tag; the listener
        // compares it by reference.
        imageView.setTag(R.id.iv_image, model);

        Glide.with(context).load(R.drawable.ic_default_cat).into(imageView);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//磁盘缓存。
                .placeholder(R.drawable.ic_default_cat)//默认显示的图片。
                .error(R.drawable.ic_default_cat)//加载失败的图片。
                .dontAnimate()//禁止使用动画。
                ;
        // The first load only measures the bitmap through preload(), whose listener runs on the
        // main thread (a submit()'s runs on Glide's own thread, where the views can't be touched).
        // The real load into the view happens once the size is known.
        Glide.with(context).asBitmap().load(model.getImages()).apply(options).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object resourceModel, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // A mismatch means the view now shows another model, so resizing and loading are
                // skipped.
                if (imageView.getTag(R.id.iv_image) != model) {
                    return false;
                }
                int width = resource.getWidth();
                int height = resource.getHeight();

                Log.d("cc","width "+width);
                Log.d("cc","height "+height);

                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = goodsDetailImageWidth;
                // Multiplies before dividing to keep integer precision: width 720 and a 500×333
                // bitmap give 720*333/500 = 479.
                params.height = goodsDetailImageWidth*height/width;
                imageView.setLayoutParams(params);

                Glide.with(context).load(model.getImages()).into(imageView);
                // Returning false leaves Glide to deliver the result to the preload target as
                // usual.
                return false;
            }
        }).preload();
    }
}
