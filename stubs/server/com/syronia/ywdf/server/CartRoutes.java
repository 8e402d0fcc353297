package com.syronia.ywdf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, cart area: the cart list (api/cart), a line's quantity (api/cart/stock)
 * and deleting lines (api/cart/delete, comma-separated "id"). The lines are the user's "cart"
 * ({id, goods_id, stock, spec [{type, value}]}), filled by api/cart/save (GoodsRoutes) and
 * counted by api/cart/total (HomeRoutes); api/buy/add (OrderRoutes) removes the lines it orders.
 */
public class CartRoutes implements ShopServer.Routes {

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();

        server.post("api/cart", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject line : MineRoutes.items(req.requireUser(), "cart")) {
                JsonObject g = store.find("goods", Store.str(line, "goods_id"));
                if (g == null) {
                    continue;
                }
                String price = price(g, line.getAsJsonArray("spec"));
                JsonObject o = new JsonObject();
                o.add("id", line.get("id"));
                o.add("goods_id", g.get("id"));
                o.add("title", g.get("title"));
                o.add("images", g.get("images"));
                o.addProperty("price", price);
                o.addProperty("total_price", money(Double.parseDouble(price) * line.get("stock").getAsInt()));
                o.add("stock", line.get("stock"));
                o.add("buy_max_number", g.get("buy_max_number"));
                o.add("spec", line.get("spec").deepCopy());
                data.add(o);
            }
            return ok(data);
        });

        server.post("api/cart/stock", req -> {
            JsonObject line = line(req.requireUser(), req.required("id"));
            int stock = req.intParam("stock", 0);
            if (stock < 1) {
                return fail(-1, "购买数量有误");
            }
            checkStock(GoodsRoutes.onShelf(store, Store.str(line, "goods_id")), line.getAsJsonArray("spec"), stock);
            line.addProperty("stock", String.valueOf(stock));
            return ok();
        });

        server.post("api/cart/delete", req -> {
            JsonObject user = req.requireUser();
            List<String> ids = Arrays.asList(req.required("id").split(","));
            JsonArray cart = user.has("cart") ? user.getAsJsonArray("cart") : new JsonArray();
            for (int i = cart.size() - 1; i >= 0; i--) {
                if (ids.contains(Store.str(cart.get(i).getAsJsonObject(), "id"))) {
                    cart.remove(i);
                }
            }
            return ok();
        });
    }

    /** The user's cart line of that id; fails when there is none. */
    static JsonObject line(JsonObject user, String id) {
        for (JsonObject line : MineRoutes.items(user, "cart")) {
            if (id.equals(Store.str(line, "id"))) {
                return line;
            }
        }
        throw new ShopServer.Failure(-1, "购物车商品不存在");
    }

    /** The unit price of the goods in that spec (a spec value's own price, else the goods'). */
    static String price(JsonObject goods, JsonArray spec) {
        String price = Store.str(goods, "price");
        for (JsonElement s : spec) {
            JsonObject value = GoodsRoutes.specValue(goods, s.getAsJsonObject());
            price = value.has("price") ? Store.str(value, "price") : price;
        }
        return price;
    }

    /** Fails when the quantity is over the goods' purchase limit or the spec's inventory. */
    static void checkStock(JsonObject goods, JsonArray spec, int stock) {
        if (stock > Integer.parseInt(Store.str(goods, "buy_max_number"))) {
            throw new ShopServer.Failure(-1, "超出限购数量");
        }
        int inventory = Integer.parseInt(Store.str(goods, "inventory"));
        for (JsonElement s : spec) {
            inventory = Integer.parseInt(Store.str(GoodsRoutes.specValue(goods, s.getAsJsonObject()), "inventory"));
        }
        if (stock > inventory) {
            throw new ShopServer.Failure(-1, "库存不足");
        }
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }
}
