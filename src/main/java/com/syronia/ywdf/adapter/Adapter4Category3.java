/*
 * Binds a flat RecyclerView list of categories, each row showing a name and a square icon loaded
 * with Glide and sized from the screen width passed to the constructor.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.category.Category;
import com.syronia.ywdf.utils.ViewUtils;
import com.syronia.ywdf.widget.MyImageView;

import java.util.List;

public class Adapter4Category3 extends BaseRecyclerViewAdapter<Category> {
    private Context context;
    private int screenWidth;

    public Adapter4Category3(Context context, int layoutId, List<Category> data, int screenWidth) {
        super(context, layoutId, data);
        this.context = context;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onBind(ViewHolder holder, Category item, int pos) {
        MyImageView imageView = (MyImageView) holder.getView(R.id.img);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // The square icon's side is (three quarters of the screen width minus the pixels dp2px
        // gives for 90) / 3; for a 1080 screen and 270 from dp2px, (810 - 270) / 3 = 180.
        lp.width = (screenWidth * 3 / 4 - ViewUtils.dp2px(context, 90)) / 3;
        lp.height = lp.width;
        imageView.setLayoutParams(lp);
        Glide.with(context).load(item.getIcon())
                .apply(new RequestOptions()
                        .error(R.drawable.ic_goods_default_small)
                        .placeholder(R.drawable.ic_goods_default_small))
                .into(imageView);
    }
}
