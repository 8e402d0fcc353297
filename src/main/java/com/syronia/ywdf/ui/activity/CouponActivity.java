/*
 * Shows the user's coupons on three swipeable tabs, one for each coupon status: "0", "1" and "4".
 * onCreate binds the views, builds the pager and sends a single list request through the
 * presenter. getCouponSuccess splits the response by status into three lists, hands each list to
 * its tab's adapter and shows that tab's placeholder when the list is empty. The per-tab list,
 * refresh layout, placeholder and adapter fields are only filled in when the pager instantiates
 * that page. A pull-to-refresh on any tab re-requests the whole list. The tab headers follow the
 * selected page through the click handlers and the page-change listener.
 */
package com.syronia.ywdf.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.model.MessageEvent;
import com.syronia.ywdf.mvp.MvpActivity;
import com.syronia.ywdf.mvp.model.buy.CouponDesc;
import com.syronia.ywdf.mvp.model.coupon.CouponModel;
import com.syronia.ywdf.mvp.model.coupon.HttpResultCoupon;
import com.syronia.ywdf.mvp.presenter.CouponPresenter;
import com.syronia.ywdf.mvp.view.CouponView;
import com.syronia.ywdf.utils.Arith;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的優惠券
 */
public class CouponActivity extends MvpActivity<CouponPresenter> implements CouponView {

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
    @BindView(R.id.tv_title3)
    TextView tv_title3 = null;
    @BindView(R.id.view_line3)
    View view_line3 = null;
    @BindView(R.id.viewpager)
    ViewPager viewPager = null;

    private SmartRefreshLayout smartRefreshLayout1 = null;
    private SmartRefreshLayout smartRefreshLayout2 = null;
    private SmartRefreshLayout smartRefreshLayout3 = null;

    private NoScrollListView listView1 = null;
    private NoScrollListView listView2 = null;
    private NoScrollListView listView3 = null;

    private RelativeLayout rl_null1 = null;
    private RelativeLayout rl_null2 = null;
    private RelativeLayout rl_null3 = null;

    private RecordAdapter recordAdapter1 = null;
    private RecordAdapter recordAdapter2 = null;
    private RecordAdapter recordAdapter3 = null;

    /**
     * Coupons split by status for the three tabs: "0" in the first, "1" in the second, "4" in the
     * third. Each response replaces these lists with new ones.
     */
    private List<CouponModel> dataList1 = null;//待使用
    private List<CouponModel> dataList2 = null;//已使用
    private List<CouponModel> dataList3 = null;//已过期

    /**
     * The three inflated page roots, kept in pager order; MyPagerAdapter indexes into this list.
     */
    private List<View> listViews = null;// Tab页面列表
    /**
     * Index of the selected tab, updated by onPageSelected. initViewPager reads it once to set the
     * starting page and header styling.
     */
    private int currIndex = 0;//当前页卡编号

    private String userId = null;//用户ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Registers this activity with CacheActivity; the coupon row's use button later calls
        // CacheActivity.finishActivity().
        CacheActivity.addActivity(this);
        // Must come after setContentView, because the generated binding searches the window's
        // decor view. It must also come before initViewPager, which uses the bound viewPager and
        // header views.
        unbinder = ButterKnife.bind(this);

        tv_title.setText("我的优惠券");

        // The stored user id becomes the user_id parameter of every coupon request.
        userId = sharedPreferencesManager.getString("user_info_id");

        // The pager and its page adapters are set up before the request, so the response has
        // adapters and refresh layouts to update.
        this.initViewPager();
        this.getCouponList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and detaches the header click listeners; a second unbind on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack(View v){
        this.finish();
    }

