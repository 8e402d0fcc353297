package com.syronia.ywdf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, the user's orders once made (OrderRoutes makes and pays them, in the
 * top-level "orders"): the list by pages, all or of one "status" (api/order), one order
 * (api/order/detail), cancelling an unpaid order (api/order/cancel: "1" to "5"), confirming
 * receipt (api/order/collect: "3" to "4"), deleting a finished one ("4", "5", "6";
 * api/order/delete), a new address while not shipped (api/order/change-address), the shipping
 * trace of a shipped order (api/logistics/inquiry, from the order's "logistics") and the reviews of
 * a finished order (api/goods/appraise/store, into the top-level "reviews" that
 * api/goods/appraise lists). A user reaches only their own orders.
 */
public class UserOrderRoutes implements ShopServer.Routes {
    static final int PAGE_SIZE = 10;
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();

        // Newest first.
        server.post("api/order", req -> {
            JsonObject user = req.requireUser();
            String status = req.param("status", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : store.list("orders")) {
                if (user.get("id").equals(o.get("user_id"))
                        && (status.isEmpty() || status.equals(Store.str(o, "status")))) {
                    found.add(0, o);
                }
            }
            JsonObject page = ShopServer.page(found, req.intParam("page", 1), PAGE_SIZE);
            JsonObject data = new JsonObject();
            data.add("page_total", page.get("page_total"));
            data.add("data", page.get("list"));
            return ok(data);
        });

        server.post("api/order/detail", req ->
                ok(order(store, req.requireUser(), req.required("id")).deepCopy()));

        server.post("api/order/cancel", req -> {
            JsonObject order = order(store, req.requireUser(), req.required("id"));
            need(order, "订单当前状态不能取消", "1");
            order.addProperty("status", "5");
            return ok();
        });

        server.post("api/order/collect", req -> {
            JsonObject order = order(store, req.requireUser(), req.required("id"));
            need(order, "订单当前状态不能确认收货", "3");
            String now = now();
            order.addProperty("status", "4");
            order.addProperty("collect_time", now);
            JsonObject trace = new JsonObject();
            trace.addProperty("AcceptTime", now);
            trace.addProperty("AcceptStation", "已签收，感谢使用");
            JsonArray traces = new JsonArray();
            traces.add(trace);
            traces.addAll(order.getAsJsonObject("logistics").getAsJsonArray("traces"));
            order.getAsJsonObject("logistics").add("traces", traces);
            return ok();
        });

        server.post("api/order/delete", req -> {
            JsonObject order = order(store, req.requireUser(), req.required("id"));
            need(order, "订单当前状态不能删除", "4", "5", "6");
            store.array("orders").remove(order);
            return ok();
        });

        // The address's region names are those of the user's saved address with the same ids.
        server.post("api/order/change-address", req -> {
            JsonObject user = req.requireUser();
            JsonObject order = order(store, user, req.required("order_id"));
            need(order, "订单当前状态不能修改地址", "1", "2");
            JsonObject address = null;
            for (JsonObject a : MineRoutes.items(user, "addresses")) {
                if (req.required("receive_province").equals(Store.str(a, "province"))
                        && req.required("receive_city").equals(Store.str(a, "city"))
                        && req.required("receive_county").equals(Store.str(a, "county"))) {
                    address = a;
                }
            }
            if (address == null) {
                return fail(-1, "收货地址不存在");
            }
            order.addProperty("receive_name", req.required("receive_name"));
            order.addProperty("receive_tel", req.required("receive_tel"));
            order.addProperty("receive_address", req.required("receive_address"));
            for (String key : new String[]{"province", "city", "county"}) {
                order.addProperty("receive_" + key, Store.str(address, key));
                order.add("receive_" + key + "_name", address.get(key + "_name"));
            }
            return ok();
        });

        server.post("api/logistics/inquiry", req -> {
            JsonObject order = order(store, req.requireUser(), req.required("order_id"));
            need(order, "订单尚未发货", "3", "4");
            JsonObject data = order.getAsJsonObject("logistics").deepCopy();
            data.addProperty("state", "4".equals(Store.str(order, "status")) ? "已签收" : "运输中");
            return ok(data);
        });

        // "comments": a JSON array of {goods_id, rating, content, images}, one per goods bought.
        server.post("api/goods/appraise/store", req -> {
            JsonObject user = req.requireUser();
            JsonObject order = order(store, user, req.required("order_id"));
            need(order, "订单当前状态不能评价", "4");
            if (!"0".equals(Store.str(order, "user_is_comments"))) {
                return fail(-1, "订单已评价");
            }
            JsonArray comments = new JsonParser().parse(req.required("comments")).getAsJsonArray();
            List<JsonObject> reviews = new ArrayList<>();
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject();
                int rating = c.has("rating") ? c.get("rating").getAsInt() : 0;
                String content = c.has("content") ? Store.str(c, "content") : "";
                if (rating < 1 || rating > 5) {
                    return fail(-1, "请为商品评分");
                }
                if (content == null || content.trim().isEmpty()) {
                    return fail(-1, "请填写评价内容");
                }
                JsonObject r = new JsonObject();
                r.add("goods_id", c.get("goods_id"));
                r.add("user_id", user.get("id"));
                r.addProperty("nickname", Store.str(user, "nickname"));
                r.addProperty("avatar", user.has("avatar") ? Store.str(user, "avatar") : "");
                r.addProperty("content", content.trim());
                r.addProperty("rating", String.valueOf(rating));
                r.addProperty("images", c.has("images") ? Store.str(c, "images") : "");
                r.addProperty("add_time", String.valueOf(Store.now()));
                reviews.add(r);
            }
            if (reviews.size() != order.getAsJsonArray("items").size()) {
                return fail(-1, "请评价订单中的每件商品");
            }
            for (JsonObject r : reviews) {
                r.addProperty("id", store.nextId("reviews"));
                store.array("reviews").add(r);
            }
            order.addProperty("user_is_comments", "1");
            return ok();
        });
    }

    /** The user's order of that id; fail(-1, "订单不存在") if there is none. */
    static JsonObject order(Store store, JsonObject user, String id) {
        for (JsonObject o : store.list("orders")) {
            if (id.equals(Store.str(o, "id")) && user.get("id").equals(o.get("user_id"))) {
                return o;
            }
        }
        throw new ShopServer.Failure(-1, "订单不存在");
    }

    /** Fails with msg unless the order is in one of the statuses. */
    private static void need(JsonObject order, String msg, String... statuses) {
        for (String s : statuses) {
            if (s.equals(Store.str(order, "status"))) {
                return;
            }
        }
        throw new ShopServer.Failure(-1, msg);
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }
}
