/*
 * Shows the user's shopping cart from the server and lets them tick rows, change quantities,
 * delete rows and start an order from the ticked rows. getCart fetches the list. getCartSuccess
 * then builds a new adapter, carries tick states over by id and recomputes the select-all state
 * and totals. Quantity changes, deletes, account switches and resumes all end by calling getCart
 * again, so the screen always shows the server's copy. cartList, isSelectAll, isDelete, userId and
 * buy_ids are shared state between the click handlers and the request callbacks. EventBus
 * registration in onCreateView must be matched by the unregister in onDestroyView.
 */
package com.syronia.ywdf.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.Adapter4Cart;
import com.syronia.ywdf.adapter.BaseRecyclerViewAdapter2;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.buy.DataBuy;
import com.syronia.ywdf.mvp.model.buy.HttpResultBuy;
import com.syronia.ywdf.mvp.model.cart.DataCart;
import com.syronia.ywdf.mvp.model.cart.HttpResultCart;
import com.syronia.ywdf.retrofit.ApiCallback;
import com.syronia.ywdf.ui.BaseFragment;
import com.syronia.ywdf.ui.activity.CacheActivity;
import com.syronia.ywdf.ui.activity.GoodsActivity;
import com.syronia.ywdf.ui.activity.OrderConfirmActivity;
import com.syronia.ywdf.utils.NetworkUtil;
import com.syronia.ywdf.utils.SharedPreferencesManager;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 购物车界面
 */
public class CartFragment extends BaseFragment {

    /**
     * Holds the view bindings made in onCreateView; released in onDestroyView.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top = null;
    @BindView(R.id.tv_manage)
    TextView tv_manage = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.slideRecyclerView)
    SlideRecyclerView slideRecyclerView = null;
    //计算总额
    @BindView(R.id.ll_total)
    LinearLayout ll_total = null;
    @BindView(R.id.iv_selectAll)
    ImageView iv_selectAll = null;
    @BindView(R.id.tv_cartMoney)
    TextView tv_cartMoney = null;
    @BindView(R.id.tv_cartNum)
    TextView tv_cartNum = null;
    //编辑
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete = null;
    @BindView(R.id.iv_deleteAll)
    ImageView iv_deleteAll = null;
    @BindView(R.id.bt_delete)
    Button bt_delete = null;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty = null;
    @BindView(R.id.ll_network_invalid)
    LinearLayout ll_network_invalid = null;
    @BindView(R.id.ll_system_maintenance)
    LinearLayout ll_system_maintenance = null;

    /**
     * Null until the first successful load and replaced by a new instance on every load, which is
     * why onResume checks it before clearing.
     */
    private Adapter4Cart adapter4Cart = null;
    /**
     * Refreshed by each getCart call and reused by updateCart; updateCart is only reachable from
     * adapter listeners installed after a load, so the field is set by then.
     */
    private String userId = null;
    //是否编辑
    private boolean isDelete = false;
    //是否全选
    private boolean isSelectAll = false;
    /**
     * Kept from the order click so buySuccess can forward the same comma-joined ids to the confirm
     * screen.
     */
    private String buy_ids = null;
    /**
     * Running totals of the ticked rows; showCommodityCalculation resets both to zero before each
     * pass.
     */
    double price;
    int num;

    //数据源
    private List<DataCart> cartList = null;

