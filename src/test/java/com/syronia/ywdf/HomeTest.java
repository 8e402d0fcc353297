package com.syronia.ywdf;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 2: the home tab filled from the shop server, and its no-network view. */
public class HomeTest extends ShopTestBase {

    @Test
    public void homeShowsTheStoresGoodsAndFollowsThem() {
        assertShows("原味瓜子 500g", "¥19.90", "休闲零食");
        store().find("goods", "2").addProperty("title", "焦糖瓜子 500g");
        refresh();
        assertShows("焦糖瓜子 500g");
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
        ((SmartRefreshLayout) phone.activity().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        phone.waitIdle();
    }

    @Test
    public void noNetworkViewShowsWhenTheServerIsDown() {
        View invalid = phone.activity().findViewById(R.id.ll_network_invalid);
        assertEquals(View.GONE, invalid.getVisibility());
        phone.server().stop();
        refresh();
        assertEquals(View.VISIBLE, invalid.getVisibility());
    }
}
