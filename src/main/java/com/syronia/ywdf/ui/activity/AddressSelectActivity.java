/*
 * Shows the user's saved addresses in a list and lets them add one, make one the default or delete
 * one. onCreate reads the user id from shared preferences and asks the presenter for the list. The
 * presenter answers in getAddressSuccess, which hands code 0 to dataSuccess to rebuild the
 * adapter. Adding opens AddressAddActivity for a result, and the row buttons send save or delete
 * requests. Each of these paths ends in getAddressList, so every change reaches the screen only
 * through a fresh fetch. Leaving sets RESULT_OK with an empty Intent.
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
import com.syronia.ywdf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址
 */
public class AddressSelectActivity extends MvpActivity<AddressPresenter> implements AddressView {

    /**
     * Holds the ButterKnife binding made in onCreate so that onDestroy can release the bound
     * views.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.button_add)
    Button button_add = null;

    /**
     * Marks the add-address launch in onActivityResult; results for any other request code match
     * no case and are ignored.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Read once in onCreate from the "user_info_id" preference and sent as user_id with every
     * list, save and delete request.
     */
    private String userId = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        CacheActivity.addActivity(this);
        // The bound fields stay null until this call, so it must come after setContentView and
        // before tv_title is used.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("收货地址");
        userId = sharedPreferencesManager.getString("user_info_id");

