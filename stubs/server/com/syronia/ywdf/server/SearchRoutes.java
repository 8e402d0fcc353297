package com.syronia.ywdf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, category/search/messages/promotions area: the category tree
 * (api/goods/category), goods of a category, festival or keyword by pages (api/goods; each keyword
 * search counts towards "hot_search"), the hot keywords (api/search/hot), the user's messages
 * (api/user/message, which marks them read), festivals (api/goods/festival) and one promotion
 * (api/activity). A top category's goods take in its subcategories', as its home floor does.
 */
public class SearchRoutes implements ShopServer.Routes {
    static final int PAGE_SIZE = 4;
    static final int HOT_COUNT = 6;

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();

        server.post("api/goods/category", req -> ok(store.array("categories").deepCopy()));

        server.post("api/goods", req -> {
            String categoryId = req.param("category_id", "");
            String keywords = req.param("keywords", "").trim();
            JsonObject festival = store.find("festivals", categoryId);
            Set<String> categories = HomeRoutes.withSubcategories(store, categoryId);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : HomeRoutes.onShelf(store)) {
                if (festival != null) {
                    if (festival.getAsJsonArray("goods_ids").contains(g.get("id"))) {
                        found.add(g);
                    }
                } else if (!categoryId.isEmpty()) {
                    if (categories.contains(Store.str(g, "category_id"))) {
                        found.add(g);
                    }
                } else if (matches(g, keywords)) {
                    found.add(g);
                }
            }
            if (categoryId.isEmpty() && !keywords.isEmpty() && req.intParam("page", 1) == 1) {
                countSearch(store, keywords);
            }
            return ok(ShopServer.page(found, req.intParam("page", 1), PAGE_SIZE));
        });

        server.post("api/search/hot", req -> {
            List<JsonObject> hot = store.list("hot_search");
            hot.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            JsonArray names = new JsonArray();
            for (JsonObject h : hot.subList(0, Math.min(HOT_COUNT, hot.size()))) {
                names.add(h.get("name"));
            }
            return ok(names);
        });

        // The user's messages, newest first; reading them marks them read.
        server.post("api/user/message", req -> {
            JsonObject user = req.requireUser();
            JsonArray list = new JsonArray();
            if (user.has("messages")) {
                for (JsonElement e : user.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    list.add(m.deepCopy());
                    m.addProperty("is_read", "1");
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newestFirst.add(list.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("data", newestFirst);
            return ok(data);
        });

        server.post("api/goods/festival", req -> {
            JsonArray festivals = new JsonArray();
            for (JsonObject f : store.list("festivals")) {
                JsonObject o = new JsonObject();
                o.add("id", f.get("id"));
                o.add("name", f.get("name"));
                festivals.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("festivals", festivals);
            data.add("banner_list", store.array("festival_banners").deepCopy());
            return ok(data);
        });

        server.post("api/activity", req -> {
            JsonObject activity = store.find("activities", req.required("activity_id"));
            if (activity == null) {
                return fail(-1, "活动不存在");
            }
            JsonObject data = new JsonObject();
            data.add("banner", activity.get("banner"));
            data.add("coupons", activity.get("coupons").deepCopy());
            data.add("goods", activity.get("goods").deepCopy());
            return ok(data);
        });
    }

    /** Every word of the keywords is found in the title, description or brand. */
    private static boolean matches(JsonObject goods, String keywords) {
        String text = (Store.str(goods, "title") + " " + Store.str(goods, "desc") + " "
                + Store.str(goods, "brand_name")).toLowerCase();
        for (String word : keywords.toLowerCase().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static void countSearch(Store store, String keywords) {
        for (JsonObject h : store.list("hot_search")) {
            if (keywords.equals(Store.str(h, "name"))) {
                h.addProperty("count", h.get("count").getAsInt() + 1);
                return;
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("name", keywords);
        h.addProperty("count", 1);
        store.array("hot_search").add(h);
    }
}
