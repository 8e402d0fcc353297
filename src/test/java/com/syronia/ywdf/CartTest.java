/*
 * Exercises the cart tab, the order confirmation and the pay screens, checking the money shown
 * against the cart, order and balance values kept in store(). Each test logs in as user "1", whose
 * seed cart holds two lines: the first at ¥128.00 with quantity 2, the second at ¥298.00 with
 * quantity 1. Payment replies can come back on other threads, so after a submit the tests poll
 * with waitFor until the expected screen is on top.
 */
package com.syronia.ywdf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syronia.ywdf.server.Store;
import com.syronia.ywdf.ui.activity.OrderConfirmActivity;
import com.syronia.ywdf.ui.activity.PayActivity;
import com.syronia.ywdf.ui.activity.PayFailActivity;
import com.syronia.ywdf.ui.activity.PaySuccessActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart tab, the order confirmation with its payments, and the pay screens. */
public class CartTest extends ShopTestBase {

    private JsonObject user() {
        return store().users.get("1");
    }

    private JsonArray cart() {
        return user().getAsJsonArray("cart");
    }

    /** The newest order (the seed holds older ones). */
    private JsonObject lastOrder() {
        List<JsonObject> orders = store().list("orders");
        return orders.get(orders.size() - 1);
    }

    /** Lets the app run until that screen is on top: some answers come back on threads of their own. */
    private void waitFor(Class<?> screen) {
        // Polls at most ten idle passes; on timeout the assertion message carries the screen text.
        for (int i = 0; i < 10 && !screen.isInstance(phone.activity()); i++) {
            phone.waitIdle();
        }
        assertTrue(phone.screen(), screen.isInstance(phone.activity()));
    }

    /** Logs in through the app's own login (the mine tab then reads the user), then opens the cart tab. */
    private void loginAndOpenCart() {
        login("13800000001");
        phone.tap("ll_nav4_mine");
        phone.tap("ll_nav3_cart");
    }

    @Test
    public void cartSelectChangeQuantityAndDelete() {
        loginAndOpenCart();
        assertShows("每日坚果礼盒 750g", "明前龙井 250g", "¥ 0.00", "(共0件)");
        phone.tap("button_order");
        // With no line checked, the order button leaves MainActivity on top.
        assertTrue("nothing chosen, nothing bought", phone.activity().getClass().getSimpleName().equals("MainActivity"));

        // Checking the first line gives 2 × 128 = ¥256.00; one more piece makes 3 × 128 = ¥384.00,
        // and the stored quantity follows.
        phone.tap("rl_check");
        assertShows("¥ 256.00", "(共2件)");
        phone.tap("bt_add");
        assertShows("¥ 384.00", "(共3件)");
        assertEquals("3", Store.str(cart().get(0).getAsJsonObject(), "stock"));
        phone.tap("ll_selectAll");
        // Selecting all adds the second line: 384 + 298 = ¥682.00 for 4 pieces.
        assertShows("¥ 682.00", "(共4件)");

        phone.tap("tv_manage");
        // Deleting goes through a confirmation dialog, and after these taps only one line is
        // removed, leaving the line of goods "5".
        phone.tap("ll_deleteAll");
        phone.tap("rl_check");
        phone.tap("bt_delete");
        phone.tap("bt_confirm");
        assertEquals(1, cart().size());
        assertEquals("5", Store.str(cart().get(0).getAsJsonObject(), "goods_id"));
    }

    @Test
    public void typedQuantityOverTheLimitIsRefusedAndAnEmptyOneSendsNothing() {
        loginAndOpenCart();
        phone.type("et_num", "12");
        // Twelve is over the limit, so the field falls back to the line's quantity of 2.
        assertShows("超出限购数量", "et_num: 2");
        // After the field is cleared, one add and one reduce leave the stored quantity at 2.
        phone.type("et_num", "");
        phone.tap("bt_add");
        phone.tap("bt_reduce");
        assertEquals("2", Store.str(cart().get(0).getAsJsonObject(), "stock"));
    }

