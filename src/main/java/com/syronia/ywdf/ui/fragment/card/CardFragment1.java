/*
 * Shows one region card's goods as a paged grid. initData stores the card id and requests page 1,
 * and getMore asks for the following page. Each reply goes through getDataSuccess, which merges
 * the page into dataList, hands that list to TopicAdapter and switches the empty view. After each
 * request the host activity, which must implement PageListener, is told whether another page
 * exists. Tapping a row's image opens TopicDetailActivity with the topic's url. The views bound in
 * onCreateView must exist before a reply arrives, because getDataSuccess writes to the adapter and
 * to rl_null.
 */
package com.syronia.ywdf.ui.fragment.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.syronia.ywdf.mvp.model.cardDetail.Topic;
import com.syronia.ywdf.mvp.model.cardTopic.DataCardTopic;
import com.syronia.ywdf.mvp.model.cardTopic.HttpResultCardTopic;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.ui.BaseFragment;
import com.syronia.ywdf.ui.activity.TopicDetailActivity;
import com.syronia.ywdf.widget.CustomViewPager;
import com.syronia.ywdf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//话题列表 页
public class CardFragment1 extends BaseFragment {

    private Unbinder unbinder = null;
    @BindView(R.id.listView1)
    NoScrollListView listView1 = null;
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
     * and calling setData refreshes the rows.
     */
    private List<Topic> dataList = null;
    private String id = null;
    /**
     * Set from the last successful reply and passed to PageListener.topicPageNext.
     */
    private boolean hasNextPage = false;
    private PageListener pageListener = null;

    private TopicAdapter topicAdapter = null;

    private CustomViewPager vp;
    private int fragment_ID;

    public CardFragment1() {
    }

    public CardFragment1(CustomViewPager vp, int fragment_ID) {
        this.vp = vp;
        this.fragment_ID = fragment_ID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so no layout params from container are applied here.
        View view = inflater.inflate(R.layout.viewpager_regioncard1, null);
        unbinder = ButterKnife.bind(this, view);

        topicAdapter = new TopicAdapter(getActivity());
        listView1.setAdapter(topicAdapter);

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
        // Clears listView1 and rl_null; a second unbind on the same binder throws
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
     * Before any successful reply dataList is null, so pageNum is not advanced and the same page
     * is requested again. After that each call moves on one page, for example from 2 to 3, without
     * any check against pageTotal.
     */
    public void getMore() {
        if(dataList != null)
            pageNum++;
        getData();
    }

    /**
     * Sends the card id and pageNum as parameters, together with the app's authentication value. A
     * reply goes to getDataSuccess, a failure shows the message and reports no next page, and
     * onFinish dismisses the progress dialog.
     */
    private void getData() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        param.put("page", String.valueOf(pageNum));
        addSubscription(apiStores().getRegionCardTopic(MyApplication.getAuthentication(), param), new ApiCallback<HttpResultCardTopic>() {
            @Override
            public void onSuccess(HttpResultCardTopic model) {
                getDataSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
                pageListener.topicPageNext(false);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * A reply with a non-zero code or null data leaves the list and views untouched but still
     * reports the previous hasNextPage to the listener.
     */
    public void getDataSuccess(HttpResultCardTopic model) {
        if (model.getCode() == 0) {
            DataCardTopic data = model.getData();
            if (data != null) {
                pageTotal = data.getPage_total();
                if (pageTotal <= 1)
                    hasNextPage = false;
                // More pages exist only while the server's total exceeds the page just loaded:
                // with page_total 3, page 2 gives true and page 3 gives false.
                if (pageTotal > pageNum) {
                    hasNextPage = true;
                } else {
                    hasNextPage = false;
                }
                // An empty or missing first page gives an empty list, so the empty view shows.
                // An empty later page keeps what was loaded so far.
                if (data.getData() == null || data.getData().isEmpty()) {
                    if (dataList == null || pageNum == 1)
                        dataList = new ArrayList<>();
                } else {
                    // When nothing is loaded yet, the reply's own list object is adopted;
                    // otherwise the page is appended, so page 2's topics follow page 1's.
                    if (dataList == null || dataList.isEmpty()) {
                        dataList = data.getData();
                    } else {
                        dataList.addAll(data.getData());
                    }
                }

                // Hands over the same list each time, which makes the adapter redraw its rows.
                topicAdapter.setData(dataList);
                if(dataList == null || dataList.isEmpty()){
                    rl_null.setVisibility(View.VISIBLE);
                }else{
                    rl_null.setVisibility(View.GONE);
                }
            }
        }
        if(pageListener != null)
            pageListener.topicPageNext(hasNextPage);
    }



    /**
     * Adapter over a list it shares with the fragment; it reads items by position and does not
     * copy them.
     */
    private class TopicAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<Topic> mListData = null;

        public TopicAdapter(Activity activity) {
            this.mActivity = activity;
        }

        public void setData(List<Topic> listData) {
            this.mListData = listData;
            notifyDataSetChanged();
        }

        /**
         * Swaps in a new empty list rather than emptying the shared one, so the fragment's
         * dataList keeps its items.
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
        public Topic getItem(int pos) {
            Topic bean = null;
            try {
                bean = mListData.get(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // stays null when binding the row fails
            View itemView = null;
            try {
                ViewHolder holder = null;
                // Recycled rows reuse the ViewHolder stored in their tag, which skips inflation
                // and the view lookups.
                if (view == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_card_topic, null);
                    holder.imageView = view.findViewById(R.id.imageView);
                    holder.tv_title = view.findViewById(R.id.tv_title);
                    holder.tv_subTitle = view.findViewById(R.id.tv_subTitle);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                final Topic bean = mListData.get(position);
                // Glide loads the topic's images value into the thumbnail.
                Glide.with(mActivity).load(bean.getImages()).into(holder.imageView);
                holder.tv_title.setText(bean.getTitle());
                holder.tv_subTitle.setText(bean.getDescribe());

                // Only the image is clickable. A new listener is set on every bind, so a recycled
                // row opens the topic it currently shows.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String id = bean.getUrl();
                            // A topic without a url does nothing on tap.
                            if(TextUtils.isEmpty(id))
                                return;
                            Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                            Bundle data = new Bundle();
                            data.putString("data", id);
                            intent.putExtras(data);
                            // This startActivity is the fragment's own method, reached from the
                            // inner class.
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
        }
    }

    /**
     * Must be implemented by the host activity (see onAttach); it receives true when getMore can
     * fetch another page.
     */
    public interface PageListener {
        void topicPageNext(boolean isHasNext);
    }
}
