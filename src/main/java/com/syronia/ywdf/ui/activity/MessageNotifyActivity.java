/*
 * Shows the current user's notification messages in a pull-to-refresh list. onCreate binds the
 * views, installs the adapter and loads once. Each pull repeats the load through getMessageNotify,
 * which sends the stored user id to the presenter. The MessageNotifyView callbacks
 * getMessageListSuccess and getDataFail stop the refresh indicator. They then fill the
 * RecordAdapter, switch to the empty placeholder, or show a toast. Each successful load replaces
 * the whole list rather than appending to it.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.message.DataMessageNotify;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotify;
import com.syronia.ywdf.mvp.model.message.MessageNotifyInfo;
import com.syronia.ywdf.mvp.presenter.MessageNotifyPresenter;
import com.syronia.ywdf.mvp.view.MessageNotifyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知记录
 *
 */
public class MessageNotifyActivity extends MvpActivity<MessageNotifyPresenter> implements MessageNotifyView {


    /**
     * Returned by ButterKnife.bind and released in onDestroy; unbinding twice throws, and
     * onDestroy is the only place this class calls it.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.listView)
    ListView listView = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;

    private RecordAdapter adapter = null;
    private String userId = null;
    private int pageNum = 1;
    private int pageTotal = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notify);
        CacheActivity.addActivity(this);
        // Must run after setContentView, because the binding looks the fields up in the inflated
        // layout; every view field is null until this line.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("通知消息");
        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);
        // A pull resets the page counters and reloads from scratch, and the response then replaces
        // the adapter's data.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                pageTotal = 1;
                getMessageNotify();
            }
        });
        pageNum = 1;
        pageTotal = 1;
        getMessageNotify();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_back})
    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected MessageNotifyPresenter createPresenter() {
        return new MessageNotifyPresenter(this);
    }

    @Override
    public void getMessageListSuccess(HttpResultMessageNotify httpResultMessageNotify) {
        // Stopped first so the spinner ends whatever the response code is, including after the
        // initial load that was not started by a pull.
        smartRefreshLayout.finishRefresh();
        // Code 0 is success; -401 shows the server message and calls getToken(); any other code
        // only shows the message. A null data object on success leaves the list and the
        // placeholder as they were.
        if (0 == httpResultMessageNotify.getCode()) {
            DataMessageNotify dataMessageNotify = httpResultMessageNotify.getData();
            if (null != dataMessageNotify) {
                List<MessageNotifyInfo> list = dataMessageNotify.getData();
                // A null or empty list clears the adapter and makes the rl_null placeholder
                // visible.
                if (null != list && !list.isEmpty()) {
                    adapter.setData(list);
                    rl_null.setVisibility(View.GONE);
                } else {
                    adapter.clear();
                    rl_null.setVisibility(View.VISIBLE);
                }
            }
        } else if (-401 == httpResultMessageNotify.getCode()) {
            toastShow(httpResultMessageNotify.getMsg());
            getToken();
        } else {
            toastShow(httpResultMessageNotify.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        smartRefreshLayout.finishRefresh();
        toastShow(msg);
    }


    private void getMessageNotify() {
        // The user id is read from preferences on every load, so a value stored elsewhere is
        // picked up by the next refresh.
        userId = sharedPreferencesManager.getString("user_info_id");
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("user_id", userId);
        mvpPresenter.getMessageNotify(params);
    }

    /**
     * Holds the current message list by reference and renders each entry as time, title and
     * detail.
     */
    private class RecordAdapter extends BaseAdapter {

        private Activity mActivity = null;
        private List<MessageNotifyInfo> mListData = null;

        public RecordAdapter(Activity activity) {
            mActivity = activity;
        }

        /**
         * Stores the caller's list itself, not a copy, then asks the ListView to redraw.
         */
        public void setData(List<MessageNotifyInfo> listData) {
            this.mListData = listData;
            notifyDataSetChanged();
        }

        /**
         * Sets an empty list rather than null, though getCount treats both as zero items.
         */
        public void clear() {
            this.mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before the first setData the list is null, so the ListView sees an empty adapter.
            if (null == mListData) {
                return 0;
            } else {
                return mListData.size();
            }
        }

        @Override
        public MessageNotifyInfo getItem(int position) {
            MessageNotifyInfo info = null;
            // An out-of-range position or a null list is caught here and yields null instead of
            // throwing.
            try {
                return mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return info;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            try {
                View itemView;
                // Only a fresh row inflates the layout and looks up its three TextViews. A
                // recycled row reuses the ViewHolder stored in its tag, so setting the text is the
                // only per-row work.
                if (null == convertView) {
                    ViewHolder holder = new ViewHolder();
                    itemView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_message_notify, null);
                    holder.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    holder.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    holder.tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);

                    itemView.setTag(holder);
                } else {
                    itemView = convertView;
                }

                ViewHolder holder = (ViewHolder) itemView.getTag();

                MessageNotifyInfo info = mListData.get(position);
                holder.tv_time.setText(info.getAdd_time_time());
                holder.tv_title.setText(info.getTitle());
                holder.tv_detail.setText(info.getDetail());
                view = itemView;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return view;
        }

        class ViewHolder {
            TextView tv_time = null;
            TextView tv_title = null;
            TextView tv_detail = null;

        }
    }

}
