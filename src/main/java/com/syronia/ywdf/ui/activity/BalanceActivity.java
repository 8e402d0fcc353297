/*
 * Shows the user's available balance and one page of recent balance transactions, and opens
 * recharge or the full record list from two rows. onCreate binds the views, reads the user id,
 * attaches the adapter and asks the presenter for page 1. The presenter answers through
 * getBalanceRecordSuccess or getDataFail, and both stop the pull-to-refresh animation. A
 * successful answer updates the balance text and replaces the whole list, and there is no
 * load-more here. A -401 code shows the message and calls the inherited getToken.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceActivity extends MvpActivity<BalancePresenter> implements BalanceView{

    /**
     * Set by ButterKnife.bind in onCreate and used in onDestroy to clear the bound fields.
     */
    private Unbinder                  unbinder         = null;
    @BindView(R.id.smartRefreshLayout)SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.rl_back)           RelativeLayout  rl_back          = null;
    @BindView(R.id.tv_current)        TextView        tv_current       = null;
    @BindView(R.id.tv_recharge)       TextView        tv_recharge      = null;
    @BindView(R.id.tv_spent)          TextView        tv_spent         = null;
    @BindView(R.id.listView)          NoScrollListView    listView         = null;
    @BindView(R.id.rl_null)           RelativeLayout  rl_null          = null;

    private RecordAdapter             recordAdapter    = null;
    private List<BalanceRecord>       dataList         = null;
    /**
     * pageTotal is stored from each response, and pageNum is sent as the page parameter; this
     * screen only ever sets pageNum to 1.
     */
    private int                       pageTotal        = 1;
    private int                       pageNum          = 1;
    private String                    userId           = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        CacheActivity.addActivity(this);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        // The id must be read before the first getData, since it goes into the request map.
        userId = sharedPreferencesManager.getString("user_info_id");
        recordAdapter = new RecordAdapter(this);
        listView.setAdapter(recordAdapter);
        // Pull-to-refresh resets paging and fetches again, and the answer replaces the list rather
        // than adding to it.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                pageTotal = 1;
                getData();
            }
        });
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null again.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v){
        finish();
    }

    @OnClick(R.id.ll_recharge)
    public void onClickRecharge(View v){
        Intent intent = new Intent(BalanceActivity.this, RechargeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_more)
    public void onClickMore(View v){
        Intent intent = new Intent(BalanceActivity.this, BalanceRecordActivity.class);
        startActivity(intent);
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter(this);
    }

    @Override
    public void getBalanceRecordSuccess(HttpResultBalanceRecord result) {
        // Stopped first so the refresh spinner ends for every result code, including errors.
        smartRefreshLayout.finishRefresh();
        if (result.getCode() == 0){
            DataBalanceRecord data = result.getData();
            if (data != null){
                pageTotal = data.getPage_total();
                // The balance is shown exactly as the server sent it, with no formatting.
                tv_current.setText(data.getAvailable_balance());
                // A null or empty page becomes a new empty list, so the adapter gets a list and
                // the placeholder check below sees it as empty.
                if (data.getData() == null || data.getData().isEmpty()){
                    dataList = new ArrayList<>();
                }else {
                    dataList = data.getData();
                }
                recordAdapter.setData(dataList);
                // rl_null is the empty-state view, shown only when the page has no records.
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
    }

    /**
     * Builds the request: client type, user id, a limit_day of 30 and the page, for example page=1
     * gives "page":"1"; the answer comes back through the two BalanceView callbacks.
     */
    private void getData(){
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type","android");
        map.put("user_id",userId);
        map.put("limit_day","30");
        map.put("page",String.valueOf(pageNum));
        mvpPresenter.getBalanceRecord(map);
    }

    @Override
    public void getDataFail(String msg) {
        smartRefreshLayout.finishRefresh();
        toastShow(msg);
    }

    /**
     * List adapter that holds the list it is given, not a copy, so later changes to that list show
     * after the next notify.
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

        /**
         * Uses an empty list rather than null, so getCount returns 0 and getView is not called.
         */
        public void clear(){
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mListData == null?0:mListData.size();
        }

        @Override
        public BalanceRecord getItem(int position) {
            // A bad position or a null list logs the exception and returns null instead of
            // throwing.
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
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            try{
                ViewHolder holder;
                // New rows are inflated once and their three TextViews cached in a tag, and
                // recycled rows reuse that holder instead of searching again.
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
