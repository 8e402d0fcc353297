/*
 * Covers the company application and its review states, the purchase-request forms and the home
 * service-request forms, checking each through screen text and the records left in store(). An
 * application is made by opening the company entry from the mine tab, filling the form, uploading
 * a licence photo picked from the album and submitting. The user's has_apply_company value and
 * company_apply object then hold the outcome. Seed users stand for the states: "1" has never
 * applied, "2" is an approved company and "3" was refused. Each purchase or service form that
 * submits appends one object to service_requests, which the tests read in submit order.
 */
package com.syronia.ywdf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.syronia.ywdf.server.Store;
import com.syronia.ywdf.ui.activity.LoginActivity;
import com.syronia.ywdf.ui.activity.Purchase2CActivity;
import com.syronia.ywdf.ui.activity.PurchaseActivity;
import com.syronia.ywdf.ui.activity.PurchaseGiftCardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The business application with its state screens, purchase and service requests. */
public class BusinessTest extends ShopTestBase {


    /** Picks a licence photo from the album on the application form; it is uploaded at once. */
    private void pickLicence() throws IOException {
        // Writes a real 8 by 8 JPEG into the app's cache directory so the album pick hands the
        // form a decodable file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        phone.tap("ll_license");
        phone.tap("从相册选择");
        phone.pick(photo);
    }

    private JsonObject application(String userId) {
        // The submitted form is kept as the company_apply object of that user.
        return store().users.get(userId).getAsJsonObject("company_apply");
    }

    private List<JsonObject> requests() {
        return store().list("service_requests");
    }

    @Test
    public void applicationWithLicenceGoesUnderReview() throws IOException {
        login("13800000001");
        phone.tap("ll_nav4_mine");
        phone.tap("ll_service_company");
        phone.type("et_tel", "057188880001");
        phone.type("et_contact", "小禾");
        phone.type("et_company", "青禾文具店");
        phone.type("et_creditCode", "92330106MA2C000001");
        phone.tap("bt_save");
        // The four text fields alone do not pass; the licence is required before anything is sent.
        assertShows("请上传企业营业执照");

        pickLicence();
        // Picking the photo already uploads it, tagged with the place "company-licence", before
        // the form is saved.
        assertEquals("company-licence", Store.str(store().list("uploads").get(0), "place"));
        assertNotNull(((ImageView) phone.activity().findViewById(R.id.iv_license)).getDrawable());
        phone.tap("bt_save");
        assertShows("提交成功");
        // After submitting, user "1" moves to state "0", which the company entry shows as under
        // review when reopened below.
        assertEquals("0", Store.str(store().users.get("1"), "has_apply_company"));
        assertEquals("青禾文具店", Store.str(application("1"), "company"));
        // The application keeps the URL the upload returned, not the local file.
        assertEquals(Store.str(store().list("uploads").get(0), "url"), Store.str(application("1"), "licence"));

        phone.tap("ll_service_company");
        assertShows("正在审核中");
    }

    @Test
    public void refusedApplicationIsSentAgainFromItsEarlierData() throws IOException {
        login("13800000003"); // the seed's user whose application the shop's staff refused
        phone.tap("ll_nav4_mine");
        phone.tap("ll_service_company");
        assertShows("审核未通过");
        // The refused screen's button reopens the form filled with the earlier application's
        // company and contact.
        phone.tap("button");
        assertShows("青禾文具店", "李青");

        pickLicence();
        // A three-character code is refused; the rule wants 18 digits or capital letters, which
        // "92330106MA2C000001" meets.
        phone.type("et_creditCode", "123");
        phone.tap("bt_save");
        assertShows("统一社会信用代码应为18位数字或大写字母");
        // A refused submit leaves user "3" in state "2".
        assertEquals("2", Store.str(store().users.get("3"), "has_apply_company"));
        phone.type("et_creditCode", "92330106MA2C000001");
        phone.tap("bt_save");
        assertShows("提交成功");
        assertEquals("0", Store.str(store().users.get("3"), "has_apply_company"));
        assertEquals("92330106MA2C000001", Store.str(application("3"), "uscc"));
    }

    @Test
    public void approvedCompanyShowsItsData() {
        login("13800000002");
        // This user is offered an account choice after login; the business account is picked
        // before the mine tab opens.
        phone.tap("ll_business"); // a company user picks the account to use
        phone.tap("ll_nav4_mine");
        phone.tap("ll_service_company");
        assertShows("禾丰商贸有限公司", "王禾", "057188880002", "91330106MA2B000002");
    }

