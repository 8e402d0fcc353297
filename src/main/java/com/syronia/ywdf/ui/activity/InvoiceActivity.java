/*
 * Shows the signed-in user's saved invoice-title entries in a pull-to-refresh list. From this
 * screen the user can add, edit, delete or mark an entry as default. Every change goes through the
 * presenter, and each successful save, default or delete callback calls getInvoiceList again, so
 * rows are redrawn from server data rather than patched locally. Response code 0 means success,
 * -401 shows the message and calls getToken, and any other code only shows the message. When the
 * screen is started with the int extra "data" set to 1, tapping an entry's detail area returns
 * that entry to the caller.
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
import com.syronia.ywdf.mvp.model.invoice.DataInvoice;
import com.syronia.ywdf.mvp.model.invoice.HttpResultInvoice;
import com.syronia.ywdf.mvp.presenter.InvoicePresenter;
import com.syronia.ywdf.mvp.view.InvoiceView;
import com.syronia.ywdf.widget.DialogHelper;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceActivity extends MvpActivity<InvoicePresenter> implements InvoiceView {
    /**
     * Used for both the add and the edit launches, so onActivityResult reloads the list after
     * either screen returns RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;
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
    /**
     * Read once in onCreate and sent as "user_id" in every request this screen makes, including
     * those built inside the adapter's click listeners.
     */
    private String userId = null;
    /**
     * Picker mode switch: only the value 1 makes a detail tap return the entry, and the default of
     * 0 leaves detail taps doing nothing.
     */
    private int flag = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        CacheActivity.addActivity(this);
        // Binding must run before tv_title and the other bound views are touched below. The
        // returned Unbinder is kept so onDestroy can release the views and click listeners.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("开票信息");
        // The extra is read with a default of 0, so a launch without it behaves as plain list
        // mode.
        flag = getIntent().getIntExtra("data", 0);
        userId = sharedPreferencesManager.getString("user_info_id");
        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);
        // A pull re-runs the same request as the first load. The spinner is stopped later by
        // finishRefresh in getInvoiceSuccess or getDataFail, not here.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getInvoiceList();
            }
        });
        // Initial load. The list stays empty, with getCount returning 0, until the presenter
        // answers.
        getInvoiceList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and the rl_back and button_add listeners. This must happen
        // only once, because a second unbind throws.
        unbinder.unbind();
    }
    @OnClick({R.id.rl_back})
    public void onClickBack(View view) {
        finish();
    }

    @OnClick({R.id.button_add})
    public void onClickAdd(View view) {
        Intent intent = new Intent(this, InvoiceAddActivity.class);
        // The add screen returns RESULT_OK only after a successful save, and the list is reloaded
        // in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    public void getInvoiceSuccess(HttpResultInvoice bean) {
        // Stopped before the code is checked, so the refresh spinner ends for success and error
        // codes alike.
        smartRefreshLayout.finishRefresh();
        int code = bean.getCode();
        if (code == 0) {
            dataSuccess(bean);
        } else if (code == -401) {
            toastShow(bean.getMsg());
            getToken();
        }else {
            toastShow(bean.getMsg());
        }
    }

    /**
     * hideLoading at the end runs on every branch, so the loading indicator is cleared whatever
     * code the server returns.
     */
    @Override
    public void saveInvoiceSuccess(HttpResultBaseModel bean) {
        int code = bean.getCode();
        if (code == 0) {
            getInvoiceList();
        } else if (code == -401) {
            toastShow(bean.getMsg());
            getToken();
        }else {
            toastShow(bean.getMsg());
        }
        hideLoading();
    }

    @Override
    public void defaultInvoiceSuccess(HttpResultBaseModel bean) {
        int code = bean.getCode();
        if (code == 0) {
            // Shows a confirmation and then reloads, so the checkmark moves to the new default
            // entry only once fresh data arrives.
            toastShow("设置成功");
            getInvoiceList();
        } else if (code == -401) {
            toastShow(bean.getMsg());
            getToken();
        }else {
            toastShow(bean.getMsg());
        }
        hideLoading();
    }

    @Override
    public void deleteInvoiceSuccess(HttpResultBaseModel bean) {
        int code = bean.getCode();
        if (code == 0) {
            getInvoiceList();
        } else if (code == -401) {
            toastShow(bean.getMsg());
            getToken();
        }else {
            toastShow(bean.getMsg());
        }
        hideLoading();
    }
    @Override
    public void getDataFail(String message) {
        // Transport failures also have to end the pull-to-refresh animation, otherwise the spinner
        // would keep running.
        smartRefreshLayout.finishRefresh();
        toastShow(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only REQUEST_CODE results with RESULT_OK reload the list. A cancelled add or edit leaves
        // the current rows untouched.
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode != RESULT_OK){
                    return;
                }
                try {
                    getInvoiceList();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }
    /**
     * Builds the same two base parameters used by the row actions: a fixed client type and the
     * stored user id.
     */
    private void getInvoiceList() {
        Map<String, String> params = new HashMap<>();
        params.put("application_client_type", "android");
        params.put("user_id", userId);
        mvpPresenter.getInvoiceList(params);
    }
    /**
     * A null or empty data list is replaced by a new empty list and the empty-state view is shown.
     * A non-empty list is handed to the adapter as is and the empty view is hidden.
     */
    private void dataSuccess(HttpResultInvoice bean) {
        int code = bean.getCode();
        if (code == 0) {
            List<DataInvoice> listData = bean.getData();
            if (listData == null || listData.isEmpty()) {
                adapter.setData(new ArrayList<DataInvoice>());
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                adapter.setData(listData);
                ll_empty.setVisibility(View.GONE);
            }
        } else if (code == -401) {
            toastShow(bean.getMsg());
            getToken();
        }else {
            toastShow(bean.getMsg());
        }

    }
    /**
     * Backs the list with the list reference passed to setData, without copying it. Each row's
     * click listeners capture that row's DataInvoice, so actions always target the entry that was
     * drawn.
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<DataInvoice> mListData = null;
        public RecordAdapter(Activity activity) {
            mActivity = activity;
        }
        public void setData(List<DataInvoice> listData) {
            mListData = listData;
            // Tells the ListView to redraw after the backing list changes.
            InvoiceActivity.RecordAdapter.this.notifyDataSetChanged();
        }
        public void clear() {
            mListData = new ArrayList<>();
            InvoiceActivity.RecordAdapter.this.notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // Before the first successful load mListData is null, which counts as zero rows.
            return mListData == null ? 0 : mListData.size();
        }
        @Override
        public DataInvoice getItem(int position) {
            DataInvoice data = null;
            try {
                data = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            View v = null;
            try {
                InvoiceActivity.RecordAdapter.ViewHolder holder;
                View itemView;
                if (view == null) {
                    holder = new InvoiceActivity.RecordAdapter.ViewHolder();
                    itemView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_invoice, null);
                    holder.ll_detail = (LinearLayout)itemView.findViewById(R.id.ll_detail);
                    holder.ll_default = (LinearLayout)itemView.findViewById(R.id.ll_default);
                    holder.ll_company = (LinearLayout)itemView.findViewById(R.id.ll_company);
                    holder.ll_modify = (LinearLayout)itemView.findViewById(R.id.ll_modify);
                    holder.ll_delete = (LinearLayout)itemView.findViewById(R.id.ll_delete);

                    holder.iv_checkbox = (ImageView)itemView.findViewById(R.id.iv_checkbox);
                    holder.tv_default = (TextView)itemView.findViewById(R.id.tv_default);
                    holder.tv_invoice = (TextView)itemView.findViewById(R.id.tv_invoice);
                    holder.tv_type = (TextView)itemView.findViewById(R.id.tv_type);
                    holder.tv_taxNum = (TextView)itemView.findViewById(R.id.tv_taxNum);
                    holder.tv_bankNo = (TextView)itemView.findViewById(R.id.tv_bankNo);
                    holder.tv_bankName = (TextView)itemView.findViewById(R.id.tv_bankName);
                    holder.tv_phone = (TextView)itemView.findViewById(R.id.tv_phone);
                    holder.tv_address = (TextView)itemView.findViewById(R.id.tv_address);
                    itemView.setTag(holder);
                    holder.iv_checkbox.setTag(position);
                } else {
                    itemView = view;
                    holder = (InvoiceActivity.RecordAdapter.ViewHolder) view.getTag();
                }
                // The entry is always read from the list by position, never from the holder,
                // because a recycled holder may have shown a different entry.
                final DataInvoice data = mListData.get(position);
                // is_default "1" marks the default entry; any other value shows the "set as
                // default" label, including a null value.
                final boolean isDefault = "1".equals(data.getIs_default());
                holder.iv_checkbox.setSelected(isDefault);
                if (isDefault) {
                    holder.tv_default.setText("默认开票信息");
                } else {
                    holder.tv_default.setText("设为默认开票信息");
                }
                holder.tv_invoice.setText(data.getTitle());
                String type = "";
                // A title_type of "1" is shown as personal and hides the company block. Any other
                // value, null included, is shown as a company with the tax number, bank, phone and
                // address filled in.
                if ("1".equals(data.getTitle_type())) {
                    type = "个人";
                    holder.ll_company.setVisibility(View.GONE);
                } else {
                    type = "企业";
                    holder.ll_company.setVisibility(View.VISIBLE);
                    holder.tv_taxNum.setText(data.getTaxation_number());
                    holder.tv_bankNo.setText(data.getBank_account());
                    holder.tv_bankName.setText(data.getBank_name());
                    holder.tv_phone.setText(data.getTelephone());
                    holder.tv_address.setText(data.getAddress());
                }
                holder.tv_type.setText(type);
                final InvoiceActivity.RecordAdapter.ViewHolder finalHolder = holder;
                // Tapping an entry that is already default sends nothing. Otherwise the request's
                // outcome arrives in defaultInvoiceSuccess, which reloads the list.
                holder.ll_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isDefault) {
                            Map<String, String> params = new HashMap<>();
                            params.put("application_client_type", "android");
                            params.put("user_id", userId);
                            params.put("id", data.getId());
                            mvpPresenter.defaultInvoice(params);
                        }
                    }
                });
                holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is sent only from the dialog's confirm listener. The outcome
                        // comes back through deleteInvoiceSuccess, which reloads on code 0.
                        DialogHelper.getBaseDialogWithText(InvoiceActivity.this, getString(R.string.confirm_del), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> params = new HashMap<>();
                                params.put("application_client_type", "android");
                                params.put("user_id", userId);
                                params.put("id", data.getId());
                                mvpPresenter.deleteInvoice(params);
                            }
                        }, null).show();
                    }
                });
                holder.ll_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The entry is passed serialized under "data", and the same
                            // REQUEST_CODE is used, so a RESULT_OK from the edit screen reloads
                            // the list.
                            Intent intent = new Intent(InvoiceActivity.this, InvoiceEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", data);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_CODE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
                holder.ll_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only in picker mode is the tapped entry returned as RESULT_OK under
                        // "data"; this screen then closes. In list mode the tap does nothing.
                        if (flag == 1){
                            Intent intent =  new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", data);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                v = itemView;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return v;
        }
        /**
         * Holds the row's child views, looked up once when the row is inflated and stored in the
         * row's tag for reuse.
         */
        class ViewHolder {
            TextView tv_invoice = null;
            TextView tv_type = null;
            LinearLayout ll_company = null;
            TextView tv_taxNum = null;
            TextView tv_bankNo = null;
            TextView tv_bankName = null;
            TextView tv_phone = null;
            TextView tv_address = null;

            LinearLayout ll_detail = null;
            LinearLayout ll_default = null;
            TextView tv_default = null;
            ImageView iv_checkbox = null;
            LinearLayout ll_modify = null;
            LinearLayout ll_delete = null;
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also triggers the back button's click handler, which calls finish.
        rl_back.performClick();
    }
}
