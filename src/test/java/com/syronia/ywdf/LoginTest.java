/*
 * Robolectric tests of login by phone and verification code, the profile screen, and the phone and
 * pay password flows under account security. Each test drives the app through its views, then
 * checks both the shop store and the app's shared preferences. Verification codes are read back
 * from the store's seed, so a test can type the code the server sent. Screens not reached by
 * tapping are started directly with open, which waits for the phone to go idle before the test
 * goes on.
 */
package com.syronia.ywdf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.syronia.ywdf.server.Store;
import com.syronia.ywdf.ui.activity.AccountSecurityActivity;
import com.syronia.ywdf.ui.activity.MainActivity;
import com.syronia.ywdf.ui.activity.user.UserInfoActivity;
import com.syronia.ywdf.utils.SharedPreferencesManager;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by phone and code, the user's profile, and account security. */
public class LoginTest extends ShopTestBase {

    private SharedPreferences prefs() {
        // Opens the same preferences file that SharedPreferencesManager writes, in private mode 0,
        // so the asserts see what the app stored.
        return phone.activity().getSharedPreferences(SharedPreferencesManager.PREFERENCES_NAME, 0);
    }

    /** The code the server last sent to the phone. */
    private String code(String mobile) {
        // Gson's get returns null when no code was sent to that number, and getAsString then
        // throws, which fails the test.
        return store().seed.getAsJsonObject("verify_codes").get(mobile).getAsString();
    }


    private void open(Class<?> screen) {
        phone.activity().startActivity(new Intent(phone.activity(), screen));
        // The wait lets the started screen come up before the next step acts on it.
        phone.waitIdle();
    }

    @Test
    public void loginStoresTheUserAndLogsTheTokenIn() {
        login("13800000001");
        assertTrue(phone.activity() instanceof MainActivity);
        assertTrue(prefs().getBoolean("user_is_login", false));
        assertEquals("1", prefs().getString("user_info_id", ""));
        // The token saved on the device must resolve in the store to user 1, which ties the
        // session to the server's account.
        assertEquals("1", store().token(prefs().getString("token", "")).userId);
    }

    @Test
    public void aNewPhoneSignsUpAsANewUser() {
        login("13912345678");
        JsonObject user = store().userByMobile("13912345678");
        assertEquals(Store.str(user, "id"), prefs().getString("user_info_id", ""));
        // A new number gets a fresh store user whose default name ends in the number's last four
        // digits, 5678 here.
        assertEquals("用户5678", prefs().getString("user_info_name", ""));
    }

    @Test
    public void loginRefusesAMissingOrBadPhoneAndAWrongCode() {
        phone.tap("ll_nav4_mine");
        phone.tap("手机号登录");
        phone.tap("iv_next");
        assertShows("请输入手机号码");
        // A seven-digit number passes the empty check, so it reaches the format check and is
        // refused there.
        phone.type("et_mobile", "1380000");
        phone.tap("iv_next");
        assertShows("手机号码格式不正确");
        phone.type("et_mobile", "13800000001");
        phone.tap("iv_next");
        // Picks a code sure to differ from the one sent: 111111 if the real code is 000000, and
        // 000000 otherwise.
        String wrong = code("13800000001").equals("000000") ? "111111" : "000000";
        phone.type("verifyCodeView", wrong);
        assertShows("验证码错误");
        // A wrong code leaves the app on the login screen and user_is_login false.
        assertEquals("LoginActivity", phone.activity().getClass().getSimpleName());
        assertFalse(prefs().getBoolean("user_is_login", false));
    }

