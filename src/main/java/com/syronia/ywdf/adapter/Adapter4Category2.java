/*
 * Binds each second-level category row of a RecyclerView. Each row shows the category name and a
 * non-scrolling grid of its child categories. onBind builds a new inner BaseAdapter for every
 * bound row and hands it that row's child list. The inner adapter sizes each icon from the outer
 * adapter's screen width, loads it with Glide, and opens the goods search screen with the child's
 * id when the icon is tapped. Being an inner class, it reads the outer context and screen width
 * directly.
 */
package com.syronia.ywdf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.decoration.RecyclerViewItemDecoration;
import com.syronia.ywdf.mvp.model.category.Category;
import com.syronia.ywdf.mvp.model.category.CategoryInfo;
import com.syronia.ywdf.ui.activity.SearchGoodsActivity;
import com.syronia.ywdf.utils.ViewUtils;
import com.syronia.ywdf.widget.MyImageView;
import com.syronia.ywdf.widget.NoScrollGridview;

import java.util.ArrayList;
import java.util.List;

public class Adapter4Category2 extends BaseRecyclerViewAdapter<CategoryInfo> {
    private Context context = null;
    /**
     * Screen width in pixels as given by the caller; every grid icon's size is derived from it.
     */
    private int screenWidth;

    private Adapter4Category3 cat3Adapter = null;
    private RecyclerViewItemDecoration gridDivider = new RecyclerViewItemDecoration(30);

    public Adapter4Category2(Context context, int layoutId, List<CategoryInfo> data, int screenWidth) {
        super(context, layoutId, data);
        this.context = context;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onBind(ViewHolder holder, final CategoryInfo item, int pos) {
        NoScrollGridview gridView = (NoScrollGridview) holder.getView(R.id.gridView);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        // A row with no child list gets an empty one, so its grid shows no cells.
        List<Category> categoryList = item.getItems();
        if (null == categoryList) {
            categoryList = new ArrayList<>();
        }

        // A fresh adapter on every bind replaces whatever a recycled row's grid held, so no child
        // list from a previous row survives.
        Category3Adapter adapter = new Category3Adapter(context);
        gridView.setAdapter(adapter);
        adapter.setData(categoryList);
    }

    /**
     * 二级分类适配器
     */
    private class Category3Adapter extends BaseAdapter {

        private Context mActivity = null;

        public Category3Adapter(Context context) {
            mActivity = context;
        }

        private List<Category> mListData = null;

        public void setData(List<Category> listData) {
            mListData = listData;
            notifyDataSetChanged();
        }

        public void clear() {
            this.mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (null == mListData) {
                return 0;
            }
            return mListData.size();
        }

        @Override
        public Category getItem(int position) {
            Category item = null;
            try {
                item = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View curView = null;
            try {
                ViewHolder holder = null;
                // A cell is inflated only when the grid offers no recycled view; its looked-up
                // children are kept in a ViewHolder tag so recycled cells skip findViewById.
                if (convertView == null) {
                    holder = new ViewHolder();
                    curView = LayoutInflater.from(mActivity).inflate(R.layout.grid_item_card, null);
                    holder.imageView = (MyImageView) curView.findViewById(R.id.img);
                    holder.tv_name = (TextView) curView.findViewById(R.id.tv_name);
                    curView.setTag(holder);
                } else {
                    curView = convertView;
                    holder = (ViewHolder) convertView.getTag();
                }

                final Category data = mListData.get(position);

                ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
                // Three icons share three quarters of the screen width minus a fixed margin: with
                // a 1080-pixel screen and dp2px returning 240, (810 - 240) / 3 = 190 pixels, and
                // the height is set equal so the icon is square; integer division drops
                // remainders.
                lp.width = (screenWidth * 3 / 4 - ViewUtils.dp2px(mActivity, 80)) / 3;
                lp.height = lp.width;
                holder.imageView.setLayoutParams(lp);
                Glide.with(context).load(data.getIcon())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_goods_default_small)
                                .placeholder(R.drawable.ic_goods_default_small))
                        .into(holder.imageView);
                holder.tv_name.setText(data.getName());
                //在此处添加点击事件
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            //点击事件
                            Intent intent = new Intent(context, SearchGoodsActivity.class); //搜索页
                            // The search screen receives the child's id under the extra key
                            // category_id.
                            intent.putExtra("category_id", data.getId());
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                curView = null;
            }
            return curView;
        }

        /**
         * Holds the two looked-up child views of one cell and is stored as that cell's tag.
         */
        class ViewHolder {
            MyImageView imageView = null;
            TextView tv_name = null;
        }
    }
}
