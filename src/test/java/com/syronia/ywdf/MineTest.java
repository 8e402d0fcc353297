/*
 * Robolectric tests of the mine tab and the screens reached from it: settings and logout, a
 * company user's account switch, balance and point records, recharge, coupons, and customer
 * service with feedback. Each test logs in with loginToMine and comes back to the mine tab. It
 * then compares the screen with the records in the shop store. Helpers count list rows, find the
 * ViewPager page on screen and take a store list's last record, which keeps checks on paged
 * screens and new records short.
 */
package com.syronia.ywdf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.syronia.ywdf.server.Store;
import com.syronia.ywdf.ui.activity.CouponReceiveActivity;
import com.syronia.ywdf.utils.SharedPreferencesManager;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The mine tab and settings, the wallet, coupons, customer service. */
public class MineTest extends ShopTestBase {

    /**
     * Logs in through the app's own login, opened from the mine tab, and comes back to it; a
     * company user picks an account.
     */
    private void loginToMine(String mobile, String... account) {
        login(mobile);
        for (String choice : account) {
            // Account choices are tapped in the order given; the company user passes ll_business.
            phone.tap(choice);
        }
        phone.tap("ll_nav4_mine");
    }

    private int rows(View root) {
        // Counts the adapter's items, not child views, so rows laid out off screen count too.
        return ((ListView) root.findViewById(R.id.listView)).getAdapter().getCount();
    }

    private int rows() {
        return rows(phone.activity().getWindow().getDecorView());
    }

    private JsonObject last(String list) {
        List<JsonObject> items = store().list(list);
        // Throws on an empty list; callers use it only after an action has added a record.
        return items.get(items.size() - 1);
    }

    /** The pager page on screen. */
    private View page() {
        ViewPager pager = phone.activity().findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays its pages side by side, so the page whose left edge equals the
            // pager's scroll offset is the one showing. For example, with 480-wide pages, the
            // second page at left 480 is shown when scrollX is 480.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    private void click(View v) {
        // Clicking the view object directly reaches ids that appear on several pager pages, where
        // tapping by id could hit the wrong page.
        v.performClick();
        phone.waitIdle();
    }