    @Test
    public void wechatLoginSaysWechatIsMissingAndTheAgreementOpens() {
        phone.tap("ll_nav4_mine");
        phone.tap("ll_login_wechat");
        // The test device has no WeChat installed, so the app shows its missing-WeChat message.
        assertShows("您手机尚未安装微信，请安装后再登录");
        phone.tap("tv_protocol");
        WebView page = phone.activity().findViewById(R.id.webview);
        assertEquals("file:///android_asset/user_protocol.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void userInfoSavesNameGenderAndUploadedAvatar() throws Exception {
        login("13800000001");
        open(UserInfoActivity.class);
        phone.tap("rl_name");
        // Saving an empty name must be refused before a real name is saved.
        phone.type("et_name", "");
        phone.tap("bt_save");
        assertShows("昵称不能为空");
        phone.type("et_name", "阿禾");
        phone.tap("bt_save");
        phone.tap("rl_gender");
        phone.tap("女");
        assertShows("阿禾", "女");
        JsonObject user = store().users.get("1");
        assertEquals("阿禾", Store.str(user, "nickname"));
        // Choosing the female option stores gender "1" on the store's user.
        assertEquals("1", Store.str(user, "gender"));

        phone.tap("rl_avatar");
        phone.tap("拍照");
        File picture = new File(phone.activity().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes an 8 by 8 PNG into the cache dir, so the picker answers with a real file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.pick(picture);
        JsonObject upload = store().list("uploads").get(0);
        // The avatar URL on the server user and in preferences must both equal the URL of the
        // first upload.
        assertEquals(Store.str(upload, "url"), Store.str(user, "avatar"));
        assertEquals(Store.str(upload, "url"), prefs().getString("user_info_avatar", ""));
        // The avatar's address answers the picked picture.
        URLConnection avatar = new URL(Store.str(user, "avatar")).openConnection();
        assertEquals("image/png", avatar.getContentType());
        try (InputStream in = avatar.getInputStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void phoneChangesWithTheOldAndTheNewNumbersCodes() {
        login("13800000001");
        open(AccountSecurityActivity.class);
        phone.tap("ll_phone");
        phone.tap("button");
        // 12345 is checked as the old number's code and refused before the real code is typed.
        phone.type("et_mobile", "12345");
        phone.tap("bt_submit");
        assertShows("验证码错误");
        phone.type("et_mobile", code("13800000001"));
        phone.tap("bt_submit");
        phone.type("et_mobile", "13800000002");
        phone.tap("bt_next");
        phone.type("et_code", code("13800000002"));
        phone.tap("bt_next");
        // 13800000002 belongs to seed user 2, so binding it to user 1 is refused.
        assertShows("该手机号已绑定其他账户");
        phone.back();
        phone.type("et_mobile", "13700000007");
        phone.tap("bt_next");
        phone.type("et_code", code("13700000007"));
        phone.tap("bt_next");
        // With the new number's code, the flow returns to account security, and both the store and
        // preferences hold the new number.
        assertTrue(phone.activity() instanceof AccountSecurityActivity);
        assertEquals("13700000007", Store.str(store().users.get("1"), "mobile"));
        assertEquals("13700000007", prefs().getString("user_info_mobile", ""));
    }

    @Test
    public void payPasswordIsResetByCodeThenChangedWithTheOldOne() {
        login("13800000001");
        open(AccountSecurityActivity.class);
        phone.tap("ll_modify_pay_pwd");
        phone.type("payPwdView1", "123456");
        phone.tap("bt_submit");
        // Changing the pay password fails while user 1 has none set.
        assertShows("您还未设置支付密码");
        phone.back();
        phone.tap("ll_forgot_pay_pwd");
        phone.tap("button");
        phone.type("et_mobile", code("13800000001"));
        phone.tap("bt_submit");
        phone.type("payPwdView1", "123456");
        phone.type("payPwdView2", "654321");
        phone.tap("bt_submit");
        // The second entry, 654321, does not match the first, 123456, so nothing is saved and
        // pay_password stays null.
        assertNull(Store.str(store().users.get("1"), "pay_password"));
        phone.type("payPwdView2", "123456");
        phone.tap("bt_submit");
        assertTrue(phone.activity() instanceof AccountSecurityActivity);
        // The store keeps the MD5 of the password, so the test compares against Store.md5.
        assertEquals(Store.md5("123456"), Store.str(store().users.get("1"), "pay_password"));

        phone.tap("ll_modify_pay_pwd");
        phone.type("payPwdView1", "654321");
        phone.tap("bt_submit");
        // Changing the password now needs the old one. 654321 is refused, and 123456 leads on to
        // the screen that sets the new password.
        assertShows("支付密码错误");
        phone.type("payPwdView1", "123456");
        phone.tap("bt_submit");
        assertEquals("PayPasswordSetActivity", phone.activity().getClass().getSimpleName());
    }
}