    @OnClick(R.id.rl_title1)
    public void onClickTab1(View v){
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rl_title2)
    public void onClickTab2(View v){
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.rl_title3)
    public void onClickTab3(View v){
        viewPager.setCurrentItem(2);
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void getCouponSuccess(HttpResultCoupon result) {
        // Stops whichever refresh started this request. Only the first tab's layout also gets
        // finishLoadmore. All three refresh layouts are expected to exist, because instantiateItem
        // has already created every page.
        smartRefreshLayout1.finishRefresh();
        smartRefreshLayout1.finishLoadmore();
        smartRefreshLayout2.finishRefresh();
        smartRefreshLayout3.finishRefresh();
        // Code 0 is success. -401 shows the message and then calls getToken(). Any other code only
        // shows the message, and the tabs keep their previous lists.
        if(result.getCode() == 0){
            dataList1 = new ArrayList<>();
            dataList2 = new ArrayList<>();
            dataList3 = new ArrayList<>();

            List<CouponModel> dataList = result.getData();
            if(dataList != null && !dataList.isEmpty()){
                for(CouponModel model : dataList){
                    String status = model.getStatus();
                    // Statuses other than "0", "1" and "4" go to no tab. For example, statuses [0,
                    // 4, 2, 0] give two coupons in the first tab, none in the second, one in the
                    // third, and the "2" is dropped.
                    if(status.equals("0")){
                        dataList1.add(model);
                    }else if(status.equals("1")){
                        dataList2.add(model);
                    }else if(status.equals("4")){
                        dataList3.add(model);
                    }
                }
            }
            // setData stores the list reference and redraws, so each response replaces a tab's
            // rows rather than appending to them.
            recordAdapter1.setData(dataList1);
            recordAdapter2.setData(dataList2);
            recordAdapter3.setData(dataList3);

            // The placeholder shows only while the tab's list is empty; it hides once rows exist.
            if(dataList1 != null && !dataList1.isEmpty()){
                rl_null1.setVisibility(View.GONE);
            }else{
                rl_null1.setVisibility(View.VISIBLE);
            }

            if(dataList2 != null && !dataList2.isEmpty()){
                rl_null2.setVisibility(View.GONE);
            }else{
                rl_null2.setVisibility(View.VISIBLE);
            }

            if(dataList3 != null && !dataList3.isEmpty()){
                rl_null3.setVisibility(View.GONE);
            }else{
                rl_null3.setVisibility(View.VISIBLE);
            }
        }else if(result.getCode() == -401){
            toastShow(result.getMsg());
            getToken();
        }else{
            toastShow(result.getMsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        smartRefreshLayout1.finishRefresh();
        smartRefreshLayout2.finishRefresh();
        smartRefreshLayout3.finishRefresh();
        toastShow(msg);
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponList() {
        // Every request asks for the full coupon list, whatever its status; the split into tabs
        // happens on the client in getCouponSuccess.
        Map<String,String> map = new HashMap<>();
        map.put("application_client_type", "android");
        map.put("application","1");
        map.put("user_id",userId);
        mvpPresenter.getUserCouponList(map);
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager(){
        listViews = new ArrayList<>();
        LayoutInflater mInflater = getLayoutInflater();
        // The same layout is inflated three times, giving three separate view trees that each have
        // their own listView, smartRefreshLayout and rl_null ids.
        listViews.add(mInflater.inflate(R.layout.viewpager_coupon_center1, null));
        listViews.add(mInflater.inflate(R.layout.viewpager_coupon_center1, null));
        listViews.add(mInflater.inflate(R.layout.viewpager_coupon_center1, null));

        viewPager.setAdapter(new MyPagerAdapter(listViews));
        // The page-change listener is attached only at the end of this method, so it does not run
        // for this first selection. That is why the header state is set here by hand.
        viewPager.setCurrentItem(currIndex);
        //设置tab的状态
        if(currIndex == 0){
            tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view_line1.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.INVISIBLE);
            view_line3.setVisibility(View.INVISIBLE);
        }else if(currIndex == 1){
            tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view_line1.setVisibility(View.INVISIBLE);
            view_line2.setVisibility(View.VISIBLE);
            view_line3.setVisibility(View.INVISIBLE);
        }else if(currIndex == 2){
            tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view_line1.setVisibility(View.INVISIBLE);
            view_line2.setVisibility(View.INVISIBLE);
            view_line3.setVisibility(View.VISIBLE);
        }
        // With three pages and a limit of 3, every page stays within the retained range. The pager
        // therefore does not destroy and re-instantiate pages, which would replace their adapters
        // with new, empty ones.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Serves the three prebuilt page views by position and, while doing so, captures each page's
     * widgets into the activity's per-tab fields.
     */
    public class MyPagerAdapter extends PagerAdapter {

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
            // Always 3 here, since initViewPager adds exactly three pages.
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Inserting at index 0 puts the new page first among the pager's children. The
            // container-wide findViewById calls below search children in order, so they find this
            // page's widgets before those of pages added earlier. For the three positions used,
            // position % 3 is just the position.
            Log.d("cc", "-------------------------position= "+position);
            if(position < 3){
                ((ViewPager) container).addView(mListViews.get(position % 3), 0);
            }
            //获取控件
            if(position == 0){
                // Any exception while setting up the first page is caught and ignored, so its
                // fields keep whatever was assigned before the failure.
                try{
                    listView1 = (NoScrollListView)container.findViewById(R.id.listView);
                    smartRefreshLayout1 = (SmartRefreshLayout)container.findViewById(R.id.smartRefreshLayout);
                    rl_null1 = (RelativeLayout)container.findViewById(R.id.rl_null);
                    //绑定数据
                    recordAdapter1 = new RecordAdapter(CouponActivity.this);
                    listView1.setAdapter(recordAdapter1);
                    //设置监听
                    smartRefreshLayout1.setOnRefreshListener(new OnRefreshListener() {
                        @Override
                        public void onRefresh(RefreshLayout refreshLayout) {
                            getCouponList();
                        }
                    });
                }catch(Exception ex){

                }
            }
            if(position == 1){
                listView2 = (NoScrollListView)container.findViewById(R.id.listView);
                smartRefreshLayout2 = (SmartRefreshLayout)container.findViewById(R.id.smartRefreshLayout);
                rl_null2 = (RelativeLayout)container.findViewById(R.id.rl_null);
                //绑定数据
                recordAdapter2 = new RecordAdapter(CouponActivity.this);
                listView2.setAdapter(recordAdapter2);
                //设置监听
                smartRefreshLayout2.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        getCouponList();
                    }
                });
            }
            if(position == 2){
                listView3 = (NoScrollListView)container.findViewById(R.id.listView);
                smartRefreshLayout3 = (SmartRefreshLayout)container.findViewById(R.id.smartRefreshLayout);
                rl_null3 = (RelativeLayout)container.findViewById(R.id.rl_null);
                //绑定数据
                recordAdapter3 = new RecordAdapter(CouponActivity.this);
                listView3.setAdapter(recordAdapter3);
                //设置监听
                smartRefreshLayout3.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        getCouponList();
                    }
                });
            }
            // The page view itself serves as the page key, which isViewFromObject matches by
            // identity.
            return mListViews.get(position % 3);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved or restored, so a recreated pager rebuilds its pages from
            // scratch.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Makes the selected tab's title bold and shows only its underline, matching the three
            // branches in initViewPager.
            switch (position) {
                case 0:
                    tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    view_line1.setVisibility(View.VISIBLE);
                    view_line2.setVisibility(View.INVISIBLE);
                    view_line3.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    view_line1.setVisibility(View.INVISIBLE);
                    view_line2.setVisibility(View.VISIBLE);
                    view_line3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    view_line1.setVisibility(View.INVISIBLE);
                    view_line2.setVisibility(View.INVISIBLE);
                    view_line3.setVisibility(View.VISIBLE);
                    break;
            }
            currIndex = position;
        }

    }

    /**
     * 优惠券列表
     */
    private class RecordAdapter extends BaseAdapter {

        /**
         * The activity is used to inflate rows and to read colors.
         */
        private Activity mActivity = null;

        private List<CouponModel> mListData = null;

        public RecordAdapter(Activity a) {
            this.mActivity = a;
        }

        /**
         * Keeps the caller's list by reference rather than copying it, then asks the list view to
         * redraw.
         */
        public void setData(List<CouponModel> list) {
            this.mListData = list;
            this.notifyDataSetChanged();
        }

        public void clear() {

            this.mListData = new ArrayList<>();
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before the first setData the list is null, and the tab shows no rows.
            if (mListData == null) {
                return 0;
            }
            return mListData.size();
        }

        @Override
        public CouponModel getItem(int position) {
            // An out-of-range position or a missing list is caught and logged, and null is
            // returned instead of an exception.
            CouponModel model = null;
            try {
                model = mListData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return model;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // stays null only when no row could be obtained
            View result = null;
            // If binding throws, the row obtained so far is returned as it is.
            try{
                ViewHolder vHolder = null;
                View row;
                // New rows inflate the item layout and cache their child views in a ViewHolder
                // stored as the row's tag; recycled rows get their holder back from that tag.
                if(convertView == null){
                    vHolder = new ViewHolder();
                    row = LayoutInflater.from(this.mActivity).inflate(R.layout.list_item_coupon, null);

                    vHolder.ll_root = row.findViewById(R.id.ll_root);
                    vHolder.ll_use = row.findViewById(R.id.ll_use);
                    vHolder.tv_use_status = row.findViewById(R.id.tv_use_status);
                    vHolder.tv_name = row.findViewById(R.id.tv_name);
                    vHolder.tv_discount = row.findViewById(R.id.tv_discount);
                    vHolder.tv_limit = row.findViewById(R.id.tv_limit);
                    vHolder.tv_date = row.findViewById(R.id.tv_date);
                    vHolder.tv_range = row.findViewById(R.id.tv_range);

                    row.setTag(vHolder);
                }else{
                    row = convertView;
                    vHolder = (ViewHolder) row.getTag();
                }
                result = row;

                final CouponModel model = this.mListData.get(position);

                final String status = model.getStatus();
                String discount_type = model.getDiscount_type();
                // An unused coupon's background depends on discount_type: "1" and "2" each have
                // their own drawable, and any other type gets the third. Used and expired coupons
                // get a single background per status.
                if(status.equals("0")){//待使用
                    if(discount_type.equals("1")){
                        vHolder.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive);
                    }else if(discount_type.equals("2")){
                        vHolder.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive2);
                    }else{
                        vHolder.ll_root.setBackgroundResource(R.drawable.bg_coupon_receive3);
                    }
                    vHolder.tv_use_status.setText("去使用");
                    vHolder.tv_use_status.setTextColor(mActivity.getResources().getColor(R.color.colorTheme));
                }else if(status.equals("1")){//已使用
                    vHolder.ll_root.setBackgroundResource(R.drawable.bg_coupon_used);
                    vHolder.tv_use_status.setText("已使用");
                    vHolder.tv_use_status.setTextColor(mActivity.getResources().getColor(R.color.gray_77));
                }else if(status.equals("4")) {//已过期
                    vHolder.ll_root.setBackgroundResource(R.drawable.bg_coupon_invalid);
                    vHolder.tv_use_status.setText("已过期");
                    vHolder.tv_use_status.setTextColor(mActivity.getResources().getColor(R.color.gray_dd));
                }

                double discount_value = Arith.parseD(model.getDiscount_value());
                Arith.parseD(model.getLimit_value());
                String limit_type = model.getLimit_type();

                String name = null;
                String descDiscount = null;
                String descDate = null;
                String descGoods = null;
                String descLimit = null;
                if(model != null){
                    name = model.getCoupon_name();
                    CouponDesc desc = model.getCoupon_desc();
                    if(desc != null){
                        descDiscount = desc.getDiscount();
                        descDate = desc.getDate();
                        descGoods = desc.getGoods();
                        descLimit = desc.getLimit();
                    }
                }

                // For discount type "1", the amount is formatted with no decimals, so a value of
                // 20.0 shows as "¥ 20". Any other type shows the server-supplied discount text
                // instead.
                if(!TextUtils.isEmpty(discount_type) && discount_type.equals("1")){
                    vHolder.tv_discount.setText("¥ "+String.format("%.00f",discount_value));
                }else{
                    vHolder.tv_discount.setText(descDiscount);
                }
                // A limit_type of "0" gets the fixed no-threshold label; otherwise the
                // description's limit text is shown.
                if(!TextUtils.isEmpty(limit_type) && limit_type.equals("0")){//无门槛
                    vHolder.tv_limit.setText("无门槛券");
                }else{
                    vHolder.tv_limit.setText(descLimit);
                }
                vHolder.tv_name.setText(name);
                // When coupon_desc is absent, the date and range stay null, and string
                // concatenation shows the word null after each label.
                vHolder.tv_date.setText("有效期："+descDate);
                vHolder.tv_range.setText("适用范围："+descGoods);

                // The listener is set again on every bind, so a recycled row captures the status
                // of the coupon it now shows. Only status "0" reacts: it calls
                // CacheActivity.finishActivity() and posts a show_main MessageEvent with value 0
                // on the default EventBus.
                vHolder.ll_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(status.equals("0")){
                            CacheActivity.finishActivity();
                            EventBus.getDefault().post(new MessageEvent("show_main",0));
                        }
                    }
                });
                result = row;
            }catch(Exception ex){
                ex.printStackTrace();
            }
            return result;
        }

        /**
         * Caches one row's child views so recycled rows skip the findViewById lookups.
         */
        class ViewHolder{
            LinearLayout ll_root;
            LinearLayout ll_use;
            TextView tv_use_status;
            TextView tv_name;
            TextView tv_discount;
            TextView tv_limit;
            TextView tv_date;
            TextView tv_range;
        }

    }
}
