/*
 * Shows a two-pane category browser, with top-level categories in a left list and the selected
 * category's items in a right list, both filled from the presenter's response. initData checks
 * connectivity and then either asks the presenter for categories or shows the network-error panel.
 * getCategorySuccess branches on the response code: on success it builds both adapters, and
 * otherwise it shows the maintenance panel, a message, or a token refresh. Selecting a left item
 * moves the single checked flag to it and rebuilds the right list. Search and refresh clicks also
 * test connectivity first.
 */
package com.syronia.ywdf.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.Adapter4Category1;
import com.syronia.ywdf.adapter.Adapter4Category2;
import com.syronia.ywdf.adapter.BaseRecyclerViewAdapter;
import com.syronia.ywdf.mvp.MvpFragment;
import com.syronia.ywdf.mvp.model.category.CategoryInfo;
import com.syronia.ywdf.mvp.model.category.DataCategory;
import com.syronia.ywdf.mvp.model.category.HttpResultCategory;
import com.syronia.ywdf.mvp.presenter.CategoryPresenter;
import com.syronia.ywdf.mvp.view.CategoryView;
import com.syronia.ywdf.ui.activity.SearchKeyActivity;
import com.syronia.ywdf.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends MvpFragment<CategoryPresenter> implements CategoryView {
    private Unbinder unbinder = null;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search = null;

    @BindView(R.id.rl_left)
    RelativeLayout rl_left = null;

    @BindView(R.id.rl_right)
    RelativeLayout rl_right = null;

    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerView_left = null;

    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerView_right = null;

    @BindView(R.id.ll_network_invalid)
    LinearLayout ll_network_invalid = null;

    @BindView(R.id.ll_system_maintenance)
    LinearLayout ll_system_maintenance = null;

    /**
     * Both adapters are replaced rather than updated each time the data or the selected category
     * changes.
     */
    private Adapter4Category1 cat1Adapter = null;
    private Adapter4Category2 cat2Adapter = null;
    /**
     * Screen width in pixels, read once in onCreateView and passed to every right-hand adapter.
     */
    private int screenWidth = 0;

    /**
     * categoryInfoList holds the right pane's items for the selected category, and
     * dataCategoryList holds the left pane's categories; both stay null until a successful
     * response arrives.
     */
    private List<CategoryInfo> categoryInfoList = null;
    private List<DataCategory> dataCategoryList = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = null;
        try {
            getActivity();
            view = inflater.inflate(R.layout.fragment_category, container, false);
            // Binding must follow inflation so the annotated fields point at this layout's views;
            // the returned unbinder is released in onDestroyView.
            unbinder = ButterKnife.bind(this, view);

            //屏幕宽度
            DisplayMetrics dm = getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while inflating or binding is printed and yields a null view.
            view = null;
        }
        return view;
    }

    /**
     * Leaves exactly one category checked: every flag is cleared first, so tapping index 2 after
     * index 0 ends with only index 2 set. dataCategoryList must be non-null and pos a valid index,
     * otherwise get throws.
     */
    private void freshCat1Selected(int pos) {
        for (DataCategory obj : dataCategoryList) {
            obj.setCheck(false);
        }
        dataCategoryList.get(pos).setCheck(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_search)  //搜索事件
    public void onClickSearch(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            // Resets the has_keyword preference before opening the search screen.
            sharedPreferencesManager.edit("has_keyword", false);
            startActivity(new Intent(getActivity(), SearchKeyActivity.class));
        } else {
            toastShow("请先连接网络");
        }
    }

    @OnClick(R.id.bt_refresh)
    public void onClickRefresh(View view) {
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            ll_network_invalid.setVisibility(View.GONE);
            getCategory();
        } else {
            toastShow("请先连接网络");
            ll_network_invalid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(Activity activity) {
        super.initData(activity);
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            // The panel may not be bound yet when initData runs, so it is null-checked here,
            // unlike in the click handlers, which can only fire after binding.
            if (ll_network_invalid != null)
                ll_network_invalid.setVisibility(View.GONE);
            getCategory();
        } else {
            if (ll_network_invalid != null)
                ll_network_invalid.setVisibility(View.VISIBLE);
        }
        Log.d("cc", "Category----------------- initData()");
    }

    private void getCategory() {
        mvpPresenter.getCategory();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void getCategorySuccess(HttpResultCategory entity) {

        // Any response first hides the maintenance panel, so one shown by an earlier response does
        // not linger.
        ll_system_maintenance.setVisibility(View.GONE);
        // Code 0 is success; -10000 shows the maintenance panel, -401 shows the message and
        // requests a new token, and any other code only shows the message.
        if (entity.getCode() == 0) { //成功
            dataCategoryList = entity.getData();
            categoryInfoList = null;
            // With three categories in the response, index 0 is marked checked and the right pane
            // starts with its items; with none, the right pane starts empty.
            if (dataCategoryList != null && !dataCategoryList.isEmpty()) { //选中第一个
                dataCategoryList.get(0).setCheck(true);
                categoryInfoList = dataCategoryList.get(0).getItems();
            }
            // A null list is replaced by an empty one so the adapter always receives a list.
            if (dataCategoryList == null) {
                dataCategoryList = new ArrayList<>();
            } else if (dataCategoryList.isEmpty()) {

            }
            cat1Adapter = new Adapter4Category1(mActivity, R.layout.list_item_category_name, dataCategoryList);
            recyclerView_left.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView_left.setAdapter(cat1Adapter);
            cat1Adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, Object item) { //选中第一级
                    // Fetches the tapped category before the flags change, then redraws the left
                    // list so only that category appears selected.
                    DataCategory dataCategories = cat1Adapter.getItem(pos);
                    freshCat1Selected(pos);
                    cat1Adapter.notifyDataSetChanged();
                    categoryInfoList = dataCategories.getItems();
                    // A category without items shows an empty right pane instead of passing null
                    // to the adapter.
                    if (categoryInfoList == null)
                        categoryInfoList = new ArrayList<>();
                    cat2Adapter = new Adapter4Category2(mActivity, R.layout.list_item_regioncard, categoryInfoList, screenWidth);
                    recyclerView_right.setLayoutManager(new LinearLayoutManager(mActivity));
                    recyclerView_right.setAdapter(cat2Adapter);
                }
            });
            if (categoryInfoList == null)
                categoryInfoList = new ArrayList<>();
            cat2Adapter = new Adapter4Category2(mActivity, R.layout.list_item_regioncard, categoryInfoList, screenWidth);
            recyclerView_right.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView_right.setAdapter(cat2Adapter);
        } else if (entity.getCode() == -10000) {//系统维护
            ll_system_maintenance.setVisibility(View.VISIBLE);
        } else if (entity.getCode() == -401) {
            toastShow(entity.getMsg());
            getToken();
        } else {
            toastShow(entity.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Only a toast is shown; panel visibility is left as it was.
        toastShow(msg);
    }
}
