/*
 * Robolectric tests of the category tab, keyword search with its history, the notification and
 * messages screen, the promotion and festive gift screens, and the picture records in RecordDao.
 * Screens are driven through their views and checked against their adapters, while history and
 * pictures are read straight from the DAO. The DAO is one instance for the whole process, so its
 * search history is cleared before each test.
 */
package com.syronia.ywdf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.syronia.ywdf.business.MBusinessBase;
import com.syronia.ywdf.db.RecordDao;
import com.syronia.ywdf.model.PictureInfo;
import com.syronia.ywdf.model.SearchOptionModel;
import com.syronia.ywdf.mvp.model.search.Goods;
import com.syronia.ywdf.ui.activity.FestiveGiftActivity;
import com.syronia.ywdf.ui.activity.PromotionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Category tab, search, messages, promotions and photo records. */
public class SearchTest extends ShopTestBase {

    /** RecordDao is a process-wide singleton, so its history outlives one test. */
    @Before
    public void clearHistory() {
        dao().deleteAllHistorySearchOption();
    }

    private RecordDao dao() {
        // Uses the Robolectric application, so the DAO is the same instance the app's screens use.
        return RecordDao.getInstance(RuntimeEnvironment.getApplication());
    }

    private int shown(int gridId) {
        // Counts adapter items, not laid-out children.
        return ((GridView) phone.activity().findViewById(gridId)).getAdapter().getCount();
    }

    private void search(String keywords) {
        phone.type("editText", keywords);
        // Searching is submitted with the enter key on the edit text.
        phone.enter("editText");
    }

    private void open(Class<?> screen, String data) {
        Intent intent = new Intent(phone.activity(), screen);
        // A null data leaves the extra out, so the screens' missing-parameter path can be tested.
        if (data != null) {
            intent.putExtra("data", data);
        }
        phone.activity().startActivity(intent);
        phone.waitIdle();
    }

    @Test
    public void categoryTabOpensTheGoodsOfAChosenCategory() {
        phone.tap("ll_nav2_cat");
        assertShows("休闲零食", "坚果炒货", "坚果礼盒", "瓜子");
        phone.tap("粮油食品");
        assertShows("米面粮油", "大米", "食用油");
        RecyclerView right = phone.activity().findViewById(R.id.recyclerView_right);
        GridView grid = right.getChildAt(0).findViewById(R.id.gridView);
        // Clicks the picture of the first category in the right-hand list's first grid.
        grid.getChildAt(0).findViewById(R.id.img).performClick();
        phone.waitIdle();
        String screen = assertShows("东北五常大米 5kg", "¥69.00");
        assertFalse(screen.contains("压榨花生油"));
    }

    @Test
    public void searchByHotWordAndKeywordPagesResultsAndKeepsHistoryUntilCleared() {
        phone.tap("ll_nav2_cat");
        phone.tap("rl_search");
        assertShows("热门搜索", "坚果", "大米", "龙井", "历史搜索");
        phone.tap("龙井");
        assertShows("明前龙井 250g");
        assertEquals(1, shown(R.id.gridView_goods));
        phone.back();

        search("g");
        assertShows("每日坚果礼盒 750g", "东北五常大米 5kg");
        // Keyword "g" fills a first page of 4 results.
        assertEquals(4, shown(R.id.gridView_goods));
        phone.pull("smartRefreshLayout", "up");
        GridView results = phone.activity().findViewById(R.id.gridView_goods);
        // Pulling up loads one more result, so the adapter holds 5, the fifth at index 4.
        assertEquals(5, results.getAdapter().getCount());
        assertEquals("碧根果 200g", ((Goods) results.getAdapter().getItem(4)).getTitle());
        phone.back();

        List<String> history = new ArrayList<>();
        for (SearchOptionModel option : dao().getHistorySearchOption()) {
            history.add(option.getName());
        }
        // History keeps keywords in search order, and the tapped hot word counts as one.
        assertEquals(Arrays.asList("龙井", "g"), history);
        phone.tap("tv_clear");
        // The DAO returns null, not an empty list, once history is cleared; the hot words stay
        // shown.
        assertNull(dao().getHistorySearchOption());
        assertShows("坚果", "龙井");
    }

    @Test
    public void emptyKeywordStaysAndUnknownKeywordShowsNoResults() {
        phone.tap("ll_nav2_cat");
        phone.tap("rl_search");
        search("  ");
        // A keyword of spaces keeps the key screen open and saves no history.
        assertEquals("SearchKeyActivity", phone.activity().getClass().getSimpleName());
        assertNull(dao().getHistorySearchOption());
        search("不存在的商品");
        assertShows("没有找到相关商品");
        assertEquals(0, shown(R.id.gridView_goods));
    }

