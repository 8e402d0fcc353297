package com.syronia.ywdf.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import static com.syronia.ywdf.server.ShopServer.fail;
import static com.syronia.ywdf.server.ShopServer.ok;

/**
 * Shop server stand-in, start area: tokens (api/token, api/token/refresh), the app version
 * (api/version) and the splash advert (api/advert).
 */
public class StartRoutes implements ShopServer.Routes {
    private static final String[] SIGNED = {"appid", "application", "application_client_type", "nonce", "timestamp"};

    @Override
    public void register(ShopServer server) {
        final Store store = server.store();

        // JSON body (HttpTokenParam) or form fields; user_id keeps a login made from the same appid.
        server.open("POST", "api/token", req -> {
            Map<String, String> signed = new TreeMap<>();
            for (String key : SIGNED) {
                signed.put(key, req.required(key));
            }
            if (!sign(signed).equals(req.required("sign"))) {
                return fail(-1, "签名错误");
            }
            String userId = req.param("user_id");
            JsonObject user = userId == null ? null : store.users.get(userId);
            boolean keep = user != null && signed.get("appid").equals(Store.str(user, "appid"));
            return ok(tokenData(store.issueToken(signed.get("appid"), keep ? userId : null), signed));
        });

        server.open("POST", "api/token/refresh", req -> {
            Store.Token old = store.refreshTokens.get(req.required("refresh_token"));
            if (old == null || old.refreshExpiresTime < Store.now()) {
                return fail(ShopServer.TOKEN_INVALID, "refresh_token无效");
            }
            store.tokens.remove(old.authentication);
            store.refreshTokens.remove(old.refreshToken);
            return ok(tokenData(store.issueToken(old.appid, old.userId), null));
        });

        server.post("api/version", req -> {
            JsonObject versions = store.seed.getAsJsonObject("version");
            String type = req.param("application_client_type", "android");
            return ok(versions.has(type) ? versions.get(type).deepCopy() : JsonNull.INSTANCE);
        });

        server.post("api/advert", req -> ok(store.seed.get("advert").deepCopy()));
    }

    /** The app's sign: md5 of "k=v&..." over the sorted signed fields plus appsecret. */
    static String sign(Map<String, String> signed) throws Exception {
        Map<String, String> all = new TreeMap<>(signed);
        all.put("appsecret", Store.md5(signed.get("appid")).substring(8, 16));
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return Store.md5(URLDecoder.decode(s.toString(), "UTF-8"));
    }

    private static JsonObject tokenData(Store.Token t, Map<String, String> client) {
        JsonObject o = new JsonObject();
        o.addProperty("authentication", t.authentication);
        o.addProperty("refresh_token", t.refreshToken);
        o.addProperty("expires_time", t.expiresTime);
        o.addProperty("refresh_expires_time", t.refreshExpiresTime);
        JsonObject c = new JsonObject();
        c.addProperty("appid", t.appid);
        if (client != null) {
            c.addProperty("application", client.get("application"));
            c.addProperty("application_client_type", client.get("application_client_type"));
        }
        o.add("client", c);
        return o;
    }
}
