/*
 * Binds recommended goods in a RecyclerView; each cell shows a title, a ¥-prefixed price and an
 * image loaded through Glide. Decoration depends on position. The first cell gets a left-rounded
 * background and a visible left spacer, and later cells get a plain background. The last cell
 * shows a trailing ll_right view that opens SearchGoodsActivity with this adapter's category id.
 * The last-position check uses the list passed to the constructor, which is kept in its own field.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.home.RecommendGoods;
import com.syronia.ywdf.ui.activity.SearchGoodsActivity;
import com.syronia.ywdf.widget.MyImageView;

import java.util.List;

/**
 * 首页商品
 */
public class NewProductsAdapter extends BaseRecyclerViewAdapter<RecommendGoods> {
    private int screenWidth = 0;
    /**
     * Sent as the category_id extra when the trailing view is tapped.
     */
    private String id = null;
    /**
     * The same list handed to the base class, kept here to find the last position.
     */
    private List<RecommendGoods> dataList = null;
    private Context context;

    public NewProductsAdapter(Context context, int layout, List<RecommendGoods> dataList, int screenWidth, String id) {
        super(context, layout, dataList);
        this.context = context;
        this.screenWidth = screenWidth;
        this.dataList = dataList;
        this.id = id;
    }

    @Override
    public void onBind(ViewHolder viewHolder, RecommendGoods model, int position) {
        RelativeLayout rl_middle = (RelativeLayout) viewHolder.getView(R.id.rl_middle);
        View view_left = (View) viewHolder.getView(R.id.view_left);
        LinearLayout ll_right = (LinearLayout) viewHolder.getView(R.id.ll_right);
        MyImageView img = (MyImageView) viewHolder.getView(R.id.img);
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        TextView tv_price = (TextView) viewHolder.getView(R.id.tv_price);
        tv_title.setText(model.getTitle());
        tv_price.setText("¥" + model.getPrice());
        // A single-item list hits both checks: position 0 hides ll_right here, then the
        // last-position check below shows it again.
        if (position == 0) {
            rl_middle.setBackgroundResource(R.drawable.bg_white_left_circle_right_rect);
            view_left.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.GONE);
        } else {
            view_left.setVisibility(View.GONE);
            rl_middle.setBackgroundResource(R.drawable.list_item_white_normal);
        }
        // With a null or empty list, ll_right is hidden and the plain background replaces the
        // first-cell background.
        if (dataList != null && dataList.size() > 0) {
            if (position == dataList.size() - 1) {
                ll_right.setVisibility(View.VISIBLE);
            } else {
                ll_right.setVisibility(View.GONE);
            }
        } else {
            ll_right.setVisibility(View.GONE);
            rl_middle.setBackgroundResource(R.drawable.list_item_white_normal);
        }
        // A listener is set on every bind, even when ll_right is hidden; it reads context and id
        // from the adapter's fields when tapped.
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchGoodsActivity.class);
                intent.putExtra("category_id", id);
                context.startActivity(intent);
            }
        });
        // The same small default image serves as the placeholder while loading and as the fallback
        // on error.
        Glide.with(context).load(model.getHome_recommended_images()).apply(new RequestOptions().error(R.drawable.ic_goods_default_small).placeholder(R.drawable.ic_goods_default_small)).into(img);
    }

    /**
     * Replaces the inherited item layout id and calls notifyDataSetChanged so rows are rebound.
     */
    public void reBuildLayout(int layoutResId) {
        this.mLayoutResId = layoutResId;
        notifyDataSetChanged();
    }
}
