/*
 * Lets a gift card holder see the gifts tied to a card, pick one, and go on to confirm the
 * exchange or buy a card. onCreate reads the card number and password from the launching intent
 * and asks the presenter for the card's gifts. The reply arrives in getGiftChangeSuccess, which
 * fills the left list through RecordAdapter and pre-selects the first gift. Tapping a gift row
 * asks for the goods linked to that gift, and getCardGoodsSuccess shows them in the right-hand
 * drawer through BrowseAdapter. Selection lives in the check flags of the shared giftList items
 * and in selectedGift, which onClickConfirm forwards to the confirmation screen.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.gift.DataGift;
import com.syronia.ywdf.mvp.model.gift.DataGiftCardGoods;
import com.syronia.ywdf.mvp.model.gift.GiftCardGoods;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftCardGoods;
import com.syronia.ywdf.mvp.presenter.GiftPresenter2;
import com.syronia.ywdf.mvp.view.GiftView2;
import com.syronia.ywdf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼品卡礼品更换页面
 */

public class GiftActivity3 extends MvpActivity<GiftPresenter2> implements GiftView2 {
    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it, and the binding
     * throws if it is unbound twice.
     */
    private Unbinder unbinder = null;
    private static final int REQUEST_CODE_ADDRESS = 0x0005;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.tv_select)
    TextView tv_select = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout = null;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right = null;
    @BindView(R.id.tv_right_num)
    TextView tv_right_num = null;
    @BindView(R.id.listView_right)
    ListView listView_right = null;
    /**
     * The gift that onClickConfirm forwards. defaultGift sets it once gifts load and row check
     * clicks change it, so it stays null only while no non-empty gift list has arrived.
     */
    private DataGift selectedGift = null;
    /**
     * Gifts returned for the card. RecordAdapter reads its rows straight from this list and
     * refreshSelect rewrites the check flags in place, so they all share one list instance.
     */
    private List<DataGift> giftList = null;
    /**
     * Created only after a non-empty gift list arrives, so the gift list has no rows to click
     * until it exists.
     */
    private RecordAdapter adapter = null;
    private String userId = null;
    /**
     * Passed in by the launching screen together with card_pwd, and forwarded unchanged to the
     * purchase and confirm screens.
     */
    private String card_no = null;
    private String card_pwd = null;//卡密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift3);
        CacheActivity.addActivity(this);
        // Binding must come before the view fields are used below, since they stay null until
        // then.
        unbinder = ButterKnife.bind(this);

        tv_title.setText("礼品更换");

        // An empty or missing id is still sent with the requests; only onClickConfirm refuses to
        // continue without it.
        userId = sharedPreferencesManager.getString("user_info_id");

        Intent intent = getIntent();
        card_no = intent.getStringExtra("card_no");
        card_pwd = intent.getStringExtra("card_pwd");

        // Without a card number no request is sent, so the gift list stays empty and nothing can
        // be selected.
        if (TextUtils.isEmpty(card_no)) {
            toastShow("参数错误");
        } else {
            // 查询卡号对应的礼品
            Map<String, String> map = new HashMap();
            map.put("application_client_type", "android");
            map.put("user_id", userId);
            map.put("card_no", card_no);
            mvpPresenter.getGiftChange(map);
        }

        //条目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns null for an out-of-range position, because its lookup exception
                // is caught.
                DataGift data = adapter.getItem(position);
                // 查询跟礼品关联的可选商品列表
                Map<String, String> map = new HashMap();
                map.put("application_client_type", "android");
                map.put("user_id", userId);

                // The gift's id is sent as package_goods_id, and the reply arrives in
                // getCardGoodsSuccess.
                map.put("package_goods_id", data.getId());
                mvpPresenter.getGiftCardGoodsList(map);
            }
        });
    }

    /**
     * 打开或关闭右侧商品列表
     */
    public void openRightLayout() {
        // In the shown code this is called only when the drawer is closed, so there it always
        // opens the drawer.
        if (drawerLayout.isDrawerOpen(rl_right)) {
            drawerLayout.closeDrawer(rl_right);
        } else {
            drawerLayout.openDrawer(rl_right);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.ll_change)
    public void onClickChange(View view) {
        // 购买礼品卡
        Intent intent = new Intent(this,PurchaseGiftCardActivity.class);
        Bundle bundle = new Bundle();
        // Only the card number and password go along, so the purchase screen works on this same
        // card.
        bundle.putString("card_no",card_no);
        bundle.putString("card_pwd",card_pwd);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.button_confirm)
    public void onClickConfirm(View view) {
        // 确认更换
        if (TextUtils.isEmpty(userId)) {
            toastShow("请先登录");
        } else if (selectedGift == null) {
            toastShow("请选择礼品");
        } else {
            Intent intent = new Intent(this,GiftConfirmActivity.class);
            Bundle bundle = new Bundle();
            // The whole DataGift goes as a Serializable extra under "data", together with the card
            // credentials.
            bundle.putSerializable("data",selectedGift);
            bundle.putString("card_no",card_no);
            bundle.putString("card_pwd",card_pwd);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results return early; OK results also reach the end with no further handling.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
    }

    @Override
    protected GiftPresenter2 createPresenter() {
        return new GiftPresenter2(this);
    }

    @Override
    public void getCardGoodsSuccess(HttpResultGiftCardGoods data) {
        // Only code 0 counts as success here, while getGiftChangeSuccess accepts any code of zero
        // or above.
        if (data.getCode() == 0) {
            DataGiftCardGoods detail = data.getData();
            if (detail != null) {
                //可选商品列表
                List<GiftCardGoods> goodsList = detail.getDetail();

                // Each reply gets a fresh adapter that replaces the previous list. The final local
                // is what the row click listener below reads items from.
                final BrowseAdapter adapter = new BrowseAdapter(mActivity);
                listView_right.setAdapter(adapter);
                // A null or empty goods list still resets the list and shows a count of 0, but
                // leaves the drawer as it was. For example, 3 goods give a count text formatted
                // with 3, and the drawer opens if it is closed.
                if (goodsList == null || goodsList.isEmpty()) {
                    adapter.setData(new ArrayList<GiftCardGoods>());
                    String tips = String.format(getString(R.string.gift_card_goods_num), 0);
                    tv_right_num.setText(tips);
                } else {
                    adapter.setData(goodsList);
                    String tips = String.format(getString(R.string.gift_card_goods_num), goodsList.size());
                    tv_right_num.setText(tips);
                    // 打开右侧商品列表
                    if (!drawerLayout.isDrawerOpen(rl_right)) {
                        openRightLayout();
                    }
                }
                // The listener is registered again on each reply, so it always points at the
                // adapter just created.
                listView_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        GiftCardGoods record = adapter.getItem(position);
                        String goods_id = record.getId();
                        // 商品详情
                        Intent intent = new Intent(mActivity, GoodsActivity.class);
                        // Only the goods id is passed, under the key "data".
                        intent.putExtra("data", goods_id);
                        startActivity(intent);
                    }
                });
            } else {
                toastShow("没有可换购的商品");
            }
        } else if (data.getCode() == -401) {
            toastShow(data.getMsg());
            getToken();
        } else {
            toastShow(data.getMsg());
        }
    }

    /**
     * 查询卡号对应的礼品
     */
    @Override
    public void getGiftChangeSuccess(HttpResultGift data) {
        // Any code of zero or above is treated as success, and -401 and other negative codes fall
        // through to the branches below.
        if (data.getCode() >= 0) {
            giftList = data.getData();
            if (giftList == null || giftList.isEmpty()) {
                toastShow("此礼品卡没有礼品");
            } else {
                // 默认选中第一个
                defaultGift();
                adapter = new RecordAdapter(mActivity);
                listView.setAdapter(adapter);
                adapter.setData(giftList);
                // The heading changes with the count: one gift gets a plain heading, and several
                // gifts are labelled as pick any one.
                if (giftList.size() == 1) {
                    tv_select.setText("您可兑换的物品：");
                } else {
                    tv_select.setText("您可兑换的物品(任选其一)：");
                }
            }
        } else if (data.getCode() == -401) {
            toastShow(data.getMsg());
            getToken();
        } else {
            toastShow(data.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }

    /**
     * 刷新选择
     */
    private void refreshSelect(String package_id, String base_id) {
        // Checks each gift whose id equals package_id and, when base_id is non-empty, whose base
        // id also equals base_id, and unchecks every other gift. selectedGift ends on the last
        // match, and it keeps its old value if nothing matches. For example, with A(id 1, base x),
        // B(id 1, base y) and C(id 2), ("1","y") checks only B, while ("1","") checks A and B and
        // leaves selectedGift on B.
        for (DataGift data : giftList) {
            if (data.getId().equals(package_id)) {
                if (TextUtils.isEmpty(base_id)) {
                    selectedGift = data;
                    data.setCheck(true);
                } else {
                    if (data.getBase_id().equals(base_id)) {
                        selectedGift = data;
                        data.setCheck(true);
                    } else {
                        data.setCheck(false);
                    }
                }
            } else {
                data.setCheck(false);
            }
        }
    }

    /**
     * 默认选中第一个
     */
    private void defaultGift() {
        // Does nothing on a null or empty list, which leaves selectedGift untouched.
        if (giftList != null && !giftList.isEmpty()) {
            selectedGift = giftList.get(0);
            giftList.get(0).setCheck(true);
        }
    }

    /**
     * 列表
     */
    private class BrowseAdapter extends BaseAdapter {
        private Activity mActivity = null;
        /**
         * Held by reference, not copied; getCount treats null as empty.
         */
        private List<GiftCardGoods> mListData = null;

        public BrowseAdapter(Activity activity) {
            mActivity = activity;
        }

        public void setData(List<GiftCardGoods> list) {
            mListData = list;
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<GiftCardGoods>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mListData == null) return 0;
            return mListData.size();
        }

        @Override
        public GiftCardGoods getItem(int position) {
            // Returns null for any bad position, because the lookup exception is caught and
            // printed.
            GiftCardGoods item = null;
            try {
                item = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers work from the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            try {
                ViewHolder holder = null;
                // A new row is inflated and its views are cached in a holder stored as the tag;
                // recycled rows get their holder back from that tag.
                if (convertView == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_gift_card_goods, null);

                    holder.imageView = (ImageView) view.findViewById(R.id.imageView);
                    holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                    holder.tv_spec = (TextView) view.findViewById(R.id.tv_spec);
                    holder.tv_num = (TextView) view.findViewById(R.id.tv_num);

                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                    view = convertView;
                }

                GiftCardGoods data = mListData.get(position);
                holder.tv_name.setText(data.getTitle());
                holder.tv_spec.setText(data.getSpec());
                // The quantity is shown with a multiplication-sign prefix, so a num of 2 reads
                // "×2".
                holder.tv_num.setText("×" + data.getNum());

                Glide.with(mActivity).load(data.getImages()).into(holder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        class ViewHolder {
            ImageView imageView = null;
            TextView tv_name = null;
            TextView tv_spec = null;
            TextView tv_num = null;
        }
    }

    /**
     * 列表
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        /**
         * Set to giftList by getGiftChangeSuccess. getCount reads this list while getView reads
         * giftList directly, and the two agree because they are the same list.
         */
        private List<DataGift> mListData = null;

        public RecordAdapter(Activity activity) {
            mActivity = activity;
        }

        public void setData(List<DataGift> list) {
            mListData = list;
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<DataGift>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mListData == null) return 0;
            return mListData.size();
        }

        @Override
        public DataGift getItem(int position) {
            DataGift item = null;
            try {
                item = mListData.get(position);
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
            try {
                final ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_gift, null);
                    holder.rl_check = (RelativeLayout) view.findViewById(R.id.rl_check);
                    holder.iv_checkbox = (ImageView) view.findViewById(R.id.iv_checkbox);
                    holder.imageView = (ImageView) view.findViewById(R.id.imageView);
                    holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                    holder.tv_spec = (TextView) view.findViewById(R.id.tv_spec);
                    holder.tv_num = (TextView) view.findViewById(R.id.tv_num);

                    view.setTag(holder);
                    // The row's current position is written to the checkbox tag on every bind,
                    // because a recycled row view would otherwise keep the position it was first
                    // built for.
                    holder.iv_checkbox.setTag(position);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                    view = convertView;
                    holder.iv_checkbox.setTag(position);
                }

                // Read from the outer giftList rather than mListData.
                final DataGift data = giftList.get(position);

                holder.iv_checkbox.setSelected(data.isCheck());
                holder.tv_name.setText(data.getTitle());
                holder.tv_spec.setText(data.getSpec());
                holder.tv_num.setText("×" + data.getNum());

                Glide.with(mActivity).load(data.getImages()).into(holder.imageView);

                // A new listener is set on every bind and captures this bind's data, so it matches
                // the position tag written above.
                holder.rl_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) holder.iv_checkbox.getTag();
                        Log.d("cc", "--------------------position= " + position);
                        // Marks the tapped gift as selected before refreshSelect recomputes every
                        // flag; notifyDataSetChanged then redraws all checkboxes from the new
                        // flags.
                        selectedGift = giftList.get(position);
                        giftList.get(position).setCheck(true);

                        refreshSelect(data.getId(), data.getBase_id());
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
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
}
