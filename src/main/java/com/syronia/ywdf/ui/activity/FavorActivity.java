/*
 * Shows the user's favourite goods in a paged, pull-to-refresh list and lets the user tick rows
 * and remove them from favourites. Requests go through FavorPresenter with a params map built
 * here, and results return through the FavorView callbacks. Those callbacks merge pages into
 * dataList, rebuild Adapter4Favor, and update the empty view and the load-more state. dataList is
 * shared by the adapter, the check and select-all handlers, getIds and the delete callbacks, which
 * drop every checked row once the server reports success.
 */
package com.syronia.ywdf.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.Adapter4Favor;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.favor.DataFavorGoodsList;
import com.syronia.ywdf.mvp.model.favor.FavorGoods;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoods;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoodsList;
import com.syronia.ywdf.mvp.presenter.FavorPresenter;
import com.syronia.ywdf.mvp.view.FavorView;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//收藏列表
public class FavorActivity extends MvpActivity<FavorPresenter> implements FavorView {
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.tv_manage)
    TextView tv_manage = null;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete = null;
    @BindView(R.id.iv_deleteAll)
    ImageView iv_deleteAll = null;
    @BindView(R.id.bt_delete)
    Button bt_delete = null;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.slideRecyclerView)
    SlideRecyclerView slideRecyclerView = null;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null1 = null;

    /**
     * Updated from each successful list response and compared with pageNum to decide whether
     * load-more stays open; reset to 1 on pull-to-refresh.
     */
    private int pageTotal = 1;//总页数
    private int pageNum = 1;//当前页
    /**
     * The last page whose response held items; load-more asks for the page after it, so an empty
     * response does not advance it.
     */
    private int loadedPageNum = 0;
    private Adapter4Favor adapter4Favor = null;//收藏列表适配器
    private List<FavorGoods> dataList = null;//收藏列表数据
    private String userId = null;//用户id
    private boolean isDelete = false;//当前是否是删除状态
    /**
     * Mirrors whether every row is checked; kept in step by onClickDeleteAll and refreshSelectAll1
     * and shown through iv_deleteAll's selected state.
     */
    private boolean isSelectAll = false;//是否选中全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor);
        CacheActivity.addActivity(this);
        // The content view must be set before binding, because ButterKnife looks the fields up in
        // it and the lines below use them at once.
        unbinder = ButterKnife.bind(this);
        //初始化
        tv_title.setText("我的收藏");
        tv_manage.setVisibility(View.VISIBLE);//管理按钮
        userId = sharedPreferencesManager.getString("user_info_id");//用户ID

        slideRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset_cart));
        slideRecyclerView.addItemDecoration(itemDecoration);//item分割线
        //下拉监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //请求数据
                pageNum = 1;
                // Refresh starts paging over, so the response for page 1 replaces dataList instead
                // of being appended to it.
                pageTotal = 1;
                getFavorGoodsList();
            }
        });
        //上拉监听
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Before any list has arrived, pageNum is left as it is and the same page is
                // requested again; otherwise the page after the last one that returned items is
                // requested, e.g. loadedPageNum 2 gives page 3.
                if (dataList != null) {
                    pageNum = loadedPageNum + 1;
                }
                //请求数据
                getFavorGoodsList();
            }
        });
        //获取收藏列表
        getFavorGoodsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and click listeners; a second unbind would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.tv_manage)
    public void onClickManage() {
        // Switches between normal and manage mode; the adapter receives the new flag and redraws
        // only if a list has already loaded.
        if (isDelete) {
            tv_manage.setText("管理");
            ll_delete.setVisibility(View.GONE);
        } else {
            tv_manage.setText("完成");
            ll_delete.setVisibility(View.VISIBLE);
        }
        isDelete = !isDelete;
        if (adapter4Favor != null) {
            adapter4Favor.isDelete = isDelete;
            adapter4Favor.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ll_deleteAll)
    public void onClickDeleteAll() {
        // There is nothing to toggle before data arrives; dataList becomes non-null only where
        // adapter4Favor is also created, so the adapter call below is reached only when it exists.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        //全选，全不选
        for (FavorGoods favorGoods : dataList) {
            favorGoods.setCheck(!isSelectAll);
        }
        isSelectAll = !isSelectAll;
        iv_deleteAll.setSelected(isSelectAll);
        adapter4Favor.notifyDataSetChanged();
    }

    //删除弹窗点击
    @OnClick(R.id.bt_delete)
    public void onClickDelete() {
        // Holds the comma-joined goods ids of the checked rows; with none checked, no dialog is
        // shown.
        final String ids = getIds();
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        DialogHelper.getBaseDialogWithText(this, getString(R.string.confirm_del), new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除收藏商品
                String user_id = sharedPreferencesManager.getString("user_info_id");
                Map<String, String> params = new HashMap<>();
                params.put("application_client_type", "android");
                params.put("ids", ids);
                params.put("user_id", user_id);
                // Checked rows are removed locally only in deleteFavorGoodsSuccess, so the screen
                // is unchanged if the request fails.
                mvpPresenter.deleteFavorGoods(params);
            }
        }, null).show();
    }

    //收藏列表方法
    private void getFavorGoodsList() {
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("user_id", userId);
        params.put("page", String.valueOf(pageNum));
        mvpPresenter.getFavorGoodsList(params);
    }

    @Override
    protected FavorPresenter createPresenter() {
        return new FavorPresenter(this);
    }

    //收藏列表成功回调
    @Override
    public void getGoodsListSuccess(HttpResultFavorGoodsList favorGoodsList) {
        // Code 0 is handled as success; other codes show the server message, and -401 also calls
        // getToken.
        if (favorGoodsList.getCode() == 0) {
            DataFavorGoodsList dataFavorGoodsList = favorGoodsList.getData();
            if (dataFavorGoodsList != null) {
                // This is recorded before the item check, so an empty page still updates the total
                // used below for load-more.
                pageTotal = dataFavorGoodsList.getPage_total();//总页数
                //收藏列表数据
                if (dataFavorGoodsList.getData() != null && !dataFavorGoodsList.getData().isEmpty()) {
                    // Only a page with items counts as loaded; after an empty page 3, load-more
                    // asks for page 3 again.
                    loadedPageNum = pageNum;
                    // Page 1 replaces the list and later pages are appended. A non-empty page
                    // arriving while the list is empty also replaces it. An empty page 1 empties
                    // the list, and an empty later page leaves it unchanged.
                    if (dataList != null && !dataList.isEmpty()) {
                        if (pageNum == 1) {
                            dataList = dataFavorGoodsList.getData();
                        } else {
                            dataList.addAll(dataFavorGoodsList.getData());
                        }
                    } else {
                        dataList = dataFavorGoodsList.getData();
                    }
                } else if (pageNum == 1) {
                    dataList = null;
                }
                // An empty first page leaves dataList null here, so it becomes an empty list and
                // stays non-null for the adapter and the handlers below.
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                //收藏列表适配
                adapter4Favor = new Adapter4Favor(mActivity, dataList);
                slideRecyclerView.setAdapter(adapter4Favor);
                if (dataList != null && !dataList.isEmpty()) {
                    rl_null1.setVisibility(View.GONE);
                } else {
                    rl_null1.setVisibility(View.VISIBLE);
                }
                //移除收藏
                adapter4Favor.setOnDeleteClickListener(new Adapter4Favor
                        .OnDeleteClickLister() {
                    @Override
                    public void onDeleteClick(View v, final int position) {
                        // The goods id is read when the row's delete is tapped, and position is
                        // captured for the dialog's confirm handler.
                        final String id = dataList.get(position).getGoods_id();
                        //弹窗
                        DialogHelper.getBaseDialogWithText(mActivity, getString(R.string
                                .confirm_del), new View
                                .OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //删除
                                selectSingleItem(position);
                                String user_id = sharedPreferencesManager.getString("user_info_id");
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("application_client_type", "android");
                                params.put("user_id", user_id);
                                params.put("ids", id);
                                mvpPresenter.deleteFavorGoods(params);
                            }
                        }, null).show();
                    }
                });
                //适配器选中事件
                adapter4Favor.setOnCheckClickListener(new Adapter4Favor
                        .OnCheckClickLister() {
                    @Override
                    public void onCheckClick(int position) {
                        //切换选中状态
                        dataList.get(position).setCheck(!dataList.get(position).isCheck());
                        adapter4Favor.notifyDataSetChanged();
                        refreshSelectAll1();
                    }
                });
            }
        } else {
            if (favorGoodsList.getCode() == -401) {
                toastShow(favorGoodsList.getMsg());
                getToken();
            } else {
                toastShow(favorGoodsList.getMsg());
            }
        }
        // Ends both the refresh and the load-more animation whatever the response code.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (pageTotal <= 1) {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        // More pages remain when pageTotal exceeds pageNum: with 3 pages in total, page 2 reopens
        // load-more and page 3 closes it.
        if (pageTotal > pageNum) {
            smartRefreshLayout.resetNoMoreData();//恢复未完全加载状态
        } else {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    //收藏成功回调
    @Override
    public void favorGoodsSuccess(HttpResultFavorGoods favorGoods) {
        // On success, every checked row is removed and the list redraws, the same removal that
        // deleteFavorGoodsSuccess does.
        if (favorGoods.getCode() == 0) {
            toastShow("收藏成功");
            Iterator<FavorGoods> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                FavorGoods goods = iterator.next();
                if (goods.isCheck())
                    iterator.remove();
            }
            adapter4Favor.notifyDataSetChanged();
        } else {
            if (favorGoods.getCode() == -401) {
                toastShow(favorGoods.getMsg());
                getToken();
            } else {
                toastShow(favorGoods.getMsg());
            }
        }
    }

    //移除收藏成功回调
    @Override
    public void deleteFavorGoodsSuccess(HttpResultFavorGoods favorGoods) {
        if (favorGoods.getCode() == 0) {
            toastShow("删除成功");
            // Removing through the iterator lets rows be dropped while the list is being walked
            // without a ConcurrentModificationException.
            Iterator<FavorGoods> iterator = dataList.iterator();
            //移除选中的收藏
            while (iterator.hasNext()) {
                FavorGoods goods = iterator.next();
                if (goods.isCheck())
                    iterator.remove();
            }
            //刷新列表
            adapter4Favor.notifyDataSetChanged();
            // Closes any open swipe menu after the removal; the empty view then shows if no rows
            // remain.
            slideRecyclerView.closeMenu();
            if (dataList != null && !dataList.isEmpty()) {
                rl_null1.setVisibility(View.GONE);
            } else {
                rl_null1.setVisibility(View.VISIBLE);
            }
        } else {
            if (favorGoods.getCode() == -401) {
                toastShow(favorGoods.getMsg());
                getToken();
            } else {
                toastShow(favorGoods.getMsg());
            }
        }
    }

    @Override
    public void getDataFail(String info) {
        // Stops both spinners; the page counters are unchanged, so a retried load-more requests
        // the same page again.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        toastShow(info);
    }

    //拼接选中item的id，逗号分隔
    private String getIds() {
        String ids = "";
        if (dataList != null && !dataList.isEmpty()) {
            for (FavorGoods favorGoods : dataList) {
                if (favorGoods.isCheck()) {
                    // Each id gets a leading comma and the first one is cut off below, e.g.
                    // checked ids 12 and 34 give ",12,34" and then "12,34".
                    ids = ids + "," + favorGoods.getGoods_id();
                }
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(1);
        }
        Log.d("cc", "-------------ids= " + ids);
        return ids;
    }

    //刷新全选状态
    private void refreshSelectAll1() {
        // An empty or missing list counts as not all selected; otherwise any unchecked row clears
        // the flag.
        boolean allCheck = false;
        if (dataList != null && !dataList.isEmpty()) {
            allCheck = true;
            for (FavorGoods favorGoods : dataList) {
                if (!favorGoods.isCheck()) {
                    allCheck = false;
                }
            }
        }
        isSelectAll = allCheck;
        iv_deleteAll.setSelected(isSelectAll);
    }

    //只选中单个item
    private void selectSingleItem(int position) {
        // Clears every check before setting one, so checks made in manage mode are dropped; a
        // position past the end leaves all rows unchecked.
        if (dataList != null && !dataList.isEmpty()) {
            for (FavorGoods favorGoods : dataList) {
                favorGoods.setCheck(false);
            }
            if (dataList.size() > position)
                dataList.get(position).setCheck(true);
        }
    }
}
