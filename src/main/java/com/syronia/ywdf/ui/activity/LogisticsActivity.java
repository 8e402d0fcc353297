/*
 * Shows the shipment tracking for one order. onCreate reads the order id from the intent extra
 * "data", then getLogistics builds a request map and hands it to the presenter, which answers
 * through getLogisticsSuccess or getDataFail. Both callbacks stop the pull-to-refresh indicator. A
 * success fills the carrier header and gives the trace list to RecordAdapter, which draws each
 * trace as one row of a vertical timeline. Pulling down repeats the same request. The views are
 * bound in onCreate before any is used, and they are released in onDestroy.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.logistics.HttpResultLogistics;
import com.syronia.ywdf.mvp.model.logistics.LogisticsInfo;
import com.syronia.ywdf.mvp.model.logistics.Traces;
import com.syronia.ywdf.mvp.presenter.LogisticsPresenter;
import com.syronia.ywdf.mvp.view.LogisticsView;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流
 */
public class LogisticsActivity extends MvpActivity<LogisticsPresenter> implements LogisticsView {

    /**
     * Handle returned by ButterKnife.bind. onDestroy calls unbind on it, which sets every bound
     * view field back to null.
     */
    private Unbinder unbinder = null;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.ll_company)
    LinearLayout ll_company = null;
    @BindView(R.id.iv_icon)
    ImageView iv_icon = null;
    @BindView(R.id.tv_name)
    TextView tv_name = null;
    @BindView(R.id.tv_num)
    TextView tv_num = null;
    @BindView(R.id.tv_tel)
    TextView tv_tel = null;
    @BindView(R.id.tv_state)
    TextView tv_state = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;

    /**
     * Created in onCreate before the first request, so the success callback always has an adapter
     * to fill.
     */
    private RecordAdapter adapter = null;

    private String userId = null;
    /**
     * Replaced in onCreate by the "data" extra. A missing or empty extra only shows a toast, and
     * the request is still sent with that value as order_id.
     */
    private String orderId = "";

    //页码
    private int pageNum = 1;
    //总页码
    private int pageTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        CacheActivity.addActivity(this);
        // Must come after setContentView and before tv_title is used, because the @BindView fields
        // stay null until this call.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("物流详情");
        orderId = getIntent().getStringExtra("data");
        // There is no early return here, so the request below still runs with the empty id.
        if (TextUtils.isEmpty(orderId)) {
            toastShow("参数错误");
        }
        // The adapter starts with no list, so getCount reports 0 until a response arrives.
        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);

        // Each pull re-requests the same order. Both result callbacks call finishRefresh, so the
        // indicator stops on success and on failure.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                pageTotal = 1;
                getLogistics();
            }
        });

        // The first load uses the same steps as a manual refresh.
        pageNum = 1;
        pageTotal = 1;
        getLogistics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    public void getLogisticsSuccess(HttpResultLogistics result) {
        // Done first, so the indicator stops for every result code.
        smartRefreshLayout.finishRefresh();
        // Code 0 means success. Code -401 shows the server message and then calls getToken. Any
        // other code only shows the message.
        if (result.getCode() == 0) {
            LogisticsInfo info = result.getData();
            // When data is null, the header and the list keep whatever they showed before.
            if (info != null) {
                // Glide loads the icon into iv_icon asynchronously, so the text fields below are
                // set before the image appears.
                Glide.with(mActivity).load(info.getIcon()).into(iv_icon);
                tv_name.setText(info.getName());
                tv_num.setText(info.getExpress_number());
                tv_tel.setText(info.getTel());
                tv_state.setText(info.getState());
                List<Traces> traces = info.getTraces();
                // Only a non-empty trace list replaces the adapter data. Null or empty clears the
                // adapter and shows the empty view.
                if (traces != null && !traces.isEmpty()) {
                    adapter.setData(traces);
                    rl_null.setVisibility(View.GONE);
                } else {
                    adapter.clear();
                    rl_null.setVisibility(View.VISIBLE);
                }
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getDataFail(String error) {
        smartRefreshLayout.finishRefresh();
        toastShow(error);
    }

    private void getLogistics() {
        // The user id is read again from shared preferences on every request. A request therefore
        // sends application_client_type=android, user_id=<stored id> and order_id=<extra>.
        userId = sharedPreferencesManager.getString("user_info_id");
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type","android");
        map.put("user_id", userId);
        map.put("order_id", orderId);
        mvpPresenter.getLogistics(map);
    }

    /**
     * Draws the list of traces as timeline rows. It keeps the list it is given instead of a copy.
     */
    private class RecordAdapter extends BaseAdapter {

        //上下文
        private Activity mActivity = null;
        //数据源
        private List<Traces> mListData = null;

        //构造函数
        public RecordAdapter(Activity mActivity) {
            this.mActivity = mActivity;
        }

        //加载数据源
        public void setData(List<Traces> data) {
            // Keeps the caller's list itself, so later changes to that list show on the next
            // redraw.
            mListData = data;
            notifyDataSetChanged();
        }

        //清空数据源
        public void clear() {
            // Swaps in a new empty list instead of null. getCount gives 0 in both cases.
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        //数据总条数
        @Override
        public int getCount() {
            // The null check covers the time before the first setData or clear call.
            return mListData == null ? 0 : mListData.size();
        }

        //获取指定数据元素
        @Override
        public Traces getItem(int position) {
            // An index out of range prints the stack trace and returns null instead of throwing.
            Traces item = null;
            try {
                item = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        //获取指定位置ID
        @Override
        public long getItemId(int position) {
            return 0;
        }

        //加载单个条目view
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Any exception in the body is caught and printed. If it happens before view is
            // assigned, the method returns null.
            View view = null;
            try {
                ViewHolder holder;
                if (convertView == null) {
                    //初始化条目
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_trace, null);
                    holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
                    holder.iv_dots_up = convertView.findViewById(R.id.iv_dots_up);
                    holder.iv_dots_down = convertView.findViewById(R.id.iv_dots_down);
                    holder.iv_donut = (ImageView) convertView.findViewById(R.id.iv_donut);

                    view = convertView;
                    // The holder is stored on the row so that recycled rows skip the findViewById
                    // lookups.
                    convertView.setTag(holder);
                } else {
                    //hold不为空
                    holder = (ViewHolder) convertView.getTag();
                    view = convertView;
                }
                //加载数据源
                Traces traces = mListData.get(position);
                holder.tv_time.setText(traces.getAcceptTime());
                holder.tv_desc.setText(traces.getAcceptStation());

                // Both branches set visibility and image explicitly, because a recycled row keeps
                // the state of its last use. With 3 traces: row 0 is orange and hides its upper
                // dots; row 1 is gray and shows both; row 2 is gray and hides its lower dots. A
                // single trace is orange and hides both.
                if (position == 0) {
                    holder.iv_dots_up.setVisibility(View.INVISIBLE);
                    holder.iv_donut.setImageResource(R.drawable.ic_donut_orange);
                } else {
                    holder.iv_dots_up.setVisibility(View.VISIBLE);
                    holder.iv_donut.setImageResource(R.drawable.ic_donut_gray);
                }
                if (position == mListData.size() - 1) {
                    holder.iv_dots_down.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_dots_down.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        //单个条目对象类
        class ViewHolder {
            TextView tv_time = null;
            View iv_dots_up = null;
            View iv_dots_down = null;
            ImageView iv_donut = null;
            TextView tv_desc = null;
        }
    }
}
