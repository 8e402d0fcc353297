package com.syronia.ywdf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, addresses area: the region tree (api/region, the seed's "regions":
 * provinces with their cities in "nodes", cities with their districts in "nodes"), and the user's
 * shipping addresses (api/user/address, .../save, .../set-default, .../delete).
 *
 * State: a user's "addresses", as DataAddress reads them: {id, name, tel, province, city, county
 * (region ids), province_name, city_name, county_name, address, is_default "1" or "0"}. At most
 * one is the default. The helpers below serve InvoiceRoutes too.
 */
public class AddressRoutes implements ShopServer.Routes {

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();

        server.post("api/region", req -> ok(store.array("regions").deepCopy()));

        server.post("api/user/address", req -> ok(items(req.requireUser(), "addresses").deepCopy()));

        // With an id the address is changed, without one it is added.
        server.post("api/user/address/save", req -> {
            JsonObject user = req.requireUser();
            String id = req.param("id", "");
            JsonObject address = id.isEmpty() ? new JsonObject() : find(user, "addresses", id, "收货地址不存在");
            String name = req.required("name");
            String tel = req.required("tel");
            if (!tel.matches("1\\d{10}")) {
                return fail(-1, "手机号码格式不正确");
            }
            JsonObject province = node(store.array("regions"), req.required("province"));
            JsonObject city = province == null ? null : node(province.getAsJsonArray("nodes"), req.required("city"));
            JsonObject county = city == null ? null : node(city.getAsJsonArray("nodes"), req.required("county"));
            if (county == null) {
                return fail(-1, "所在地区不存在");
            }
            address.addProperty("name", name);
            address.addProperty("tel", tel);
            address.add("province", province.get("id"));
            address.add("city", city.get("id"));
            address.add("county", county.get("id"));
            address.add("province_name", province.get("name"));
            address.add("city_name", city.get("name"));
            address.add("county_name", county.get("name"));
            address.addProperty("address", req.required("address"));
            if (id.isEmpty()) {
                address.addProperty("id", nextId(user, "addresses"));
                address.addProperty("is_default", "0");
                items(user, "addresses").add(address);
            }
            if ("1".equals(req.param("is_default"))) {
                setDefault(user, "addresses", address);
            } else {
                address.addProperty("is_default", "0");
            }
            return ok();
        });

        server.post("api/user/address/set-default", req -> {
            JsonObject user = req.requireUser();
            setDefault(user, "addresses", find(user, "addresses", req.required("id"), "收货地址不存在"));
            return ok();
        });

        server.post("api/user/address/delete", req -> {
            JsonObject user = req.requireUser();
            items(user, "addresses").remove(find(user, "addresses", req.required("id"), "收货地址不存在"));
            return ok();
        });
    }

    /** The user's list of that name, live (made empty if missing). */
    static JsonArray items(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    static JsonObject find(JsonObject user, String name, String id, String msg) {
        for (JsonElement e : items(user, name)) {
            if (id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Failure(-1, msg);
    }

    static String nextId(JsonObject user, String name) {
        long max = 0;
        for (JsonElement e : items(user, name)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return String.valueOf(max + 1);
    }

    /** Makes that item the user's one default of the list. */
    static void setDefault(JsonObject user, String name, JsonObject item) {
        for (JsonElement e : items(user, name)) {
            e.getAsJsonObject().addProperty("is_default", e == item ? "1" : "0");
        }
    }

    /** The region with that id among the nodes, or null. */
    private static JsonObject node(JsonArray nodes, String id) {
        if (nodes != null) {
            for (JsonElement e : nodes) {
                if (id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
