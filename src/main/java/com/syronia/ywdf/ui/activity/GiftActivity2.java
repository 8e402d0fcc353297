/*
 * Shows the gift packages a card can be redeemed for, lets the user pick one, previews a package's
 * goods in a right-hand drawer, and passes the chosen package on for confirmation. onCreate reads
 * the package list from the "data" intent extra, preselects the first entry through defaultGift
 * and shows the list through RecordAdapter. Tapping a row asks GiftPresenter2 for that package's
 * goods, and getCardGoodsSuccess fills the drawer through a BrowseAdapter and opens it. Tapping a
 * row's check area moves the selection through refreshSelect. giftList, selectedGift and each
 * DataGift's check flag are shared state that the adapter, the selection code and onClickConfirm
 * all read and change.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.gift.DataGift;
import com.syronia.ywdf.mvp.model.gift.DataGiftCardGoods;
import com.syronia.ywdf.mvp.model.gift.GiftCardGoods;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift2;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftCardGoods;
import com.syronia.ywdf.mvp.model.gift.PackageGoods;
import com.syronia.ywdf.mvp.presenter.GiftPresenter2;
import com.syronia.ywdf.mvp.view.GiftView2;
import com.syronia.ywdf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftActivity2 extends MvpActivity<GiftPresenter2> implements GiftView2 {
    private Unbinder unbinder = null;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.tv_select)
    TextView tv_select = null;
    @BindView(R.id.listView)
    NoScrollListView listView = null;
    @BindView(R.id.ll_other)
    LinearLayout ll_other = null;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout = null;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right = null;
    @BindView(R.id.tv_right_num)
    TextView tv_right_num = null;
    @BindView(R.id.listView_right)
    ListView listView_right = null;

    /**
     * Starts null, is set to the first package by defaultGift and is replaced on each check-area
     * tap; onClickConfirm refuses to continue while it is null.
     */
    private DataGift selectedGift = null; //当前选择的礼包
    /**
     * Holds the very list taken from the intent extra, so the check flags set here live on the
     * same DataGift objects the adapter draws.
     */
    private List<DataGift> giftList = null;
    private RecordAdapter adapter = null;

    private String userId = null;
    /**
     * Card number and password come from the intent and are forwarded unchanged to GiftActivity3
     * and GiftConfirmActivity.
     */
    private String card_no = null;
    private String card_pwd = null;
    /**
     * Only the value 1 makes ll_other visible; any other value hides it.
     */
    private int is_convert_nd = 0;

    /**
     * Declared but never assigned or read in the code here; the drawer is opened and closed
     * directly through drawerLayout.
     */
    private ActionBarDrawerToggle drawerbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift2);
        CacheActivity.addActivity(this);
        // Binding must come before any use of the annotated view fields below, which are null
        // until ButterKnife fills them.
        unbinder = ButterKnife.bind(this);

        tv_title.setText("礼品兑换");

        userId = sharedPreferencesManager.getString("user_info_id");
        // When the extra is missing, only a toast is shown, and the list, adapter and selection
        // stay empty.
        HttpResultGift2 httpResult = (HttpResultGift2) getIntent().getSerializableExtra("data");
        card_no = getIntent().getStringExtra("card_no");
        card_pwd = getIntent().getStringExtra("card_pwd");
        if (httpResult == null) {
            toastShow("参数错误");
        }else {
            is_convert_nd = httpResult.getData().getIs_convert_nd();
            if (is_convert_nd == 1) {
                ll_other.setVisibility(View.VISIBLE);
            }else {
                ll_other.setVisibility(View.GONE);
            }
            giftList = httpResult.getData().getData();
            if (giftList != null && !giftList.isEmpty()) {
                // Preselects the first package before the adapter is attached, so the first row
                // draws as checked on its first layout.
                defaultGift();
                adapter = new RecordAdapter(mActivity);
                listView.setAdapter(adapter);
                // The adapter is given the same list object as giftList, which
                // RecordAdapter.getView also reads by position.
                adapter.setData(giftList);
                // The prompt wording depends on whether there is exactly one package or several to
                // choose from.
                if (giftList.size() == 1) {
                    tv_select.setText("您可兑换的礼包：");
                }else {
                    tv_select.setText("您可兑换的礼包(任选其一)：");
                }
            }
        }


        // A row tap only loads that package's goods for the drawer and does not change the
        // selection, which is done by the row's check area.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter.getItem returns null when the position is outside the list, because it
                // catches the lookup exception.
                DataGift gift = adapter.getItem(position);
                Map<String, String> mapData = new HashMap<String, String>();
                mapData.put("application_client_type", "android");
                mapData.put("user_id", userId);
                // The package's own id is sent as the package goods id for the goods lookup.
                mapData.put("package_goods_id", gift.getId()); //套餐ID
                mvpPresenter.getGiftCardGoodsList(mapData);
            }
        });

        // Locking the end drawer closed stops the user from swiping it open; openDrawer and
        // closeDrawer calls still work, so openRightLayout is the only way it opens.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
    }

    // 右侧布局的点击处理
    public void openRightLayout() {
        // 判断是侧滑组件 打开还是关闭的状态
        boolean flag = drawerLayout.isDrawerOpen(rl_right);
        // Acts as a toggle, so calling this while the drawer is open closes it.
        if (flag) {// 关闭右侧布局
            drawerLayout.closeDrawer(rl_right);
        } else {// 打开右侧布局
            drawerLayout.openDrawer(rl_right);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every bound view field and click listener; the view fields are null after this.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        finish();
    }

    @OnClick(R.id.ll_change)
    public void onClickChange(View v) {
        // Opens GiftActivity3 with only the card number and password; no package choice is passed.
        Intent intent = new Intent(this, GiftActivity3.class);
        Bundle bundle = new Bundle();
        bundle.putString("card_no", card_no);
        bundle.putString("card_pwd", card_pwd);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.button_confirm)
    public void onClickConfirm(View v) {
        // A login is required first: an empty or null user id stops here before the selection is
        // checked.
        if (TextUtils.isEmpty(userId)) {
            toastShow("请先登录");
            return;
        }
        // selectedGift is null only when no package list was received, since defaultGift fills it
        // whenever the list has entries.
        if (selectedGift == null) {
            toastShow("请选择礼品");
            return;
        }
        Intent intent = new Intent(this, GiftConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", selectedGift);
        bundle.putString("card_no", card_no);
        bundle.putString("card_pwd", card_pwd);
        // Passes the number of offered packages, for example 3 when the card offers three,
        // alongside the chosen package.
        bundle.putInt("size", giftList.size());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected GiftPresenter2 createPresenter() {
        return new GiftPresenter2(this);
    }

    @Override
    public void getCardGoodsSuccess(HttpResultGiftCardGoods httpResult) {
        // Only code 0 counts as success here, while getGiftChangeSuccess accepts any code of 0 or
        // above.
        if (httpResult.getCode() == 0) { //成功
            DataGiftCardGoods data = httpResult.getData(); //礼品卡包含的商品
            if (data != null) {
                List<GiftCardGoods> listData = data.getDetail();
                // A new adapter is built for each response and shadows the activity's adapter
                // field; the drawer's click listener below reads goods from this local one.
                BrowseAdapter adapter = new BrowseAdapter(mActivity); //礼品商品
                listView_right.setAdapter(adapter);
                if (listData != null && !listData.isEmpty()) {
                    adapter.setData(listData);
                    // The count is put into the gift_card_goods_num format string, for example 4
                    // goods gives that text with 4.
                    tv_right_num.setText(String.format(getString(R.string.gift_card_goods_num), listData.size()));
                    // Opened only when closed, because openRightLayout toggles and would otherwise
                    // shut a drawer that is already open.
                    if (!drawerLayout.isDrawerOpen(rl_right)) {
                        openRightLayout();
                    }
                }else {
                    // An empty goods list clears the drawer and shows a count of 0 but leaves the
                    // drawer as it was.
                    adapter.setData(new ArrayList<GiftCardGoods>());
                    tv_right_num.setText(String.format(getString(R.string.gift_card_goods_num), 0));
                }
                listView_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        GiftCardGoods goods = adapter.getItem(position);
                        String goodsId = goods.getId();
                        Intent intent = new Intent(mActivity, GoodsActivity.class);
                        // Only the goods id is sent to GoodsActivity under the "data" key.
                        intent.putExtra("data", goodsId);
                        startActivity(intent);
                    }
                });
            }else {
                toastShow("此礼品卡没有礼品");
            }
        }else if (httpResult.getCode() == -401) { //token无效
            // A -401 code shows the server message and then calls getToken.
            toastShow(httpResult.getMsg());
            getToken();
        }else {
            toastShow(httpResult.getMsg());
        }
    }

    @Override
    public void getGiftChangeSuccess(HttpResultGift httpResult) {
        // Any non-negative code is treated as success; GiftActivity3 opens only when at least one
        // replacement gift came back.
        if (httpResult.getCode() >= 0) { //成功
            List<DataGift> listData = httpResult.getData();
            if (listData != null && !listData.isEmpty()) {
                Intent intent = new Intent(this, GiftActivity3.class);
                Bundle bundle = new Bundle();
                bundle.putString("card_no", card_no);
                bundle.putString("card_pwd", card_pwd);
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                toastShow("没有可更换的礼品");
            }
        }else if (httpResult.getCode() == -401) { //token无效
            toastShow(httpResult.getMsg());
            getToken();
        }else {
            toastShow(httpResult.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }

    /**
     * Draws the package list; getCount uses the list passed to setData while getView reads the
     * activity's giftList, and the two are the same list object.
     */
    private class RecordAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<DataGift> mListData = null;

        public RecordAdapter(Activity context) {
            mActivity = context;
        }

        public void setData(List<DataGift> listData) {
            this.mListData = listData;
            notifyDataSetChanged();
        }

        /**
         * Swaps in a new empty list rather than clearing the current one, so giftList itself is
         * not emptied.
         */
        public void clear() {
            this.mListData = new ArrayList<DataGift>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public DataGift getItem(int position) {
            // Any lookup failure, such as a null list or an out-of-range position, gives null
            // rather than an exception.
            DataGift record = null;
            try {
                record = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return record;
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so row ids cannot tell packages apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            try {
                final ViewHolder viewHolder;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_gift, null);
                    viewHolder.rl_check = view.findViewById(R.id.rl_check);
                    viewHolder.iv_checkbox = view.findViewById(R.id.iv_checkbox);
                    viewHolder.imageView = view.findViewById(R.id.imageView);
                    viewHolder.tv_name = view.findViewById(R.id.tv_name);

                    viewHolder.iv_goods1 = view.findViewById(R.id.iv_goods1);
                    viewHolder.iv_goods2 = view.findViewById(R.id.iv_goods2);
                    viewHolder.iv_goods3 = view.findViewById(R.id.iv_goods3);
                    viewHolder.tv_goodsTotal = view.findViewById(R.id.tv_goodsTotal);
                    view.setTag(viewHolder);

                    // The row position is stored on the checkbox view on both paths, so that the
                    // click listener reads the row's current position after the view is recycled
                    // for another row.
                    viewHolder.iv_checkbox.setTag(position);
                } else {
                    view = convertView;
                    viewHolder = (ViewHolder) view.getTag();
                    viewHolder.iv_checkbox.setTag(position);
                }
                final DataGift data = giftList.get(position);
                // The checkbox state is taken from the DataGift check flag on every bind, so
                // recycled rows never keep another row's state.
                viewHolder.iv_checkbox.setSelected(data.isCheck());
                viewHolder.tv_name.setText(data.getTitle());
                Glide.with(mActivity).load(data.getImages())
                        .apply(new RequestOptions().error(R.drawable.ic_goods_default_small).placeholder(R.drawable.ic_goods_default_small))
                        .into(viewHolder.imageView);

                List<PackageGoods> packages_goods = data.getPackages_goods();
                if (packages_goods != null && !packages_goods.isEmpty()) {
                    // Shows the total count and up to three round thumbnails; for example 5 goods
                    // shows the text with 5 and images 1 to 3, while 2 goods shows images 1 and 2
                    // and hides the third.
                    viewHolder.tv_goodsTotal.setText("等" + packages_goods.size() + "件商品");
                    PackageGoods goods1 = packages_goods.get(0);
                    if (goods1 != null) {
                        viewHolder.iv_goods1.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(goods1.getImages())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_goods_default_small))
                                .into(viewHolder.iv_goods1);
                    }else {
                        viewHolder.iv_goods1.setVisibility(View.GONE);
                    }
                    // Each thumbnail's visibility is set on every path, so a recycled row never
                    // shows a stale image from an earlier package.
                    if (packages_goods.size() > 1) {
                        PackageGoods goods2 = packages_goods.get(1);
                        if (goods2 != null) {
                            viewHolder.iv_goods2.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(goods2.getImages())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_goods_default_small))
                                    .into(viewHolder.iv_goods2);
                        }else {
                            viewHolder.iv_goods2.setVisibility(View.GONE);
                        }
                    }else {
                        viewHolder.iv_goods2.setVisibility(View.GONE);
                    }
                    if (packages_goods.size() > 2) {
                        PackageGoods goods3 = packages_goods.get(2);
                        if (goods3 != null) {
                            viewHolder.iv_goods3.setVisibility(View.VISIBLE);
                            Glide.with(mActivity).load(goods3.getImages())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_goods_default_small))
                                    .into(viewHolder.iv_goods3);
                        }else {
                            viewHolder.iv_goods3.setVisibility(View.GONE);
                        }
                    }else {
                        viewHolder.iv_goods3.setVisibility(View.GONE);
                    }
                }else {
                    // A package with no goods list hides all three thumbnails and shows a zero
                    // count.
                    viewHolder.iv_goods1.setVisibility(View.GONE);
                    viewHolder.iv_goods2.setVisibility(View.GONE);
                    viewHolder.iv_goods3.setVisibility(View.GONE);
                    viewHolder.tv_goodsTotal.setText("0件商品");
                }

                viewHolder.rl_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position from the tag rather than the getView argument,
                        // because the same holder is rebound to other positions when rows are
                        // recycled.
                        int position = (int) viewHolder.iv_checkbox.getTag();
                        Log.d("cc", "--------------------position= " + position);
                        selectedGift = giftList.get(position);
                        giftList.get(position).setCheck(true);
                        // Passes the id and base id of the package captured when this listener was
                        // created; refreshSelect then checks the matching entry and clears the
                        // rest before the redraw.
                        refreshSelect(data.getId(), data.getBase_id());
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                view = null;
            }
            return view;
        }

        class ViewHolder {
            RelativeLayout rl_check = null;
            ImageView iv_checkbox = null;
            ImageView imageView = null;
            TextView tv_name = null;

            ImageView iv_goods1 = null;
            ImageView iv_goods2 = null;
            ImageView iv_goods3 = null;
            TextView tv_goodsTotal = null;
        }
    }

    /**
     * Draws the drawer's goods list from its own data list; one instance is created for each goods
     * response.
     */
    private class BrowseAdapter extends BaseAdapter {
        private Activity mActivity = null;
        private List<GiftCardGoods> mListData = null;

        public BrowseAdapter(Activity context) {
            mActivity = context;
        }

        public void setData(List<GiftCardGoods> listData) {
            this.mListData = listData;
            notifyDataSetChanged();
        }

        public void clear() {
            this.mListData = new ArrayList<GiftCardGoods>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public GiftCardGoods getItem(int position) {
            GiftCardGoods record = null;
            try {
                record = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return record;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            try {
                ViewHolder viewHolder = null;
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_gift_card_goods, null);
                    viewHolder.imageView = view.findViewById(R.id.imageView);
                    viewHolder.tv_name = view.findViewById(R.id.tv_name);
                    viewHolder.tv_spec = view.findViewById(R.id.tv_spec);
                    viewHolder.tv_num = view.findViewById(R.id.tv_num);
                    view.setTag(viewHolder);
                } else {
                    view = convertView;
                    viewHolder = (ViewHolder) view.getTag();
                }
                GiftCardGoods data = mListData.get(position);
                viewHolder.tv_name.setText(data.getTitle());
                viewHolder.tv_spec.setText(data.getSpec());
                // The quantity is prefixed with a multiplication sign, for example a num of 2
                // shows ×2.
                viewHolder.tv_num.setText("×" + data.getNum());

                Glide.with(mActivity).load(data.getImages())
                        .apply(new RequestOptions().error(R.drawable.ic_goods_default_small).placeholder(R.drawable.ic_goods_default_small))
                        .into(viewHolder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
                view = null;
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
     * A gift is selected only when its id matches and, if baseId is not empty, its base_id matches
     * too; every other gift is unchecked. For example, with A (id 5, base 1), B (id 5, base 2) and
     * C (id 7), choosing id 5 and base 2 checks only B. With an empty baseId, every gift with the
     * id is checked, and the last one in list order becomes selectedGift. Each gift must have a
     * non-null id, and a non-null base_id when baseId is set, since equals is called on them.
     */
    private void refreshSelect(String id, String baseId) {
        for (DataGift gift : giftList) {
            if (gift.getId().equals(id)) {
                if (TextUtils.isEmpty(baseId)) {
                    selectedGift = gift;
                    gift.setCheck(true);
                }else {
                    if (gift.getBase_id().equals(baseId)) {
                        selectedGift = gift;
                        gift.setCheck(true);
                    }else {
                        gift.setCheck(false);
                    }
                }
            }else {
                gift.setCheck(false);
            }
        }
    }

    /**
     * Does nothing on a null or empty list, which leaves selectedGift null.
     */
    private void defaultGift() {
        if (giftList != null && !giftList.isEmpty()) {
            selectedGift = giftList.get(0);
            giftList.get(0).setCheck(true);
        }
    }
}
