/*
 * Shows the signed-in user's points change records as a paged list with pull-to-refresh and
 * load-more. onCreate reads the user id from shared preferences, sets up the adapter and both
 * gesture listeners, then requests the first page. getData sends the current pageNum to the
 * presenter, which answers through getPointsRecordSuccess or getDataFail. The success handler
 * merges each page into dataList, passes it to RecordAdapter, toggles the empty view and sets the
 * load-more footer from pageTotal. pageNum, loadedPageNum, pageTotal and dataList are shared
 * between the gesture listeners and these callbacks.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.points.DataPointsRecord;
import com.syronia.ywdf.mvp.model.points.HttpResultPointsRecord;
import com.syronia.ywdf.mvp.model.points.PointsRecord;
import com.syronia.ywdf.mvp.presenter.PointsPresenter;
import com.syronia.ywdf.mvp.view.PointsView;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsRecordActivity extends MvpActivity<PointsPresenter> implements PointsView {

    private Unbinder unbinder = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;

    private RecordAdapter recordAdapter = null;
    private List<PointsRecord> dataList = null;
    /**
     * Total page count reported by the server; a refresh resets it to 1 until the next response
     * arrives.
     */
    private int pageTotal = 1;
    /**
     * Page sent with the next request, starting at 1.
     */
    private int pageNum = 1;
    /**
     * Last page that came back with rows, 0 until the first non-empty page. Load-more builds on
     * this rather than on pageNum, so a failed or empty page is asked for again: with
     * loadedPageNum 2 a load-more requests page 3, and if that fails the next load-more requests
     * page 3 again.
     */
    private int loadedPageNum = 0;

    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_record);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("诺币记录");
        // Sent as user_id with every records request.
        userId = sharedPreferencesManager.getString("user_info_id");
        recordAdapter = new RecordAdapter(this);
        listView.setAdapter(recordAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, and the success handler then replaces
                // dataList instead of appending to it.
                pageNum = 1;
                pageTotal = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // While no rows are loaded dataList is null and pageNum is left unchanged, so a
                // load-more after an empty first page requests page 1 again.
                if (null != dataList) {
                    pageNum = loadedPageNum + 1;
                }
                getData();
            }
        });

        // First load, for page 1; the list stays empty until the response arrives.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view){
        finish();
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this);
    }

    private void getData(){//获取诺币记录
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("user_id", userId);
        map.put("page", pageNum + "");

        mvpPresenter.getPointsRecord(map);
    }

    @Override
    public void getPointsRecordSuccess(HttpResultPointsRecord recordLogs) {
        if (recordLogs.getCode() == 0) {
            DataPointsRecord dataPointsRecord = recordLogs.getData();
            if (null != dataPointsRecord) {

                // pageTotal is taken from every successful response, even one whose rows are
                // empty.
                pageTotal = dataPointsRecord.getPage_total();
                // A null or empty later page leaves dataList as it was, so rows already loaded stay
                // on screen. A null or empty first page clears them.
                if (dataPointsRecord.getData() != null && !dataPointsRecord.getData().isEmpty()) {
                    // Only a page that has rows moves loadedPageNum forward.
                    loadedPageNum = pageNum;
                    if (dataList != null && !dataList.isEmpty()) {
                        // A page-1 response replaces the list, as after a refresh; any other page
                        // is appended. Example: with 20 rows on screen, a page 3 of 10 rows gives
                        // 30 rows.
                        if (pageNum == 1) {
                            dataList = dataPointsRecord.getData();
                        } else {
                            dataList.addAll(dataPointsRecord.getData());
                        }
                    } else {
                        dataList = dataPointsRecord.getData();
                    }
                } else if (pageNum == 1) {
                    dataList = null;
                }

                // The adapter holds this same list object, and setData is called after every
                // change so the list view redraws.
                recordAdapter.setData(dataList);

                // The empty placeholder shows whenever dataList is null or has no rows.
                if (dataList!=null && !dataList.isEmpty()){
                    rl_null.setVisibility(View.GONE);
                }else{
                    rl_null.setVisibility(View.VISIBLE);
                }
            }
        } else if (recordLogs.getCode() == -401) {
            // A -401 code shows the server message and calls getToken; the list and paging state
            // stay as they were.
            toastShow(recordLogs.getMsg());
            getToken();
        } else {
            toastShow(recordLogs.getMsg());
        }
        // Both spinners are stopped whichever gesture started the request, including after error
        // codes.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Load-more stays open only while pageTotal is greater than pageNum. Example: with
        // pageTotal 3, after page 2 the check 3 > 2 reopens it; after page 3 the check 3 > 3 fails
        // and the footer shows no more data. With pageTotal 1 or 0 both checks end in the
        // no-more-data state.
        if (pageTotal <= 1) {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        if (pageTotal > pageNum) {
            smartRefreshLayout.resetNoMoreData();
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void getDataFail(String error) {
        toastShow(error);
        // A failed request only stops the spinners; pageNum keeps its advanced value but
        // loadedPageNum does not move, so the next load-more retries the same page.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * Plain ListView adapter over a list that the activity owns and hands over through setData.
     */
    private class RecordAdapter extends BaseAdapter {

        private Activity mActivity = null;
        private List<PointsRecord> mListData = null;

        public RecordAdapter(Activity activity) {
            super();
            this.mActivity = activity;
        }

        /**
         * Keeps the reference as given, including null, which getCount treats as zero rows.
         */
        public void setData(List<PointsRecord> listData) {
            this.mListData = listData;
            this.notifyDataSetChanged();
        }

        /**
         * Unlike setData(null), leaves a non-null empty list.
         */
        public void clear() {
            mListData = new ArrayList<>();
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (null == mListData)
                return 0;
            return mListData.size();
        }

        @Override
        public PointsRecord getItem(int i) {
            // Any failure to read the row, such as a null list or a position out of range, is
            // caught and null is returned.
            PointsRecord baBaiSubscribes = null;
            try {
                baBaiSubscribes = mListData.get(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return baBaiSubscribes;
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            // stays null when the row could not be filled
            View itemView = null;
            try {
                ViewHolder viewHolder = null;
                // A recycled row already carries its ViewHolder in its tag, so the findViewById
                // lookups run only when a row is first inflated.
                if (view == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_record_balance, null);
                    viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                    viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                    viewHolder.tv_detail = (TextView) view.findViewById(R.id.tv_detail);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }

                PointsRecord pointsRecord = mListData.get(pos);
                viewHolder.tv_time.setText(pointsRecord.getAdd_time_time());
                viewHolder.tv_title.setText(pointsRecord.getMsg());
                // The shown change is new minus original points, with "+" added only for a rise; a
                // fall keeps the minus sign of the int and no change shows "0". Example: 120 and
                // 100 give "+20", while 80 and 100 give "-20".
                int new_int = Arith.parseI(pointsRecord.getNew_integral());
                int ori_int = Arith.parseI(pointsRecord.getOriginal_integral());
                int sub = new_int - ori_int;
                String dec = sub > 0 ? "+" : "";
                dec += sub;
                viewHolder.tv_detail.setText(dec);
                itemView = view;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return itemView;
        }

        /**
         * Caches the three text views of one row and is stored as that row view's tag.
         */
        class ViewHolder {
            TextView tv_time = null;
            TextView tv_title = null;
            TextView tv_detail = null;
        }
    }
}
