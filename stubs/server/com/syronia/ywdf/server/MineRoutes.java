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
 * Shop server stand-in, mine area: the account switch (api/user/su), wallet (api/user/balance,
 * api/user/integral, api/user/recharge), coupons (api/coupon, api/user/coupon,
 * api/coupon/receive) and customer service (api/customer/problem, api/customer/propose). The
 * mine tab's figures (api/user, UserRoutes) count coupons and orders through couponTotal and
 * orderCounts.
 *
 * State, for other areas to read and change: a user's "available_balance" (yuan, "0.00") with its
 * "balance_records" ({trade_type 1 order pay, 2 recharge, 3 stored-value card, 4 refund;
 * trade_amounts; add_time in seconds}), "integral" with "integral_records" ({msg,
 * original_integral, new_integral, add_time}), "coupons" (received: {id, coupon_id, status "0"
 * unused or "1" used, end_time}; userCoupons gives them with the coupon's fields), "user_group"
 * and "user_type". Coupons to receive are the top-level "coupons". Seeded records may give "days_ago"
 * instead of add_time and seeded coupons "end_days" instead of end_time, counted from the start.
 */
public class MineRoutes implements ShopServer.Routes {
    static final int PAGE_SIZE = 10;
    static final long DAY = 24 * 3600;

    @Override
    public void register(final ShopServer server) {
        final Store store = server.store();
        for (JsonObject user : store.users.values()) {
            relative(user, "balance_records", "days_ago", "add_time", -DAY);
            relative(user, "integral_records", "days_ago", "add_time", -DAY);
            relative(user, "coupons", "end_days", "end_time", DAY);
        }

        // A company user switches between its private and its company account.
        server.post("api/user/su", req -> {
            JsonObject user = req.requireUser();
            if (!"2".equals(Store.str(user, "user_group"))) {
                return fail(-1, "个人用户不能切换账户");
            }
            user.addProperty("user_type", "2".equals(Store.str(user, "user_type")) ? "1" : "2");
            JsonObject data = new JsonObject();
            for (String key : new String[]{"id", "nickname", "user_group", "user_type", "birthday", "avatar",
                    "mobile", "company_id", "company"}) {
                data.add(key, user.get(key));
            }
            data.addProperty("gender", user.has("gender") ? user.get("gender").getAsString() : "0");
            return ok(data);
        });

        server.post("api/user/balance", req -> {
            JsonObject user = req.requireUser();
            JsonObject data = records(items(user, "balance_records"), req);
            data.addProperty("available_balance", balance(user));
            return ok(data);
        });

        server.post("api/user/integral", req -> {
            JsonObject user = req.requireUser();
            JsonObject data = records(items(user, "integral_records"), req);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (JsonElement e : data.getAsJsonArray("data")) {
                JsonObject r = e.getAsJsonObject();
                r.addProperty("add_time_time", format.format(new Date(r.get("add_time").getAsLong() * 1000)));
            }
            data.addProperty("integral", String.valueOf(integral(user)));
            return ok(data);
        });

        // The balance changes only when the payment is made, which the pay stand-ins never do.
        server.post("api/user/recharge", req -> {
            JsonObject user = req.requireUser();
            double money = parse(req.required("money"));
            if (money <= 0) {
                return fail(-1, "充值金额有误");
            }
            String paymentId = req.required("payment_id");
            if (!"11".equals(paymentId) && !"19".equals(paymentId)) {
                return fail(-1, "不支持的支付方式");
            }
            JsonObject recharge = new JsonObject();
            recharge.addProperty("id", store.nextId("recharges"));
            recharge.add("user_id", user.get("id"));
            recharge.addProperty("money", String.format("%.2f", money));
            recharge.addProperty("payment_id", paymentId);
            recharge.addProperty("status", "0");
            store.array("recharges").add(recharge);
            String tradeNo = "R" + recharge.get("id").getAsString();
            JsonObject data = new JsonObject();
            if ("19".equals(paymentId)) {
                JsonObject pay = new JsonObject();
                pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
                pay.addProperty("partnerid", "ywdf");
                pay.addProperty("prepayid", tradeNo);
                pay.addProperty("noncestr", Store.md5(tradeNo).substring(0, 16));
                pay.addProperty("timestamp", String.valueOf(Store.now()));
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("sign", Store.md5(tradeNo + recharge.get("money").getAsString()));
                data.add("data", pay);
            } else {
                data.addProperty("data", "out_trade_no=" + tradeNo + "&total_amount=" + recharge.get("money").getAsString()
                        + "&subject=余额充值");
            }
            data.addProperty("is_under_line", 0);
            return ok(data);
        });

        // The coupon centre: coupons of the requested status, with how many the user holds.
        server.post("api/coupon", req -> {
            JsonObject user = req.user();
            JsonArray data = new JsonArray();
            for (JsonObject c : store.list("coupons")) {
                if (!req.param("status", "1").equals(Store.str(c, "status"))) {
                    continue;
                }
                int held = held(user, c);
                JsonObject o = c.deepCopy();
                o.addProperty("receive_qty", String.valueOf(held));
                o.addProperty("can_pick", held < c.get("per_user").getAsInt() ? "1" : "0");
                o.getAsJsonObject("coupon_desc").addProperty("date", "领取后" + Store.str(c, "valid_days") + "天内有效");
                data.add(o);
            }
            return ok(data);
        });

        server.post("api/user/coupon", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : userCoupons(store, req.requireUser())) {
                data.add(c);
            }
            return ok(data);
        });

        server.post("api/coupon/receive", req -> {
            JsonObject user = req.requireUser();
            JsonObject coupon = store.find("coupons", req.required("coupon_id"));
            if (coupon == null || !"1".equals(Store.str(coupon, "status"))) {
                return fail(-1, "优惠券不存在或已结束");
            }
            if (held(user, coupon) >= coupon.get("per_user").getAsInt()) {
                return fail(-1, "您已领取过该优惠券");
            }
            if (!user.has("coupons")) {
                user.add("coupons", new JsonArray());
            }
            JsonArray coupons = user.getAsJsonArray("coupons");
            JsonObject mine = new JsonObject();
            mine.addProperty("id", String.valueOf(coupons.size() + 1));
            mine.add("coupon_id", coupon.get("id"));
            mine.addProperty("status", "0");
            mine.addProperty("end_time", Store.now() + coupon.get("valid_days").getAsLong() * DAY);
            coupons.add(mine);
            return ok();
        });

        server.post("api/customer/problem", req -> ok(store.array("service_problems").deepCopy()));

        server.post("api/customer/propose", req -> {
            JsonObject user = req.requireUser();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", store.nextId("feedbacks"));
            feedback.add("user_id", user.get("id"));
            feedback.addProperty("desc", req.required("desc"));
            feedback.addProperty("mobile", req.required("mobile"));
            feedback.addProperty("images", req.param("images", ""));
            feedback.addProperty("add_time", Store.now());
            store.array("feedbacks").add(feedback);
            return ok();
        });
    }

    /** A user's list of that name, its objects live; empty if missing. */
    static List<JsonObject> items(JsonObject user, String name) {
        List<JsonObject> out = new ArrayList<>();
        if (user != null && user.has(name)) {
            for (JsonElement e : user.getAsJsonArray(name)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The user's coupons as CouponModel reads them: the coupon's fields with the user's id, status
     * and end date.
     */
    static List<JsonObject> userCoupons(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : items(user, "coupons")) {
            JsonObject o = store.find("coupons", Store.str(c, "coupon_id")).deepCopy();
            o.add("id", c.get("id"));
            o.addProperty("status", couponStatus(c));
            o.getAsJsonObject("coupon_desc").addProperty("date",
                    "截至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.get("end_time").getAsLong() * 1000)));
            out.add(o);
        }
        return out;
    }

    /** "1" used; otherwise "4" once past its end time, else "0". */
    static String couponStatus(JsonObject coupon) {
        if ("1".equals(Store.str(coupon, "status"))) {
            return "1";
        }
        return coupon.get("end_time").getAsLong() < Store.now() ? "4" : "0";
    }

    static String balance(JsonObject user) {
        return String.format("%.2f", parse(Store.str(user, "available_balance")));
    }

    /** The user's coupons that can still be used. */
    static int couponTotal(JsonObject user) {
        int total = 0;
        for (JsonObject c : items(user, "coupons")) {
            total += "0".equals(couponStatus(c)) ? 1 : 0;
        }
        return total;
    }

    /** The user's orders to pay (status 1), to deliver (2) and to receive (3), as OrderStatus reads them. */
    static JsonArray orderCounts(Store store, JsonObject user) {
        JsonArray counts = new JsonArray();
        for (int status = 1; status <= 3; status++) {
            int count = 0;
            for (JsonObject o : store.list("orders")) {
                if (user.get("id").getAsString().equals(Store.str(o, "user_id"))
                        && String.valueOf(status).equals(Store.str(o, "status"))) {
                    count++;
                }
            }
            JsonObject s = new JsonObject();
            s.addProperty("status", status);
            s.addProperty("count", count);
            counts.add(s);
        }
        return counts;
    }

    static int integral(JsonObject user) {
        return user.has("integral") ? user.get("integral").getAsInt() : 0;
    }

    private static int held(JsonObject user, JsonObject coupon) {
        int held = 0;
        for (JsonObject c : items(user, "coupons")) {
            held += coupon.get("id").equals(c.get("coupon_id")) ? 1 : 0;
        }
        return held;
    }

    /** One page of records, newest first, of the last "limit_day" days if given. */
    private static JsonObject records(List<JsonObject> all, ShopServer.Request req) {
        List<JsonObject> kept = new ArrayList<>();
        int days = req.intParam("limit_day", 0);
        for (JsonObject r : all) {
            if (days == 0 || r.get("add_time").getAsLong() >= Store.now() - days * DAY) {
                kept.add(r);
            }
        }
        kept.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        JsonArray list = new JsonArray();
        int from = (Math.max(req.intParam("page", 1), 1) - 1) * PAGE_SIZE;
        for (int i = from; i < kept.size() && i < from + PAGE_SIZE; i++) {
            JsonObject r = kept.get(i).deepCopy();
            r.addProperty("add_time", r.get("add_time").getAsString());
            list.add(r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page_total", (kept.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("data", list);
        return data;
    }

    /** Turns a seeded relative field (days from the start) into an absolute time in seconds. */
    private static void relative(JsonObject user, String list, String from, String to, long unit) {
        for (JsonObject o : items(user, list)) {
            if (o.has(from)) {
                o.addProperty(to, Store.now() + o.remove(from).getAsLong() * unit);
            }
        }
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
