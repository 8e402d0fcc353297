/*
 * Lists the user's delivery addresses and lets the user add, edit or delete one, or set the
 * default. When opened with the "data" extra equal to 1, tapping a row returns that address to the
 * caller. Every change goes through AddressPresenter; a success callback with code 0 reloads the
 * list through getAddressList, while code -401 shows the message and calls getToken. The add and
 * edit screens start under the same request code, so a RESULT_OK from either reloads the list.
 * RecordAdapter fills the rows, and each row captures its DataAddress to build default, delete and
 * edit requests or to return it as the selection.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.address.DataAddress;
import com.syronia.ywdf.mvp.model.address.HttpResultAddress;
import com.syronia.ywdf.mvp.presenter.AddressPresenter;
import com.syronia.ywdf.mvp.view.AddressView;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends MvpActivity<AddressPresenter> implements AddressView {

    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty = null;
    @BindView(R.id.button_add)
    Button button_add = null;

    private RecordAdapter adapter = null;
    private String userId = null;
    /**
     * One request code serves both AddressAddActivity and AddressEditActivity, so onActivityResult
     * treats their results the same way.
     */
    private final static int REQUEST_CODE = 1;
    /**
     * Read from the "data" intent extra. The value 1 turns row taps into a selection returned to
     * the caller; with the default 0, row taps do nothing.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        CacheActivity.addActivity(this);
        unbinder = ButterKnife.bind(this);
        tv_title.setText("收货地址");
        flag = getIntent().getIntExtra("data", 0);
        // Read once; every list, default and delete request sends this id as user_id.
        userId = sharedPreferencesManager.getString("user_info_id");
        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);

        // Pull to refresh requests the list again; the indicator is stopped in getAddressSuccess
        // or getDataFail.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAddressList();
            }
        });

        // The first load runs after the views are bound and the adapter is attached.
        getAddressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        finish();
    }

    @OnClick(R.id.button_add)
    public void onClickAdd(View v) {
        Intent intent = new Intent(this, AddressAddActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Results other than RESULT_OK, such as the user backing out, leave the list
                // unchanged.
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    getAddressList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void getAddressSuccess(HttpResultAddress model) {
        // Stopped before the code is checked, so the indicator also ends on error replies.
        smartRefreshLayout.finishRefresh();

        if (model.getCode() == 0) {
            dataSuccess(model);
        } else if (model.getCode() == -401) {
            toastShow(model.getMsg());
            getToken();
        } else {
            //服务器返回值异常
            toastShow(model.getMsg());
        }
    }

    /**
     * A save reply with code 0 reloads the list, as the other change callbacks do.
     */
    @Override
    public void saveAddressSuccess(HttpResultBaseModel model) {
        if (model.getCode() == 0) {
            getAddressList();
        } else if (model.getCode() == -401) {
            toastShow(model.getMsg());
            getToken();
        } else {
            //服务器返回值异常
            toastShow(model.getMsg());
        }
    }

    @Override
    public void defaultAddressSuccess(HttpResultBaseModel model) {
        if (model.getCode() == 0) {
            toastShow("设置成功");

            getAddressList();
        } else if (model.getCode() == -401) {
            toastShow(model.getMsg());
            getToken();
        } else {
            //服务器返回值异常
            toastShow(model.getMsg());
        }
    }

    @Override
    public void deleteAddressSuccess(HttpResultBaseModel model) {
        if (model.getCode() == 0) {
            toastShow("删除成功");

            getAddressList();
        } else if (model.getCode() == -401) {
            toastShow(model.getMsg());
            getToken();
        } else {
            //服务器返回值异常
            toastShow(model.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Failure callback from the presenter: it ends any refresh in progress and shows the
        // message.
        smartRefreshLayout.finishRefresh();
        toastShow(msg);
    }

    /***********************************************************************************
     * 功能函数
     * *****************************************************************************/
    private void getAddressList() {
        // Every request on this screen starts from these two keys; the default and delete requests
        // add the address id.
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("user_id", userId);
        mvpPresenter.getAddressList(map);
    }

    private void dataSuccess(HttpResultAddress model) {
        if (model.getCode() == 0) {
            List<DataAddress> dataList = model.getData();
            // A null or empty list still replaces the adapter data. For example, after the last
            // address is deleted the rows clear and ll_empty appears.
            if (dataList != null && !dataList.isEmpty()) {
                adapter.setData(dataList);
                ll_empty.setVisibility(View.GONE);
            } else {
                adapter.setData(new ArrayList<DataAddress>());
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (model.getCode() == -401) {
            toastShow(model.getMsg());
            getToken();
        } else {
            toastShow(model.getMsg());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        rl_back.performClick();
    }

    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<DataAddress> mListData = null;

        public RecordAdapter(Activity activity) {
            mActivity = activity;
        }

        /**
         * Keeps the given list as passed and tells the ListView to redraw.
         */
        public void setData(List<DataAddress> dataList) {
            mListData = dataList;
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<DataAddress>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Null data counts as zero rows.
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public DataAddress getItem(int position) {
            // An index outside the list is caught here, so the method returns null instead of
            // throwing.
            DataAddress entity = null;
            try {
                entity = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return entity;
        }

        @Override
        public View getView(int position, View itemView, ViewGroup viewGroup) {
            final ViewHolder holder;
            View result = null;

            try {
                // A new row is inflated only when the ListView offers no recycled view; the holder
                // stored in the view's tag avoids repeating the lookups.
                if (itemView == null) {
                    holder = new ViewHolder();
                    itemView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_address, null);
                    holder.ll_detail = itemView.findViewById(R.id.ll_detail);
                    holder.ll_default = itemView.findViewById(R.id.ll_default);
                    holder.ll_modify = itemView.findViewById(R.id.ll_modify);
                    holder.ll_delete = itemView.findViewById(R.id.ll_delete);
                    holder.iv_checkbox = itemView.findViewById(R.id.iv_checkbox);
                    holder.tv_default = itemView.findViewById(R.id.tv_default);
                    holder.tv_name = itemView.findViewById(R.id.tv_name);
                    holder.tv_phone = itemView.findViewById(R.id.tv_phone);
                    holder.tv_address = itemView.findViewById(R.id.tv_address);
                    itemView.setTag(holder);//往View内添入一个ViewHolder
                    holder.iv_checkbox.setTag(position);
                } else {
                    holder = (ViewHolder) itemView.getTag();
                }

                DataAddress entity = null;
                entity = mListData.get(position);

                // Comparing against the literal "1" means a null is_default counts as not default.
                boolean isSelected = "1".equals(entity.getIs_default());
                holder.iv_checkbox.setSelected(isSelected);

                if (isSelected) {
                    holder.iv_checkbox.setImageResource(R.drawable.ic_radio_select);
                    holder.tv_default.setText("默认收货地址");
                } else {
                    holder.iv_checkbox.setImageResource(R.drawable.ic_radio_normal);
                    holder.tv_default.setText("设为默认收货地址");
                }

                holder.tv_name.setText(entity.getName());
                holder.tv_phone.setText(entity.getTel());
                // The parts are joined with no separator, e.g. province "A", city "B", county "C"
                // and address "D" show as "ABCD".
                holder.tv_address.setText(entity.getProvince_name()
                        + entity.getCity_name()
                        + entity.getCounty_name()
                        + entity.getAddress());

                // These values are captured on each call, and the listeners below are set again on
                // every getView, so a recycled row acts on the entity it currently shows.
                final boolean finalIsSelected = isSelected;
                final DataAddress finalEntity = entity;
                final ViewHolder finalHolder = holder;
                holder.ll_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the row that is already the default sends nothing.
                        if (!finalIsSelected) {
                            Map<String, String> map = new HashMap<>();
                            map.put("application_client_type", "android");
                            map.put("user_id", userId);
                            map.put("id", finalEntity.getId());
                            mvpPresenter.defaultAddress(map);
                        }
                    }
                });
                holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete request is sent only from the dialog's first listener, after
                        // the user confirms.
                        DialogHelper.getBaseDialogWithText(AddressActivity.this, getString(R.string.confirm_del),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("application_client_type", "android");
                                        map.put("user_id", userId);
                                        map.put("id", finalEntity.getId());
                                        mvpPresenter.deleteAddress(map);
                                    }
                                }, null).show();
                    }
                });
                holder.ll_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entity goes to AddressEditActivity as a Serializable "data" extra
                        // under the shared request code, so a RESULT_OK return reloads the list.
                        Intent intent = new Intent(AddressActivity.this, AddressEditActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", finalEntity);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
                holder.ll_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In picker mode the tapped entity is returned as a Serializable "data"
                        // extra with RESULT_OK, and the screen closes.
                        if (flag == 1) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", finalEntity);
                            intent.putExtras(bundle);
                            Activity activity = AddressActivity.this;
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                });

                result = itemView;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        /**
         * Caches each row's child views so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView tv_name = null;
            TextView tv_phone = null;
            TextView tv_address = null;
            LinearLayout ll_detail = null;
            LinearLayout ll_default = null;
            ImageView iv_checkbox = null;
            TextView tv_default = null;
            LinearLayout ll_modify = null;
            LinearLayout ll_delete = null;
        }
    }
}
