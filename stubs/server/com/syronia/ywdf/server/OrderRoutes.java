package com.syronia.ywdf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.syronia.ywdf.server.AddressRoutes.find;
import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, ordering area: the order preview (api/buy: cart lines "ids", or
 * "goods_id" + "stock" + "spec"), creating the order (api/buy/add) and the pay data for
 * WeChat ("payment_id" 19) or Alipay (11) (api/order/pay). Those stand-ins never pay, so an order
 * is paid only when points and balance cover it all (payment_id 9, balance payment; the app has
 * checked the pay password through api/user/check-pay-password first): then the balance, points
 * and coupon are taken and the order is status "2" at once.
 *
 * State: the top-level "orders", as OrderInfo reads them, with "user_id" and status "1" to pay,
 * "2" to deliver, "3" to receive, "4" done, "5" cancelled, "6" closed; what it takes when paid is
 * kept in "coupon_id", "integral_used", "integral_price" and "balance_price". Addresses are the
 * user's "addresses" (DataAddress), invoices the user's "invoices" (DataInvoice); the freight rule
 * is the seed's "freight" (price, free when the goods reach "free_over").
 */
public class OrderRoutes implements ShopServer.Routes {
    static final double ZERO = 0.000005;

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();

        server.post("api/buy", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> lines = lines(store, user, req);
            double total = total(lines);
            String addressId = req.param("address_id");
            JsonObject address = addressId != null ? find(user, "addresses", addressId, "收货地址不存在") : null;
            for (JsonObject a : MineRoutes.items(user, "addresses")) {
                if (address == null && "1".equals(Store.str(a, "is_default"))) {
                    address = a;
                }
            }
            JsonArray coupons = new JsonArray();
            JsonObject best = null;
            for (JsonObject c : usableCoupons(store, user, total)) {
                c.addProperty("discount_value", CartRoutes.money(discount(c, total)));
                coupons.add(c);
                if (best == null || discount(c, total) > discount(best, total)) {
                    best = c;
                }
            }
            JsonObject base = new JsonObject();
            base.addProperty("total_price", total);
            base.addProperty("actual_price", total + freight(store, total));
            base.addProperty("goods_count", lines.size());
            int count = 0;
            JsonArray goods = new JsonArray();
            for (JsonObject line : lines) {
                count += line.get("stock").getAsInt();
                goods.add(line);
            }
            base.addProperty("buy_count", count);
            base.add("address", address == null ? JsonNull.INSTANCE : address.deepCopy());
            base.add("best_coupon", best == null ? JsonNull.INSTANCE : best.get("id"));
            JsonArray payments = new JsonArray();
            for (String[] p : new String[][]{{"9", "余额支付"}, {"19", "微信支付"}, {"11", "支付宝支付"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p[0]);
                o.addProperty("name", p[1]);
                payments.add(o);
            }
            JsonObject balances = new JsonObject();
            balances.addProperty("available_balance", MineRoutes.balance(user));
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("integral", String.valueOf(MineRoutes.integral(user)));
            userInfo.add("balances", balances);
            JsonObject data = new JsonObject();
            data.add("goods_list", goods);
            data.add("base", base);
            data.add("payment_list", payments);
            data.add("extension_data", freightData(store, total));
            data.add("coupon", coupons);
            data.add("user", userInfo);
            return ok(data);
        });