        // First fetch; the reply arrives asynchronously in getAddressSuccess or getDataFail.
        getAddressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        // The caller always gets RESULT_OK with no extras, whether or not anything changed.
        setResult(RESULT_OK, new Intent());
        finish();

    }
    /**
     * 新增收货地址
     */
    @OnClick(R.id.button_add)
    public void onClickAdd(View v) {

        Intent intent = new Intent(this, AddressAddActivity.class);
        // Started for a result so that onActivityResult can reload the list when the add screen
        // returns RESULT_OK.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // A cancelled or failed add leaves the list as it is.
                if (Activity.RESULT_OK != resultCode) {
                    return;
                }
                try {

                    // An exception while building the request is printed and swallowed, and the
                    // old rows stay shown.
                    getAddressList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void getAddressSuccess(HttpResultAddress httpResponse) {
        // Code 0 goes to dataSuccess. Code -401 shows the server message and calls getToken(). Any
        // other code only shows the message. The save and delete callbacks branch the same way.
        if (httpResponse.getCode() == 0) {
            dataSuccess(httpResponse);
        } else if (httpResponse.getCode() == -401) {
            toastShow(httpResponse.getMsg());
            getToken();
        } else {
            toastShow(httpResponse.getMsg());
        }
    }

    @Override
    public void saveAddressSuccess(HttpResultBaseModel httpResponse) {
        if (httpResponse.getCode() == 0) {
            // A successful set-default save reloads the list, so the radio icons follow the
            // server's new default instead of being changed locally.
            getAddressList();
        } else if (httpResponse.getCode() == -401) {
            toastShow(httpResponse.getMsg());
            getToken();
        } else {
            toastShow(httpResponse.getMsg());
        }
    }

    @Override
    public void defaultAddressSuccess(HttpResultBaseModel httpResponse) {

    }

    @Override
    public void deleteAddressSuccess(HttpResultBaseModel httpResponse) {
        if (httpResponse.getCode() == 0) {
            // A successful delete refetches rather than removing the row locally.
            getAddressList();
        } else if (httpResponse.getCode() == -401) {
            toastShow(httpResponse.getMsg());
            getToken();
        } else {
            toastShow(httpResponse.getMsg());
        }
    }

    @Override
    public void getDataFail(String error) {
        // Transport failures only show the error, and the current rows stay in place.
        toastShow(error);
    }

    private void getAddressList() {
        // Builds the form fields for the list request: client type "android" and the user id.
        Map<String, String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("user_id", userId);

        mvpPresenter.getAddressList(map);
    }

    private void dataSuccess(HttpResultAddress httpResponse) {
        if (httpResponse.getCode() == 0) {
            List<DataAddress> data = httpResponse.getData();
            // A null or empty list replaces the adapter with an empty one, so no old rows stay
            // shown.
            if (data != null && !data.isEmpty()) {
                // A new adapter is built for each response. setData then stores the response's
                // list by reference and calls notifyDataSetChanged.
                RecordAdapter adapter = new RecordAdapter(this);
                listView.setAdapter(adapter);
                adapter.setData(data);

            } else {
                listView.setAdapter(new RecordAdapter(this));
            }

        } else if (httpResponse.getCode() == -401) {
            toastShow(httpResponse.getMsg());
            getToken();
        } else {
            toastShow(httpResponse.getMsg());
        }
    }

    @Override
    public void onBackPressed() {
        // The back-button handler runs setResult and finish first. super.onBackPressed() then
        // finishes again.
        rl_back.performClick();
        super.onBackPressed();
    }

    /**
     * Non-static inner class, so the row listeners can reach the activity's userId and
     * mvpPresenter directly.
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<DataAddress> mListData = null;

        public RecordAdapter(Activity activity) {
            mActivity = activity;
        }

        public void setData(List<DataAddress> listData) {
            mListData = listData;
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 before any data is set, which is how the empty adapter from dataSuccess
            // shows no rows.
            if (mListData == null) {
                return 0;
            }
            return mListData.size();
        }

        @Override
        public DataAddress getItem(int index) {
            DataAddress item = null;
            try {
                item = mListData.get(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder holder = null;
            try {
                // Rows are inflated and their views looked up only when there is no recycled view.
                // A recycled view brings back the holder stored in its tag.
                if (convertView == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_address, null);
                    holder.ll_default = (LinearLayout) view.findViewById(R.id.ll_default);
                    holder.ll_modify = (LinearLayout) view.findViewById(R.id.ll_modify);
                    holder.ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
                    holder.iv_checkbox = (ImageView) view.findViewById(R.id.iv_checkbox);
                    holder.tv_default = (TextView) view.findViewById(R.id.tv_default);

                    holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                    holder.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                    holder.tv_address = (TextView) view.findViewById(R.id.tv_address);
                    view.setTag(holder);
                    holder.iv_checkbox.setTag(position);
                } else {
                    view = convertView;
                    holder = (ViewHolder) convertView.getTag();
                }
                final DataAddress data = mListData.get(position);
                // "1" marks the default. Any other value, including null, shows the normal radio
                // and the set-as-default label.
                if ("1".equals(data.getIs_default())) {
                    holder.iv_checkbox.setImageResource(R.drawable.ic_radio_select);
                    holder.tv_default.setText("默认收货地址");
                } else {
                    holder.iv_checkbox.setImageResource(R.drawable.ic_radio_normal);
                    holder.tv_default.setText("设为默认收货地址");
                }
                // String.valueOf turns a null field into the text "null" instead of throwing.
                holder.tv_name.setText(String.valueOf(data.getName()));
                holder.tv_phone.setText(String.valueOf(data.getTel()));
                holder.tv_address.setText(String.valueOf(data.getAddress()));

                final ViewHolder viewHolder = holder;

                // Listeners are set on every bind, so a recycled row's old listener is replaced.
                // The new one captures the final data for this position.
                holder.ll_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resends all of the row's fields with is_default forced to "1". The reply
                        // comes back in saveAddressSuccess.
                        Map<String,String> map=new HashMap<>();
                        map.put("application_client_type", "android");
                        map.put("user_id", userId);
                        map.put("id",data.getId());
                        map.put("name", data.getName());
                        map.put("tel", data.getTel());
                        map.put("province", data.getProvince());
                        map.put("city", data.getCity());
                        map.put("county", data.getCounty());
                        map.put("address", data.getAddress());
                        map.put("is_default", "1");
                        mvpPresenter.saveAddress(map);



                    }
                });

                holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting needs only the row id besides the client type and user id. The
                        // reply comes back in deleteAddressSuccess.
                        Map<String,String> map=new HashMap<>();
                        map.put("application_client_type", "android");
                        map.put("user_id", userId);
                        map.put("id",data.getId());
                        mvpPresenter.deleteAddress(map);

                    }
                });
            } catch (Exception e) {
                // An exception while binding is printed, and whatever view was reached is still
                // returned.
                e.printStackTrace();
            }
            return view;
        }

        /**
         * Filled once at inflation and kept in the row view's tag for reuse.
         */
        class ViewHolder {
            TextView tv_name = null;
            TextView tv_phone = null;
            TextView tv_address = null;
            LinearLayout ll_default = null;
            ImageView iv_checkbox = null;
            TextView tv_default = null;
            LinearLayout ll_modify = null;
            LinearLayout ll_delete = null;
        }
    }

}
