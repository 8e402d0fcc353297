/*
 * Drives the gift card flows: exchanging a card for a package shipped to an address, browsing a
 * card's packages, and buying gift goods cards and cash cards into the cart. An exchange runs from
 * the home gift entry through the exchange tab's submit, the package list, an optional swap of
 * short goods and the confirmation. It ends on the success screen with a new order. Tests then
 * check the order, the card's state and the goods' inventory in store(), and that a used card is
 * refused. Seed cards 8800000001 to 8800000004 each stand for one case, with their passwords as
 * typed.
 */
package com.syronia.ywdf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syronia.ywdf.mvp.model.giftSuccess.GiftRecommendGoods;
import com.syronia.ywdf.server.Store;
import com.syronia.ywdf.ui.activity.CardProtocolActivity;
import com.syronia.ywdf.ui.activity.GiftActivity2;
import com.syronia.ywdf.ui.activity.GiftActivity3;
import com.syronia.ywdf.ui.activity.GiftCashActivity;
import com.syronia.ywdf.ui.activity.GiftConfirmActivity;
import com.syronia.ywdf.ui.activity.GiftExchangeGoodsActivity;
import com.syronia.ywdf.ui.activity.GiftSuccessActivity;
import com.syronia.ywdf.ui.activity.LoginActivity;
import com.syronia.ywdf.ui.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Gift cards checked, exchanged once for a package to an address, browsed, and gift and cash cards bought. */
public class GiftTest extends ShopTestBase {

    /**
     * Logs in as user "1" and returns to the home tab, where the gift and card entries are.
     */
    private void login() {
        login("13800000001");
        phone.tap("ll_nav1_home");
    }

    /** On the exchange tab: types the card (both tabs have et_id, so by the page) and submits it. */
    private void submit(String cardNo, String password) {
        // Takes the ViewPager's second child as the exchange page and sets its fields directly,
        // since typing by id could reach the other tab's et_id.
        View page = ((ViewPager) phone.activity().findViewById(R.id.viewpager)).getChildAt(1);
        ((EditText) page.findViewById(R.id.et_id)).setText(cardNo);
        ((EditText) page.findViewById(R.id.et_pwd)).setText(password);
        phone.tap("bt_submit");
    }

    /**
     * Clicks the check box of a visible list row by its position.
     */
    private void check(int row) {
        ((ListView) phone.activity().findViewById(R.id.listView)).getChildAt(row).findViewById(R.id.rl_check).performClick();
        phone.waitIdle();
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = store().list("orders");
        return orders.get(orders.size() - 1);
    }

    private String inventory(String goodsId, int value) {
        // Reads the inventory of one value in the first specification group of a goods entry in
        // store().
        JsonObject spec = store().find("goods", goodsId).getAsJsonObject("specifications").getAsJsonArray("choose")
                .get(0).getAsJsonObject().getAsJsonArray("value").get(value).getAsJsonObject();
        return Store.str(spec, "inventory");
    }

    @Test
    public void cardIsExchangedForItsPackageToTheDefaultAddressOnlyOnce() {
        login();
        phone.tap("ll_gift");
        // The terms box must be ticked before a submit is accepted, as the third test shows.
        phone.tap("checkbox");
        submit("8800000001", "111111");
        assertTrue(phone.activity() instanceof GiftActivity2);
        // This card offers a single package of two goods.
        assertShows("您可兑换的礼包：", "坚果礼包", "等2件商品");
        phone.tap("button_confirm");
        assertTrue(phone.activity() instanceof GiftConfirmActivity);
        assertShows("小禾", "13800000001", "浙江省杭州市西湖区 文三路 100 号", "本组合所包含的商品（2）", "原味瓜子 500g", "×2");
        phone.tap("button_confirm");

        assertTrue(phone.activity() instanceof GiftSuccessActivity);
        assertShows("兑换成功", "原味瓜子 500g", "¥19.90");
        // The recommendations' pictures are asked of the app's server.
        GiftRecommendGoods first = (GiftRecommendGoods) ((GridView) phone.activity().findViewById(R.id.gridView_goods)).getAdapter().getItem(0);
        // Both picture fields point under the base of phone.server() followed by img/.
        assertTrue(first.getImages().startsWith(phone.server().base() + "img/"));
        assertTrue(first.getHome_recommended_images().startsWith(phone.server().base() + "img/"));
        JsonObject order = lastOrder();
        // The exchanged order is saved as paid, status "2", to the default address's district.
        assertEquals("2", Store.str(order, "status"));
        assertEquals("西湖区", Store.str(order, "receive_county_name"));
        assertEquals("每日坚果礼盒 750g", Store.str(order.getAsJsonArray("items").get(0).getAsJsonObject(), "title"));
        // The exchange takes the package's goods out of inventory, and the card's state becomes
        // "1".
        assertEquals("79", inventory("1", 0));
        assertEquals("298", inventory("2", 0));
        assertEquals("1", Store.str(store().find("gift_cards", "8800000001"), "state"));

        phone.tap("bt_home");
        assertTrue(phone.activity() instanceof MainActivity);
        int orders = store().list("orders").size();
        phone.tap("ll_gift");
        phone.tap("checkbox");
        // The same card again is refused and adds no order.
        submit("8800000001", "111111");
        assertShows("此礼品卡已兑换");
        assertEquals(orders, store().list("orders").size());
    }

