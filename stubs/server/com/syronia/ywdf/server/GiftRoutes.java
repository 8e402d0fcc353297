/*
 * Registers the gift card routes on one ShopServer, all reading and writing the same Store, whose
 * goods, gift_packages, gift_cards, regions and orders records are changed in place. The browse
 * routes and the exchange share one path: card() checks the number, password and state, own() and
 * changes() collect the packages a card may take, and gifts() turns those into the app's list with
 * each item's stock and replacements. The exchange matches each package item to one posted goods
 * entry by SKU, goods id and count, removing every match so it is used once, and checks all stock
 * before its first write.
 */
package com.syronia.ywdf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, gift card area. Gift goods cards are goods with "is_package" and the
 * "packages" (gift_packages ids) a card of theirs is exchanged for; "is_convert_nd" lets such a
 * card change to the packages of cheaper cards. Gift cards (gift_cards, id = card number) are
 * checked by password and keep their state: an exchange (api/py/giftcard/convert) takes the goods
 * from the inventory, makes the user an order to ship and marks the card exchanged for good. A
 * package item short of inventory offers its "replace" goods instead. A goods' SKU id is its id
 * times 100 plus the place of its spec value. The cash card is the goods with "is_cash".
 */
public class GiftRoutes implements ShopServer.Routes {
    static final int PAGE_SIZE = 10;
    static final int RECOMMEND_COUNT = 6;

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();
        final String base = server.base();

        server.post("api/gift/convert-browse", req -> {
            JsonObject card = card(store, req.required("card_no"), req.required("verify_code"));
            JsonObject data = new JsonObject();
            data.add("is_convert_nd", store.find("goods", Store.str(card, "goods_id")).get("is_convert_nd"));
            data.add("data", gifts(store, own(store, card)));
            return ok(data);
        });

        server.post("api/gift/browse", req -> {
            JsonObject card = card(store, req.required("card_no"), null);
            JsonObject data = new JsonObject();
            data.add("card_no", card.get("id"));
            data.add("valid_time", card.get("valid_time"));
            data.add("goods", gifts(store, own(store, card)));
            return ok(data);
        });

        server.post("api/gift/repurchase", req -> ok(gifts(store, changes(store, card(store, req.required("card_no"), null)))));

