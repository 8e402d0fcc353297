/*
 * Shows one region card's goods as a paged grid. initData stores the card id and requests page 1,
 * and getMore asks for the following page. Each reply goes through getDataSuccess, which merges
 * the page into dataList, passes it to RecordAdapter and switches the empty view. After each
 * request the host activity, which must implement PageListener, learns through goodsPageNext
 * whether another page exists. Tapping an item's image opens GoodsActivity with that item's id.
 */
package com.syronia.ywdf.ui.fragment.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.cardDetail.CardGoods;
import com.syronia.ywdf.mvp.model.cardGoods.DataCardGoods;
import com.syronia.ywdf.mvp.model.cardGoods.HttpResultCardGoods;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.ui.BaseFragment;
import com.syronia.ywdf.ui.activity.GoodsActivity;
import com.syronia.ywdf.widget.CustomViewPager;
import com.syronia.ywdf.widget.NoScrollGridview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品
public class CardFragment2 extends BaseFragment {

    private Unbinder unbinder = null;
    @BindView(R.id.gridView2)
    NoScrollGridview gridView2 = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;


    /**
     * Page to request next; it starts at 1 and only grows in getMore.
     */
    private int pageNum = 1;
    private int pageTotal = 1;
    /**
     * Stays null until a reply with code 0 and a non-null data block arrives, and getMore reads
     * null as "page 1 not loaded yet". The adapter holds this same list object, so appending to it
     * and calling setData refreshes the grid.
     */
    private List<CardGoods> dataList = null;
    private String id = null;
    /**
     * Set from the last successful reply and passed to PageListener.goodsPageNext.
     */
    private boolean hasNextPage = false;
    private PageListener pageListener = null;

    private RecordAdapter goodsAdapter = null;

    private CustomViewPager vp;
    private int fragment_ID;

    public CardFragment2() {
    }

    public CardFragment2(CustomViewPager vp, int fragment_ID) {
        this.vp = vp;
        this.fragment_ID = fragment_ID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so no layout params from container are applied here.
        View view = inflater.inflate(R.layout.viewpager_regioncard2, null);
        unbinder = ButterKnife.bind(this, view);

        goodsAdapter = new RecordAdapter(getActivity());
        gridView2.setAdapter(goodsAdapter);

        // vp is only set by the two-argument constructor, so this call requires a fragment built
        // with that constructor.
        vp.setObjectForPosition(view, fragment_ID);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PageListener; any other context makes this cast throw
        // ClassCastException.
        pageListener = (PageListener) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears gridView2 and rl_null; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void initData(Activity activity, String id) {
        // Only the id is kept here; the request starts at once with the current pageNum, which is
        // 1 on a fresh fragment.
        super.initData(activity);
        this.id = id;

        getData();
    }



    /**
     * Before any successful reply dataList is null, so the same page is requested again. After
     * that each call moves on one page, for example from 1 to 2, without comparing against
     * pageTotal.
     */
    public void getMore() {
        if(dataList != null)
            pageNum++;
        getData();
    }

    /**
     * Sends the card id and pageNum with the app's authentication value. A reply goes to
     * getDataSuccess, a failure shows the message and reports no next page, and onFinish dismisses
     * the progress dialog.
     */
    private void getData() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        param.put("page", String.valueOf(pageNum));
        addSubscription(apiStores().getRegionCardGoods(MyApplication.getAuthentication(), param), new ApiCallback<HttpResultCardGoods>() {
            @Override
            public void onSuccess(HttpResultCardGoods model) {
                getDataSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
                pageListener.goodsPageNext(false);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * A non-zero code or null data leaves the grid and the empty view as they were, but the
     * listener still gets the previous hasNextPage.
     */
    public void getDataSuccess(HttpResultCardGoods model) {
        if (model.getCode() == 0) {
            DataCardGoods data = model.getData();
            if (data != null) {
                pageTotal = data.getPage_total();
                if (pageTotal <= 1)
                    hasNextPage = false;
                // With page_total 4, loading page 3 gives true and loading page 4 gives false.
                if (pageTotal > pageNum) {
                    hasNextPage = true;
                } else {
                    hasNextPage = false;
                }
                // An empty first page gives an empty list, which brings up rl_null. An empty later
                // page keeps the goods loaded before it.
                if (data.getData() == null || data.getData().isEmpty()) {
                    if (dataList == null || pageNum == 1)
                        dataList = new ArrayList<>();
                } else {
                    // The first non-empty page adopts the reply's list object, and later pages are
                    // appended to it in arrival order.
                    if (dataList == null || dataList.isEmpty()) {
                        dataList = data.getData();
                    } else {
                        dataList.addAll(data.getData());
                    }
                }

                // Passing the same list again is what triggers the grid to redraw.
                goodsAdapter.setData(dataList);
                if(dataList == null || dataList.isEmpty()){
                    rl_null.setVisibility(View.VISIBLE);
                }else {
                    rl_null.setVisibility(View.GONE);
                }
            }
        }
        if(pageListener != null)
            pageListener.goodsPageNext(hasNextPage);
    }



    /**
     * Grid adapter that reads goods from the list it shares with the fragment.
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<CardGoods> mListData = null;

        public RecordAdapter(Activity activity) {
            this.mActivity = activity;
        }

        public void setData(List<CardGoods> listData) {
            this.mListData = listData;
            notifyDataSetChanged();
        }

        /**
         * Assigns a new empty list, so the fragment's dataList is not emptied.
         */
        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mListData == null) {
                return 0;
            } else {
                return mListData.size();
            }
        }

        /**
         * Returns null instead of throwing when the list is null or pos is out of range.
         */
        @Override
        public CardGoods getItem(int pos) {
            CardGoods bean = null;
            try {
                bean = mListData.get(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // stays null when binding the item fails
            View itemView = null;
            try {
                ViewHolder holder = null;
                // Recycled cells reuse the ViewHolder kept in their tag.
                if (view == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.grid_item_goods, null);
                    holder.imageView = view.findViewById(R.id.img);
                    holder.tv_title = view.findViewById(R.id.tv_title);
                    holder.tv_subTitle = view.findViewById(R.id.tv_subTitle);
                    holder.tv_price = view.findViewById(R.id.tv_price);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                final CardGoods bean = mListData.get(position);
                Glide.with(mActivity).load(bean.getHome_recommended_images()).into(holder.imageView);
                holder.tv_title.setText(bean.getTitle());
                // The subtitle shows the title as well, so both text views carry the same text.
                holder.tv_subTitle.setText(bean.getTitle());
                holder.tv_price.setText(bean.getPrice());

                // A new listener is set on every bind, so a recycled cell opens the goods item it
                // currently shows; unlike the topic list, there is no check for an empty id.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(mActivity, GoodsActivity.class);
                            Bundle data = new Bundle();
                            data.putString("data", bean.getId());
                            intent.putExtras(data);
                            // This is the fragment's startActivity, reached from the inner class.
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                itemView = view;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return itemView;
        }

        class ViewHolder {
            ImageView imageView = null;
            TextView tv_title = null;
            TextView tv_subTitle = null;
            TextView tv_price = null;
        }
    }

    /**
     * Must be implemented by the host activity (see onAttach); it receives true when getMore can
     * fetch another page.
     */
    public interface PageListener {
        void goodsPageNext(boolean isHasNext);
    }
}
