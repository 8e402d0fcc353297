/*
 * Shows a customer service screen with a horizontal strip of problem categories and, below it, an
 * expandable list of question and answer rows for the selected category. onCreate binds the views,
 * installs RecordAdapter and calls getData, which pull-to-refresh also calls. The presenter
 * answers through getServiceListSuccess or getDataFail, and both end the refresh animation. On
 * success the first category is marked selected and its items fill the list; tapping another
 * category moves the selection flag and swaps the list contents. Shortcut areas open order,
 * account and feedback screens, or place a phone call after a CALL_PHONE permission check.
 */
package com.syronia.ywdf.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.BaseRecyclerViewAdapter;
import com.syronia.ywdf.adapter.CustomServiceProblemNameAdapter;
import com.syronia.ywdf.decoration.DividerListItemDecoration;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.customService.HttpResultCustomService;
import com.syronia.ywdf.mvp.model.customService.ProblemInfo;
import com.syronia.ywdf.mvp.model.customService.ServiceCatInfo;
import com.syronia.ywdf.mvp.presenter.CustomServicePresenter;
import com.syronia.ywdf.mvp.view.CustomServiceView;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerServiceActivity extends MvpActivity<CustomServicePresenter> implements CustomServiceView {

    @BindView(R.id.include_topbar)
    RelativeLayout rl_top = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.recyclerView_cat)
    RecyclerView recyclerView_cat = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null = null;

    /**
     * Kept so onDestroy can release the bindings made in onCreate.
     */
    private Unbinder unbinder = null;

    /**
     * Kept across loads so the previous divider can be removed before a new one is added.
     */
    private DividerListItemDecoration listDivider = null;
    private CustomServiceProblemNameAdapter catNameAdapter = null;
    private RecordAdapter recordAdapter = null;
    /**
     * Holds the "cate" value of the current category; it is written on each load and on each
     * category tap.
     */
    private String selectedCat = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);

        CacheActivity.addActivity(this);
        // Must run after setContentView, because the bindings look the views up in the content
        // view.
        unbinder = ButterKnife.bind(this);

        tv_title.setText("客服服务");

        // The adapter is installed before the first getData, so initProblemList never sees a null
        // recordAdapter.
        recordAdapter = new RecordAdapter(this);
        listView.setAdapter(recordAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // Loads once on open, without waiting for the user to pull.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and detaches the click listeners set up by the binding.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        finish();
    }

    /**
     * The three order shortcuts below differ only in the integer stored under "data" (3, 2 or 1).
     */
    @OnClick(R.id.ll_service_logistics)
    public void onClickLogistics(View v) {
        Intent intent = new Intent(mActivity, OrderActivity.class);
        intent.putExtra("data", 3);
        startActivity(intent);
    }

    @OnClick(R.id.ll_service_remind)
    public void onClickRemind(View v) {
        Intent intent = new Intent(mActivity, OrderActivity.class);
        intent.putExtra("data", 2);
        startActivity(intent);
    }

    @OnClick(R.id.ll_service_address)
    public void onClickAddress(View v) {
        Intent intent = new Intent(mActivity, OrderActivity.class);
        intent.putExtra("data", 1);
        startActivity(intent);
    }

    @OnClick(R.id.ll_service_account)
    public void onClickAccount(View v) {
        Intent intent = new Intent(mActivity, AccountSecurityActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_left)
    public void onClickBtLeft(View v) {
        Intent intent = new Intent(mActivity, FeedbackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_right)
    public void onClickBtRight(View v) {
        // hasPermission already returns true below API 23, so the permission request only runs on
        // M and newer; after a request, the call continues in onRequestPermissionsResult.
        if (!hasPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request code 17 must match the value checked in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 17);// 自定义的code
            } else
                intentToCall();
        } else
            intentToCall();
    }

    //检查是否已获得拨号权限
    private boolean hasPermission() {
        // Below M, permissions are granted at install time, and checkSelfPermission only exists
        // from M on; the short-circuit order keeps that call from running on older releases.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    private void intentToCall() {
        // ACTION_CALL dials at once, without the dialer asking the user first, which is why
        // CALL_PHONE is needed.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);        // requestCode即所声明的权限变量，不一致时不处理
        // grantResults can be empty if the request was interrupted, so the length is checked
        // before reading index 0.
        if (requestCode == 17) { // 检查接收的权限组（数组），是否取得授权
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intentToCall();
            } else
                toastShow("拨打电话权限被拒绝");
        }
    }

    private void getData() {
        // The presenter reports the outcome through getServiceListSuccess or getDataFail.
        mvpPresenter.getServiceProblemList();
    }

    @Override
    protected CustomServicePresenter createPresenter() {
        return new CustomServicePresenter(this);
    }

    @Override
    public void getServiceListSuccess(HttpResultCustomService httpResultCustomService) {
        // Called first so the spinner stops whatever code the response carries.
        smartRefreshLayout.finishRefresh();
        if (httpResultCustomService.getCode() == 0) {
            final List<ServiceCatInfo> categoryList = httpResultCustomService.getData();
            // A null or empty category list leaves the current strip and problem list as they
            // were.
            if (categoryList != null && !categoryList.isEmpty()) {
                // The first category is preselected, so the strip highlights it and the list shows
                // its items.
                categoryList.get(0).setSelect(true);
                selectedCat = categoryList.get(0).getCate();
                List<ProblemInfo> problemList = categoryList.get(0).getItems();
                initProblemList(problemList);
                Log.d("cc", "---------categoryList.size()= " + categoryList.size());

                // A new layout manager and adapter are built on each successful load, replacing
                // the previous ones.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                // RecyclerView keeps every decoration added to it, so without this removal each
                // refresh would stack one more divider.
                if (listDivider != null)
                    recyclerView_cat.removeItemDecoration(listDivider);
                listDivider = new DividerListItemDecoration(this, OrientationHelper.HORIZONTAL);
                catNameAdapter = new CustomServiceProblemNameAdapter(this, R.layout.list_item_horizontal_cat, categoryList);
                catNameAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        // categoryList is the list from this response, so adapter positions index
                        // straight into it.
                        selectedCat = categoryList.get(position).getCate();
                        smartRefreshLayout.resetNoMoreData();
                        // The flags change before notifyDataSetChanged so the strip redraws with
                        // the new highlight; initProblemList then replaces the rows and, through
                        // setData, collapses them all.
                        freshCategorySelected(categoryList, position);
                        catNameAdapter.notifyDataSetChanged();
                        initProblemList(categoryList.get(position).getItems());
                    }
                });

                recyclerView_cat.setLayoutManager(linearLayoutManager);
                recyclerView_cat.setAdapter(catNameAdapter);
                recyclerView_cat.addItemDecoration(listDivider);
            }
        } else if (httpResultCustomService.getCode() == -401) {
            toastShow(httpResultCustomService.getMsg());
            getToken();
        } else {
            toastShow(httpResultCustomService.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        smartRefreshLayout.finishRefresh();
        toastShow(msg);
    }

    /**
     * Leaves exactly one item selected: with four categories and position 2, all four flags are
     * cleared, then index 2 is set to true.
     */
    private void freshCategorySelected(List<ServiceCatInfo> categoryList, int position) {
        for (ServiceCatInfo item : categoryList)
            item.setSelect(false);
        categoryList.get(position).setSelect(true);
    }

    /**
     * A null or empty list shows the rl_null placeholder. It does not call setData; the adapter's
     * rows are cleared instead.
     */
    private void initProblemList(List<ProblemInfo> problemList) {
        if (problemList == null || problemList.isEmpty()) {
            recordAdapter.clear();
            rl_null.setVisibility(View.VISIBLE);
        } else {
            recordAdapter.setData(problemList);
            rl_null.setVisibility(View.GONE);
        }
    }

    /**
     * Accordion-style list: each row shows a title, and tapping the title shows or hides its
     * answer. Expansion is remembered per position in mMapShowStatus.
     */
    private class RecordAdapter extends BaseAdapter {

        private Activity mActivity = null;
        private List<ProblemInfo> mListData = null;
        /**
         * Maps row position to expanded; a missing key means collapsed. Because it is keyed by
         * position, it is cleared whenever the rows change.
         */
        private Map<Integer, Boolean> mMapShowStatus = null;

        public RecordAdapter(Activity act) {
            mActivity = act;
            mMapShowStatus = new HashMap<>();
        }

        public void setData(List<ProblemInfo> listData) {
            // Keeps the caller's list itself, so later changes to that list show up here after the
            // next notify.
            mListData = listData;
            mMapShowStatus.clear();
            notifyDataSetChanged();
        }

        public void clear() {
            // An empty list rather than null, so getCount returns 0 and the ListView draws no
            // rows.
            mListData = new ArrayList<>();
            mMapShowStatus.clear();
            notifyDataSetChanged();
        }

        public int getCount() {
            return mListData == null ? 0 : mListData.size();
        }

        /**
         * For an out-of-range position, prints the exception and returns null instead of throwing.
         */
        public ProblemInfo getItem(int position) {
            ProblemInfo item = null;
            try {
                item = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        public View getView(int position, View convertView, final ViewGroup parent) {
            View view = null;
            try {
                final ViewHolder viewHolder;
                // View holder pattern: a row is inflated once, its child views are cached in the
                // tag, and recycled rows reuse that cache.
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_problem, null);
                    viewHolder.rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
                    viewHolder.rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
                    viewHolder.iv_status = (ImageView) view.findViewById(R.id.iv_status);
                    viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                    viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                    view.setTag(viewHolder);
                } else {
                    view = convertView;
                    viewHolder = (ViewHolder) view.getTag();
                }

                // Reapplied on every bind, because a recycled view may still show the previous
                // row's expanded state.
                Boolean showStatus = mMapShowStatus.get(position);
                if (showStatus == null || !showStatus) {
                    viewHolder.rl_content.setVisibility(View.GONE);
                    viewHolder.iv_status.setImageResource(R.drawable.ic_arrow_right);
                } else {
                    viewHolder.rl_content.setVisibility(View.VISIBLE);
                    viewHolder.iv_status.setImageResource(R.drawable.ic_arrow_down_red);
                }

                final ProblemInfo item = mListData.get(position);
                viewHolder.tv_name.setText(item.getTitle());
                viewHolder.tv_desc.setText(item.getAnswer());

                final ViewHolder finalViewHolder = viewHolder;
                // A new listener is made on each bind so it captures this row's position and
                // holder. For example, tapping the title of row 3 twice goes from null to true
                // (expanded), then back to false, stored under key 3.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Boolean showStatus = mMapShowStatus.get(position);
                            if (showStatus == null || showStatus == false) {
                                showStatus = true;
                                // Changes only this row's views directly, instead of notifying the
                                // adapter and rebinding the whole list.
                                finalViewHolder.rl_content.setVisibility(View.VISIBLE);
                                finalViewHolder.iv_status.setImageResource(R.drawable.ic_arrow_down_red);
                            } else {
                                showStatus = false;
                                finalViewHolder.rl_content.setVisibility(View.GONE);
                                finalViewHolder.iv_status.setImageResource(R.drawable.ic_arrow_right);
                            }
                            // Stored so the same state is restored when this position is bound
                            // again after scrolling.
                            mMapShowStatus.put(position, showStatus);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                viewHolder.rl_title.setOnClickListener(listener);
            } catch (Exception e) {
                e.printStackTrace();
                view = null;
            }
            return view;
        }

        /**
         * Caches a row's child views so getView skips findViewById on recycled rows.
         */
        class ViewHolder {
            TextView tv_name = null;
            ImageView iv_status = null;
            TextView tv_desc = null;
            RelativeLayout rl_title = null;
            RelativeLayout rl_content = null;
        }

    }

}
