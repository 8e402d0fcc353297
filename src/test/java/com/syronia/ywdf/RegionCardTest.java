package com.syronia.ywdf;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import com.syronia.ywdf.ui.activity.RegionCardActivity;
import com.syronia.ywdf.ui.activity.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A region card with its topics and goods, and a topic opened. */
public class RegionCardTest extends ShopTestBase {

    private void open(String id) {
        // As the home tab's banner of kind 4 opens it.
        Intent intent = new Intent(phone.activity(), RegionCardActivity.class);
        if (id != null) {
            intent.putExtra("data", id);
        }
        phone.activity().startActivity(intent);
        phone.waitIdle();
    }

    @Test
    public void cardShowsItsTopicsAndGoodsAndOpensATopic() throws IOException {
        open("1");
        assertShows("杭州优享", "龙井茶季", "明前龙井上新");
        phone.tap("tv_title2");
        assertShows("明前龙井 250g");
        phone.tap("tv_title1");
        phone.tap("imageView");
        assertTrue(phone.activity() instanceof TopicDetailActivity);
        assertEquals(phone.server().base() + "topic/1", phone.activity().getIntent().getStringExtra("data"));
        // The page its web view loads is the topic's.
        try (Scanner page = new Scanner(new URL(phone.activity().getIntent().getStringExtra("data")).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<h2>龙井茶季</h2><p>明前龙井上新</p>"));
        }
    }

    @Test
    public void tabDocksBelowTheTitleBarAndGoesBack() {
        open("1");
        RegionCardActivity card = (RegionCardActivity) phone.activity();
        ScrollView scroll = card.findViewById(R.id.scrollView);
        View top = card.findViewById(R.id.rl_top);
        View tab = card.findViewById(R.id.rl_tab);
        View header = card.findViewById(R.id.ll_top);
        // Two topics leave too little to scroll past the header: pulling up at the end loads the third.
        phone.pull("smartRefreshLayout", "up");
        // Scrolled past the header, the tab docks right below the title bar, which stays shown.
        scroll.smoothScrollTo(0, header.getHeight());
        phone.waitIdle();
        assertEquals(y(top) + top.getHeight(), y(tab));
        assertTrue(card.findViewById(R.id.tv_title).isShown() && card.findViewById(R.id.iv_back_black).isShown());
        phone.tap("tv_title2");
        assertShows("明前龙井 250g");
        // Flung back up, it returns to its place under the header.
        scroll.fling(-10000);
        phone.waitIdle();
        assertEquals(y(header) + header.getHeight(), y(tab));
        phone.tap("tv_title1");
        assertShows("龙井茶季");
    }

    private static int y(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void cardWithoutAnIdSaysSoAndLoadsNothing() {
        open(null);
        assertTrue(phone.activity() instanceof RegionCardActivity);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        phone.pull("smartRefreshLayout", "up");
        assertTrue(phone.activity() instanceof RegionCardActivity);
    }
}