    @Test
    public void readingTheNotificationsClearsTheHomeUnreadCount() {
        phone.tap("rl_msg");
        // Opening messages while logged out goes to login first.
        assertEquals("LoginActivity", phone.activity().getClass().getSimpleName());
        phone.tap("手机号登录");
        phone.type("et_mobile", "13800000001");
        phone.tap("iv_next");
        phone.type("verifyCodeView", store().seed.getAsJsonObject("verify_codes").get("13800000001").getAsString());
        phone.tap("ll_nav1_home");
        TextView unread = phone.activity().findViewById(R.id.tv_msg_number);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", unread.getText().toString());

        phone.tap("rl_msg");
        phone.tap("通知消息");
        String screen = assertShows("优惠券到账", "订单发货", "您的订单已发货", "欢迎");
        // The coupon notice is listed above the shipping one.
        assertTrue(screen.indexOf("优惠券到账") < screen.indexOf("订单发货"));
        phone.back();
        phone.tap("tv_online");
        assertEquals("CustomerServiceActivity", phone.activity().getClass().getSimpleName());
        phone.back();
        phone.back();
        // The home tab's badge view is the same object read earlier; after the notifications are
        // read it is invisible.
        assertEquals(View.INVISIBLE, unread.getVisibility());
    }

    @Test
    public void promotionsShowTheirPicturesAndRefuseAnUnknownOne() {
        open(PromotionActivity.class, "1");
        RecyclerView coupons = phone.activity().findViewById(R.id.recyclerView_coupon);
        assertEquals(2, coupons.getAdapter().getItemCount());
        // Both coupons are laid out as children, not only counted by the adapter.
        assertEquals(2, coupons.getChildCount());
        RecyclerView goods = phone.activity().findViewById(R.id.recyclerView_goods);
        assertEquals(1, goods.getAdapter().getItemCount());
        phone.back();
        open(PromotionActivity.class, "9");
        // An unknown promotion id and a missing id are each refused with a message.
        assertShows("活动不存在");
        phone.back();
        open(PromotionActivity.class, null);
        assertShows("参数错误");
        phone.back();

        open(FestiveGiftActivity.class, null);
        assertShows("节日礼", "中秋", "春节", "每日坚果礼盒 750g");
        assertEquals(4, shown(R.id.gridView_goods));
        phone.tap("春节");
        assertShows("明前龙井 250g", "鲜榨橙汁 1L×6");
        // The festive screen shows 4 goods for its first festival, and the spring festival tab
        // narrows that to 2.
        assertEquals(2, shown(R.id.gridView_goods));
    }

    private static PictureInfo picture(String user, String name, String path) {
        PictureInfo p = new PictureInfo();
        p.setUserId(user);
        p.setName(name);
        p.setPath(path);
        return p;
    }

    @Test
    public void uploadPictureDropsRecordsOfMissingFilesAndSyncsWhenNothingIsLeft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File kept = new File(app.getCacheDir(), "kept.jpg");
        assertTrue(kept.createNewFile());
        // Saves three records: user 7 gets one whose file exists and one whose file does not, and
        // user 8 gets one with a missing path.
        dao().savePictures(Arrays.asList(picture("7", "kept.jpg", kept.getPath()),
                picture("7", "gone.jpg", new File(app.getCacheDir(), "gone.jpg").getPath()),
                picture("8", "other.jpg", "/missing/other.jpg")));

        MBusinessBase business = MBusinessBase.getInstance(app);
        // While a record with an existing file remains, UploadPicture("7") returns false. The
        // record of the missing file is dropped, and user 8's record is left alone.
        assertFalse(business.UploadPicture("7"));
        List<PictureInfo> left = dao().getPictureBySyncStateNot3("7");
        assertEquals(1, left.size());
        assertEquals("kept.jpg", left.get(0).getName());
        assertEquals(1, dao().getPictureBySyncStateNot3("8").size());

        assertTrue(kept.delete());
        // With the kept file deleted, its record is dropped and the call returns true; the DAO
        // then gives null for user 7. User 9, who has no records, returns false.
        assertTrue(business.UploadPicture("7"));
        assertNull(dao().getPictureBySyncStateNot3("7"));
        assertFalse(business.UploadPicture("9"));
    }
}
