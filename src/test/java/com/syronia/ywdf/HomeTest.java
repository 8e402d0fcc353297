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
