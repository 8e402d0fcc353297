package com.syronia.ywdf;

import android.support.v4.content.FileProvider;

import com.syronia.ywdf.constant.MSystemSetting;
import com.syronia.ywdf.phone.Phone;
import com.syronia.ywdf.server.Store;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: each test starts the shop server stand-in and the app from its
 * launcher on the device stand-in, and drives it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Phone.SCREEN)
public abstract class ShopTestBase {
    protected Phone phone;

    @Before
    public void startApp() throws Exception {
        // Each test is a new process on the device, so the app's folders lie in this test's app.
        String files = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        MSystemSetting.C_PATH_DATA = files + "/data/";
        MSystemSetting.C_PATH_IMAGE = files + "/image/";
        new File(MSystemSetting.C_PATH_DATA).mkdirs();
        new File(MSystemSetting.C_PATH_IMAGE).mkdirs();
        // FileProvider keeps the folders it read from the first process's app.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        phone = Phone.start();
    }

    @After
    public void stopApp() {
        phone.close();
    }

    protected Store store() {
        return phone.server().store();
    }

    /** Logs in through the app's own login, opened from the mine tab, with the code the server sent. */
    protected void login(String mobile) {
        phone.tap("ll_nav4_mine");
        phone.tap("手机号登录");
        phone.type("et_mobile", mobile);
        phone.tap("iv_next");
        phone.type("verifyCodeView", store().seed.getAsJsonObject("verify_codes").get(mobile).getAsString());
    }

    /** Asserts that the screen shows each text, and returns the screen. */
    protected String assertShows(String... texts) {
        String screen = phone.screen();
        for (String text : texts) {
            assertTrue("no \"" + text + "\" on\n" + screen, screen.contains(text));
        }
        return screen;
    }
}
