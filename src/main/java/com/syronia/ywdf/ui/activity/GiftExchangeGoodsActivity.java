/*
 * Lets the user choose one replacement item for each package item passed in. The PackageGoods list
 * arrives as the serializable "data" extra; an outer list shows each item and, nested under it, a
 * second list of its RelatedGoods options. Tapping an option marks it checked and unchecks the
 * other options of that same item, with the choice stored in the RelatedGoods objects themselves.
 * Confirm gathers every checked option across all items and returns them under "data" with
 * RESULT_OK, but only when their count reaches the number of package items. A separate control
 * starts a phone call, asking for CALL_PHONE at runtime on API 23 and up.
 */
package com.syronia.ywdf.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.gift.PackageGoods;
import com.syronia.ywdf.mvp.model.gift.RelatedGoods;
import com.syronia.ywdf.ui.BaseActivity;
import com.syronia.ywdf.widget.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiftExchangeGoodsActivity extends BaseActivity {
    /**
     * Set in onCreate and released in onDestroy.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.ll_other)
    LinearLayout ll_other = null;

    /**
     * Holds the passed-in items; selection state lives in their associate RelatedGoods objects,
     * which is where onClickConfirm reads it back.
     */
    private List<PackageGoods> scarceGoodsList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_goods_exchange);
        CacheActivity.addActivity(this);
        // Bound after setContentView so the annotated views exist; done before the input check so
        // onDestroy always has a binder to release.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("更换商品");

        // Unchecked cast; the caller must put a List of PackageGoods under the key "data".
        this.scarceGoodsList = (List<PackageGoods>) getIntent().getSerializableExtra("data");
        // On null or empty input the screen shows a toast and stays open with an empty list.
        if (this.scarceGoodsList == null || this.scarceGoodsList.isEmpty()) {
            toastShow("参数错误");
            return;
        }

        // mActivity comes from BaseActivity.
        RecordAdapter adapter = new RecordAdapter(mActivity);
        listView.setAdapter(adapter);
        adapter.setData(this.scarceGoodsList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even when onCreate returned early, which is fine because binding happened before
        // the input check.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        finish();
    }

    @OnClick(R.id.ll_change)
    public void onClickChange(View v) {
        // On API 23 and up without the permission, the call is deferred to
        // onRequestPermissionsResult instead of starting here.
        if (!hasPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 17);
            } else {
                intentToCall();
            }
        } else {
            intentToCall();
        }
    }

    private boolean hasPermission() {
        // Below API 23 the permission is granted at install time, so the runtime check is skipped.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    private void intentToCall() {
        // ACTION_CALL dials immediately without the dialer's confirmation, which is why CALL_PHONE
        // is required.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "4000123456");
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 17 matches the request code used in onClickChange.
        if (requestCode == 17) {
            // An empty result array, which occurs when the request is interrupted, is handled as a
            // denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intentToCall();
            } else {
                toastShow("拨打电话权限被拒绝");
            }
        }
    }

    @OnClick(R.id.bt_confirm)
    public void onClickConfirm(View v) {
        // Checked again because onCreate can return early while the confirm button stays bound.
        if (this.scarceGoodsList == null || this.scarceGoodsList.isEmpty()) {
            toastShow("参数错误");
            return;
        }

        // Collects every checked option across all package items.
        List<RelatedGoods> relatedGoodsList = new ArrayList<RelatedGoods>();
        for (PackageGoods scarceGoods : this.scarceGoodsList) {
            List<RelatedGoods> associate = scarceGoods.getAssociate();
            if (associate == null || associate.isEmpty()) {
                continue;
            }

            for (RelatedGoods related : associate) {
                if (related.isCheck()) {
                    relatedGoodsList.add(related);
                }
            }
        }

        // Example: three package items with options chosen under only two gives 2 < 3 and a toast;
        // one choice under each gives 3 and the result is returned.
        if (relatedGoodsList.isEmpty() || relatedGoodsList.size() < this.scarceGoodsList.size()) {
            toastShow("请选择更换的商品");
            return;
        }


        Intent intent = new Intent();
        // ArrayList is Serializable, so the cast holds for the list itself; the caller reads it
        // back from the same "data" key.
        intent.putExtra("data", (Serializable) relatedGoodsList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Outer adapter with one row per package item, each row hosting its own nested list of
     * options.
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<PackageGoods> mListData = null;

        public RecordAdapter(Activity activity) {
            this.mActivity = activity;
        }

        /**
         * Keeps the caller's list itself, so changes to its elements show up on the next redraw.
         */
        public void setData(List<PackageGoods> list) {
            this.mListData = list;
            notifyDataSetChanged();
        }

        public void clear() {
            this.mListData = new ArrayList<PackageGoods>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public PackageGoods getItem(int position) {
            // Returns null instead of throwing when the position is out of range.
            PackageGoods result = null;
            try {
                result = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View result = null;
            try {
                ViewHolder viewHolder = null;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    // Inflated without a parent, so the root layout parameters from the row XML
                    // are not applied.
                    result = LayoutInflater.from(mActivity).inflate(R.layout.list_item_scarce_goods_exchange, null);
                    viewHolder.imageView = result.findViewById(R.id.imageView);
                    viewHolder.tv_name = result.findViewById(R.id.tv_name);
                    viewHolder.tv_spec = result.findViewById(R.id.tv_spec);
                    viewHolder.tv_num = result.findViewById(R.id.tv_num);
                    viewHolder.tv_select = result.findViewById(R.id.tv_select);
                    viewHolder.listView = result.findViewById(R.id.listView);

                    result.setTag(viewHolder);
                } else {
                    result = convertView;
                    viewHolder = (ViewHolder) result.getTag();
                }

                PackageGoods data = mListData.get(position);
                viewHolder.tv_name.setText(data.getTitle());
                // The number shown here is the item's stock, prefixed by " * ".
                viewHolder.tv_num.setText(" * " + data.getStock());
                // The default drawable is shown while loading and when loading fails.
                Glide.with(mActivity)
                        .load(data.getImages())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_goods_default_small)
                                .placeholder(R.drawable.ic_goods_default_small))
                        .into(viewHolder.imageView);

                List<RelatedGoods> associate = data.getAssociate();
                if (associate != null && !associate.isEmpty()) {
                    // The label depends on whether the item has one option or several.
                    if (associate.size() > 1) {
                        viewHolder.tv_select.setText("可更换的商品(任选其一)：");
                    } else {
                        viewHolder.tv_select.setText("可更换的商品：");
                    }
                    // A fresh inner adapter is built on every bind, so a recycled row always shows
                    // the options of the item now at this position.
                    RecordAdapter2 adapter2 = new RecordAdapter2(mActivity);
                    viewHolder.listView.setAdapter(adapter2);
                    adapter2.setData(associate);
                } else {
                    viewHolder.tv_select.setText("");
                    // Clearing the adapter keeps a recycled row from showing the options of the
                    // item it displayed before.
                    viewHolder.listView.setAdapter(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        class ViewHolder {
            ImageView imageView = null;
            TextView tv_name = null;
            TextView tv_spec = null;
            TextView tv_num = null;
            TextView tv_select = null;
            NoScrollListView listView = null;
        }
    }

    /**
     * Inner adapter listing one item's options with a checkbox icon; the checked state comes from
     * and is written to each RelatedGoods.
     */
    private class RecordAdapter2 extends BaseAdapter {
        private Activity mActivity = null;
        private List<RelatedGoods> mListData = null;

        public RecordAdapter2(Activity activity) {
            this.mActivity = activity;
        }

        /**
         * The list is shared with the PackageGoods, so setCheck calls here change the objects that
         * onClickConfirm later scans.
         */
        public void setData(List<RelatedGoods> list) {
            this.mListData = list;
            notifyDataSetChanged();
        }

        public void clear() {
            this.mListData = new ArrayList<RelatedGoods>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public RelatedGoods getItem(int position) {
            RelatedGoods result = null;
            try {
                result = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View result = null;
            try {
                ViewHolder viewHolder = null;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    result = LayoutInflater.from(mActivity).inflate(R.layout.list_item_gift_goods_exchange, null);
                    viewHolder.rl_check = result.findViewById(R.id.rl_check);
                    viewHolder.iv_checkbox = result.findViewById(R.id.iv_checkbox);
                    viewHolder.imageView = result.findViewById(R.id.imageView);
                    viewHolder.tv_name = result.findViewById(R.id.tv_name);
                    viewHolder.tv_spec = result.findViewById(R.id.tv_spec);
                    viewHolder.tv_num = result.findViewById(R.id.tv_num);

                    result.setTag(viewHolder);
                    // The position tag is written again whenever the row is reused.
                    viewHolder.iv_checkbox.setTag(Integer.valueOf(position));
                } else {
                    result = convertView;
                    viewHolder = (ViewHolder) result.getTag();
                    viewHolder.iv_checkbox.setTag(Integer.valueOf(position));
                }

                final RelatedGoods data = mListData.get(position);
                // Set on every bind so a recycled row does not keep the checked look of the option
                // it showed before.
                viewHolder.iv_checkbox.setSelected(data.isCheck());
                viewHolder.tv_name.setText(data.getTitle());
                viewHolder.tv_spec.setText(data.getSpec());
                viewHolder.tv_num.setText("×" + data.getNum());
                Glide.with(mActivity)
                        .load(data.getImages())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_goods_default_small)
                                .placeholder(R.drawable.ic_goods_default_small))
                        .into(viewHolder.imageView);
                final ViewHolder holder = viewHolder;
                // A new listener replaces the old one on each bind, so it always captures the
                // current option and holder.
                viewHolder.rl_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read from the tag written during the latest bind rather
                        // than from the captured parameter.
                        int position = (int) holder.iv_checkbox.getTag();
                        Log.d("cc", "--------------------position= " + position);
                        RelatedGoods checkBox = mListData.get(position);
                        // Example: options A (checked) and B; tapping B checks B, then
                        // refreshSelect unchecks A because its id differs and keeps B; the redraw
                        // then moves the checkbox.
                        checkBox.setCheck(true);

                        // data is the option bound together with the position tag, so the id
                        // matches the tapped row.
                        String id = data.getId();
                        String goods_id = data.getGoods_id();
                        refreshSelect(id, goods_id, mListData);
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        class ViewHolder {
            RelativeLayout rl_check = null;
            ImageView iv_checkbox = null;
            ImageView imageView = null;
            TextView tv_name = null;
            TextView tv_spec = null;
            TextView tv_num = null;
        }
    }

    /**
     * 刷新选择状态：只选中ID与id相同的商品
     *
     * @param id          选中商品的ID
     * @param goods_id    选中商品的goods_id（未使用）
     * @param RelatedList 替换商品列表
     */
    private void refreshSelect(String id, String goods_id, List<RelatedGoods> RelatedList) {
        // Exactly the entries whose id equals the given id end up checked; entries sharing that id
        // are all checked, a null id argument leaves every entry unchecked, and an entry with a
        // null id throws NullPointerException.
        for (RelatedGoods related : RelatedList) {
            String goods_id_2 = related.getId();
            if (goods_id_2.equals(id)) {
                related.setCheck(true);
            } else {
                related.setCheck(false);
            }
        }
    }
}
