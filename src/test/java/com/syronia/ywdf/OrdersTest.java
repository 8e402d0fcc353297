/*
 * Robolectric tests of the order screens as seed user 1: the tabs by state, cancelling and
 * confirming receipt, the detail screen's address change, call and delete, logistics, and a review
 * with a photo. Each test logs in through the mine tab, opens an order entry, acts through the
 * views, and checks order statuses in the shop store.
 */
package com.syronia.ywdf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syronia.ywdf.ui.activity.LogisticsActivity;
import com.syronia.ywdf.ui.activity.OrderDetailActivity;
import com.syronia.ywdf.ui.activity.ReviewsEditActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders' tabs, an order's detail, its logistics and its review, as user 1 of the seed. */
public class OrdersTest extends ShopTestBase {

    private void logIn() {
        phone.tap("ll_nav4_mine");
        phone.tap("ll_login_mobile");
        phone.type("et_mobile", "13800000001");
        phone.tap("iv_next");
        // Types the code the seed holds for the number; no submit tap follows.
        phone.type("verifyCodeView", store().seed.getAsJsonObject("verify_codes").get("13800000001").getAsString());
    }

    /** Logs in and opens the mine tab's order entry of that id. */
    private void openOrders(String entry) {
        logIn();
        // Login leaves the mine tab, so the tab is tapped again to reach its order entries.
        phone.tap("ll_nav4_mine");
        phone.tap(entry);
    }

    private String status(String orderId) {
        JsonObject order = store().find("orders", orderId);
        // Returns null once the order is gone from the store, which the delete check relies on.
        return order == null ? null : order.get("status").getAsString();
    }

    @Test
    public void eachTabListsTheUsersOrdersInItsState() {
        openOrders("ll_order_unMoney");
        String unpaid = assertShows("我的订单", "待付款", "每日坚果礼盒 750g", "原味瓜子 500g");
        // The unpaid tab must show neither a to-ship state nor the rice order.
        assertFalse(unpaid.contains("tv_state: 待发货") || unpaid.contains("东北五常大米"));
        phone.back();
        phone.tap("ll_order_unDelivery");
        assertShows("tv_state: 待发货", "东北五常大米 5kg");
        phone.back();
        phone.tap("ll_order_unReceive");
        assertShows("tv_state: 待收货", "鲜榨橙汁 1L×6", "压榨花生油 5L");
        phone.back();
        phone.tap("ll_order_return");
        String done = assertShows("tv_state: 交易完成", "明前龙井 250g", "评价");
        assertFalse(done.contains("tv_state: 待收货"));
    }

    @Test
    public void cancelledAndReceivedOrdersMoveToTheirTabs() {
        openOrders("rl_order_all");
        phone.tap("取消订单");
        assertShows("确定要取消订单吗？");
        phone.tap("bt_confirm");
        // The first cancel button belongs to order 7, and cancelling sets its status to "5".
        assertEquals("5", status("7"));
        assertShows("tv_state: 交易取消");
        phone.back();
        phone.tap("ll_order_unMoney");
        String unpaid = phone.screen();
        // Order 7 held the nut gift box, so only the sunflower seed order stays unpaid.
        assertTrue(unpaid.contains("原味瓜子 500g") && !unpaid.contains("每日坚果礼盒 750g"));
        phone.back();
        phone.tap("ll_order_unReceive");
        phone.tap("确认收货");
        phone.tap("bt_confirm");
        // Confirming receipt sets order 4 to status "4", which moves its juice from the to-receive
        // tab to the completed tab.
        assertEquals("4", status("4"));
        assertFalse(phone.screen().contains("鲜榨橙汁 1L×6"));
        phone.back();
        phone.tap("ll_order_return");
        assertShows("鲜榨橙汁 1L×6", "明前龙井 250g");
    }

    @Test
    public void detailCancelsDeletesChangesAddressAndCalls() {
        JsonObject address = new JsonParser().parse("{\"id\":\"2\",\"name\":\"阿禾\",\"tel\":\"13900000009\",\"province\":\"310000\","
                + "\"city\":\"310100\",\"county\":\"310104\",\"province_name\":\"上海市\",\"city_name\":\"上海市\","
                + "\"county_name\":\"徐汇区\",\"address\":\"漕溪路 8 号\",\"is_default\":\"0\"}").getAsJsonObject();
        // Gives user 1 a second address before login, so the address picker has one to switch to.
        store().users.get("1").getAsJsonArray("addresses").add(address);
        openOrders("rl_order_all");
        phone.tap("共2件商品");
        assertTrue(phone.activity() instanceof OrderDetailActivity);
        assertShows("等待买家付款", "文三路 100 号");

        phone.tap("bt_address");
        phone.tap("漕溪路 8 号");
        assertShows("修改地址成功", "上海市上海市徐汇区漕溪路 8 号", "阿禾");

        // With CALL_PHONE granted, the contact button starts an ACTION_CALL intent. The test reads
        // it back with getNextStartedActivity.
        shadowOf(phone.activity().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.activity().findViewById(R.id.bt_contact).performClick();
        Intent call = shadowOf(phone.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // The first tap cancels the order. The same button then reads "delete", and its second tap
        // removes order 7 and leaves the detail screen.
        phone.tap("bt_white");
        assertShows("交易取消", "删除订单");
        phone.tap("bt_white");
        assertNull(status("7"));
        assertFalse(phone.activity() instanceof OrderDetailActivity);
    }

    @Test
    public void logisticsShowsTheTraceOfAShippedOrderOnly() {
        openOrders("ll_order_unReceive");
        phone.tap("查看物流");
        assertTrue(phone.activity() instanceof LogisticsActivity);
        assertShows("顺丰速运", "SF10404", "运输中", "快件已到达杭州西湖营业点", "商家已发货，快件已揽收");
        phone.back();
        // Opens logistics directly for order 6, which has not shipped.
        phone.activity().startActivity(new Intent(phone.activity(), LogisticsActivity.class).putExtra("data", "6"));
        phone.waitIdle();
        assertShows("订单尚未发货");
    }

    @Test
    public void reviewWithAPhotoIsSavedOnce() throws Exception {
        openOrders("ll_order_return");
        phone.tap("评价");
        Activity edit = phone.activity();
        assertTrue(edit instanceof ReviewsEditActivity);
        phone.tap("bt_submit");
        // Submitting without a star rating is refused.
        assertShows("请为商品评分");

        phone.tap("rl_star4");
        phone.type("et_comment", "茶香浓郁");
        phone.tap("imageView_photo");
        phone.tap("从相册选择");
        // The gallery answers with a picture that the media store finds at its file.
        File picture = new File(edit.getCacheDir(), "tea.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 JPEG in the cache dir is the file the gallery pick answers with.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        phone.pick(picture);
        phone.tap("bt_submit");
        assertFalse(phone.activity() instanceof ReviewsEditActivity);

        List<JsonObject> reviews = store().list("reviews");
        JsonObject review = reviews.get(reviews.size() - 1);
        assertEquals("4", review.get("rating").getAsString());
        assertEquals("茶香浓郁", review.get("content").getAsString());
        assertTrue(review.get("images").getAsString().contains("/upload/"));
        // Reviewing order 1 sets its user_is_comments to "1".
        assertEquals("1", store().find("orders", "1").get("user_is_comments").getAsString());
        phone.tap("已评价");
        // Tapping the reviewed button does not open the editor again, so a review is saved once.
        assertFalse(phone.activity() instanceof ReviewsEditActivity);
    }
}
