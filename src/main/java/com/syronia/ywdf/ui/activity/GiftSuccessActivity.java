/*
 * Shows a titled screen with a grid of recommended goods fetched through GiftSuccessPresenter,
 * plus buttons that leave the screen through CacheActivity. onCreate binds the views, works out an
 * image width from the screen width, installs an empty RecordAdapter and requests the list. The
 * presenter answers through getGoodsListSuccess, getDataFail or showError, and dataSuccess swaps
 * the adapter's list. Tapping a grid cell opens GoodsActivity with that item's id as the string
 * extra "data". goodsImageWidth is state shared with the adapter, which reads it when sizing each
 * cell.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.base.BaseModel1;
import com.syronia.ywdf.base.MvpActivity1;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.model.giftSuccess.GiftRecommendGoods;
import com.syronia.ywdf.mvp.model.giftSuccess.HttpResultGiftRecommend;
import com.syronia.ywdf.mvp.model.search.Goods;
import com.syronia.ywdf.mvp.presenter.GiftSuccessPresenter;
import com.syronia.ywdf.mvp.view.GiftSuccessView;
import com.syronia.ywdf.utils.ViewUtils;
import com.syronia.ywdf.widget.MyImageView;
import com.syronia.ywdf.widget.NoScrollGridview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements GiftSuccessView so that the presenter built in createPresenter has these callbacks to
 * report results and errors to.
 */
public class GiftSuccessActivity extends MvpActivity1<GiftSuccessPresenter> implements GiftSuccessView {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; the binding class throws
     * IllegalStateException if it is unbound a second time.
     */
    private Unbinder unbinder = null;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @BindView(R.id.gridView_goods)
    NoScrollGridview gridView_goods = null;
    private List<Goods> dataList = null;
    private RecordAdapter recordAdapter = null;
    private HttpResultGiftRecommend httpResultGiftRecommend = null;

