/*
 * Robolectric tests of the home tab against the shop data in the test store. Each test reads the
 * screen, changes the store or the server, then pulls the refresh layout down so the tab loads
 * again. The last test also restarts the main activity with no active network.
 */
package com.syronia.ywdf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.syronia.ywdf.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab filled from the shop server, and its no-network view. */
public class HomeTest extends ShopTestBase {

    @Test
    public void homeShowsTheStoresGoodsAndFollowsThem() {
        assertShows("原味瓜子 500g", "¥19.90", "休闲零食");
        // Retitles goods 2 in the store so the refresh has changed data to show. The floor's goods
        // list checked below expects the new title too.
        store().find("goods", "2").addProperty("title", "焦糖瓜子 500g");
        refresh();
        assertShows("焦糖瓜子 500g");
        // The floor's goods come from its subcategories, so the retitled goods appear there as
        // well.
        phone.tap("iv_cat1"); // the 休闲零食 floor's picture: the goods of its subcategories
        assertShows("每日坚果礼盒 750g", "碧根果 200g", "焦糖瓜子 500g");
    }

    @Test
    public void homeShowsTheUsersCartAndUnreadCounts() {
        login("13800000001");
        phone.tap("ll_nav1_home");
        assertShows("tv_num_cart: 2", "tv_msg_number: 2");
        store().users.get("1").getAsJsonArray("messages").get(1).getAsJsonObject().addProperty("is_read", "1");
        refresh();
        assertShows("tv_msg_number: 1");
    }

    private void refresh() {
        // Pulling the refresh layout down is how every test here makes the home tab load again.
        phone.pull("smartRefreshLayout", "down");
    }

    @Test
    public void noNetworkViewShowsWhenTheServerIsDownOrTheDeviceStartsOffline() {
        View invalid = phone.activity().findViewById(R.id.ll_network_invalid);
        assertEquals(View.GONE, invalid.getVisibility());
        phone.server().stop();
        refresh();
        assertEquals(View.VISIBLE, invalid.getVisibility());

        // Started with no network, the home tab shows the view as soon as it is there.
        ConnectivityManager cm = (ConnectivityManager) phone.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report that the restarted activity
        // has no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.activity().startActivity(new Intent(phone.activity(), MainActivity.class));
        phone.waitIdle();
        assertEquals(View.VISIBLE, phone.activity().findViewById(R.id.ll_network_invalid).getVisibility());
    }
}
