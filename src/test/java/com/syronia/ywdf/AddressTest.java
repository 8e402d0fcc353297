/*
 * Drives the address book, the invoice list and the city switcher through the app's own screens,
 * then reads the user's saved lists back from store() to check what was sent. Each logged-in test
 * signs in as the seed user "1", opens a mine-tab entry, taps and types by view id or by shown
 * text, and asserts both the screen text and the stored JSON. The seed gives this user one default
 * address and one personal invoice. That is why lists grow from one to two and index 1 is the row
 * a test added.
 */
package com.syronia.ywdf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syronia.ywdf.db.RecordDao;
import com.syronia.ywdf.mvp.model.address.DataAddress;
import com.syronia.ywdf.mvp.model.address.Region;
import com.syronia.ywdf.server.Store;
import com.syronia.ywdf.ui.activity.AddressActivity;
import com.syronia.ywdf.ui.activity.LocationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses with the region picker, the city list with location, and invoices. */
public class AddressTest extends ShopTestBase {

    /** Logs in through the app's own login, then opens a mine tab entry. */
    private void loginAndOpen(String entry) {
        login("13800000001");
        phone.tap("ll_nav4_mine");
        phone.tap(entry);
    }

    /**
     * The test that adds a second address before opening the list relies on this being the same
     * array the screens read.
     */
    private JsonArray saved(String list) {
        return store().users.get("1").getAsJsonArray(list);
    }

    /**
     * Reads one key of the i-th saved entry as text; index 0 is the seeded entry, index 1 the one
     * a test added.
     */
    private String field(String list, int i, String key) {
        return Store.str(saved(list).get(i).getAsJsonObject(), key);
    }

    @Test
    public void addressAddedWithTheRegionPickerBecomesTheDefault() {
        loginAndOpen("ll_service_address");
        assertShows("收货地址", "浙江省杭州市西湖区文三路 100 号", "默认收货地址");
        phone.tap("button_add");
        phone.type("et_name", "阿青");
        phone.type("et_phone", "13900000002");
        phone.type("et_address", "中山路 8 号");
        phone.tap("rl_region");
        phone.tap("江苏省");
        phone.tap("南京市");
        phone.tap("鼓楼区");
        assertShows("江苏省南京市鼓楼区");
        // Switches the new address to default before submitting, so the old default's is_default
        // must drop from "1" to "0".
        phone.tap("iv_defaultSwift");
        phone.tap("bt_submit");

        assertShows("新增地址成功", "江苏省南京市鼓楼区中山路 8 号", "设为默认收货地址");
        assertEquals(2, saved("addresses").size());
        // The district picked in the region popup is stored as its code, not its name.
        assertEquals("320106", field("addresses", 1, "county"));
        assertEquals("1", field("addresses", 1, "is_default"));
        assertEquals("0", field("addresses", 0, "is_default"));
        // the region tree is kept in RecordDao's region table
        boolean kept = false;
        // Scans the districts stored under the picked city's code; the flag turns true only if one
        // is named as the picked district.
        for (Region r : RecordDao.getInstance(RuntimeEnvironment.getApplication()).getRegionByPid("320100")) {
            kept |= "鼓楼区".equals(r.getName());
        }
        assertTrue(kept);
    }

    @Test
    public void addressSetDefaultEditAndDelete() {
        // Clones the seeded address into a non-default second entry before the list opens, so the
        // list shows one default row and one row with the set-default action.
        JsonObject second = saved("addresses").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "2");
        second.addProperty("is_default", "0");
        second.addProperty("name", "阿青");
        saved("addresses").add(second);
        loginAndOpen("ll_service_address");

        // The seeded row is the default, so this action belongs to the added address, which then
        // becomes the default.
        phone.tap("设为默认收货地址");
        assertShows("设置成功");
        assertEquals("0", field("addresses", 0, "is_default"));
        assertEquals("1", field("addresses", 1, "is_default"));

        // The first edit button edits the seeded address at index 0; only its region changes, and
        // its street line is kept.
        phone.tap("编辑");
        assertShows("编辑收货地址", "浙江省杭州市西湖区");
        phone.tap("rl_region");
        phone.tap("浙江省");
        phone.tap("宁波市");
        phone.tap("海曙区");
        phone.tap("bt_submit");
        assertShows("编辑地址成功", "浙江省宁波市海曙区文三路 100 号");
        assertEquals("330203", field("addresses", 0, "county"));

