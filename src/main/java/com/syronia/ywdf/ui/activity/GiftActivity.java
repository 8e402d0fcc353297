/*
 * Runs a two-page gift card screen: the first page redeems a card by number and password once the
 * usage agreement box is ticked, and the second browses a card by number alone. Each submit builds
 * a string map (client type, user id, card number and, for redeeming, the password) and hands it
 * to the GiftPresenter, whose results come back through the GiftView callbacks in this class.
 * Redeem results open GiftActivity2 with the response and the entered card number and password,
 * while browse results fill a list whose rows fetch package details into a right-hand drawer whose
 * items open GoodsActivity. The page widgets are looked up only when the pager instantiates each
 * page, and card_no/card_pwd are written on submit and read when the response arrives, so
 * callbacks depend on both having happened first.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.syronia.ywdf.mvp.model.gift.DataGift2;
import com.syronia.ywdf.mvp.model.gift.DataGiftBrowse;
import com.syronia.ywdf.mvp.model.gift.DataGiftCardGoods;
import com.syronia.ywdf.mvp.model.gift.GiftCardGoods;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift2;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftBrowse;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftCardGoods;
import com.syronia.ywdf.mvp.model.gift.PackageGoods;
import com.syronia.ywdf.mvp.presenter.GiftPresenter;
import com.syronia.ywdf.mvp.view.GiftView;
import com.syronia.ywdf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能说明：礼品兑换
 */
public class GiftActivity extends MvpActivity<GiftPresenter> implements GiftView {
    private ActionBarDrawerToggle drawerbar = null;  // 右侧栏
    /**
     * Holds the ButterKnife binding created in onCreate so onDestroy can release the bound views.
     */
    private Unbinder unbinder = null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back = null;
    @BindView(R.id.tv_title)
    TextView tv_title = null;
    @BindView(R.id.tv_title1)
    TextView tv_title1 = null;
    @BindView(R.id.view_line1)
    View view_line1 = null;
    @BindView(R.id.tv_title2)
    TextView tv_title2 = null;
    @BindView(R.id.view_line2)
    View view_line2 = null;
    @BindView(R.id.viewpager)
    ViewPager viewPager = null;  // 切换ViewPager
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout = null;  // 右侧布局
    @BindView(R.id.rl_right)
    RelativeLayout rl_right = null;
    @BindView(R.id.tv_right_num)
    TextView tv_right_num = null;
    @BindView(R.id.listView_right)
    ListView listView_right = null;
    // 兑换Tab1
    private EditText et_id1 = null;
    /**
     * Tab-one widgets stay null until the pager instantiates page 0, where instantiateItem looks
     * them up and attaches their click listeners.
     */
    private EditText et_pwd1 = null;
    private CheckBox checkbox = null;  // 兑换协议
    private TextView tv_protocol = null;  // 兑换协议
    private Button bt_submit1 = null;  // 提交按钮
    private LinearLayout ll_warn = null;
    private TextView tv_warn_title = null;
    private TextView tv_warn_content = null;
    // 浏览Tab2
    private EditText et_id2 = null;  // 卡号
    /**
     * Tab-two widgets stay null until page 1 is instantiated, and getGiftBrowseSuccess writes into
     * them, so a browse result relies on that page already being built.
     */
    private Button bt_submit2 = null;  // 提交按钮
    private LinearLayout ll_content2 = null;  // 主布局
    private RelativeLayout rl_null2 = null;  // 空布局
    private TextView tv_no2 = null;
    private TextView tv_date2 = null;
    private TextView tv_select2 = null;
    private NoScrollListView listView2 = null;
    /**
     * Root views of the two pager pages, index 0 for redeeming and index 1 for browsing; the pager
     * adapter adds and removes these same objects.
     */
    private List<View> listViews = null;  // Tab的ViewPager
    /**
     * Written by the page listener on every page change, but initViewPager reads it only once at
     * startup, when it is still 0.
     */
    private int currIndex = 0;  // 当前页卡编号
    /**
     * Read once from shared preferences and sent as user_id in every request map this screen
     * builds.
     */
    private String userId = null;
    /**
     * Shared by both tabs: either submit overwrites it, and the redeem callbacks forward whatever
     * value it holds when the response arrives.
     */
    private String card_no = null;  // 输入的卡号
    private String card_pwd = null;  // 输入的密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        // Pans the window instead of resizing it, so the focused card number or password field
        // stays visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        CacheActivity.addActivity(this);
        // Binding must follow setContentView so the annotated views exist, and must precede every
        // use of a bound field such as tv_title or viewPager below.
        unbinder = ButterKnife.bind(this);
        tv_title.setText("礼品兑换");
        userId = sharedPreferencesManager.getString("user_info_id");
        // Called after binding because it touches viewPager and the tab title views.
        initViewPager();
        // 手势滑动
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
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

