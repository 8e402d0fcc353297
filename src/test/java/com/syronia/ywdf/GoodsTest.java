/*
 * Drives the goods page and the favourites list as a user and as a guest, checking toasts, view
 * states and the user's cart and favors arrays in store(). Login goes through the phone-number
 * screen with the verify code read from the seed. Goods pages are opened with the Intent the app
 * builds. The seed user starts with two cart lines and two favourites, so a newly added cart line
 * or favourite lands at index 2.
 */
package com.syronia.ywdf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lwkandroid.widget.ninegridview.NineGridView;
import com.syronia.ywdf.server.Store;
import com.syronia.ywdf.ui.activity.FavorActivity;
import com.syronia.ywdf.ui.activity.GoodsActivity;
import com.syronia.ywdf.ui.activity.LoginActivity;
import com.syronia.ywdf.ui.activity.OrderConfirmActivity;
import com.syronia.ywdf.ui.activity.PhotoActivity;
import com.syronia.ywdf.ui.activity.ReviewsListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The goods page (spec popup, cart, buy now, favour, share, reviews, photos) and the favourites. */
public class GoodsTest extends ShopTestBase {

    private JsonObject user() {
        return store().users.get("1");
    }

    /** Logs in through the app's own login, opened from the mine tab. */
    private void login() {
        phone.tap("ll_nav4_mine");
        loginHere();
    }

    /** Logs in on the login screen shown. */
    private void loginHere() {
        phone.tap("手机号登录");
        phone.type("et_mobile", "13800000001");
        phone.tap("iv_next");
        // The code is taken from the seed's verify_codes map, so no code has to be received.
        phone.type("verifyCodeView", store().seed.getAsJsonObject("verify_codes").get("13800000001").getAsString());
    }

    /** Opens the goods page with the Intent its callers build. */
    private void openGoods(String id) {
        Intent intent = new Intent(phone.activity(), GoodsActivity.class);
        // The goods id goes as the string extra "data".
        intent.putExtra("data", id);
        phone.activity().startActivity(intent);
        phone.waitIdle();
    }

    private String text(int id) {
        return ((TextView) phone.activity().findViewById(id)).getText().toString();
    }

    @Test
    public void goodsFromHomeAddsTheChosenSpecToTheCart() {
        login();
        phone.tap("ll_nav1_home");
        phone.tap("每日坚果礼盒 750g");
        // The home tile opens the goods page showing the price, the original price and both
        // reviews.
        assertShows("每日坚果礼盒 750g", "¥128.00", "¥168.00", "商品评价(2)", "阿**青", "送人很体面");
        phone.tap("rl_share");
        // Sharing to a friend leaves the goods page on top.
        phone.tap("微信好友");
        assertTrue(phone.activity() instanceof GoodsActivity);

        phone.tap("button_add_cart");
        // Choosing the 1000g value changes the price to ¥138.00 and shows its stock of 40.
        phone.tap("1000g");
        assertShows("¥138.00", "(库存40)", "已选:1000g");
        // One add raises the quantity from 1 to 2, which the stored line keeps.
        phone.tap("bt_add");
        phone.tap("bt_submit");
        assertShows("加入购物车成功");
        // The cart badge counts lines: the two seeded plus this one.
        assertEquals("3", text(R.id.tv_num_cart));
        JsonArray cart = user().getAsJsonArray("cart");
        JsonObject line = cart.get(2).getAsJsonObject();
        assertEquals("1", Store.str(line, "goods_id"));
        assertEquals("2", Store.str(line, "stock"));
        assertEquals("1000g", Store.str(line.getAsJsonArray("spec").get(0).getAsJsonObject(), "value"));
    }

    @Test
    public void buyNowOpensOrderConfirmationWithTheChosenSpec() {
        login();
        openGoods("5");
        phone.tap("button_buy_now");
        phone.tap("500g");
        phone.tap("bt_submit");
        assertTrue(phone.activity() instanceof OrderConfirmActivity);
        Intent intent = phone.activity().getIntent();
        assertEquals("5", intent.getStringExtra("goods_id"));
        // Buy now skips the cart and passes the goods id, quantity and chosen spec as string
        // extras to the confirmation.
        assertEquals("1", intent.getStringExtra("stock"));
        assertTrue(intent.getStringExtra("spec").contains("500g"));
        assertShows("明前龙井 250g");
    }