        // Deleting the first row removes the seeded address, leaving the added one, whose name is
        // checked after.
        phone.tap("删除");
        phone.tap("bt_confirm");
        assertShows("删除成功");
        assertEquals(1, saved("addresses").size());
        assertEquals("阿青", field("addresses", 0, "name"));
    }

    @Test
    public void addressFormRefusesMissingFieldsBadPhoneAndNoRegion() {
        loginAndOpen("ll_service_address");
        phone.tap("button_add");
        // The empty form stops on the first missing field, the receiver's name; later submits fail
        // on the bad phone, then on the unpicked region.
        phone.tap("bt_submit");
        assertShows("请填写收货人姓名");
        phone.type("et_name", "阿青");
        phone.type("et_phone", "12345");
        phone.type("et_address", "中山路 8 号");
        phone.tap("bt_submit");
        assertShows("手机号码格式不正确");
        phone.type("et_phone", "13900000002");
        phone.tap("bt_submit");
        assertShows("请选择省市区");
        // None of the three refused submits may add to the single seeded address.
        assertEquals(1, saved("addresses").size());
    }

    @Test
    public void addressListInPickModeHandsTheTappedAddressBack() {
        loginAndOpen("ll_service_address");
        // Backs out to the screen that opened the list, so that screen can start the list again
        // for a result.
        phone.back();
        // as OrderConfirmActivity and OrderDetailActivity open it
        Activity caller = phone.activity();
        // The int extra "data" set to 1 opens the list so that tapping a row finishes it with
        // RESULT_OK and the address as the serializable extra "data".
        caller.startActivityForResult(new Intent(caller, AddressActivity.class).putExtra("data", 1), 1);
        phone.waitIdle();
        // Taken while the picker is on top, so its result code and intent can still be read after
        // it finishes.
        ShadowActivity picker = shadowOf(phone.activity());
        phone.tap("tv_address");
        assertEquals(Activity.RESULT_OK, picker.getResultCode());
        DataAddress picked = (DataAddress) picker.getResultIntent().getSerializableExtra("data");
        assertEquals("330106", picked.getCounty());
        assertEquals("文三路 100 号", picked.getAddress());
    }

    @Test
    public void cityListIsSorted() {
        // Opens the city switcher from the home screen without logging in.
        phone.tap("ll_region");

        assertTrue(phone.activity() instanceof LocationActivity);
        String screen = assertShows("切换城市", "北京", "南京");
        // Only the relative position of these two city names in the screen text is checked.
        assertTrue(screen.indexOf("北京") < screen.indexOf("南京"));
    }

    @Test
    public void invoiceAddedAsCompanySetDefaultAndDelete() {
        loginAndOpen("ll_service_invoice");
        assertShows("开票信息", "小禾", "个人", "默认开票信息");
        phone.tap("button_add");
        // Saving before a title type is chosen is refused first; after choosing company, the tax
        // number becomes required.
        phone.tap("bt_save");
        assertShows("请选择发票抬头类型");
        phone.tap("rl_type");
        phone.tap("企业");
        phone.type("et_name", "禾丰商贸有限公司");
        phone.tap("bt_save");
        assertShows("请填写企业税号");
        phone.type("et_texNo", "91330100MA2B");
        phone.type("et_bankName", "工商银行");
        phone.type("et_bankNo", "6222000011112222");
        phone.type("et_phone", "0571-88886666");
        phone.type("et_address", "文三路 1 号");
        phone.tap("bt_save");
        assertShows("新增开票信息成功", "禾丰商贸有限公司", "企业", "91330100MA2B");
        // The company title type is stored as "2".
        assertEquals("2", field("invoices", 1, "title_type"));

        // Only the added company invoice is non-default, so the tap makes it default and the
        // seeded one drops to "0".
        phone.tap("设为默认开票信息");
        assertShows("设置成功");
        assertEquals("0", field("invoices", 0, "is_default"));
        assertEquals("1", field("invoices", 1, "is_default"));

        // Deletes the first row, the seeded personal invoice, leaving the company one.
        phone.tap("删除");
        phone.tap("bt_confirm");
        assertEquals(1, saved("invoices").size());
        assertEquals("禾丰商贸有限公司", field("invoices", 0, "title"));
    }

    @Test
    public void invoiceEditedInPlaceKeepsAPersonalHeaderToItsTitle() {
        loginAndOpen("ll_service_invoice");
        phone.tap("编辑");
        assertShows("编辑开票信息", "个人");
        // A cleared title must be refused before the new title is saved over the same entry, so
        // the list still holds one invoice.
        phone.type("et_name", "");
        phone.tap("bt_save");
        assertShows("请填写发票抬头");
        phone.type("et_name", "小禾工作室");
        phone.tap("bt_save");
        assertShows("编辑开票信息成功", "小禾工作室");
        assertEquals(1, saved("invoices").size());
        assertEquals("小禾工作室", field("invoices", 0, "title"));
    }
}
