package com.syronia.ywdf;

import android.content.Intent;

import com.syronia.ywdf.ui.activity.RegionCardActivity;
import com.syronia.ywdf.ui.activity.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 23: a region card with its topics and goods, and a topic opened. */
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
    public void cardShowsItsTopicsAndGoodsAndOpensATopic() {
        open("1");
        assertShows("杭州优享", "龙井茶季", "明前龙井上新");
        phone.tap("tv_title2");
        assertShows("明前龙井 250g");
        phone.tap("tv_title1");
        phone.tap("imageView");
        assertTrue(phone.activity() instanceof TopicDetailActivity);
        assertEquals(phone.server().base() + "topic/1", phone.activity().getIntent().getStringExtra("data"));
    }

    @Test
    public void cardWithoutAnIdSaysSoAndLoadsNothing() {
        open(null);
        assertTrue(phone.activity() instanceof RegionCardActivity);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }
}
