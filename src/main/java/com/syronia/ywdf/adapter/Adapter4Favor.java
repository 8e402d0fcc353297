/*
 * Binds the favourite-goods list rows, each showing title, price and image, a check box column
 * that is visible only while isDelete is true, and a delete control. Taps on the check box or
 * delete control are forwarded, with the row position, to listeners the caller registers. A tap on
 * the goods body opens the goods screen.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.favor.FavorGoods;
import com.syronia.ywdf.ui.activity.GoodsActivity;
import com.syronia.ywdf.widget.MyImageView;

import java.util.List;

public class Adapter4Favor extends BaseRecyclerViewAdapter2<FavorGoods> {
    private Context context;
    /**
     * Read on every bind, so rows already on screen show or hide the check column only after they
     * are rebound.
     */
    public boolean isDelete = false;    //在删除状态中

    public Adapter4Favor(Context ctx, List<FavorGoods> data) {
        super(ctx, data, R.layout.list_item_favor_goods);
        context = ctx;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder2, final FavorGoods data, final int position) {
        View tv_delete = holder2.getView(R.id.tv_delete);
        // The position goes into the view's tag and the listener reads the tag at click time, so
        // the one listener attached below reports the right row after the view is recycled.
        tv_delete.setTag(position);
        if (!tv_delete.hasOnClickListeners()) {
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDeleteClickListener != null) mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag());
                }
            });
        }

        LinearLayout ll_goods = (LinearLayout) holder2.getView(R.id.ll_goods);
        RelativeLayout rl_check = (RelativeLayout) holder2.getView(R.id.rl_check);
        ImageView iv_checkbox = (ImageView) holder2.getView(R.id.iv_checkbox);

        MyImageView imageView = (MyImageView) holder2.getView(R.id.imageView);
        TextView tv_name = (TextView) holder2.getView(R.id.tv_name);
        TextView tv_price = (TextView) holder2.getView(R.id.tv_price);

        if (isDelete) {  //在删除状态
            rl_check.setVisibility(View.VISIBLE);
        } else {
            rl_check.setVisibility(View.GONE);
        }

        // The check state comes only from the item and this adapter never flips it, so a change
        // shows only after the item is updated and the row rebound.
        iv_checkbox.setSelected(data.isCheck());
        tv_name.setText(data.getTitle());
        tv_price.setText("¥ " + data.getPrice());
        Glide.with(context).load(data.getImages()).into(imageView);

        rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckClickListener != null) mCheckClickListener.onCheckClick(position);
            }
        });

        ll_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsActivity.class);
                // The goods screen gets the goods id under the extra key data.
                intent.putExtra("data", data.getGoods_id());
                context.startActivity(intent);
            }
        });
    }

    private OnDeleteClickLister mDeleteClickListener;

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {    //定义要用的监听器
        mDeleteClickListener = deleteClickListener;
    }

    private OnCheckClickLister mCheckClickListener;

    public interface OnCheckClickLister {
        void onCheckClick(int pos);
    }

    public void setOnCheckClickListener(OnCheckClickLister checkClickListener) {    //定义要用的监听器
        mCheckClickListener = checkClickListener;
    }
}