    @Test
    public void purchaseRequestsAreSentFromTheirThreeForms() {
        login("13800000001");
        // As the home banners of kinds 7 and 8, and GiftActivity3's exchange entry, open them.
        phone.activity().startActivity(new Intent(phone.activity(), PurchaseActivity.class));
        phone.waitIdle();
        phone.type("et_company", "青禾文具店");
        phone.type("et_contact", "小禾");
        // A five-digit phone is refused before sending, so this form adds only one request.
        phone.type("et_tel", "12345");
        phone.type("et_demand", "年货礼盒 50 份");
        phone.tap("bt_submit");
        assertShows("电话号码格式不正确");
        phone.type("et_tel", "13800000001");
        phone.tap("bt_submit");
        assertShows("代购需求提交成功");

        // This form has no company field, so its request is stored with an empty name.
        phone.activity().startActivity(new Intent(phone.activity(), Purchase2CActivity.class));
        phone.waitIdle();
        phone.type("et_contact", "小禾");
        phone.type("et_tel", "057188880001");
        phone.type("et_demand", "茶叶两斤");
        phone.tap("bt_submit");
        assertShows("代购需求提交成功");

        Intent gift = new Intent(phone.activity(), PurchaseGiftCardActivity.class);
        // The card number is passed as the string extra "card_no".
        gift.putExtra("card_no", "YW0001");
        phone.activity().startActivity(gift);
        phone.waitIdle();
        phone.type("et_demand", "换成坚果礼盒");
        // The counter shows the typed demand's six characters against the limit of 200.
        assertShows("6/200");
        phone.type("et_phone", "13800000001");
        phone.tap("bt_submit");
        assertShows("定制需求提交成功");

        // Three successful submits give three requests in submit order; the gift-card one carries
        // the contact "小禾" though its form typed none.
        List<JsonObject> sent = requests();
        assertEquals(3, sent.size());
        assertEquals("青禾文具店", Store.str(sent.get(0), "name"));
        assertEquals("茶叶两斤", Store.str(sent.get(1), "demand"));
        assertEquals("", Store.str(sent.get(1), "name"));
        assertEquals("小禾", Store.str(sent.get(2), "contact"));
        for (JsonObject r : sent) {
            // All three purchase forms store the kind "agent" and the logged-in user's id.
            assertEquals("agent", Store.str(r, "kind"));
            assertEquals("1", Store.str(r, "user_id"));
        }
    }

    @Test
    public void serviceRequestsAreSentFromTheHomeEntries() {
        login("13800000001");
        // Pairs each home entry's view id with the kind its request is stored under.
        String[][] entries = {{"ll_business", "appraisal"}, {"ll_buy", "party"}, {"ll_custom_made", "custom"}};
        for (String[] entry : entries) {
            // Each round starts again from the home tab, where the entries are.
            phone.tap("ll_nav1_home");
            phone.tap(entry[0]);
            phone.type("et_company", "青禾文具店");
            phone.type("et_contact", "小禾");
            phone.type("et_tel", "13800000001");
            // Only the custom form requires a demand; the other two are submitted without one.
            if (entry[1].equals("custom")) {
                phone.type("et_demand", "印企业标志的茶具");
            }
            phone.tap("bt_submit");
            assertShows("提交成功");
        }
        List<JsonObject> sent = requests();
        assertEquals(3, sent.size());
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i][1], Store.str(sent.get(i), "kind"));
            assertEquals("小禾", Store.str(sent.get(i), "contact"));
        }
        assertEquals("印企业标志的茶具", Store.str(sent.get(2), "demand"));
    }

    @Test
    public void emptyFieldsSendNothingAndGuestsAreAskedToLogIn() {
        // As a guest, the custom entry opens the login screen instead of its form.
        phone.tap("ll_custom_made");
        assertTrue(phone.activity() instanceof LoginActivity);
        phone.back();

        login("13800000001");
        phone.tap("ll_nav1_home");
        phone.tap("ll_buy");
        phone.type("et_company", "青禾文具店");
        // A contact of only spaces counts as empty.
        phone.type("et_contact", "   ");
        phone.tap("bt_submit");
        assertShows("请填写联系人");
        phone.tap("rl_back");
        phone.tap("ll_custom_made");
        phone.type("et_company", "青禾文具店");
        phone.type("et_contact", "小禾");
        phone.type("et_tel", "13800000001");
        phone.tap("bt_submit");
        assertShows("请填写定制需求");
        // None of the refused forms may have stored a request.
        assertTrue(requests().isEmpty());
    }
}