    // 创建P层对象方法
    @Override
    protected GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    // 数据获取成功接口：获取礼品卡浏览
    @Override
    public void getGiftBrowseSuccess(HttpResultGiftBrowse result) {
        // Code 0 with data shows the browse panel; code 0 without data, and every error code, hide
        // it.
        if (result.getCode() == 0) {
            DataGiftBrowse data = result.getData();
            if (data != null) {
                ll_content2.setVisibility(View.VISIBLE);
                tv_no2.setText(data.getCard_no());
                tv_date2.setText(data.getValid_time());
                List<DataGift> listData = data.getGoods();
                // A fresh adapter is attached for each response, so rows from an earlier card
                // never mix with the new one.
                BrowseAdapter adapter = new BrowseAdapter(mActivity);
                listView2.setAdapter(adapter);
                // With no goods the panel stays visible with the card number and validity date,
                // and only the empty layout is shown in place of the list.
                if (listData == null || listData.isEmpty()) {
                    adapter.setData(new ArrayList<>());
                    rl_null2.setVisibility(View.VISIBLE);
                } else {
                    rl_null2.setVisibility(View.GONE);
                    adapter.setData(listData);
                    // The heading depends on the count: two or more entries get the "pick any one"
                    // wording, a single entry gets the plain wording.
                    if (listData.size() > 1) {
                        tv_select2.setText("此卡可兑换的物品/组合（可任选其一）：");
                    } else {
                        tv_select2.setText("此卡可兑换的物品/组合：");
                    }
                }
            } else {
                ll_content2.setVisibility(View.GONE);
            }
        } else if (result.getCode() == -401) {
            ll_content2.setVisibility(View.GONE);
            toastShow(result.getMsg());
            getToken();
        } else {
            ll_content2.setVisibility(View.GONE);
            toastShow(result.getMsg());
        }
    }