    @Test
    public void favourTogglesOnTheGoodsPage() {
        login();
        openGoods("2");
        RecyclerView detail = phone.activity().findViewById(R.id.recyclerView_detail);
        // The detail list must have laid out one item with a real height.
        assertEquals(1, detail.getChildCount());
        assertTrue(detail.getHeight() > 0);
        phone.tap("ll_favor");
        assertShows("收藏成功");
        assertTrue(phone.activity().findViewById(R.id.iv_store).isSelected());
        // The new favourite follows the two seeded ones; the second tap removes it again.
        assertEquals("2", user().getAsJsonArray("favors").get(2).getAsString());
        phone.tap("ll_favor");
        assertShows("取消收藏成功");
        assertFalse(phone.activity().findViewById(R.id.iv_store).isSelected());
        assertEquals(2, user().getAsJsonArray("favors").size());
    }

    @Test
    public void reviewsListAndATappedPhoto() {
        openGoods("1");
        phone.tap("tv_reviewsNum");
        assertTrue(phone.activity() instanceof ReviewsListActivity);
        assertShows("共2条评价", "阿**青", "小**禾", "坚果很新鲜，包装精致");
        ListView list = phone.activity().findViewById(R.id.listView);
        // Takes the photo grid of the second review and clicks its second picture.
        NineGridView grid = (NineGridView) ((ViewGroup) list.getChildAt(1)).findViewById(R.id.nineGridView);
        grid.getChildAt(1).performClick();
        phone.waitIdle();
        assertTrue(phone.activity() instanceof PhotoActivity);
        // The viewer opens on that picture, the second of two.
        assertShows("2/2");
    }

    @Test
    public void goodsPageRefusesGuestsBadIdsAndWhatCannotBeSold() {
        // An off-shelf goods and an empty id are both refused before any login.
        openGoods("8");
        assertShows("商品已下架");
        openGoods("");
        assertShows("参数错误");
        openGoods("1");
        phone.tap("button_add_cart");
        // As a guest, adding to the cart opens the login screen, where loginHere completes the
        // login.
        assertTrue(phone.activity() instanceof LoginActivity);

        loginHere();
        openGoods("7");
        phone.tap("button_add_cart");
        // Submitting with no spec is refused; the 200g value of goods "7" has no stock, so the
        // cart keeps its two lines.
        phone.tap("bt_submit");
        assertShows("请选择规格");
        phone.tap("200g");
        phone.tap("bt_submit");
        assertShows("库存不足");
        assertEquals(2, user().getAsJsonArray("cart").size());
    }

    @Test
    public void favouritesListAndRemoveOne() {
        login();
        phone.tap("ll_nav4_mine");
        phone.tap("ll_favor");
        assertTrue(phone.activity() instanceof FavorActivity);
        assertShows("鲜榨橙汁 1L×6", "东北五常大米 5kg");
        phone.tap("tv_manage");
        phone.tap("bt_delete");
        // With nothing checked, delete does not ask for confirmation.
        assertFalse("nothing chosen, nothing asked", phone.screen().contains("确定要删除吗"));
        phone.tap("rl_check");
        phone.tap("bt_delete");
        phone.tap("bt_confirm");
        assertFalse(assertShows("删除成功", "东北五常大米 5kg").contains("鲜榨橙汁"));
        assertEquals(1, user().getAsJsonArray("favors").size());

        // The remaining favourite opens its goods page already favoured; after unfavouring it
        // there, a pull-down refresh drops it from the list.
        phone.tap("东北五常大米 5kg");
        assertTrue(phone.activity().findViewById(R.id.iv_store).isSelected());
        phone.tap("ll_favor");
        phone.back();
        phone.pull("smartRefreshLayout", "down");
        assertFalse("the last one taken off elsewhere", phone.screen().contains("东北五常大米"));
    }
}
