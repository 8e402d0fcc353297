/*
 * Lists the user's balance records page by page, with pull-to-refresh for page 1 and load-more for
 * later pages. Each request goes through the presenter, and the answer arrives in
 * getBalanceRecordSuccess or getDataFail. A successful answer either replaces the list (first data
 * or page 1) or adds to the end of it (later pages). The next page to ask for comes from the last
 * page that actually returned rows. After every successful answer, page_total decides whether
 * load-more stays enabled.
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
import com.syronia.ywdf.mvp.model.balance.BalanceRecord;
import com.syronia.ywdf.mvp.model.balance.DataBalanceRecord;
import com.syronia.ywdf.mvp.model.balance.HttpResultBalanceRecord;
import com.syronia.ywdf.mvp.presenter.BalancePresenter;
import com.syronia.ywdf.mvp.view.BalanceView;
import com.syronia.ywdf.utils.TimeUtil;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceRecordActivity extends MvpActivity<BalancePresenter> implements BalanceView{

    private Unbinder                  unbinder         = null;
    @BindView(R.id.smartRefreshLayout)SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.rl_back)           RelativeLayout  rl_back          = null;
    @BindView(R.id.tv_title)          TextView        tv_title         = null;
    @BindView(R.id.listView)          NoScrollListView    listView         = null;
    @BindView(R.id.rl_null)           RelativeLayout  rl_null          = null;

    private RecordAdapter             recordAdapter    = null;
    private List<BalanceRecord>       dataList         = null;
    /**
     * pageTotal is page_total from the last answer, and pageNum is the page last requested.
     */
    private int                       pageTotal        = 1;
    private int                       pageNum          = 1;
    /**
     * loadedPageNum is the last page that returned rows, and stays 0 until any rows arrive.
     */
    private int                       loadedPageNum    = 0;
    private String                    userId           = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_record);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("余额记录");
        userId = sharedPreferencesManager.getString("user_info_id");
        recordAdapter = new RecordAdapter(this);
        listView.setAdapter(recordAdapter);
        // Refresh asks for page 1 again, and its rows replace the list because pageNum is 1.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                pageTotal = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page follows the last page that returned rows, not the last one
                // requested. With pages 1 and 2 loaded, page 3 is requested; if page 3 comes back
                // empty, the next load-more asks for page 3 again. Before any rows exist, pageNum
                // is left as it is.
                if (dataList != null){
                    pageNum = loadedPageNum + 1;
                }
                getData();
            }
        });
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v){
        finish();
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter(this);
    }

    @Override
    public void getBalanceRecordSuccess(HttpResultBalanceRecord result) {
        if (result.getCode() == 0){
            DataBalanceRecord data = result.getData();
            if (data != null){
                pageTotal = data.getPage_total();
                // Only a page with rows moves loadedPageNum or changes the list; an empty answer,
                // even to a page-1 refresh, leaves the current list as it was.
                if (data.getData() != null && !data.getData().isEmpty()){
                    loadedPageNum = pageNum;
                    if (dataList == null || dataList.isEmpty()){
                        dataList = data.getData();
                    }else {
                        if (pageNum == 1){
                            dataList = data.getData();
                        }else {
                            // This adds to the same list object the adapter already holds, and
                            // setData below tells the list view it changed.
                            dataList.addAll(data.getData());
                        }
                    }
                }
                recordAdapter.setData(dataList);
                if (dataList == null || dataList.isEmpty()){
                    rl_null.setVisibility(View.VISIBLE);
                }else {
                    rl_null.setVisibility(View.GONE);
                }
            }
        }else if (result.getCode() == -401){
            toastShow(result.getMsg());
            getToken();
        }else {
            toastShow(result.getMsg());
        }
        // Both indicators are stopped for every result code, so neither spinner stays running
        // after an error.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // For example, with pageTotal 3, pageNum 2 keeps load-more enabled and pageNum 3 marks no
        // more data; a single page always marks no more data.
        if (pageTotal <= 1){
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        if (pageTotal > pageNum){
            smartRefreshLayout.resetNoMoreData();
        }else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    private void getData(){
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type","android");
        map.put("user_id",userId);
        // Unlike the balance summary there is no limit_day, so only the page number limits the
        // result.
        map.put("page",String.valueOf(pageNum));
        mvpPresenter.getBalanceRecord(map);
    }

    @Override
    public void getDataFail(String msg) {
        // On failure the list and page counters stay the same, so the next load-more asks for the
        // same page again.
        toastShow(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * Same adapter as on the balance screen; it shares the activity's list object, so pages added
     * in place appear after a notify.
     */
    private class RecordAdapter extends BaseAdapter{

        private Activity    mActivity = null;
        private List<BalanceRecord> mListData = null;

        public RecordAdapter(Activity activity){
            mActivity = activity;
        }

        public void setData(List<BalanceRecord> listData){
            mListData = listData;
            notifyDataSetChanged();
        }

        public void clear(){
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before the first answer the list is null, and the list view shows no rows.
            return mListData == null?0:mListData.size();
        }

        @Override
        public BalanceRecord getItem(int position) {
            // Returns null after logging when the position is out of range.
            BalanceRecord entity = null;
            try{
                entity = mListData.get(position);
            }catch (Exception e){
                e.printStackTrace();
            }
            return entity;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            try{
                ViewHolder holder;
                // The inflated row keeps its TextViews in a ViewHolder tag so recycled rows skip
                // the lookups.
                if (convertView == null){
                    holder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_record_balance, null);
                    //时间
                    holder.tv_time = view.findViewById(R.id.tv_time);
                    //交易类型
                    holder.tv_title = view.findViewById(R.id.tv_title);
                    //金额
                    holder.tv_detail = view.findViewById(R.id.tv_detail);
                    view.setTag(holder);
                }else {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                }
                BalanceRecord item = mListData.get(position);
                //日期
                holder.tv_time.setText(TimeUtil.DateLong2String("yyyy-MM-dd HH:mm:ss",Long.parseLong(item.getAdd_time())*1000L));
                String trade_type = item.getTrade_type();
                String title = "";
                String plus = "";
                //交易类型：1 订单支付，2 线上充值，3 储值卡，4 退货退款
                if (trade_type.equals("1")){
                    title = "订单支付";
                    plus = "-";
                }else if (trade_type.equals("2")){
                    title = "线上充值";
                    plus = "+";
                }else if (trade_type.equals("3")){
                    title = "储值卡";
                    plus = "+";
                }else if (trade_type.equals("4")){
                    title = "退货退款";
                    plus = "+";
                }
                String money = plus + item.getTrade_amounts();
                holder.tv_title.setText(title);
                holder.tv_detail.setText(money);
            }catch (Exception e){
                e.printStackTrace();
                if (view == null){
                    view = new View(mActivity);
                }
            }
            return view;
        }

        class ViewHolder {
            TextView tv_time = null;
            TextView  tv_title = null;
            TextView  tv_detail = null;
        }
    }
}
