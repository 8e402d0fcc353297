package com.syronia.ywdf.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, user area: verify codes (api/user/regverifysend), sign-in by phone and
 * code (api/sign-in), the profile (api/user, api/user/save), picture upload (api/upload-img),
 * binding a new phone (api/user/bind) and the pay password (api/user/create-pay-password,
 * api/user/check-pay-password).
 *
 * State: the last code sent to each phone in the top-level object "verify_codes" (mobile -> code,
 * used up by a sign-in or bind that matches it); on the user: "mobile", "nickname", "gender",
 * "avatar", "pay_password" (md5 of the digits); uploads in the top-level list "uploads", their
 * bytes kept in memory and served at the address the upload answered ({base}upload/ID-NAME).
 */
public class UserRoutes implements ShopServer.Routes {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();
        final String base = server.base();
        final Map<String, byte[]> uploaded = new ConcurrentHashMap<>();
        server.files("upload/", null, uploaded::get);

        // JSON body (HttpParamVerifyCode) from the login, form fields elsewhere. The app compares
        // the typed code with the one it gets here, so the code is in the answer.
        server.post("api/user/regverifysend", req -> {
            String mobile = req.required("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return fail(-1, "手机号码格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes(store).addProperty(mobile, code);
            // The text message the phone would get.
            System.out.println("[SMS to " + mobile + "] verify code " + code);
            return ok(code);
        });

        // A phone with no user yet makes a new one; the token's device is logged in as the user.
        server.post("api/sign-in", req -> {
            String mobile = req.required("mobile");
            useCode(store, mobile, req.required("verify"));
            JsonObject user = store.userByMobile(mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("mobile", mobile);
                user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
                store.addUser(user);
            }
            Store.Token token = req.token();
            store.login(token, user.get("id").getAsString());
            JsonObject data = bindInfo(user);
            data.addProperty("user_group", str(user, "user_group", "1"));
            data.addProperty("user_type", str(user, "user_type", "1"));
            data.addProperty("company_id", str(user, "company_id", "0"));
            data.addProperty("company", str(user, "company", ""));
            data.addProperty("authentication", token.authentication);
            return ok(data);
        });

        // The mine tab's figures; coupons and order counts as MineRoutes keeps them.
        server.post("api/user", req -> {
            JsonObject user = req.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("nickname", str(user, "nickname", ""));
            data.addProperty("avatar", str(user, "avatar", ""));
            data.addProperty("gender", Integer.parseInt(str(user, "gender", "0")));
            data.addProperty("user_group", str(user, "user_group", "1"));
            data.addProperty("user_type", str(user, "user_type", "1"));
            data.addProperty("has_apply_company", str(user, "has_apply_company", "-1"));
            data.addProperty("company_id", str(user, "company_id", "0"));
            data.addProperty("company", str(user, "company", ""));
            data.addProperty("available_credit", str(user, "available_credit", "0.00"));
            data.addProperty("available_balance", str(user, "available_balance", "0.00"));
            data.addProperty("is_pay_pwd", user.has("pay_password") ? 1 : 0);
            int unread = 0;
            if (user.has("messages")) {
                for (JsonElement m : user.getAsJsonArray("messages")) {
                    unread += "0".equals(Store.str(m.getAsJsonObject(), "is_read")) ? 1 : 0;
                }
            }
            data.addProperty("common_message_total", unread);
            data.addProperty("coupon_total", MineRoutes.couponTotal(user));
            data.addProperty("integral", Integer.parseInt(str(user, "integral", "0")));
            data.add("user_order_status", MineRoutes.orderCounts(store, user));
            return ok(data);
        });

        // Only the fields sent change.
        server.post("api/user/save", req -> {
            JsonObject user = req.requireUser();
            String nickname = req.param("nickname");
            String gender = req.param("gender");
            String avatar = req.param("avatar");
            if (nickname != null && nickname.trim().isEmpty()) {
                return fail(-1, "昵称不能为空");
            }
            if (gender != null && !gender.matches("[012]")) {
                return fail(-1, "性别不正确");
            }
            if (nickname != null) {
                user.addProperty("nickname", nickname.trim());
            }
            if (gender != null) {
                user.addProperty("gender", gender);
            }
            if (avatar != null) {
                user.addProperty("avatar", avatar);
            }
            return ok();
        });

        // The picture in the multipart part "file"; the answer is its address.
        server.post("api/upload-img", req -> {
            ShopServer.Request.Part file = req.file("file");
            if (file == null || file.bytes.length == 0) {
                return fail(-1, "请选择图片");
            }
            String id = store.nextId("uploads");
            JsonObject upload = new JsonObject();
            upload.addProperty("id", id);
            upload.addProperty("place", req.param("place", ""));
            upload.addProperty("user_id", req.param("user_id", ""));
            upload.addProperty("size", file.bytes.length);
            String path = "upload/" + id + "-" + file.filename;
            upload.addProperty("url", base + path);
            store.array("uploads").add(upload);
            uploaded.put(path, file.bytes);
            return ok(Store.str(upload, "url"));
        });

        server.post("api/user/bind", req -> {
            JsonObject user = req.requireUser();
            String mobile = req.required("mobile");
            JsonObject other = store.userByMobile(mobile);
            if (other != null && other != user) {
                return fail(-1, "该手机号已绑定其他账户");
            }
            useCode(store, mobile, req.required("verify"));
            user.addProperty("mobile", mobile);
            return ok(bindInfo(user));
        });

        server.post("api/user/create-pay-password", req -> {
            JsonObject user = req.requireUser();
            String password = req.required("paypassword");
            if (!password.matches("\\d{6}")) {
                return fail(-1, "支付密码须为6位数字");
            }
            user.addProperty("pay_password", Store.md5(password));
            return ok();
        });

        server.post("api/user/check-pay-password", req -> {
            JsonObject user = req.requireUser();
            if (!user.has("pay_password")) {
                return fail(-1, "您还未设置支付密码");
            }
            if (!Store.md5(req.required("paypassword")).equals(Store.str(user, "pay_password"))) {
                return fail(-1, "支付密码错误");
            }
            return ok();
        });
    }

    /** The last code sent to each phone. */
    static JsonObject codes(Store store) {
        if (!store.seed.has("verify_codes")) {
            store.seed.add("verify_codes", new JsonObject());
        }
        return store.seed.getAsJsonObject("verify_codes");
    }

    /** Uses up the phone's code when it matches, else answers fail(-1, "验证码错误"). */
    private static void useCode(Store store, String mobile, String code) {
        JsonObject codes = codes(store);
        if (!code.equals(Store.str(codes, mobile))) {
            throw new ShopServer.Failure(-1, "验证码错误");
        }
        codes.remove(mobile);
    }

    /** The user as bindPhone.UserInfo reads it. */
    private static JsonObject bindInfo(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(user, "id"));
        o.addProperty("nickname", str(user, "nickname", ""));
        o.addProperty("gender", str(user, "gender", "0"));
        o.addProperty("birthday", str(user, "birthday", ""));
        o.addProperty("avatar", str(user, "avatar", ""));
        o.addProperty("mobile", str(user, "mobile", ""));
        return o;
    }

    private static String str(JsonObject o, String key, String fallback) {
        String v = Store.str(o, key);
        return v == null ? fallback : v;
    }
}
