/*
 * Points screen that shows the user's current points and a list of recent point changes. onCreate
 * binds the views, reads the user id from shared preferences, attaches RecordAdapter and asks
 * PointsPresenter for page 1. Pull-to-refresh resets paging and requests again. The presenter
 * answers through getPointsRecordSuccess or getDataFail, and both stop the refresh indicator. A
 * code of 0 updates the balance text, the list and the empty placeholder. A code of -401 shows the
 * message and calls getToken(). The task link ends screens through CacheActivity and posts
 * "show_main"; the more link opens PointsRecordActivity.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.syronia.ywdf.model.MessageEvent;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PointsActivity extends MvpActivity<PointsPresenter> implements PointsView {

    private Unbinder unbinder = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_current)
    TextView tv_current = null;
    @BindView(R.id.tv_receive)
    TextView tv_receive = null;
    @BindView(R.id.tv_use)
    TextView tv_use = null;
    @BindView(R.id.tv_save)
    TextView tv_save = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;

    private RecordAdapter recordAdapter = null;
    private List<PointsRecord> dataList = null;

    /**
     * pageNum is sent as the "page" request parameter; pageTotal is overwritten from each
     * successful response.
     */
    private int pageTotal = 1;
    private int pageNum = 1;

    private String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);

        // Read once at creation and sent unchanged with every request, so a later change to the
        // stored id is not seen until the screen is recreated.
        userId = sharedPreferencesManager.getString("user_info_id");
        recordAdapter = new RecordAdapter(this);
        listView.setAdapter(recordAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both counters go back to 1, so a refresh always asks for the first page.
                pageNum = 1;
                pageTotal = 1;
                getData();
            }
        });
        // The first load runs without a pull gesture, and the refresh indicator is stopped when
        // the presenter calls back.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.ll_task)
    public void onClickTask(View view) {
        CacheActivity.finishActivity();
        EventBus.getDefault().post(new MessageEvent("show_main", 0));
    }

    @OnClick(R.id.ll_more)
    public void onClickMore(View view) {
        startActivity(new Intent(this, PointsRecordActivity.class));
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this);
    }

    private void getData() {
        // Request parameters are all strings; limit_day is the fixed value "30" and page carries
        // pageNum.
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("user_id", userId);
        map.put("limit_day", "30");
        map.put("page", String.valueOf(pageNum));
        // 获取积分流水
        mvpPresenter.getPointsRecord(map);
    }

    @Override
    public void getPointsRecordSuccess(HttpResultPointsRecord httpResult) {
        // Called on every response, including the first automatic load, so the indicator never
        // stays spinning.
        smartRefreshLayout.finishRefresh();
        if (httpResult.getCode() == 0) {
            DataPointsRecord dataPointRecord = httpResult.getData();
            if (dataPointRecord != null) {
                pageTotal = dataPointRecord.getPage_total();
                // 设置积分
                tv_current.setText(dataPointRecord.getIntegral());
                // A null or empty record list is replaced by a new empty list, so the adapter
                // always gets a non-null list from here.
                if(dataPointRecord.getData() != null && !dataPointRecord.getData().isEmpty()) {
                    dataList = dataPointRecord.getData();
                } else {
                    dataList = new ArrayList<>();
                }
                recordAdapter.setData(dataList);
                // The placeholder is shown only when there are no records, and the list is hidden
                // behind it in that case.
                if (dataList == null || dataList.isEmpty()) {
                    rl_null.setVisibility(View.VISIBLE);
                } else {
                    rl_null.setVisibility(View.GONE);
                }
            }
        } else if (httpResult.getCode() == -401) {
            toastShow(httpResult.getMsg());
            getToken();
        } else {
            toastShow(httpResult.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // On failure the current list and balance stay as they were; only the indicator stops and
        // the message is shown.
        smartRefreshLayout.finishRefresh();
        toastShow(msg);
    }

    /**
     * Holds the list it is given by reference; setData replaces it and redraws the rows.
     */
    private class RecordAdapter extends BaseAdapter {

        private Activity mActivity = null;
        private List<PointsRecord> mListData = null;

        public RecordAdapter(Activity activity) {
            this.mActivity = activity;
        }

        public void setData(List<PointsRecord> list) {
            this.mListData = list;
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before the first response the list is null, and the adapter then shows zero rows.
            if (mListData == null) {
                return 0;
            }
            return mListData.size();
        }

        @Override
        public PointsRecord getItem(int position) {
            // An out-of-range position gives null instead of an exception.
            PointsRecord model = null;
            try {
                model = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return model;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers cannot tell rows apart by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View mView = null;
            try {
                ViewHolder mViewHolder = null;
                View itemView;
                // A new row inflates the layout and stores its holder in the view's tag, and a
                // recycled row reads the holder back, so findViewById runs only once per row view.
                if(convertView == null){
                    mViewHolder = new ViewHolder();
                    itemView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_record_balance, null);
                    mViewHolder.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    mViewHolder.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    mViewHolder.tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
                    itemView.setTag(mViewHolder);
                } else {
                    itemView = convertView;
                    mViewHolder = (ViewHolder) itemView.getTag();
                }
                PointsRecord recordModel = mListData.get(position);

                mViewHolder.tv_time.setText(recordModel.getAdd_time_time());
                mViewHolder.tv_title.setText(recordModel.getMsg());
                // 积分变化
                int change = Arith.parseI(recordModel.getNew_integral()) - Arith.parseI(recordModel.getOriginal_integral());
                String changeStr = (change > 0 ? "+" : "") + String.valueOf(change);
                mViewHolder.tv_detail.setText(changeStr);
                mView = itemView;

            } catch (Exception e) {
                // On any exception the method returns null for that row.
                e.printStackTrace();
            }
            return mView;
        }

        class ViewHolder {
            TextView tv_time = null, tv_title = null, tv_detail = null;
        }
    }
}
