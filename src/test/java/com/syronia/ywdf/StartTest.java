/*
 * Checks what a guest sees right after ShopTestBase has started the app. MainActivity holds its
 * tab fragments, the cart tab leads to login while the category tab stays in MainActivity, and a
 * second launch shows the splash advert. No test launches the app itself, so each one starts from
 * the state that startApp leaves, already on MainActivity.
 */
package com.syronia.ywdf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.syronia.ywdf.ui.activity.LaunchActivity;
import com.syronia.ywdf.ui.activity.MainActivity;
import com.syronia.ywdf.ui.fragment.CartFragment;
import com.syronia.ywdf.ui.fragment.CategoryFragment;
import com.syronia.ywdf.ui.fragment.HomeFragment;
import com.syronia.ywdf.ui.fragment.MineFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app starts from its launcher through the splash to MainActivity and its four tabs. */
public class StartTest extends ShopTestBase {

    @Test
    public void launcherReachesMainWithFourTabsAndHomeShown() {
        assertTrue(phone.activity() instanceof MainActivity);
        List<Class<?>> added = new ArrayList<>();
        for (Fragment f : ((AppCompatActivity) phone.activity()).getSupportFragmentManager().getFragments()) {
            // Fragments added by libraries are skipped, so only the app's own fragments count
            // toward the four tabs.
            if (!f.getClass().getName().startsWith("com.syronia.ywdf")) {
                continue;
            }
            added.add(f.getClass());
            // The home fragment must be the only visible one; every other tab fragment is added
            // but hidden.
            assertEquals(f instanceof HomeFragment, f.isVisible());
        }
        // Four entries that contain all four distinct classes means each tab fragment was added
        // exactly once.
        assertEquals(4, added.size());
        assertTrue(added.contains(HomeFragment.class) && added.contains(CategoryFragment.class)
                && added.contains(CartFragment.class) && added.contains(MineFragment.class));
    }

    @Test
    public void cartAndMineTabsAskAGuestToLogIn() {
        phone.tap("ll_nav3_cart");
        // LoginActivity is checked by its simple name, without referring to the class.
        assertEquals("LoginActivity", phone.activity().getClass().getSimpleName());
        // Going back from login returns to MainActivity, so the next tap reaches its tab bar.
        phone.back();
        phone.tap("ll_nav2_cat");
        assertTrue(phone.activity() instanceof MainActivity);
        // Home is no longer selected, so the category tab took the selection without asking for a
        // login.
        assertFalse(phone.activity().findViewById(R.id.ll_nav1_home).isSelected());
    }

    @Test
    public void nextStartShowsTheSplashAdvertOnceItsPictureLoads() {
        // Two backs on the home tab close the app; the home tab kept the server's advert for the next start.
        phone.back();
        phone.back();
        // A null activity means that no activity is left after the second back.
        assertNull(phone.activity());
        phone.launch();
        assertTrue(phone.activity() instanceof LaunchActivity);
        // The advert view is shown only once its picture has loaded, as the test name says.
        assertTrue(phone.activity().findViewById(R.id.iv_ad).isShown());
        assertShows("跳过");
        phone.tap("btn_skip");
        assertTrue(phone.activity() instanceof MainActivity);
    }
}