    // 数据获取成功接口：礼品卡兑换列表
    @Override
    public void getGiftListSuccess(HttpResultGift result) {
        // Only a non-empty gift list moves on to GiftActivity2; an empty or null list stays here
        // with a toast.
        if (result.getCode() == 0) {
            List<DataGift> listData = result.getData();
            if (listData == null || listData.isEmpty()) {
                toastShow("此礼品卡没有礼品");
            } else {
                Intent intent = new Intent(this, GiftActivity2.class);
                Bundle bundle = new Bundle();
                // The whole response travels as a Serializable under "data", together with the
                // card number and password captured when the user pressed submit.
                bundle.putSerializable("data", result);
                bundle.putString("card_no", card_no);
                bundle.putString("card_pwd", card_pwd);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    // 数据获取成功接口：礼品卡兑换列表
    @Override
    public void getGiftListSuccess2(HttpResultGift2 result) {
        // Unlike getGiftListSuccess, a code 0 response whose data is null does nothing at all,
        // with no toast and no navigation.
        if (result.getCode() == 0) {
            DataGift2 data = result.getData();
            if (data != null) {
                List<DataGift> listData = data.getData();
                if (listData == null || listData.isEmpty()) {
                    toastShow("此礼品卡没有礼品");
                } else {
                    Intent intent = new Intent(this, GiftActivity2.class);
                    Bundle bundle = new Bundle();
                    // Uses the same "data" key as getGiftListSuccess, but the extra holds an
                    // HttpResultGift2 rather than an HttpResultGift.
                    bundle.putSerializable("data", result);
                    bundle.putString("card_no", card_no);
                    bundle.putString("card_pwd", card_pwd);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    // 数据获取成功接口：复合礼物详情
    @Override
    public void getCardGoodsSuccess(HttpResultGiftCardGoods result) {
        // Fills the right drawer with the goods inside one package; only code 0 with non-null data
        // builds the list.
        if (result.getCode() == 0) {
            DataGiftCardGoods data = result.getData();
            if (data != null) {
                List<GiftCardGoods> listData = data.getDetail();
                BrowseAdapter2 adapter = new BrowseAdapter2(mActivity);
                listView_right.setAdapter(adapter);
                if (listData == null || listData.isEmpty()) {
                    adapter.setData(new ArrayList<>());
                    // An empty package shows a count of 0 in the formatted string and leaves the
                    // drawer closed.
                    tv_right_num.setText(String.format(getString(R.string.gift_card_goods_num), 0));
                } else {
                    adapter.setData(listData);
                    tv_right_num.setText(String.format(getString(R.string.gift_card_goods_num), listData.size()));
                    // 显示右侧栏
                    if (!drawerLayout.isDrawerOpen(rl_right)) {
                        openRightLayout();
                    }
                }
                // The listener is set even for an empty list, and each tap reads the item at the
                // tapped position from this response's adapter.
                listView_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        GiftCardGoods goods = adapter.getItem(position);
                        String goodsId = goods.getId();
                        Intent intent = new Intent(GiftActivity.this.mActivity, GoodsActivity.class);
                        // Only the goods id string is passed to GoodsActivity, under the "data"
                        // key.
                        intent.putExtra("data", goodsId);
                        GiftActivity.this.startActivity(intent);
                    }
                });
            } else {
                toastShow("此礼品卡没有礼品");
            }
        } else if (result.getCode() == -401) {
            toastShow(result.getMsg());
            getToken();
        } else {
            toastShow(result.getMsg());
        }
    }

    // 打开右侧布局
    public void openRightLayout() {
        // Toggles the drawer: closes it when open, opens it otherwise.
        if (drawerLayout.isDrawerOpen(rl_right)) {
            drawerLayout.closeDrawer(rl_right);
        } else {
            drawerLayout.openDrawer(rl_right);
        }
    }

    // 数据获取失败接口
    @Override
    public void getDataFail(String msg) {
        toastShow(msg);
    }

    @OnClick(R.id.rl_titleLeft)
    public void onClickLeft(View view) {
        // Tapping a tab header only changes the page; the page listener then restyles the headers.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rl_titleRight)
    public void onClickRight(View view) {
        viewPager.setCurrentItem(1);
    }

    // 初始化ViewPager
    private void initViewPager() {
        // Pages are inflated with no parent, because the pager attaches them itself in
        // instantiateItem.
        listViews = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        listViews.add(inflater.inflate(R.layout.viewpager_gift1, null));
        listViews.add(inflater.inflate(R.layout.viewpager_gift2, null));
        viewPager.setAdapter(new MyPagerAdapter(listViews));
        // The page listener is registered only afterwards, so this call does not notify it and the
        // header styling for the start page is applied by hand below.
        viewPager.setCurrentItem(currIndex);// 显示第一个页面
        if (currIndex == 0) {
            tv_title1.setTextColor(getResources().getColor(R.color.black));
            tv_title2.setTextColor(getResources().getColor(R.color.black));
            tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view_line1.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.INVISIBLE);
        } else if (currIndex == 1) {
            tv_title1.setTextColor(getResources().getColor(R.color.black));
            tv_title2.setTextColor(getResources().getColor(R.color.black));
            tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view_line1.setVisibility(View.INVISIBLE);
            view_line2.setVisibility(View.VISIBLE);
        }
        // From here on every page change goes through MyOnPageChangeListener, which also keeps
        // currIndex up to date.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    // 头部监听
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Bolds the selected tab title and shows its underline; unlike initViewPager it leaves
         * text colours as they are.
         */
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    view_line1.setVisibility(View.VISIBLE);
                    view_line2.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    view_line1.setVisibility(View.INVISIBLE);
                    view_line2.setVisibility(View.VISIBLE);
                    break;
            }
            currIndex = position;
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    // ViewPager的PagerAdapter
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Holds the same list passed in from initViewPager, so page count and page views come
         * straight from it.
         */
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            // Two pages, because initViewPager adds exactly two views.
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, final int position) {
            // Each page is inserted at child index 0, so the findViewById calls on the pager below
            // reach the page just added before any page added earlier; both page layouts use
            // R.id.et_id, which makes this order matter.
            if (position < 2) {
                ((ViewPager) container).addView(mListViews.get(position % 2), 0);
            }
            // This block runs every time page 0 is instantiated again, looking up the widgets
            // afresh and reattaching the listeners.
            if (position == 0) {  // 初始化Tab1
                et_id1 = (EditText) container.findViewById(R.id.et_id);
                et_pwd1 = (EditText) container.findViewById(R.id.et_pwd);
                checkbox = (CheckBox) container.findViewById(R.id.checkbox);
                tv_protocol = (TextView) container.findViewById(R.id.tv_protocol);
                bt_submit1 = (Button) container.findViewById(R.id.bt_submit);
                ll_warn = (LinearLayout) container.findViewById(R.id.ll_warn);
                tv_warn_title = (TextView) container.findViewById(R.id.tv_warn_title);
                tv_warn_content = (TextView) container.findViewById(R.id.tv_warn_content);
                // 小标题：显示兑换公告
                String title = sharedPreferencesManager.getString("gift_card_convert_warn_title");
                String content = sharedPreferencesManager.getString("gift_card_convert_warn_content");
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                    ll_warn.setVisibility(View.GONE);
                } else {
                    ll_warn.setVisibility(View.VISIBLE);
                    tv_warn_title.setText(title);
                    tv_warn_content.setText(content);
                }
                tv_protocol.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, CardProtocolActivity.class);
                        startActivity(intent);
                    }
                });
                // 提交点击事件
                bt_submit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: the agreement box, then the card number, then the
                        // password, and only the first failure is reported; the number and
                        // password are stored in the fields before any check, even when a check
                        // fails.
                        boolean isChecked = checkbox.isChecked();
                        card_no = et_id1.getText().toString().trim();
                        card_pwd = et_pwd1.getText().toString().trim();
                        if (!isChecked) {
                            toastShow("请同意礼品卡用卡须知");
                        } else if (TextUtils.isEmpty(card_no)) {
                            toastShow("请输入礼品卡卡号");
                        } else if (TextUtils.isEmpty(card_pwd)) {
                            toastShow("请输入礼品卡密码");
                        } else {
                            // The password is sent under the key verify_code, and the request goes
                            // to the presenter's getGiftList2.
                            Map<String, String> map = new HashMap<>();
                            map.put("application_client_type", "android");
                            map.put("user_id", userId);
                            map.put("card_no", card_no);
                            map.put("verify_code", card_pwd);
                            mvpPresenter.getGiftList2(map);
                        }
                    }
                });
            }
            if (position == 1) {  // 初始化Tab2
                et_id2 = (EditText) container.findViewById(R.id.et_id);
                bt_submit2 = (Button) container.findViewById(R.id.bt_confirm);
                tv_select2 = (TextView) container.findViewById(R.id.tv_select);
                ll_content2 = (LinearLayout) container.findViewById(R.id.ll_content2);
                rl_null2 = (RelativeLayout) container.findViewById(R.id.rl_null2);
                tv_no2 = (TextView) container.findViewById(R.id.tv_no2);
                tv_date2 = (TextView) container.findViewById(R.id.tv_date2);
                listView2 = (NoScrollListView) container.findViewById(R.id.listView);
                // The browse panel starts hidden and is shown only by a successful
                // getGiftBrowseSuccess.
                ll_content2.setVisibility(View.GONE);
                // 提交点击事件
                bt_submit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Overwrites the same card_no the redeem tab uses, so the last submit on
                        // either tab decides what a redeem callback forwards.
                        card_no = et_id2.getText().toString().trim();
                        if (TextUtils.isEmpty(card_no)) {
                            toastShow("请输入礼品卡卡号");
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("application_client_type", "android");
                            map.put("user_id", userId);
                            map.put("card_no", card_no);
                            // Browsing sends no password, only client type, user id and card
                            // number.
                            mvpPresenter.getGiftBrowse(map);
                        }
                    }
                });
            }
            // For the two positions 0 and 1 the modulo leaves the index unchanged, so the returned
            // key is the page view itself, which isViewFromObject relies on.
            return mListViews.get(position % 3);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view as its key.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no pager state, and restoreState above ignores whatever it
            // receives.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    // 礼品卡浏览
    private class BrowseAdapter extends BaseAdapter {
        /**
         * Inflates rows with the Activity passed in; the list set through setData is kept as
         * given, not copied.
         */
        private Activity mActivity = null;
        private List<DataGift> mListData = null;

        public BrowseAdapter(Activity activity) {
            mActivity = activity;
        }

        public void setData(List<DataGift> listData) {
            mListData = listData;
            // Notifies the list so it redraws with the new data at once.
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the adapter is safe to attach before setData is
            // called.
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public DataGift getItem(int position) {
            // An out-of-range position or a null list is logged and yields null instead of
            // throwing.
            DataGift data = null;
            try {
                data = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the list cannot tell rows apart by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only when
            // a row is first inflated.
            View view = null;
            ViewHolder holder;
            try {
                if (convertView == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_gift_browse, null);
                    holder.rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
                    holder.imageView = (ImageView) view.findViewById(R.id.imageView);
                    holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                    holder.iv_goods1 = (ImageView) view.findViewById(R.id.iv_goods1);
                    holder.iv_goods2 = (ImageView) view.findViewById(R.id.iv_goods2);
                    holder.iv_goods3 = (ImageView) view.findViewById(R.id.iv_goods3);
                    holder.tv_goodsTotal = (TextView) view.findViewById(R.id.tv_goodsTotal);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                }
                final DataGift data = mListData.get(position);
                holder.tv_name.setText(data.getTitle());
                // 加载复合礼物图片
                Glide.with(mActivity)
                        .load(data.getImages())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_goods_default_small)
                                .placeholder(R.drawable.ic_goods_default_small))
                        .into(holder.imageView);
                // 单品
                List<PackageGoods> listData2 = data.getPackages_goods();
                // With no package goods all three thumbnails are hidden and the total reads 0
                // items.
                if (listData2 == null || listData2.isEmpty()) {
                    holder.iv_goods1.setVisibility(View.GONE);
                    holder.iv_goods2.setVisibility(View.GONE);
                    holder.iv_goods3.setVisibility(View.GONE);
                    holder.tv_goodsTotal.setText("0件商品");
                } else {
                    // Shows the full count but at most three thumbnails; for five goods the text
                    // reads 等5件商品 and goods 0 to 2 get circular thumbnails.
                    holder.tv_goodsTotal.setText("等" + listData2.size() + "件商品");
                    PackageGoods goods1 = listData2.get(0);
                    if (goods1 != null) {
                        holder.iv_goods1.setVisibility(View.VISIBLE);
                        Glide.with(mActivity)
                                .load(goods1.getImages())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_goods_default_small))
                                .into(holder.iv_goods1);
                    } else {
                        holder.iv_goods1.setVisibility(View.GONE);
                    }
                    // Each slot is shown only when the list is long enough and the entry is
                    // non-null; a recycled row had every slot set explicitly, so no stale
                    // thumbnail survives.
                    if (listData2.size() > 1) {
                        PackageGoods goods2 = listData2.get(1);
                        if (goods2 != null) {
                            holder.iv_goods2.setVisibility(View.VISIBLE);
                            Glide.with(mActivity)
                                    .load(goods2.getImages())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_goods_default_small))
                                    .into(holder.iv_goods2);
                        } else {
                            holder.iv_goods2.setVisibility(View.GONE);
                        }
                    } else {
                        holder.iv_goods2.setVisibility(View.GONE);
                    }
                    if (listData2.size() > 2) {
                        PackageGoods goods3 = listData2.get(2);
                        if (goods3 != null) {
                            holder.iv_goods3.setVisibility(View.VISIBLE);
                            Glide.with(mActivity)
                                    .load(goods3.getImages())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_goods_default_small))
                                    .into(holder.iv_goods3);
                        } else {
                            holder.iv_goods3.setVisibility(View.GONE);
                        }
                    } else {
                        holder.iv_goods3.setVisibility(View.GONE);
                    }
                }
                // The listener is reattached on every bind so a recycled row always requests the
                // package of the item it now shows.
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 请求复合礼品物详情
                        Map<String, String> map = new HashMap<>();
                        map.put("application_client_type", "android");
                        map.put("user_id", userId);
                        // The package id of this row's item is what the presenter's
                        // getGiftCardGoodsList receives, and the answer arrives in
                        // getCardGoodsSuccess.
                        map.put("package_goods_id", data.getId());
                        mvpPresenter.getGiftCardGoodsList(map);
                    }
                });
            } catch (Exception e) {
                // Any exception while binding is logged and the method returns null instead of a
                // row.
                e.printStackTrace();
                view = null;
            }
            return view;
        }

        /**
         * Caches the row's child views so they are looked up only once per inflated row.
         */
        class ViewHolder {
            RelativeLayout rl_root = null;
            ImageView imageView = null;
            TextView tv_name = null;
            ImageView iv_goods1 = null;
            ImageView iv_goods2 = null;
            ImageView iv_goods3 = null;
            TextView tv_goodsTotal = null;
        }
    }

    // 复合礼品物详情
    private class BrowseAdapter2 extends BaseAdapter {
        /**
         * Same pattern as BrowseAdapter, but its rows are the goods inside one package shown in
         * the right drawer.
         */
        private Activity mActivity = null;
        private List<GiftCardGoods> mListData = null;

        public BrowseAdapter2(Activity activity) {
            mActivity = activity;
        }

        /**
         * Keeps the given list and redraws the list right away.
         */
        public void setData(List<GiftCardGoods> listData) {
            mListData = listData;
            notifyDataSetChanged();
        }

        public void clear() {
            mListData = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return mListData == null ? 0 : mListData.size();
        }

        @Override
        public GiftCardGoods getItem(int position) {
            // An out-of-range position or a null list is logged and yields null, which the
            // drawer's item click then passes on unchecked.
            GiftCardGoods data = null;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows through the ViewHolder tag, as BrowseAdapter does.
            View view = null;
            ViewHolder holder;
            try {
                if (convertView == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_gift_card_goods, null);
                    holder.imageView = (ImageView) view.findViewById(R.id.imageView);
                    holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                    holder.tv_spec = (TextView) view.findViewById(R.id.tv_spec);
                    holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                }
                GiftCardGoods data = mListData.get(position);
                holder.tv_name.setText(data.getTitle());
                holder.tv_spec.setText(data.getSpec());
                // The quantity is prefixed with a multiplication sign, so a num of 3 shows as ×3.
                holder.tv_num.setText("×" + data.getNum());
                // Uses the same small default image for both the placeholder and the error image.
                Glide.with(mActivity)
                        .load(data.getImages())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_goods_default_small)
                                .placeholder(R.drawable.ic_goods_default_small))
                        .into(holder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
                // On any exception the row is dropped and null is returned.
                view = null;
            }
            return view;
        }

        /**
         * Caches the four child views of a goods row.
         */
        class ViewHolder {
            ImageView imageView = null;
            TextView tv_name = null;
            TextView tv_spec = null;
            TextView tv_num = null;
        }
    }
}
