package com.syronia.ywdf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, home area: the home page (api/index), its goods pages (api/index/goods),
 * and the two counts it shows: cart lines (api/cart/total, the user's "cart") and unread messages
 * (api/user/message/unread-total, the user's "messages" with is_read "0"). A guest has 0 of both.
 */
public class HomeRoutes implements ShopServer.Routes {
    static final int PAGE_SIZE = 6;
    static final int HOT_COUNT = 5;
    static final int FLOOR_COUNT = 6;

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();

        server.post("api/index", req -> {
            JsonObject data = new JsonObject();
            data.add("banner_list", store.array("banners").deepCopy());
            JsonArray categories = new JsonArray();
            for (JsonObject c : store.list("categories")) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "name", "vice_name", "describe", "big_images"}) {
                    o.add(key, c.get(key));
                }
                o.add("goods", floor(store, c));
                categories.add(o);
            }
            data.add("category_list", categories);
            data.add("goods_list", ShopServer.page(onShelf(store), 1, PAGE_SIZE));
            data.add("search_keywords", store.seed.get("search_keywords"));
            data.addProperty("message_count", unread(req.user()).size());
            data.add("gift_goods", hot(store));
            data.add("convert_warn", store.seed.get("convert_warn"));
            return ok(data);
        });

        server.post("api/index/goods", req ->
                ok(ShopServer.page(onShelf(store), req.intParam("page", 1), PAGE_SIZE)));

        server.post("api/cart/total", req -> {
            JsonObject user = req.user();
            return ok(user == null || !user.has("cart") ? 0 : user.getAsJsonArray("cart").size());
        });

        server.post("api/user/message/unread-total", req -> {
            List<JsonObject> unread = unread(req.user());
            JsonObject data = new JsonObject();
            data.addProperty("unread_total", unread.size());
            data.addProperty("new_detail", unread.isEmpty() ? "" : Store.str(unread.get(unread.size() - 1), "detail"));
            return ok(data);
        });
    }

    /** Goods on the shelf, in store order. */
    static List<JsonObject> onShelf(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.list("goods")) {
            if ("1".equals(Store.str(g, "is_shelves"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** The home's hot goods: recommended goods on the shelf, best sellers first. */
    private static JsonArray hot(Store store) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : onShelf(store)) {
            if ("1".equals(Store.str(g, "is_home_recommended"))) {
                goods.add(g);
            }
        }
        goods.sort((a, b) -> Integer.parseInt(Store.str(b, "sales_count")) - Integer.parseInt(Store.str(a, "sales_count")));
        JsonArray out = new JsonArray();
        for (JsonObject g : goods.subList(0, Math.min(HOT_COUNT, goods.size()))) {
            out.add(g.deepCopy());
        }
        return out;
    }

    /** A category floor's goods: those on the shelf in the category or its subcategories. */
    private static JsonArray floor(Store store, JsonObject category) {
        Set<String> ids = withSubcategories(store, category.get("id").getAsString());
        JsonArray out = new JsonArray();
        for (JsonObject g : onShelf(store)) {
            if (ids.contains(Store.str(g, "category_id")) && out.size() < FLOOR_COUNT) {
                out.add(g.deepCopy());
            }
        }
        return out;
    }

    /** The category's id and, for a top category, the ids of its subcategories. */
    static Set<String> withSubcategories(Store store, String categoryId) {
        Set<String> ids = new HashSet<>();
        ids.add(categoryId);
        JsonObject category = store.find("categories", categoryId);
        if (category != null && category.has("items")) {
            for (JsonElement level2 : category.getAsJsonArray("items")) {
                for (JsonElement level3 : level2.getAsJsonObject().getAsJsonArray("items")) {
                    ids.add(level3.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        return ids;
    }

    /** The user's unread messages in store order (oldest first); none for a guest. */
    private static List<JsonObject> unread(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        if (user != null && user.has("messages")) {
            for (JsonElement m : user.getAsJsonArray("messages")) {
                if ("0".equals(Store.str(m.getAsJsonObject(), "is_read"))) {
                    out.add(m.getAsJsonObject());
                }
            }
        }
        return out;
    }
}