        server.post("api/goods/package-detail", req -> {
            JsonObject p = store.find("gift_packages", req.required("package_goods_id"));
            if (p == null) {
                return fail(-1, "礼包不存在");
            }
            JsonArray detail = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("goods")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = store.find("goods", Store.str(item, "goods_id"));
                JsonObject o = brief(g, "id", "title", "images");
                o.add("spec", item.get("spec"));
                o.add("num", item.get("count"));
                detail.add(o);
            }
            JsonObject data = brief(p, "id", "title", "images");
            data.add("detail", detail);
            return ok(data);
        });

        server.post("api/py/giftcard/convert", req -> {
            JsonObject user = req.requireUser();
            JsonObject card = card(store, req.required("giftCardNo"), req.required("verifyCode"));
            JsonObject p = null;
            List<JsonObject> allowed = own(store, card);
            allowed.addAll(changes(store, card));
            for (JsonObject o : allowed) {
                p = req.required("packageGoodsSkuId").equals(Store.str(o, "base_id")) ? o : p;
            }
            if (p == null) {
                return fail(-1, "此礼品卡不能兑换该礼包");
            }
            String[] place = new String[3];
            String[] keys = {"receiveProvince", "receiveCity", "receiveCounty"};
            for (int i = 0; i < 3; i++) {
                place[i] = region(store.array("regions"), req.required(keys[i]));
                if (place[i] == null) {
                    return fail(-1, "所在地区不存在");
                }
            }
            // Each package item takes one chosen goods: its own SKU, or a replacement when short.
            JsonArray chosen = req.json().getAsJsonObject().getAsJsonArray("goods").deepCopy();
            JsonArray packed = p.getAsJsonArray("goods");
            if (chosen.size() != packed.size()) {
                return fail(-1, "礼品数量错误");
            }
            List<JsonObject[]> take = new ArrayList<>();
            for (JsonElement e : packed) {
                JsonObject item = e.getAsJsonObject();
                JsonObject[] found = null;
                for (JsonObject option : options(item)) {
                    JsonObject g = store.find("goods", Store.str(option, "goods_id"));
                    String sku = sku(g, Store.str(option, "spec"));
                    for (int i = 0; i < chosen.size() && found == null; i++) {
                        JsonObject c = chosen.get(i).getAsJsonObject();
                        if (sku.equals(Store.str(c, "skuId")) && g.get("id").getAsString().equals(Store.str(c, "goodsId"))
                                && item.get("count").getAsInt() == c.get("count").getAsInt()) {
                            found = new JsonObject[]{g, value(g, Store.str(option, "spec")), item};
                            chosen.remove(i);
                        }
                    }
                }
                if (found == null) {
                    return fail(-1, "礼品商品不符");
                }
                if (Integer.parseInt(Store.str(found[1], "inventory")) < found[2].get("count").getAsInt()) {
                    return fail(-1, Store.str(found[0], "title") + " 库存不足");
                }
                take.add(found);
            }

            String id = store.nextId("orders");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.add("user_id", user.get("id"));
            order.addProperty("order_no", "YW" + Store.now() + id);
            order.addProperty("main_order_no", "M" + Store.now() + id);
            order.addProperty("order_type", "1");
            order.addProperty("status", "2");
            order.addProperty("describe", "礼品卡兑换 共" + take.size() + "件商品");
            for (String key : new String[]{"price", "total_price", "pay_price", "balance_price"}) {
                order.addProperty(key, "0.00");
            }
            order.addProperty("user_is_comments", "0");
            order.addProperty("add_time", now);
            order.addProperty("add_time_time", now);
            order.addProperty("pay_time", now);
            order.addProperty("receive_name", req.required("addressee"));
            order.addProperty("receive_tel", req.required("phoneNumber"));
            order.addProperty("receive_province_name", place[0]);
            order.addProperty("receive_city_name", place[1]);
            order.addProperty("receive_county_name", place[2]);
            order.addProperty("receive_address", req.required("address"));
            JsonArray items = new JsonArray();
            for (JsonObject[] t : take) {
                int count = t[2].get("count").getAsInt();
                t[1].addProperty("inventory", String.valueOf(Integer.parseInt(Store.str(t[1], "inventory")) - count));
                t[0].addProperty("inventory", String.valueOf(Integer.parseInt(Store.str(t[0], "inventory")) - count));
                JsonObject item = brief(t[0], "title", "images");
                item.add("goods_id", t[0].get("id"));
                item.addProperty("buy_number", String.valueOf(count));
                item.addProperty("total_price", "0.00");
                JsonObject spec = new JsonObject();
                spec.add("type", t[0].getAsJsonObject("specifications").getAsJsonArray("choose").get(0).getAsJsonObject().get("name"));
                spec.add("value", t[1].get("name"));
                JsonArray specs = new JsonArray();
                specs.add(spec);
                item.add("spec", specs);
                items.add(item);
            }
            order.add("items", items);
            order.add("extension_data", new JsonArray());
            order.addProperty("integral_used", 0);
            store.array("orders").add(order);
            card.addProperty("state", "1");
            return ok();
        });

        server.get("api/py/getSuggestionGoodsListAfterExchange", req -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : HomeRoutes.onShelf(store)) {
                if (!g.has("is_package") && !g.has("is_cash")) {
                    goods.add(g);
                }
            }
            goods.sort((a, b) -> Integer.parseInt(Store.str(b, "sales_count")) - Integer.parseInt(Store.str(a, "sales_count")));
            JsonArray data = new JsonArray();
            for (JsonObject g : goods.subList(0, Math.min(RECOMMEND_COUNT, goods.size()))) {
                JsonObject o = brief(g, "id", "title", "desc", "price");
                // The app puts its server address before these two: paths relative to the base.
                o.addProperty("images", Store.str(g, "images").replace(base, ""));
                o.addProperty("home_recommended_images", Store.str(g, "home_recommended_images").replace(base, ""));
                data.add(o);
            }
            return ok(data);
        });

        server.post("api/goods/packages", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : cards(store)) {
                JsonObject o = brief(g, "id", "title", "desc", "price", "images");
                o.addProperty("spec", g.getAsJsonArray("packages").size() + "款礼包");
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("screen_price", store.array("gift_price_ranges").deepCopy());
            return ok(data);
        });

        // Price from min_price (inclusive) to max_price (exclusive); "0" or none is no bound.
        server.post("api/goods/packages-goods", req -> {
            double min = Double.parseDouble(req.param("min_price", "0"));
            double max = Double.parseDouble(req.param("max_price", "0"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : cards(store)) {
                double price = Double.parseDouble(Store.str(g, "price"));
                if (price >= min && (max <= 0 || price < max)) {
                    found.add(brief(g, "id", "title", "desc", "price", "images"));
                }
            }
            return ok(ShopServer.page(found, req.intParam("page", 1), PAGE_SIZE));
        });

        server.post("api/gift/cash", req -> {
            JsonObject data = new JsonObject();
            for (JsonObject g : HomeRoutes.onShelf(store)) {
                if (g.has("is_cash")) {
                    JsonObject choose = g.getAsJsonObject("specifications").getAsJsonArray("choose").get(0).getAsJsonObject();
                    JsonArray values = new JsonArray();
                    for (JsonElement e : choose.getAsJsonArray("value")) {
                        JsonObject v = brief(e.getAsJsonObject(), "name");
                        v.add("images", e.getAsJsonObject().getAsJsonArray("images").get(0));
                        values.add(v);
                    }
                    JsonObject spec = new JsonObject();
                    spec.add("type", choose.get("name"));
                    spec.add("value", values);
                    JsonObject cash = brief(g, "id");
                    cash.add("spec", spec);
                    data.add("cash", cash);
                }
            }
            return ok(data);
        });
    }

    /** The gift card of that number, its password checked when one is given; fails when used. */
    static JsonObject card(Store store, String cardNo, String password) {
        JsonObject card = store.find("gift_cards", cardNo);
        if (card == null || password != null && !password.equals(Store.str(card, "password"))) {
            throw new ShopServer.Failure(-1, "礼品卡卡号或密码错误");
        }
        if ("1".equals(Store.str(card, "state"))) {
            throw new ShopServer.Failure(-1, "此礼品卡已兑换");
        }
        return card;
    }

    /** The gift goods cards on the shelf. */
    static List<JsonObject> cards(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : HomeRoutes.onShelf(store)) {
            if (g.has("is_package")) {
                out.add(g);
            }
        }
        return out;
    }

    /** The packages the card is exchanged for. */
    static List<JsonObject> own(Store store, JsonObject card) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : store.find("goods", Store.str(card, "goods_id")).getAsJsonArray("packages")) {
            out.add(store.find("gift_packages", id.getAsString()));
        }
        return out;
    }

    /** The packages a card that may change (is_convert_nd 1) changes to: those of cheaper cards. */
    static List<JsonObject> changes(Store store, JsonObject card) {
        JsonObject mine = store.find("goods", Store.str(card, "goods_id"));
        List<JsonObject> out = new ArrayList<>();
        if (mine.get("is_convert_nd").getAsInt() != 1) {
            return out;
        }
        List<JsonObject> own = own(store, card);
        for (JsonObject g : cards(store)) {
            if (Double.parseDouble(Store.str(g, "price")) < Double.parseDouble(Store.str(mine, "price"))) {
                for (JsonElement id : g.getAsJsonArray("packages")) {
                    JsonObject p = store.find("gift_packages", id.getAsString());
                    if (!own.contains(p) && !out.contains(p)) {
                        out.add(p);
                    }
                }
            }
        }
        return out;
    }

    /** Packages as the app's DataGift reads them, with each item's stock and replacements. */
    static JsonArray gifts(Store store, List<JsonObject> packages) {
        JsonArray out = new JsonArray();
        for (JsonObject p : packages) {
            JsonObject gift = brief(p, "id", "base_id", "title", "images");
            JsonArray goods = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("goods")) {
                JsonObject item = e.getAsJsonObject();
                int count = item.get("count").getAsInt();
                JsonObject g = store.find("goods", Store.str(item, "goods_id"));
                JsonObject o = brief(g, "id", "title", "images");
                o.addProperty("goods_spec_base_id", sku(g, Store.str(item, "spec")));
                o.addProperty("stock", String.valueOf(count));
                boolean enough = inventory(g, Store.str(item, "spec")) >= count;
                o.addProperty("have_inventory", enough ? "1" : "0");
                JsonArray associate = new JsonArray();
                for (JsonObject r : enough ? new ArrayList<JsonObject>() : options(item).subList(1, options(item).size())) {
                    JsonObject rg = store.find("goods", Store.str(r, "goods_id"));
                    if (inventory(rg, Store.str(r, "spec")) >= count) {
                        JsonObject a = brief(rg, "title", "images");
                        a.addProperty("id", sku(rg, Store.str(r, "spec")));
                        a.add("goods_id", rg.get("id"));
                        a.add("spec", r.get("spec"));
                        a.addProperty("num", String.valueOf(count));
                        associate.add(a);
                    }
                }
                if (associate.size() > 0) {
                    o.add("associate", associate);
                }
                goods.add(o);
            }
            gift.addProperty("num", "1");
            gift.addProperty("spec", goods.size() + "件商品");
            gift.add("packages_goods", goods);
            out.add(gift);
        }
        return out;
    }

    /** A package item's own goods and spec, then its replacements. */
    private static List<JsonObject> options(JsonObject item) {
        List<JsonObject> out = new ArrayList<>();
        out.add(item);
        if (item.has("replace")) {
            for (JsonElement r : item.getAsJsonArray("replace")) {
                out.add(r.getAsJsonObject());
            }
        }
        return out;
    }

    /** The goods' spec value of that name (in its first spec). */
    private static JsonObject value(JsonObject goods, String spec) {
        for (JsonElement v : goods.getAsJsonObject("specifications").getAsJsonArray("choose").get(0).getAsJsonObject().getAsJsonArray("value")) {
            if (spec.equals(Store.str(v.getAsJsonObject(), "name"))) {
                return v.getAsJsonObject();
            }
        }
        throw new ShopServer.Failure(-1, "规格不存在");
    }

    private static int inventory(JsonObject goods, String spec) {
        return Integer.parseInt(Store.str(value(goods, spec), "inventory"));
    }

    /** The SKU id: goods id * 100 + the place (from 1) of the spec value. */
    static String sku(JsonObject goods, String spec) {
        JsonArray values = goods.getAsJsonObject("specifications").getAsJsonArray("choose").get(0).getAsJsonObject().getAsJsonArray("value");
        int place = 1;
        while (!values.get(place - 1).equals(value(goods, spec))) {
            place++;
        }
        return String.valueOf(goods.get("id").getAsInt() * 100 + place);
    }

    /** The name of the region of that id, at any level, or null. */
    private static String region(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            String name = id.equals(Store.str(n, "id")) ? Store.str(n, "name")
                    : n.has("nodes") ? region(n.getAsJsonArray("nodes"), id) : null;
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /** A new object with those fields of o. */
    private static JsonObject brief(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, o.get(key));
        }
        return out;
    }
}
