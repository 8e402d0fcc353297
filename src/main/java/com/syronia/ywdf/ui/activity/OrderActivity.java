/*
 * Hosts the user's order lists as five swipeable pages, with a matching row of five tab titles and
 * underlines. onCreate reads the starting page from the intent's "data" extra and calls
 * initViewPager. initViewPager creates the five list fragments, passes each the activity through
 * initData, and attaches them to the ViewPager. initTab keeps the tab row in step with the page:
 * it is called directly for the starting page, then from the page-change listener, which also
 * records tabIndex. Tab clicks only move the pager, and the listener does the highlighting.
 */
package com.syronia.ywdf.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syronia.ywdf.R;
import com.syronia.ywdf.adapter.BaseFragmentAdapter;
import com.syronia.ywdf.ui.BaseActivity;
import com.syronia.ywdf.ui.fragment.order.OrderListFragment0;
import com.syronia.ywdf.ui.fragment.order.OrderListFragment1;
import com.syronia.ywdf.ui.fragment.order.OrderListFragment2;
import com.syronia.ywdf.ui.fragment.order.OrderListFragment3;
import com.syronia.ywdf.ui.fragment.order.OrderListFragment4;

import java.util.ArrayList;

/**
 * 订单
 *
 */
public class OrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_title4)
    TextView tv_title4 = null;
    @BindView(R.id.view_line4)
    View view_line4 = null;
    @BindView(R.id.tv_title5)
    TextView tv_title5 = null;
    @BindView(R.id.view_line5)
    View view_line5 = null;
    @BindView(R.id.viewpager)
    ViewPager viewPager = null;

    private ArrayList<Fragment> fragmentList = null;
    private OrderListFragment0 orderListBaseFragment0 = null;
    private OrderListFragment1 orderListBaseFragment1 = null;
    private OrderListFragment2 orderListBaseFragment2 = null;
    private OrderListFragment3 orderListBaseFragment3 = null;
    private OrderListFragment4 orderListBaseFragment4 = null;

    /**
     * Index of the page being shown, 0 to 4; set from the intent extra and updated on each page
     * selection.
     */
    private int tabIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is caught and printed, so creation continues with whatever
        // was set up before the failure.
        try {
            setContentView(R.layout.activity_order);
            CacheActivity.addActivity(this);
            unbinder = ButterKnife.bind(this);
            tv_title.setText("我的订单");
            // Defaults to page 0 when the extra is missing.
            tabIndex = getIntent().getIntExtra("data", 0);
            initViewPager();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_back})
    public void onClickBack(View view) {
        finish();
    }

    /**
     * Each of the five tab handlers only changes the pager's page, and the highlight follows
     * through onPageSelected. Clicking the tab that is already selected fires no selection, so
     * nothing changes.
     */
    @OnClick({2131231378})
    public void onClickTab1(View view) {
        viewPager.setCurrentItem(0);
    }

    @OnClick({2131231379})
    public void onClickTab2(View view) {
        viewPager.setCurrentItem(1);
    }

    @OnClick({2131231380})
    public void onClickTab3(View view) {
        viewPager.setCurrentItem(2);
    }

    @OnClick({2131231381})
    public void onClickTab4(View view) {
        viewPager.setCurrentItem(3);
    }

    @OnClick({2131231382})
    public void onClickTab5(View view) {
        viewPager.setCurrentItem(4);
    }


    /**
     * The order of fragmentList fixes each fragment's page index, from OrderListFragment0 at page
     * 0 to OrderListFragment4 at page 4. This order matches the tab handlers and initTab's cases.
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        orderListBaseFragment0 = new OrderListFragment0();
        orderListBaseFragment1 = new OrderListFragment1();
        orderListBaseFragment2 = new OrderListFragment2();
        orderListBaseFragment3 = new OrderListFragment3();
        orderListBaseFragment4 = new OrderListFragment4();
        fragmentList.add(orderListBaseFragment0);
        fragmentList.add(orderListBaseFragment1);
        fragmentList.add(orderListBaseFragment2);
        fragmentList.add(orderListBaseFragment3);
        fragmentList.add(orderListBaseFragment4);
        // initData runs before the adapter is built, so every fragment has been given the activity
        // before the pager adds it.
        orderListBaseFragment0.initData(this);
        orderListBaseFragment1.initData(this);
        orderListBaseFragment2.initData(this);
        orderListBaseFragment3.initData(this);
        orderListBaseFragment4.initData(this);
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(mAdapter);
        // ViewPager clamps the item to the valid range. An extra of 7 therefore shows page 4,
        // while initTab(7) falls to the default case and no tab is highlighted.
        viewPager.setCurrentItem(tabIndex);
        // Called directly because the listener is only added below, so it is not notified of this
        // initial selection.
        initTab(tabIndex);
        // A limit of 5 covers the four neighbours any page can have, so all five fragments stay
        // alive and keep their loaded lists when swiped away.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                initTab(i);
                tabIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Bolds the selected tab's title and shows its underline, and sets every other tab to normal
     * weight with an INVISIBLE underline. INVISIBLE rather than GONE keeps each underline's space,
     * so the row does not shift. Indexes outside 0 to 4 change nothing.
     */
    private void initTab(int index) {
        switch (index) {
            case 0:
                tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.INVISIBLE);
                view_line3.setVisibility(View.INVISIBLE);
                view_line4.setVisibility(View.INVISIBLE);
                view_line5.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_line1.setVisibility(View.INVISIBLE);
                view_line2.setVisibility(View.VISIBLE);
                view_line3.setVisibility(View.INVISIBLE);
                view_line4.setVisibility(View.INVISIBLE);
                view_line5.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_title4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_line1.setVisibility(View.INVISIBLE);
                view_line2.setVisibility(View.INVISIBLE);
                view_line3.setVisibility(View.VISIBLE);
                view_line4.setVisibility(View.INVISIBLE);
                view_line5.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_title5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_line1.setVisibility(View.INVISIBLE);
                view_line2.setVisibility(View.INVISIBLE);
                view_line3.setVisibility(View.INVISIBLE);
                view_line4.setVisibility(View.VISIBLE);
                view_line5.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_title5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view_line1.setVisibility(View.INVISIBLE);
                view_line2.setVisibility(View.INVISIBLE);
                view_line3.setVisibility(View.INVISIBLE);
                view_line4.setVisibility(View.INVISIBLE);
                view_line5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, this replays a click on the back row, which is bound to
        // onClickBack and so calls finish().
        this.rl_back.performClick();
    }
}