    /**
     * Inflates, binds views and registers for events, starting in normal mode with the total bar
     * shown and the delete bar hidden, matching isDelete being false. Any exception inside is
     * printed and a null view is returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        try {
            view = inflater.inflate(R.layout.fragment_cart, container, false);
            unbinder = ButterKnife.bind(this, view);
            // Needed for onServiceEventMainThread to receive "switch_account"; the matching
            // unregister is in onDestroyView.
            EventBus.getDefault().register(this);

            ll_total.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.GONE);

            slideRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_inset_cart));
            slideRecyclerView.addItemDecoration(itemDecoration);

            //下拉刷新
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // When offline no request is made and no callback will end the pull gesture,
                    // so the refresh is finished here. The online path finishes it in getCart's
                    // callbacks.
                    if (NetworkUtil.isNetworkConnected(mActivity)) {
                        getCart();
                    } else {
                        ll_network_invalid.setVisibility(View.VISIBLE);
                        refreshlayout.finishRefresh();
                    }
                }
            });
            //上拉加载更多
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // The cart arrives in a single request with no paging, so load-more ends at
                    // once.
                    refreshlayout.finishLoadmore();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }
        return view;
    }

    /**
     * Loads the cart when online and toggles the offline panel; the null checks let this run
     * whether or not the views are bound yet.
     */
    @Override
    public void initData(Activity activity) {
        super.initData(activity);
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            getCart();
            if (ll_network_invalid != null) {
                ll_network_invalid.setVisibility(View.GONE);
            }
        } else {
            if (ll_network_invalid != null) {
                ll_network_invalid.setVisibility(View.VISIBLE);
            }
        }
    }

    //响应各种事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEvent mes) {
        // Only the "switch_account" message is acted on; any other message text falls through the
        // switch unchanged.
        if (mes != null && mes.getMessage() != null) {
            String flag = mes.getMessage();
            switch (flag) {
                case "switch_account":
                    //切换账户、获取购物车数据
                    getCart();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistering first means no later event reaches this fragment after its bound views are
        // released.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to the host activity when the base class has not set mActivity yet.
        if (mActivity == null) mActivity = getActivity();
        //获取购物车数据
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            sharedPreferencesManager = new SharedPreferencesManager(getActivity());
            boolean isLogin = sharedPreferencesManager.getBoolean("user_is_login");
            // A logged-out user gets the empty panel and a cleared list without any request; a
            // logged-in user gets a fresh load on every resume.
            if (isLogin) {
                ll_empty.setVisibility(View.GONE);
                //获取购物车数据
                getCart();
            } else {
                if (adapter4Cart != null) adapter4Cart.clear();
                ll_empty.setVisibility(View.VISIBLE);
            }
            if (ll_network_invalid != null) {
                ll_network_invalid.setVisibility(View.GONE);
            }
        } else {
            if (ll_network_invalid != null) {
                ll_network_invalid.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles between normal mode (totals bar) and edit mode (delete bar), only when logged in.
     * The flag is flipped after the views change, so the branch reads the old state. Example:
     * isDelete false shows "完成" and the delete bar, and then sets isDelete true.
     */
    @OnClick(R.id.tv_manage)
    public void onClickManage() {
        sharedPreferencesManager = new SharedPreferencesManager(getActivity());
        boolean isLogin = sharedPreferencesManager.getBoolean("user_is_login");
        if (isLogin) {
            if (isDelete) {
                tv_manage.setText("管理");
                tv_manage.setTextColor(getResources().getColor(R.color.gray_33));
                ll_delete.setVisibility(View.GONE);
                ll_total.setVisibility(View.VISIBLE);
            } else {
                tv_manage.setText("完成");
                tv_manage.setTextColor(getResources().getColor(R.color.colorTheme));
                ll_delete.setVisibility(View.VISIBLE);
                ll_total.setVisibility(View.GONE);
            }
            isDelete = !isDelete;
        }
    }

    //点击去逛逛
    @OnClick(R.id.tv_home)
    public void onClickHome() {
        // Finishes the cached activities and asks another subscriber, through the "show_main"
        // event, to show the main screen.
        CacheActivity.finishActivity();
        EventBus.getDefault().post(new MessageEvent("show_main", 0));
    }

    //刷新
    @OnClick(R.id.tv_refresh)
    public void onClickRefresh(View view) {
        // Retry button on the offline panel; the panel is hidden before the reload so a successful
        // load is visible.
        if (NetworkUtil.isNetworkConnected(mActivity)) {
            ll_network_invalid.setVisibility(View.GONE);
            getCart();
        } else {
            toastShow("请先连接网络");
            ll_network_invalid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets every row to the opposite of the current select-all flag and then flips the flag.
     * Example: three rows with one ticked and isSelectAll false makes all three ticked and the
     * flag true. Both bars' icons are kept in step, and the totals are recomputed.
     */
    @OnClick(R.id.ll_selectAll)
    public void onClickSelectAll() {
        if (cartList != null && !cartList.isEmpty()) {
            for (DataCart data : cartList) {
                data.setCheck(!isSelectAll);
            }
            isSelectAll = !isSelectAll;
            iv_selectAll.setSelected(isSelectAll);
            iv_deleteAll.setSelected(isSelectAll);
            adapter4Cart.notifyDataSetChanged();
            //计算总额
            showCommodityCalculation();
        }
    }

    /**
     * Same toggle from the delete bar's select-all, but the totals are not recomputed here. They
     * update on the next tick click or reload.
     */
    @OnClick(R.id.ll_deleteAll)
    public void onClickDeleteAll() {
        if (cartList != null && !cartList.isEmpty()) {
            for (DataCart data : cartList) {
                data.setCheck(!isSelectAll);
            }
            isSelectAll = !isSelectAll;
            iv_selectAll.setSelected(isSelectAll);
            iv_deleteAll.setSelected(isSelectAll);
            adapter4Cart.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.bt_delete)
    public void onClickDelete() {
        // Comma-joined ids of the ticked rows; when nothing is ticked it is empty and no dialog is
        // shown.
        final String ids = getIds();
        if (!TextUtils.isEmpty(ids)) {
            DialogHelper.getBaseDialogWithText(getActivity(), getString(R.string.confirm_del),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Runs only when the dialog is confirmed. The whole id list goes in
                            // one request, and deleteSuccess leaves edit mode and reloads.
                            String userId = sharedPreferencesManager.getString("user_info_id");
                            Map<String, String> params = new HashMap<>();
                            params.put("application_client_type", "android");
                            params.put("user_id", userId);
                            params.put("id", ids);
                            addSubscription(apiStores().deleteCart(MyApplication.getAuthentication(), params),
                                    new ApiCallback<HttpResultBaseModel>() {
                                        @Override
                                        public void onSuccess(HttpResultBaseModel model) {
                                            deleteSuccess(model);
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            toastShow(msg);
                                        }

                                        @Override
                                        public void onFinish() {
                                            dismissProgressDialog();
                                        }
                                    });
                        }
                    }, null).show();
        }
    }

    @OnClick(R.id.bt_order)
    public void onClickOrder(View view) {
        // Stored in the field as well as used here, because buySuccess needs the same ids after
        // the response arrives.
        buy_ids = getIds();
        if (!TextUtils.isEmpty(buy_ids)) {
            String userId = sharedPreferencesManager.getString("user_info_id");
            Map<String, String> params = new HashMap<>();
            params.put("application", "1");
            params.put("application_client_type", "android");
            params.put("user_id", userId);
            //多个id用“，”分隔
            params.put("ids", buy_ids);
            params.put("buy_type", "cart");
            // A successful response with data opens the order confirmation screen; see buySuccess.
            addSubscription(apiStores().buy(MyApplication.getAuthentication(), params), new ApiCallback<HttpResultBuy>() {
                @Override
                public void onSuccess(HttpResultBuy model) {
                    buySuccess(model);
                }

                @Override
                public void onFailure(String msg) {
                    toastShow(msg);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
        }
    }

    //获取购物车信息
    private void getCart() {
        // Reads the user id again on each call, so a reload after an account switch asks for the
        // new user's cart.
        sharedPreferencesManager = new SharedPreferencesManager(mActivity);
        userId = sharedPreferencesManager.getString("user_info_id");
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("user_id", userId);
        addSubscription(apiStores().getCart(MyApplication.getAuthentication(), params), new ApiCallback<HttpResultCart>() {
            @Override
            public void onSuccess(HttpResultCart model) {
                getCartSuccess(model);
                // Finished in both success and failure so the pull-to-refresh spinner always stops
                // once the request answers.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    //更新购物车商品数量
    private void updateCart(String id, String goods_id, String stock) {
        // Hides the soft keyboard before sending; the flag value 2 is
        // InputMethodManager.HIDE_NOT_ALWAYS.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(rl_top.getWindowToken(), 2); //隐藏键盘
        }
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("user_id", userId);
        params.put("id", id);
        params.put("goods_id", goods_id);
        // The new quantity is sent as the string the adapter reported.
        params.put("stock", stock);
        addSubscription(apiStores().updateCart(MyApplication.getAuthentication(), params), new ApiCallback<HttpResultBaseModel>() {
            @Override
            public void onSuccess(HttpResultBaseModel model) {
                // Every answer reloads the whole cart rather than patching the row, so the
                // quantity, prices and totals come from the server.
                updateCartSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
                // Reloading after a failure replaces the locally edited quantity with the server's
                // value.
                getCart();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Code 0 rebuilds the list, -10000 shows the maintenance panel, -401 calls getToken, and any
     * other code shows the server message. The maintenance panel is hidden first, so it only stays
     * up while the server keeps answering -10000.
     */
    public void getCartSuccess(HttpResultCart model) {
        Log.d("cc","getCartSuccess()-------------");
        ll_system_maintenance.setVisibility(View.GONE);
        if (model.getCode() == 0) {
            List<DataCart> newList = model.getData();
            if (newList != null && !newList.isEmpty()) {
                // Tick states are kept across reloads by matching ids between the old and new
                // rows. Example: old row "7" ticked and new list containing "7" keeps it ticked.
                // New ids keep whatever state the new object came with.
                if (cartList != null && !cartList.isEmpty()) {
                    for (DataCart newData : newList) {
                        for (DataCart oldData : cartList) {
                            if (newData.getId().equals(oldData.getId())) {
                                newData.setCheck(oldData.isCheck());
                            }
                        }
                    }
                }
                cartList = newList;
                ll_empty.setVisibility(View.GONE);
            } else {
                // An empty list instead of null lets later size checks and loops run without a
                // null check.
                cartList = new ArrayList<>();
                ll_empty.setVisibility(View.VISIBLE);
            }

            // A new adapter is built on each load, so every listener below is attached again each
            // time.
            adapter4Cart = new Adapter4Cart(mActivity, cartList);
            slideRecyclerView.setAdapter(adapter4Cart);

            //监听点击删除按钮
            adapter4Cart.setOnDeleteClickListener(new Adapter4Cart.OnDeleteClickLister() {
                @Override
                public void onDeleteClick(View view, final int position) {
                    // The id is read when the delete is clicked, from the list that belongs to
                    // this adapter.
                    final String id = cartList.get(position).getId();
                    DialogHelper.getBaseDialogWithText(getActivity(), getString(R.string.confirm_del),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String userId = sharedPreferencesManager.getString("user_info_id");
                                    Map<String, String> params = new HashMap<>();
                                    params.put("application_client_type", "android");
                                    params.put("user_id", userId);
                                    params.put("id", id);
                                    addSubscription(apiStores().deleteCart(MyApplication.getAuthentication(), params),
                                            new ApiCallback<HttpResultBaseModel>() {
                                                @Override
                                                public void onSuccess(HttpResultBaseModel model) {
                                                    deleteSuccess(model);
                                                }

                                                @Override
                                                public void onFailure(String msg) {
                                                    toastShow(msg);
                                                }

                                                @Override
                                                public void onFinish() {
                                                    dismissProgressDialog();
                                                }
                                            });
                                }
                            }, null).show();
                }
            });

            //监听点击增减按钮
            adapter4Cart.setOnNumberChangedListener(new Adapter4Cart.OnNumberChangedListener() {
                @Override
                public void onNumberChanged(String id, String itemId, String number) {
                    updateCart(id, itemId, number);
                }
            });

            //监听点击选中按钮
            adapter4Cart.setOnCheckClickListener(new Adapter4Cart.OnCheckClickLister() {
                @Override
                public void onCheckClick(int position) {
                    Log.d("cc","-------------isCheck= "+cartList.get(position).isCheck());
                    // Flips the clicked row; the select-all icons and totals are then derived
                    // again from the whole list.
                    cartList.get(position).setCheck(!cartList.get(position).isCheck());
                    Log.d("cc","-------------isCheck= "+cartList.get(position).isCheck());
                    adapter4Cart.notifyDataSetChanged();
                    //全选按钮的状态刷新
                    refreshSelectAll();
                    //计算总额
                    showCommodityCalculation();
                }
            });

            //监听列表子项点击事件
            adapter4Cart.setOnItemClickListener(new BaseRecyclerViewAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                    Intent intent = new Intent(mActivity, GoodsActivity.class);
                    Bundle bundle = new Bundle();
                    // The goods detail screen receives the row's goods id under the "data" key.
                    bundle.putString("data",cartList.get(position).getGoods_id());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            //发通知更新购物车数量
            EventBus.getDefault().post(new MessageEvent("cart_num", cartList.size()));
            //全选按钮的状态刷新
            refreshSelectAll();
            //计算总额
            showCommodityCalculation();
        } else if (model.getCode() == -10000) {
            ll_system_maintenance.setVisibility(View.VISIBLE);
        } else if (model.getCode() == -401) {
            getToken();
        } else {
            toastShow(model.getMsg());
        }
    }

    //监听更新购物车数据
    public void updateCartSuccess(HttpResultBaseModel model) {
        // An error code only shows its message; the cart is reloaded either way so the screen
        // matches the server.
        if (model != null && model.getCode() != 0) {
            toastShow(model.getMsg());
        }
        //获取购物车数据
        getCart();
    }

    //删除成功调用
    public void deleteSuccess(HttpResultBaseModel model) {
        // Leaves edit mode by clicking "管理" in code, which only flips back while logged in. This
        // runs even when the delete failed.
        if (isDelete) tv_manage.performClick();
        if (model != null && model.getCode() == 0) {
            //获取购物车数据
            getCart();
        }
    }

    private void buySuccess(HttpResultBuy model) {
        // A success with no data opens nothing.
        if (model.getCode() == 0) {
            DataBuy data = model.getData();
            if (data != null) {
                Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                // Passes the buy response, the buy type "cart" and the ids that produced it to the
                // confirmation screen.
                bundle.putSerializable("data", data);
                bundle.putSerializable("buy_type", "cart");
                bundle.putSerializable("ids", buy_ids);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (model.getCode() == -401) {
            toastShow(model.getMsg());
            getToken();
        } else {
            toastShow(model.getMsg());
        }
    }

    //计算总金额、总件数
    private void showCommodityCalculation() {
        // Sums the total price and the quantity of the ticked rows only. Example: ticked rows
        // priced "12.50" × 1 and "30" × 2 give 42.5 and 3, shown as "¥ 42.50" and "(共3件)".
        price = 0;
        num = 0;
        for (int i = 0, length = cartList.size(); i < length; i++) {
            if (cartList.get(i).isCheck()) {
                price += Double.valueOf(cartList.get(i).getTotal_price());
                num += Integer.parseInt(cartList.get(i).getStock());
            }
        }
        // A total price of zero shows "(共0件)" even if ticked rows have a quantity, because the
        // check is on price alone.
        if (price == 0) {
            tv_cartNum.setText("(共0件)");
            tv_cartMoney.setText("\u00a5 0.00");
        } else {
            tv_cartNum.setText("(共" + num + "件)");
            tv_cartMoney.setText("\u00a5 " + String.format("%.02f", price));
        }
    }

    /**
     * Builds a leading comma before each ticked id and strips the first character. Example: ids 3
     * and 5 give ",3,5" and then "3,5"; no ticked rows give an empty string.
     */
    private String getIds() {
        String ids = "";
        if (cartList != null && !cartList.isEmpty()) {
            for (DataCart data : cartList) {
                if (data.isCheck()) {
                    ids += "," + data.getId();
                }
            }
        }
        if (ids.length() > 0) {
            return ids.substring(1);
        }
        return ids;
    }

    //全选按钮的状态刷新
    private void refreshSelectAll(){
        // This local shadows the field and is copied into it at the end, after the icons are set
        // from the result.
        boolean isSelectAll=true;
        // An empty or missing list counts as not all selected, so both select-all icons are
        // cleared.
        if (cartList == null || cartList.isEmpty()) {
            isSelectAll=false;
        }else {
            for (DataCart data : cartList) {
                if(!data.isCheck()){
                    isSelectAll=false;
                    break;
                }
            }
        }

        this.isSelectAll=isSelectAll;
        iv_selectAll.setSelected(isSelectAll);
        iv_deleteAll.setSelected(isSelectAll);
    }

}
