package com.syronia.ywdf;

import com.syronia.ywdf.phone.Phone;
import com.syronia.ywdf.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        phone = Phone.start();
    }

    @After
    public void stopApp() {
        phone.close();
    }

    protected Store store() {
        return phone.server().store();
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