    @Test
    public void shortGoodsAreReplacedAndACardMayChangeToCheaperPackages() {
        login();
        phone.tap("ll_gift");
        phone.tap("checkbox");
        submit("8800000002", "222222");
        // This card offers two packages to pick one from.
        assertShows("您可兑换的礼包(任选其一)：", "粮油礼包", "茗茶礼包");
        phone.tap("ll_change");
        assertTrue(phone.activity() instanceof GiftActivity3);
        // The change screen lists packages to switch to, without the current one.
        String screen = assertShows("您可兑换的物品：", "坚果礼包");
        assertFalse(screen.contains("粮油礼包"));
        phone.back();

        // Picks the second package, which holds goods that are out of stock.
        check(1);
        phone.tap("button_confirm");
        assertShows("以下商品暂时缺货", "碧根果 200g");
        // Accepting the swap opens the replacement list; confirming there without a choice is
        // refused.
        phone.tap("bt_right");
        assertTrue(phone.activity() instanceof GiftExchangeGoodsActivity);
        assertShows("可更换的商品(任选其一)：", "原味瓜子 500g", "鲜榨橙汁 1L×6");
        phone.tap("bt_confirm");
        assertShows("请选择更换的商品");
        phone.tap("rl_check");
        phone.tap("bt_confirm");
        assertTrue(phone.activity() instanceof GiftConfirmActivity);
        assertShows("明前龙井 250g", "原味瓜子 500g");
        // Adds a second address to the stored list while the confirmation is open, so the picker
        // opened next must read the list anew to offer it.
        store().users.get("1").getAsJsonArray("addresses").add(new JsonParser().parse("{\"id\": \"2\", \"name\": \"阿青\", "
                + "\"tel\": \"13800000002\", \"province\": \"330000\", \"city\": \"330100\", \"county\": \"330108\", "
                + "\"province_name\": \"浙江省\", \"city_name\": \"杭州市\", \"county_name\": \"滨江区\", \"address\": \"江南大道 8 号\", \"is_default\": \"0\"}"));
        phone.tap("rl_address_root");
        phone.tap("阿青");
        assertShows("阿青", "浙江省杭州市滨江区 江南大道 8 号");
        phone.tap("button_confirm");

        assertTrue(phone.activity() instanceof GiftSuccessActivity);
        JsonArray items = lastOrder().getAsJsonArray("items");
        assertEquals(2, items.size());
        assertEquals("原味瓜子 500g", Store.str(items.get(1).getAsJsonObject(), "title"));
        assertEquals("0", inventory("7", 0));
        assertEquals("299", inventory("2", 0));
        // The order ships to the picked address, and the short goods' inventory stays at 0.
        assertEquals("江南大道 8 号", Store.str(lastOrder(), "receive_address"));
    }

    @Test
    public void exchangeChecksItsFieldsAndBrowseShowsACardsPackages() {
        login();
        phone.tap("ll_gift");
        phone.tap("bt_submit");
        assertShows("请同意礼品卡用卡须知");
        phone.tap("checkbox");
        // An empty card number is refused, and a known number with the wrong password gets the
        // number-or-password error.
        submit("", "");
        assertShows("请输入礼品卡卡号");
        submit("8800000001", "000000");
        assertShows("礼品卡卡号或密码错误");
        phone.tap("tv_protocol");
        assertTrue(phone.activity() instanceof CardProtocolActivity);
        assertShows("礼品卡用卡须知", "每张礼品卡只能兑换一次");
        phone.back();

        // The title's right button opens the card lookup, which refuses a used card and shows a
        // valid one's expiry and packages.
        phone.tap("rl_titleRight");
        phone.type("et_id", "8800000004");
        phone.tap("bt_confirm");
        assertShows("此礼品卡已兑换");
        phone.type("et_id", "8800000003");
        phone.tap("bt_confirm");
        assertShows("8800000003", "2027-12-31", "此卡可兑换的物品/组合（可任选其一）：", "坚果礼包", "茗茶礼包");
        // Tapping a package lists its goods.
        phone.tap("粮油礼包");
        assertShows("共2件商品", "东北五常大米 5kg", "压榨花生油 5L");
    }

    @Test
    public void giftGoodsCardsByPriceCategoryGoToTheCart() {
        // The card zone can be browsed as a guest; each price category shows only its own prices.
        phone.tap("ll_card_more");
        String screen = assertShows("礼品卡专区", "实惠之选", "品质之选", "尊贵之选", "心意礼品卡", "¥ 199.00");
        assertFalse(screen.contains("¥ 399.00"));
        phone.tap("品质之选");
        screen = assertShows("¥ 399.00");
        assertFalse(screen.contains("¥ 199.00"));
        // Adding to the cart as a guest opens login; the two backs leave login and then the card
        // zone.
        phone.tap("ll_cart");
        assertTrue(phone.activity() instanceof LoginActivity);
        phone.back();
        phone.back();

        login();
        phone.tap("ll_card_more");
        phone.tap("尊贵之选");
        phone.tap("ll_cart");
        assertShows("加入购物车成功");
        JsonArray cart = store().users.get("1").getAsJsonArray("cart");
        // The card of this category is goods "23", appended as the cart's last line.
        assertEquals("23", Store.str(cart.get(cart.size() - 1).getAsJsonObject(), "goods_id"));
    }

    @Test
    public void cashCardOfTheChosenValueGoesToTheCart() {
        login();
        // As the home banner of kind 6 opens it.
        phone.activity().startActivity(new Intent(phone.activity(), GiftCashActivity.class));
        phone.waitIdle();
        assertShows("礼金卡专区", "¥100", "¥200", "¥500");
        // The chosen value becomes the spec value of the cash card's cart line, goods "24".
        phone.tap("¥500");
        phone.tap("button_confirm");
        assertShows("加入购物车成功");
        JsonArray cart = store().users.get("1").getAsJsonArray("cart");
        JsonObject line = cart.get(cart.size() - 1).getAsJsonObject();
        assertEquals("24", Store.str(line, "goods_id"));
        assertEquals("500", Store.str(line.getAsJsonArray("spec").get(0).getAsJsonObject(), "value"));
    }
}