    @Test
    public void checkoutWithAlipayCreatesAnUnpaidOrderAndFails() {
        loginAndOpenCart();
        phone.tap("ll_selectAll");
        phone.tap("button_order");
        waitFor(OrderConfirmActivity.class);
        // 2 × 128 + 298 = ¥554.00 of goods, free shipping, minus a ¥10 coupon gives ¥544.00 to
        // pay.
        assertShows("小禾", "浙江省杭州市西湖区 文三路 100 号", "¥ 554.00", "快递 免邮", "优惠券 -¥10.00", "¥544.00");
        phone.tap("bt_submit");
        assertShows("请选择支付方式");

        phone.tap("rl_payType");
        phone.tap("rb_alipay");
        phone.tap("bt_confirm");
        phone.tap("bt_submit");
        waitFor(PayFailActivity.class);
        // Alipay cannot complete here, yet the order stays saved unpaid with status "1", the cart
        // is emptied and the balance keeps its seed value.
        JsonObject order = lastOrder();
        assertEquals("1", Store.str(order, "status"));
        assertEquals("544.00", Store.str(order, "pay_price"));
        assertEquals(0, cart().size());
        assertEquals("128.50", Store.str(user(), "available_balance"));
    }

    @Test
    public void balancePaymentChecksThePayPasswordAndPaysTheOrder() {
        // Stores the pay password as its MD5 and gives a balance large enough to cover the whole
        // order.
        user().addProperty("pay_password", Store.md5("123456"));
        user().addProperty("available_balance", "600.00");
        loginAndOpenCart();
        phone.tap("ll_selectAll");
        phone.tap("button_order");
        waitFor(OrderConfirmActivity.class);
        phone.tap("rl_coupon");
        phone.tap("满100减10");
        phone.tap("iv_balanceSwitch");
        // With the balance on, ¥544.00 of the ¥600.00 is used, leaving ¥0.00 to pay another way.
        assertShows("共¥600.00,使用¥544.00", "¥0.00");

        int orders = store().list("orders").size();
        phone.tap("bt_submit");
        // A wrong password creates no order and reports the attempts left.
        phone.type("payPwdView", "111111");
        assertShows("支付密码错误，还可输入5次");
        assertEquals(orders, store().list("orders").size());
        phone.type("payPwdView", "123456");
        waitFor(PaySuccessActivity.class);
        JsonObject order = lastOrder();
        assertEquals("2", Store.str(order, "status"));
        assertEquals("544.00", Store.str(order, "balance_price"));
        // 600.00 − 544.00 = 56.00; the coupon used gets status "1".
        assertEquals("56.00", Store.str(user(), "available_balance"));
        assertEquals("1", Store.str(user().getAsJsonArray("coupons").get(0).getAsJsonObject(), "status"));
    }

    @Test
    public void payScreenNeedsAPayTypeAndEndsOnTheFailScreen() {
        loginAndOpenCart();
        // Seed order "7" is unpaid; its main order number and total go in the two extras the pay
        // screen reads.
        JsonObject order = store().find("orders", "7");
        // as the order list opens it for an unpaid order
        Intent intent = new Intent(phone.activity(), PayActivity.class);
        intent.putExtra("data", Store.str(order, "main_order_no"));
        intent.putExtra("data2", Store.str(order, "total_price"));
        phone.activity().startActivity(intent);
        phone.waitIdle();
        assertShows("¥187.00");
        phone.tap("bt_pay");
        assertShows("请选择支付方式");
        // no WeChat app takes the request: the screen stays
        phone.tap("ll_wepay");
        phone.tap("bt_pay");
        assertTrue(phone.activity() instanceof PayActivity);
        phone.tap("ll_alipay");
        phone.tap("bt_pay");
        waitFor(PayFailActivity.class);
        // The failed Alipay payment leaves the order unpaid.
        assertEquals("1", Store.str(order, "status"));
    }
}
