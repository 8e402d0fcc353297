/*
 * Registers the goods routes on one ShopServer over a shared Store, editing the user's favors and
 * cart arrays in place and creating them on first use. The detail, spec, favour and cart routes go
 * through onShelf(), and specList() with specValue() turn the posted spec JSON into the goods' own
 * spec values for stock and price. The favour toggle uses JsonArray.remove's result to know
 * whether the id was present, so a second call undoes the first. A cart line matches on equal
 * goods id and spec array, and a new line's id is one above the largest present.
 */
package com.syronia.ywdf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, goods area: the goods page (api/goods/detail, the price and stock of a
 * chosen spec in api/goods/specdetail), its reviews (api/goods/appraise over the top-level
 * "reviews" list, newest first), favourites (the user's "favors", goods ids in the order added:
 * api/goods/favor toggles one, api/goods/cancel-favor removes "ids", api/user/favors lists them
 * newest first) and adding to the cart (api/cart/save into the user's "cart" lines, merging a line
 * of the same goods and spec; it answers the number of lines).
 */
public class GoodsRoutes implements ShopServer.Routes {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();
        final String base = server.base();

        server.post("api/goods/detail", req -> {
            JsonObject g = onShelf(store, req.required("goods_id"));
            JsonObject goods = g.deepCopy();
            goods.addProperty("sales_inventory", Store.str(g, "inventory"));
            goods.addProperty("goods_url", base + "goods/" + Store.str(g, "id"));
            goods.addProperty("is_favor", favors(req.user()).contains(g.get("id")) ? 1 : 0);
            JsonObject data = new JsonObject();
            data.add("goods", goods);
            data.addProperty("common_order_is_booking", 0);
            return ok(data);
        });

        server.post("api/goods/specdetail", req -> {
            JsonObject g = onShelf(store, req.required("id"));
            JsonArray spec = specList(req.param("spec"));
            String stock = Store.str(g, "inventory");
            for (JsonElement s : spec) {
                stock = Store.str(specValue(g, s.getAsJsonObject()), "inventory");
            }
            JsonObject data = new JsonObject();
            data.addProperty("price", CartRoutes.price(g, spec));
            data.addProperty("sales_inventory", stock);
            return ok(data);
        });

        server.post("api/goods/appraise", req -> {
            String goodsId = req.required("goods_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : store.list("reviews")) {
                if (goodsId.equals(Store.str(r, "goods_id"))) {
                    found.add(r);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonObject page = ShopServer.page(found, req.intParam("page", 1), PAGE_SIZE);
            JsonObject data = new JsonObject();
            data.addProperty("total", found.size());
            data.add("page_total", page.get("page_total"));
            data.add("data", page.get("list"));
            return ok(data);
        });

        server.post("api/goods/favor", req -> {
            JsonArray favors = favors(req.requireUser());
            JsonElement id = onShelf(store, req.required("id")).get("id");
            boolean favored = favors.remove(id);
            if (!favored) {
                favors.add(id);
            }
            return favorAnswer(favored ? "取消收藏成功" : "收藏成功", favored ? 0 : 1);
        });

        server.post("api/goods/cancel-favor", req -> {
            JsonArray favors = favors(req.requireUser());
            for (String id : Arrays.asList(req.required("ids").split(","))) {
                favors.remove(new JsonPrimitive(id.trim()));
            }
            return favorAnswer("取消收藏成功", 0);
        });

        server.post("api/user/favors", req -> {
            List<JsonObject> found = new ArrayList<>();
            JsonArray favors = favors(req.requireUser());
            for (int i = favors.size() - 1; i >= 0; i--) {
                JsonObject g = store.find("goods", favors.get(i).getAsString());
                if (g != null) {
                    JsonObject o = new JsonObject();
                    o.add("goods_id", g.get("id"));
                    o.add("title", g.get("title"));
                    o.add("images", g.get("images"));
                    o.add("price", g.get("price"));
                    found.add(o);
                }
            }
            JsonObject page = ShopServer.page(found, req.intParam("page", 1), PAGE_SIZE);
            JsonObject data = new JsonObject();
            data.add("page_total", page.get("page_total"));
            data.add("data", page.get("list"));
            return ok(data);
        });

        server.post("api/cart/save", req -> {
            JsonObject user = req.requireUser();
            JsonObject g = onShelf(store, req.required("goods_id"));
            int stock = req.intParam("stock", 0);
            if (stock < 1) {
                return fail(-1, "购买数量有误");
            }
            JsonArray spec = specList(req.param("spec"));
            if (!user.has("cart")) {
                user.add("cart", new JsonArray());
            }
            JsonArray cart = user.getAsJsonArray("cart");
            JsonObject line = null;
            long maxId = 0;
            for (JsonElement e : cart) {
                JsonObject c = e.getAsJsonObject();
                maxId = Math.max(maxId, c.get("id").getAsLong());
                if (g.get("id").equals(c.get("goods_id")) && spec.equals(c.get("spec"))) {
                    line = c;
                }
            }
            int total = stock + (line == null ? 0 : line.get("stock").getAsInt());
            CartRoutes.checkStock(g, spec, total);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", String.valueOf(maxId + 1));
                line.add("goods_id", g.get("id"));
                line.add("spec", spec);
                cart.add(line);
            }
            line.addProperty("stock", String.valueOf(total));
            return ok(String.valueOf(cart.size()));
        });
    }

    /** The goods of that id while it is on the shelf, else a failure the app shows. */
    static JsonObject onShelf(Store store, String id) {
        JsonObject g = store.find("goods", id);
        if (g == null) {
            throw new ShopServer.Failure(-1, "商品不存在");
        }
        if (!"1".equals(Store.str(g, "is_shelves"))) {
            throw new ShopServer.Failure(-1, "商品已下架");
        }
        return g;
    }

    /** The app's spec parameter, a JSON list of {"type","value"}; empty when absent. */
    static JsonArray specList(String spec) {
        return spec == null || spec.isEmpty() ? new JsonArray() : new JsonParser().parse(spec).getAsJsonArray();
    }

    /** The goods' spec value named by one {"type","value"} choice; fails when there is none. */
    static JsonObject specValue(JsonObject goods, JsonObject choice) {
        for (JsonElement c : goods.getAsJsonObject("specifications").getAsJsonArray("choose")) {
            if (c.getAsJsonObject().get("name").equals(choice.get("type"))) {
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("value")) {
                    if (v.getAsJsonObject().get("name").equals(choice.get("value"))) {
                        return v.getAsJsonObject();
                    }
                }
            }
        }
        throw new ShopServer.Failure(-1, "规格不存在");
    }

    /** The user's favourite goods ids, live (none for a guest). */
    private static JsonArray favors(JsonObject user) {
        if (user == null) {
            return new JsonArray();
        }
        if (!user.has("favors")) {
            user.add("favors", new JsonArray());
        }
        return user.getAsJsonArray("favors");
    }

    private static JsonObject favorAnswer(String msg, int status) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        JsonObject o = ok(data);
        o.addProperty("msg", msg);
        return o;
    }
}
