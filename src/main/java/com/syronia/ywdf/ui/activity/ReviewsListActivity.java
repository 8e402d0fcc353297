/*
 * Shows a paged list of reviews for one goods id, which arrives as the "data" intent extra. Each
 * request sends goods_id, the client type and pageNum through the presenter. The answer comes back
 * in getReviewsSuccess or getDataFail, which stop the refresh and load-more indicators and either
 * replace or extend dataList before handing it to RecordAdapter. Pull-to-refresh restarts at page
 * 1, while load-more asks for the page after loadedPageNum. Each row shows a masked nickname, a 0
 * to 5 star rating, a relative post time and a photo grid that opens PhotoActivity.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.reviews.DataReviews;
import com.syronia.ywdf.mvp.model.reviews.HttpResultReviews;
import com.syronia.ywdf.mvp.model.reviews.ReviewsDetail;
import com.syronia.ywdf.mvp.presenter.ReviewsListPresenter;
import com.syronia.ywdf.mvp.view.ReviewsListView;
import com.syronia.ywdf.utils.GlideImageLoader;
import com.syronia.ywdf.utils.TimeUtil;
import com.syronia.ywdf.widget.NoScrollListView;
import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewsListActivity extends MvpActivity<ReviewsListPresenter> implements
        ReviewsListView {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.tv_num)
    TextView tv_num = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;

    /**
     * Page sent with the next request; it starts at 1 and pull-to-refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Last page whose items were stored into dataList; it stays 0 until a non-empty page arrives,
     * and load-more requests the page one past it.
     */
    private int loadedPageNum = 0;
    /**
     * Page count reported by the server; getReviewsSuccess uses it to decide whether load-more
     * stays enabled.
     */
    private int pageTotal = 0;
    private int total = 0;
    /**
     * Null until the first non-empty page. The same list object is passed to the adapter, so the
     * addAll for later pages also changes what the adapter holds.
     */
    private List<ReviewsDetail> dataList = null;
    private RecordAdapter adapter = null;
    private String goodsId = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews_list);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("评价");
        // When this extra is missing or empty the user only sees a toast, and the request below
        // still goes out with that value.
        goodsId = getIntent().getStringExtra("data");

        if (TextUtils.isEmpty(goodsId)) {
            toastShow("参数错误");
        }

        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageTotal is set to 1 here but is replaced by the server's count in
                // getReviewsSuccess. pageNum 1 makes that callback replace dataList instead of
                // appending to it.
                pageNum = 1;
                pageTotal = 1;
                getReviewsList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page only advances once some data has been stored, so a load-more before the
                // first successful page asks for the same page again. It follows the last page
                // actually shown.
                if (dataList != null) {
                    pageNum = loadedPageNum + 1;
                }
                getReviewsList();
            }
        });
        initImageLoader();
        // First request, for page 1, issued after the adapter and listeners exist so its callback
        // has somewhere to put the data.
        getReviewsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings set up in onCreate; after this the bound fields are null.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    private void initImageLoader() {
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(configuration);
    }

    private void getReviewsList() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("application_client_type", "android");
        map.put("page", String.valueOf(pageNum));
        // The result arrives through getReviewsSuccess or getDataFail, which this activity
        // implements as ReviewsListView.
        mvpPresenter.getReviews(map);
    }

    @Override
    protected ReviewsListPresenter createPresenter() {
        return new ReviewsListPresenter(this);
    }

    @Override
    public void getReviewsSuccess(HttpResultReviews data) {
        // Both indicators are stopped because the same callback answers a refresh and a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (data.getCode() == 0) {
            DataReviews dataReviews = data.getData();
            if (dataReviews != null) {
                // Page count and total are taken from every successful response, so a refresh
                // picks up changes on the server.
                pageTotal = dataReviews.getPage_total();
                total = dataReviews.getTotal();
                tv_num.setText(String.format(getString(R.string.reviews_num_list), total));

                if (pageTotal <= 1) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                // This check decides the final load-more state. With pageTotal 3, page 1 or 2
                // re-enables load-more, while page 3 marks no more data.
                if (pageTotal > pageNum) {
                    smartRefreshLayout.resetNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                // An empty or missing item list leaves dataList and loadedPageNum as they were, so
                // the next load-more asks for the same page again.
                if (dataReviews.getData() != null && !dataReviews.getData().isEmpty()) {
                    if (dataList != null && !dataList.isEmpty()) {
                        // Page 1 means a refresh or a first load, so the new items replace the old
                        // ones; any later page is appended.
                        if (pageNum == 1) {
                            dataList = dataReviews.getData();
                        } else {
                            dataList.addAll(dataReviews.getData());
                        }
                    } else {
                        // With nothing stored yet, the page becomes the list whatever its number.
                        dataList = dataReviews.getData();
                    }
                    loadedPageNum = pageNum;
                }
                // Called even when nothing changed, which just redraws the current list; dataList
                // may still be null, which the adapter shows as empty.
                adapter.setData(dataList);
            }
        } else if (data.getCode() == -401) {
            // Code -401 shows the server message and then calls getToken.
            toastShow(data.getMsg());
            getToken();
        } else {
            toastShow(data.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        toastShow(msg);
    }

    /**
     * Adapter over the list handed in by setData; it keeps that reference rather than a copy.
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<ReviewsDetail> mListData = null;

        public RecordAdapter(Activity activity) {
            mActivity = activity;
        }

        public void setData(List<ReviewsDetail> data) {
            mListData = data;
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<ReviewsDetail>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list, as before the first page, counts as empty.
            if (mListData == null)
                return 0;
            return mListData.size();
        }

        @Override
        public ReviewsDetail getItem(int position) {
            ReviewsDetail item = null;
            // An out-of-range position or a null list is caught, and null is returned instead.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            try {
                ViewHolder viewholder = null;
                // A new row view is inflated once and its child views are cached in a ViewHolder
                // kept as the tag. Recycled views reuse that holder, so each field below is set
                // again for every position.
                if (convertView == null) {
                    viewholder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(
                            R.layout.list_item_reviews, null);

                    viewholder.iv_avatar = view.findViewById(R.id.iv_avatar);
                    viewholder.tv_name = view.findViewById(R.id.tv_name);
                    viewholder.iv_star1 = view.findViewById(R.id.iv_star1);
                    viewholder.iv_star2 = view.findViewById(R.id.iv_star2);
                    viewholder.iv_star3 = view.findViewById(R.id.iv_star3);
                    viewholder.iv_star4 = view.findViewById(R.id.iv_star4);
                    viewholder.iv_star5 = view.findViewById(R.id.iv_star5);
                    viewholder.tv_desc = view.findViewById(R.id.tv_desc);
                    viewholder.tv_time = view.findViewById(R.id.tv_time);
                    viewholder.nineGridView = view.findViewById(R.id.nineGridView);
                    view.setTag(viewholder);
                } else {
                    view = convertView;
                    viewholder = (ViewHolder) view.getTag();
                }
                ReviewsDetail bean = mListData.get(position);
                // 头像
                if (TextUtils.isEmpty(bean.getAvatar())) {
                    // Without an avatar URL the default drawable is shown uncropped; the else
                    // branch loads the URL with a circular crop.
                    Glide.with(mActivity)
                            .load(R.drawable.ic_avatar_default)
                            .into(viewholder.iv_avatar);
                } else {
                    Glide.with(mActivity)
                            .load(bean.getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(viewholder.iv_avatar);
                }
                // 昵称
                viewholder.tv_name.setText(getName(bean.getNickname()));
                // 评论内容
                viewholder.tv_desc.setText(bean.getContent());
                // 星星
                if (Integer.parseInt(bean.getRating()) == 0) {
                    // The rating string is parsed as an integer, that many of the five stars are
                    // shown and the rest are made invisible; for example, "3" shows stars one to
                    // three.
                    viewholder.iv_star1.setVisibility(View.INVISIBLE);
                    viewholder.iv_star2.setVisibility(View.INVISIBLE);
                    viewholder.iv_star3.setVisibility(View.INVISIBLE);
                    viewholder.iv_star4.setVisibility(View.INVISIBLE);
                    viewholder.iv_star5.setVisibility(View.INVISIBLE);
                } else if (Integer.parseInt(bean.getRating()) == 1) {
                    viewholder.iv_star1.setVisibility(View.VISIBLE);
                    viewholder.iv_star2.setVisibility(View.INVISIBLE);
                    viewholder.iv_star3.setVisibility(View.INVISIBLE);
                    viewholder.iv_star4.setVisibility(View.INVISIBLE);
                    viewholder.iv_star5.setVisibility(View.INVISIBLE);
                } else if (Integer.parseInt(bean.getRating()) == 2) {
                    viewholder.iv_star1.setVisibility(View.VISIBLE);
                    viewholder.iv_star2.setVisibility(View.VISIBLE);
                    viewholder.iv_star3.setVisibility(View.INVISIBLE);
                    viewholder.iv_star4.setVisibility(View.INVISIBLE);
                    viewholder.iv_star5.setVisibility(View.INVISIBLE);
                } else if (Integer.parseInt(bean.getRating()) == 3) {
                    viewholder.iv_star1.setVisibility(View.VISIBLE);
                    viewholder.iv_star2.setVisibility(View.VISIBLE);
                    viewholder.iv_star3.setVisibility(View.VISIBLE);
                    viewholder.iv_star4.setVisibility(View.INVISIBLE);
                    viewholder.iv_star5.setVisibility(View.INVISIBLE);
                } else if (Integer.parseInt(bean.getRating()) == 4) {
                    viewholder.iv_star1.setVisibility(View.VISIBLE);
                    viewholder.iv_star2.setVisibility(View.VISIBLE);
                    viewholder.iv_star3.setVisibility(View.VISIBLE);
                    viewholder.iv_star4.setVisibility(View.VISIBLE);
                    viewholder.iv_star5.setVisibility(View.INVISIBLE);
                } else if (Integer.parseInt(bean.getRating()) == 5) {
                    viewholder.iv_star1.setVisibility(View.VISIBLE);
                    viewholder.iv_star2.setVisibility(View.VISIBLE);
                    viewholder.iv_star3.setVisibility(View.VISIBLE);
                    viewholder.iv_star4.setVisibility(View.VISIBLE);
                    viewholder.iv_star5.setVisibility(View.VISIBLE);
                }
                // 评论时间
                TimeUtil.DateLong2String("yyyy-MM-dd HH:mm:ss", Long.parseLong(bean.getAdd_time()) * 1000);
                // add_time is in seconds and is multiplied by 1000 to give milliseconds for
                // getTime; a non-numeric value throws and is caught below.
                viewholder.tv_time.setText(getTime(Long.parseLong(bean.getAdd_time()) * 1000));
                // 图片
                String images = bean.getImages();
                if (!TextUtils.isEmpty(images)) {
                    // images holds comma-separated URLs; "a.jpg,b.jpg" becomes two grid cells,
                    // shown three per row and at most nine.
                    List<String> imagsList = Arrays.asList(images.split(","));
                    viewholder.nineGridView.setImageLoader(new GlideImageLoader());
                    viewholder.nineGridView.setColumnCount(3);
                    viewholder.nineGridView.setSingleImageSize(150);
                    viewholder.nineGridView.setMaxNum(9);
                    viewholder.nineGridView.setSpcaeSize(4);
                    viewholder.nineGridView.setIcAddMoreResId(R.drawable.ic_ngv_add_pic);
                    List<NineGridBean> dataList = new ArrayList<>();
                    ArrayList<String> picList = new ArrayList<>();
                    for (String pic : imagsList) {
                        picList.add(pic);
                        dataList.add(new NineGridBean(pic));
                    }
                    viewholder.nineGridView.setDataList(dataList);
                    // Tapping a photo opens PhotoActivity with every URL of this review and the
                    // tapped index, so the viewer can page through all of them.
                    viewholder.nineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {
                        @Override
                        public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                            gridBean.getOriginUrl();
                            Intent intent = new Intent(ReviewsListActivity.this, PhotoActivity.class);
                            intent.putStringArrayListExtra("urls", picList);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }

                        @Override
                        public void onNineGirdAddMoreClick(int i) {

                        }

                        @Override
                        public void onNineGirdItemDeleted(int i, NineGridBean nineGridBean, NineGirdImageContainer nineGirdImageContainer) {

                        }
                    });
                } else {
                    // A recycled row must not keep another review's photos.
                    viewholder.nineGridView.setDataList(new ArrayList<NineGridBean>());
                }
            } catch (Exception e) {
                // Any failure while filling the row is printed, and the row returns null.
                e.printStackTrace();
                view = null;
            }

            return view;
        }

        class ViewHolder {
            ImageView iv_avatar = null;
            TextView tv_name = null;
            ImageView iv_star1 = null;
            ImageView iv_star2 = null;
            ImageView iv_star3 = null;
            ImageView iv_star4 = null;
            ImageView iv_star5 = null;
            TextView tv_desc = null;
            NineGridView nineGridView = null;
            TextView tv_time = null;
        }
    }

    /**
     * Masks a nickname to its first character, two asterisks and, if the name is longer than one
     * character, its last character. "Alice" gives "A**e", "A" gives "A**", and null or empty
     * gives "**".
     */
    private String getName(String name) {
        String tempName = null;
        if (TextUtils.isEmpty(name)) {
            tempName = "**";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(name.charAt(0));
            sb.append("**");
            if (name.length() > 1) {
                sb.append(name.charAt(name.length() - 1));
            }
            tempName = sb.toString();
        }
        return tempName;
    }

    /**
     * Formats how long ago a millisecond timestamp was, using the largest non-zero unit among
     * whole days, hours and minutes. The suffixes read days ago, hours ago and minutes ago, and
     * anything under a minute reads "just now".
     */
    private String getTime(long sendTime) {
        String tempTime = null;
        long mistiming = System.currentTimeMillis() - sendTime; // 距离当前多少毫秒
        long day = mistiming / (24 * 60 * 60 * 1000); // 距离当前多少天
        // hour and min are remainders after the larger units. 26 hours 5 minutes gives day 1, hour
        // 2 and min 5, so "1天前" is shown; 90 minutes gives day 0, hour 1 and min 30, so "1小时前" is
        // shown.
        long hour = (mistiming / (60 * 60 * 1000) - day * 24);
        long min = (mistiming / (60 * 1000) - day * 24 * 60 - hour * 60);
        if (day != 0) {
            tempTime = day + "天前";
        } else if (hour != 0) {
            tempTime = hour + "小时前";
        } else if (min != 0) {
            tempTime = min + "分钟前";
        } else {
            tempTime = "刚刚";
        }
        return tempTime;
    }
}