    /**
     * Both widths are pixel values set once in onCreate. goodsImageWidth stays 0 until then, and
     * the adapter skips resizing cells while it is 0.
     */
    private int screenWidth = 0;
    private int goodsImageWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_success);

        // Registers this activity with CacheActivity; the back, order and home handlers later call
        // CacheActivity.finishActivity().
        CacheActivity.addActivity(this);

        // Must come after setContentView, because binding searches the window's decor view and
        // fails when a required id is missing.
        unbinder = ButterKnife.bind(this);

        tv_title.setText("兑换成功");

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        screenWidth = displayMetrics.widthPixels;
        // Half of the screen width left after subtracting dp2px(55). For example, a 1080 px screen
        // where dp2px(55) yields 165 gives (1080 - 165) / 2 = 457 px, because integer division
        // drops the remainder.
        goodsImageWidth = (screenWidth - ViewUtils.dp2px(GiftSuccessActivity.this, 55)) / 2;

        recordAdapter = new RecordAdapter(this);
        // Starts with an empty list, so the grid shows nothing until the presenter returns data.
        recordAdapter.setData(new ArrayList<GiftRecommendGoods>());
        gridView_goods.setAdapter(recordAdapter);
        gridView_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GiftRecommendGoods item = recordAdapter.getItem(position);
                Intent intent = new Intent(mActivity, GoodsActivity.class);
                final Bundle bundle = new Bundle();
                // The goods id is sent as a String under the key "data", so an id of 42 becomes
                // "42".
                bundle.putString("data", String.valueOf(item.getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Request parameters for the recommended-goods call. The presenter reports back through
        // getGoodsListSuccess, or through getDataFail or showError.
        Map<String, String> params = new HashMap();
        params.put("application_client_type", "android");
        params.put("application", "1");
        mvpPresenter.getGoodsList(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields back to null, so nothing after this point may use
        // tv_title, gridView_goods or rl_back.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        // The back button and the home button behave the same way: they finish through
        // CacheActivity, then post a "show_main" MessageEvent with 0 on the default EventBus for
        // any subscriber.
        CacheActivity.finishActivity();
        EventBus.getDefault().post(new MessageEvent("show_main", 0));
    }

    @OnClick(R.id.bt_order)
    public void onClickOrder(View view) {
        // Starts OrderActivity with the int extra "data" = 2 before finishing this screen through
        // CacheActivity.
        Intent intent = new Intent(mActivity, OrderActivity.class);
        intent.putExtra("data", 2);
        startActivity(intent);
        CacheActivity.finishActivity();
    }

    @OnClick(R.id.bt_home)
    public void onClickHome(View view) {
        CacheActivity.finishActivity();
        EventBus.getDefault().post(new MessageEvent("show_main", 0));
    }

    @Override
    protected GiftSuccessPresenter createPresenter() {
        return new GiftSuccessPresenter(GiftSuccessActivity.this);
    }

    @Override
    public void getGoodsListSuccess(HttpResultGiftRecommend httpResult) {
        dataSuccess(httpResult);
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }

    @Override
    public void showError(String errorMsg) {
        toastShow(errorMsg);
    }

    /**
     * Branches on the response code. Any code of 0 or more counts as success and replaces the
     * grid's list; a null data list becomes an empty one, which clears the grid. A code of -401
     * shows the message and calls getToken(). Any other negative code only shows the message. For
     * example, code 0 with three goods shows three cells, while -401 leaves the current cells as
     * they are.
     */
    private void dataSuccess(HttpResultGiftRecommend httpResult) {
        if (httpResult.getCode() >= 0) {
            List<GiftRecommendGoods> list = httpResult.getData();
            if (list != null) {
                recordAdapter.setData(list);
            } else {
                recordAdapter.setData(new ArrayList<GiftRecommendGoods>());
            }
        } else if (httpResult.getCode() == -401) {
            toastShow(httpResult.getMsg());
            getToken();
        } else {
            toastShow(httpResult.getMsg());
        }
    }
    @Override
    public void onErrorCode(BaseModel1 model) {

    }




    /**
     * Grid adapter over GiftRecommendGoods. It reads the enclosing activity's goodsImageWidth to
     * size each cell.
     */
    private class RecordAdapter extends BaseAdapter {

        private Activity mActivity = null;
        private List<GiftRecommendGoods> mListData = null;

        public RecordAdapter(Activity a) {
            this.mActivity = a;
        }

        /**
         * Keeps the given list by reference and redraws at once. Changes made to that list later
         * only appear after another notifyDataSetChanged.
         */
        public void setData(List<GiftRecommendGoods> data) {
            mListData = data;
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<GiftRecommendGoods>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as an empty grid.
            if (mListData == null) {
                return 0;
            }
            return mListData.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public GiftRecommendGoods getItem(int position) {
            GiftRecommendGoods goods = null;
            // An index outside the list is caught and yields null instead of throwing.
            try {
                goods = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return goods;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View convertView1 = null;
            try {
                ViewHolder holder;
                // Reuses a recycled cell when one is passed in. Only a new cell is inflated, its
                // child views are looked up once, and the holder is stored as the view's tag.
                if (null == convertView) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.grid_item_goods, null);
                    holder.imageView = convertView.findViewById(R.id.img);
                    holder.ll_desc = convertView.findViewById(R.id.ll_desc);
                    holder.tv_title = convertView.findViewById(R.id.tv_title);
                    holder.tv_subTitle = convertView.findViewById(R.id.tv_subTitle);
                    holder.tv_price = convertView.findViewById(R.id.tv_price);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                final GiftRecommendGoods bean = mListData.get(position);
                // The same default drawable is shown while the image loads and again if loading
                // fails.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.ic_goods_default_big)
                        .placeholder(R.drawable.ic_goods_default_big);
                Glide.with(mActivity).load(bean.getHome_recommended_images()).apply(options).into(holder.imageView);

                holder.tv_title.setText(bean.getTitle());
                holder.tv_subTitle.setText(bean.getDesc());
                // The price is prefixed with a yuan sign, so a price of 99 shows as "¥99".
                holder.tv_price.setText("¥" + bean.getPrice());

                // Makes the image a square 2 dp narrower than goodsImageWidth and makes the text
                // block exactly goodsImageWidth wide. For example, 457 px with dp2px(2) = 6 gives
                // a 451 x 451 image above a 457 px text block.
                if (goodsImageWidth > 0) {
                    ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                    layoutParams.width = goodsImageWidth - ViewUtils.dp2px(mActivity, 2);
                    layoutParams.height = goodsImageWidth - ViewUtils.dp2px(mActivity, 2);
                    holder.imageView.setLayoutParams(layoutParams);

                    ViewGroup.LayoutParams layoutParams2 = holder.ll_desc.getLayoutParams();
                    layoutParams2.width = goodsImageWidth;
                    holder.ll_desc.setLayoutParams(layoutParams2);
                }

                convertView1 = convertView;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView1;
        }

        /**
         * Holds a cell's child views so that reused cells skip findViewById.
         */
        class ViewHolder {
            MyImageView imageView = null;
            LinearLayout ll_desc = null;
            TextView tv_title = null;
            TextView tv_subTitle = null;
            TextView tv_price = null;
        }
    }

}