        server.post("api/buy/add", req -> {
            JsonObject user = req.requireUser();
            JsonObject address = find(user, "addresses", req.required("address_id"), "收货地址不存在");
            List<JsonObject> lines = lines(store, user, req);
            double total = total(lines);
            double due = total + freight(store, total);
            JsonObject coupon = null;
            if (req.param("coupon") != null) {
                for (JsonObject c : usableCoupons(store, user, total)) {
                    coupon = req.param("coupon").equals(Store.str(c, "id")) ? c : coupon;
                }
                if (coupon == null) {
                    return fail(-1, "优惠券不可用");
                }
                due = Math.max(0, due - discount(coupon, total));
            }
            int points = MineRoutes.integral(user);
            double integralPrice = "1".equals(req.param("integral")) ? Math.min(due, points / 100.0) : 0;
            due -= integralPrice;
            double balancePrice = "1".equals(req.param("balances"))
                    ? Math.min(due, Double.parseDouble(MineRoutes.balance(user))) : 0;
            due -= balancePrice;
            String paymentId = req.required("payment_id");
            if (due > ZERO && "9".equals(paymentId)) {
                return fail(-1, "余额不足，请选择其他支付方式");
            }
            JsonObject invoice = req.param("invoice") != null
                    ? find(user, "invoices", req.param("invoice"), "发票不存在") : null;

            String id = store.nextId("orders");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.add("user_id", user.get("id"));
            order.addProperty("order_no", "YW" + Store.now() + id);
            order.addProperty("main_order_no", "M" + Store.now() + id);
            order.addProperty("order_type", req.param("order_type", "1"));
            order.addProperty("status", "1");
            order.addProperty("describe", "共" + lines.size() + "件商品");
            order.addProperty("price", CartRoutes.money(total));
            order.addProperty("total_price", CartRoutes.money(due + integralPrice + balancePrice));
            order.addProperty("pay_price", CartRoutes.money(due));
            order.addProperty("payment_id", paymentId);
            order.addProperty("user_is_comments", "0");
            order.addProperty("add_time", now);
            order.addProperty("add_time_time", now);
            for (String key : new String[]{"name", "tel", "province_name", "city_name", "county_name", "address"}) {
                order.add("receive_" + key, address.get(key));
            }
            JsonArray items = new JsonArray();
            for (JsonObject line : lines) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"goods_id", "title", "images", "total_price", "spec"}) {
                    item.add(key, line.get(key));
                }
                item.add("buy_number", line.get("stock"));
                items.add(item);
            }
            order.add("items", items);
            if (invoice != null) {
                JsonObject o = new JsonObject();
                o.add("title_type", invoice.get("title_type"));
                o.add("title", invoice.get("title"));
                order.add("invoice", o);
            }
            order.add("extension_data", freightData(store, total));
            order.add("coupon_id", coupon == null ? JsonNull.INSTANCE : coupon.get("id"));
            order.addProperty("integral_used", (int) Math.ceil(integralPrice * 100 - ZERO));
            order.addProperty("integral_price", CartRoutes.money(integralPrice));
            order.addProperty("balance_price", CartRoutes.money(balancePrice));
            if (due <= ZERO) {
                paid(user, order);
            }
            if ("cart".equals(req.param("buy_type"))) {
                JsonArray cart = user.getAsJsonArray("cart");
                for (JsonObject line : lines) {
                    cart.remove(CartRoutes.line(user, Store.str(line, "id")));
                }
            }
            store.array("orders").add(order);
            JsonArray created = new JsonArray();
            created.add(order.deepCopy());
            JsonObject data = new JsonObject();
            data.add("order", created);
            return ok(data);
        });

        // The pay data for the stand-ins; the order stays unpaid, as no payment ever arrives.
        server.post("api/order/pay", req -> {
            JsonObject user = req.requireUser();
            JsonObject order = null;
            for (JsonObject o : store.list("orders")) {
                if (req.required("order_no").equals(Store.str(o, "main_order_no"))
                        && user.get("id").equals(o.get("user_id"))) {
                    order = o;
                }
            }
            if (order == null) {
                return fail(-1, "订单不存在");
            }
            if (!"1".equals(Store.str(order, "status"))) {
                return fail(-1, "订单状态不可支付");
            }
            String tradeNo = Store.str(order, "main_order_no");
            String amount = Store.str(order, "pay_price");
            JsonObject data = new JsonObject();
            String paymentId = req.required("payment_id");
            if ("19".equals(paymentId)) {
                JsonObject pay = new JsonObject();
                pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
                pay.addProperty("partnerid", "ywdf");
                // The prepayid here is the order's main_order_no, and the sign is only an MD5 of
                // that number and the amount. WeChat Pay works differently: prepay_id comes from
                // its unified-order call, and the app-pay sign is computed over appid, noncestr,
                // package, partnerid, prepayid and timestamp with the merchant key.
                pay.addProperty("prepayid", tradeNo);
                pay.addProperty("noncestr", Store.md5(tradeNo).substring(0, 16));
                pay.addProperty("timestamp", String.valueOf(Store.now()));
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("sign", Store.md5(tradeNo + amount));
                data.add("data", pay);
            } else if ("11".equals(paymentId)) {
                // This string holds only three plain fields and no signature. A real Alipay order
                // string carries app_id, method, biz_content and the like, signed with the
                // merchant's key.
                data.addProperty("data", "out_trade_no=" + tradeNo + "&total_amount=" + amount + "&subject=订单支付");
            } else {
                return fail(-1, "不支持的支付方式");
            }
            data.addProperty("is_under_line", 0);
            return ok(data);
        });
    }

    /** The goods bought, as BuyGoods reads them (id: the cart line's, or the goods' when bought at once). */
    private static List<JsonObject> lines(Store store, JsonObject user, ShopServer.Request req) {
        List<JsonObject> wanted = new ArrayList<>();
        if ("cart".equals(req.param("buy_type"))) {
            for (String id : req.required("ids").split(",")) {
                wanted.add(CartRoutes.line(user, id.trim()));
            }
        } else {
            JsonObject once = new JsonObject();
            once.addProperty("id", req.required("goods_id"));
            once.addProperty("goods_id", req.required("goods_id"));
            once.addProperty("stock", String.valueOf(req.intParam("stock", 0)));
            once.add("spec", GoodsRoutes.specList(req.param("spec")));
            wanted.add(once);
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject w : wanted) {
            JsonObject g = GoodsRoutes.onShelf(store, Store.str(w, "goods_id"));
            int stock = w.get("stock").getAsInt();
            if (stock < 1) {
                throw new ShopServer.Failure(-1, "购买数量有误");
            }
            CartRoutes.checkStock(g, w.getAsJsonArray("spec"), stock);
            String price = CartRoutes.price(g, w.getAsJsonArray("spec"));
            JsonObject line = new JsonObject();
            line.add("id", w.get("id"));
            line.add("goods_id", g.get("id"));
            line.add("title", g.get("title"));
            line.add("images", g.get("images"));
            line.addProperty("price", price);
            line.addProperty("total_price", CartRoutes.money(Double.parseDouble(price) * stock));
            line.addProperty("stock", String.valueOf(stock));
            line.add("spec", w.get("spec").deepCopy());
            lines.add(line);
        }
        return lines;
    }

    private static double total(List<JsonObject> lines) {
        double total = 0;
        for (JsonObject line : lines) {
            total += Double.parseDouble(Store.str(line, "total_price"));
        }
        return Math.round(total * 100) / 100.0;
    }

    private static double freight(Store store, double total) {
        JsonObject rule = store.seed.getAsJsonObject("freight");
        return rule == null || total >= rule.get("free_over").getAsDouble() ? 0 : rule.get("price").getAsDouble();
    }

    private static JsonArray freightData(Store store, double total) {
        JsonObject o = new JsonObject();
        o.addProperty("name", "运费");
        o.addProperty("price", CartRoutes.money(freight(store, total)));
        o.addProperty("type", 0);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** The user's unused coupons whose threshold the goods reach, as CouponInfo reads them. */
    private static List<JsonObject> usableCoupons(Store store, JsonObject user, double total) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : MineRoutes.userCoupons(store, user)) {
            if ("0".equals(Store.str(c, "status"))
                    && (!"1".equals(Store.str(c, "limit_type")) || total >= Double.parseDouble(Store.str(c, "limit_value")))) {
                out.add(c);
            }
        }
        return out;
    }

    /** What a coupon takes off the goods: its amount, or for discount_type "2" the share it leaves out. */
    private static double discount(JsonObject coupon, double total) {
        double value = Double.parseDouble(Store.str(coupon, "discount_value"));
        return "2".equals(Store.str(coupon, "discount_type")) ? Math.round(total * (1 - value) * 100) / 100.0 : value;
    }

    /** Marks the order paid: takes its points, balance and coupon from the user. */
    static void paid(JsonObject user, JsonObject order) {
        order.addProperty("status", "2");
        order.addProperty("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        int used = order.get("integral_used").getAsInt();
        if (used > 0) {
            int points = MineRoutes.integral(user);
            user.addProperty("integral", points - used);
            JsonObject r = new JsonObject();
            r.addProperty("msg", "积分抵扣");
            r.addProperty("original_integral", String.valueOf(points));
            r.addProperty("new_integral", String.valueOf(points - used));
            r.addProperty("add_time", Store.now());
            add(user, "integral_records", r);
        }
        double balance = Double.parseDouble(Store.str(order, "balance_price"));
        if (balance > ZERO) {
            user.addProperty("available_balance",
                    CartRoutes.money(Double.parseDouble(MineRoutes.balance(user)) - balance));
            JsonObject r = new JsonObject();
            r.addProperty("trade_type", "1");
            r.addProperty("trade_amounts", CartRoutes.money(balance));
            r.addProperty("add_time", Store.now());
            add(user, "balance_records", r);
        }
        for (JsonObject c : MineRoutes.items(user, "coupons")) {
            if (c.get("id").equals(order.get("coupon_id"))) {
                c.addProperty("status", "1");
            }
        }
    }

    private static void add(JsonObject user, String list, JsonObject item) {
        if (!user.has(list)) {
            user.add(list, new JsonArray());
        }
        user.getAsJsonArray(list).add(item);
    }
}