    private int orders(String status) {
        int n = 0;
        for (JsonObject o : store().list("orders")) {
            // Adds one for each order of user 1 whose status string equals the given status.
            n += "1".equals(Store.str(o, "user_id")) && status.equals(Store.str(o, "status")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void mineTabShowsTheUsersFiguresAndSettingsLogsOut() {
        loginToMine("13800000001");
        String screen = assertShows("tv_nickname: 小禾", "tv_balance: ¥128.50", "tv_num_coupon: 1", "tv_point: 320",
                "tv_num_msg: 2");
        for (String[] badge : new String[][]{{"tv_num_unPay", "1"}, {"tv_num_unDelivery", "2"}, {"tv_num_unReceive", "3"}}) {
            int n = orders(badge[1]);
            // A badge must show its count exactly when user 1 has orders in that status. For
            // example, two orders of status "2" give "tv_num_unDelivery: 2". With none, the badge
            // text must be absent.
            assertEquals(n > 0, screen.contains(badge[0] + ": " + n));
        }
        SharedPreferencesManager prefs = new SharedPreferencesManager(phone.activity());
        String token = prefs.getString("token");
        phone.tap("rl_set");
        phone.tap("bt_logout");
        assertShows("tv_nickname: 未登录", "tv_balance: ¥ 0.00", "tv_point: 0");
        // Nothing ties the device to the user any more.
        assertEquals("", prefs.getString("user_info_mobile"));
        // Logout must leave a different token in preferences than the logged-in one.
        assertFalse(token.equals(prefs.getString("token")));
        phone.tap("rl_set");
        // Logged out, settings offers no logout button.
        assertFalse(phone.screen().contains("bt_logout"));
        phone.back();
        // The new token works at once.
        phone.tap("ll_service_support");
        // The FAQ still loads right after logout, with no text about the token on screen.
        assertFalse(assertShows("订单问题", "如何取消订单？").contains("token"));
    }

    @Test
    public void companyUserSwitchesBetweenItsAccounts() {
        loginToMine("13800000002", "ll_business");
        assertShows("禾丰商贸有限公司", "tv_credit: 5000.00", "tv_account_status: 个人账户");
        phone.tap("ll_status");
        String screen = assertShows("tv_account_status: 企业账户");
        // The company account hides the credit line, and the server user's user_type becomes "1".
        assertFalse(screen.contains("tv_credit"));
        assertEquals("1", Store.str(store().users.get("2"), "user_type"));
        phone.tap("ll_status");
        assertShows("tv_account_status: 个人账户", "tv_credit: 5000.00");
        phone.tap("rl_set");
        phone.tap("bt_logout");
        assertFalse(assertShows("tv_nickname: 未登录").contains("tv_credit"));
    }

    @Test
    public void balanceAndPointsShowTheirRecentAndAllRecords() {
        loginToMine("13800000001");
        phone.tap("ll_balance");
        assertShows("tv_current: 128.50", "订单支付", "-35.00", "线上充值", "+100.00");
        // The recent view shows 10 rows.
        assertEquals(10, rows());
        phone.tap("ll_more");
        assertShows("余额记录", "储值卡", "+200.00");
        // The full record list also starts at 10 rows; pulling up loads the next page, which holds
        // one more row.
        assertEquals(10, rows());
        phone.pull("smartRefreshLayout", "up");
        assertEquals(11, rows());
        phone.back();
        phone.back();
        phone.tap("ll_point");
        assertShows("tv_current: 320", "订单完成赠送", "+20", "积分抵扣", "-50");
        // Points show 2 recent rows; the full list below has 3.
        assertEquals(2, rows());
        phone.tap("ll_more");
        assertShows("注册赠送", "+350");
        assertEquals(3, rows());
    }

    @Test
    public void rechargeGoesToPaymentWhichAnswersUnpaid() {
        loginToMine("13800000001");
        phone.tap("ll_balance");
        phone.tap("ll_recharge");
        phone.tap("bt_recharge");
        assertShows("请输入充值金额");
        // An empty amount is refused before any recharge record exists in the store.
        assertFalse(store().seed.has("recharges"));

        phone.type("et_money", "50");
        phone.tap("bt_recharge");
        assertShows("充值失败", "tv_title1: 支付宝充值");
        assertEquals("50.00", Store.str(last("recharges"), "money"));
        // An input of 50 is stored as "50.00". The first tab's recharge carries payment_id 11, and
        // the WeChat tab below carries 19.
        assertEquals("11", Store.str(last("recharges"), "payment_id"));

        phone.tap("微信充值");
        ((EditText) page().findViewById(R.id.et_money)).setText("30");
        click(page().findViewById(R.id.bt_recharge));
        assertEquals("30.00", Store.str(last("recharges"), "money"));
        assertEquals("19", Store.str(last("recharges"), "payment_id"));
        // The payment never succeeds, so the balance stays at its seed value.
        assertEquals("128.50", Store.str(store().users.get("1"), "available_balance"));
    }

    @Test
    public void couponsSplitByStateAndAReceivedCouponJoinsThem() {
        loginToMine("13800000001");
        phone.tap("ll_coupon");
        assertShows("满100减10", "去使用");
        // The unused tab holds one coupon at first.
        assertEquals(1, rows(page()));
        phone.tap("rl_title3");
        assertShows("无门槛5元", "已过期");
        phone.back();

        // As the home tab's banner of kind 5 opens it.
        phone.activity().startActivity(new Intent(phone.activity(), CouponReceiveActivity.class));
        phone.waitIdle();
        assertShows("领券中心", "满100减10", "无门槛5元", "茶叶9折");
        // The receive button at index 1 is for a coupon the user already holds, so it is refused.
        // The one at index 2 is received, and the unused tab then shows two.
        phone.tap("ll_receive", 1);
        assertShows("您已领取过该优惠券");
        phone.tap("ll_receive", 2);
        phone.tap("查看优惠券");
        assertEquals(2, rows(page()));
    }

    // Robolectric's native BitmapFactory.decodeFile needs java.io opened to it (Java 17).
    @Test
    public void customerServiceAnswersAndFeedbackSendsTextAndPhoto() throws Exception {
        loginToMine("13800000001");
        phone.tap("ll_service_support");
        phone.tap("如何取消订单？");
        assertShows("待付款的订单可在订单详情中取消。");
        phone.tap("支付问题");
        assertShows("支持哪些支付方式？");

        phone.tap("bt_left");
        phone.tap("bt_submit");
        assertShows("请填写问题描述");
        phone.type("et_content", "页面打不开");
        phone.type("et_phone", "12345");
        phone.tap("bt_submit");
        assertShows("电话号码格式不正确");

        // The camera app writes the photo where it was asked to, and answers OK.
        phone.tap("imageView_photo");
        phone.tap("拍照");
        Activity feedback = phone.activity();
        File picture = new File(feedback.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.pick(picture);
        ViewGroup grid = feedback.findViewById(R.id.gridView_photo);
        // The grid fills after the pick returns, so the loop waits up to 50 idle rounds for a
        // second child before checking.
        for (int i = 0; i < 50 && grid.getChildCount() < 2; i++) {
            phone.waitIdle();
        }
        assertEquals(2, grid.getChildCount());

        phone.type("et_phone", "13800000001");
        phone.tap("bt_submit");
        assertShows("提交成功", "CustomerServiceActivity");
        JsonObject sent = last("feedbacks");
        assertEquals("页面打不开", Store.str(sent, "desc"));
        // The feedback's images field holds the last upload's URL, and that upload is tagged with
        // the place "feedback".
        assertEquals(Store.str(last("uploads"), "url"), Store.str(sent, "images"));
        assertEquals("feedback", Store.str(last("uploads"), "place"));
    }
}
