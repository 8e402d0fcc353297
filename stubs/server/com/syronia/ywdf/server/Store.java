package com.syronia.ywdf.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in shop server's memory: the seed (stubs/seed.json, "{base}" in its strings replaced
 * by the server's own base URL) and the state that requests change. Lists of the seed are live:
 * list("goods") hands out the stored objects, so changing them changes the store. Areas keep their
 * own state in the seed's objects (a user's "cart", "messages"...) or in new top-level lists.
 */
public class Store {
    public static final String SEED_SETTING = "ywdf.server.seed";
    static final long TOKEN_SECONDS = 2 * 3600;
    static final long REFRESH_SECONDS = 30 * 24 * 3600;

    /** One issued token; userId is null for a guest. */
    public static class Token {
        public String authentication;
        public String refreshToken;
        public long expiresTime;
        public long refreshExpiresTime;
        public String appid;
        public String userId;
    }

    public final JsonObject seed;
    /** Users by id (the same objects as the seed's "users" list). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public final Map<String, Token> refreshTokens = new HashMap<>();
    /** While set, every path but api/token answers -10000 (system maintenance). */
    public volatile boolean maintenance;
    private final SecureRandom random = new SecureRandom();

    public Store(JsonObject seed) {
        this.seed = seed;
        for (JsonObject u : list("users")) {
            users.put(u.get("id").getAsString(), u);
        }
    }

    public static File seedFile() {
        return new File(System.getProperty(SEED_SETTING, "stubs/seed.json"));
    }

    public static Store load(File file, String base) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Store(new JsonParser().parse(text.replace("{base}", base)).getAsJsonObject());
    }

    /** The seed's top-level list of that name (created empty if missing), its objects live. */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonArray array(String name) {
        if (!seed.has(name)) {
            seed.add(name, new JsonArray());
        }
        return seed.getAsJsonArray(name);
    }

    /** The object with that "id" in a top-level list, or null. */
    public JsonObject find(String list, String id) {
        for (JsonObject o : list(list)) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** One more than the largest numeric "id" in the list (1 for an empty list). */
    public String nextId(String list) {
        long max = 0;
        for (JsonObject o : list(list)) {
            max = Math.max(max, o.get("id").getAsLong());
        }
        return String.valueOf(max + 1);
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (mobile.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** Adds a user (with a new id if it has none) and returns it. */
    public JsonObject addUser(JsonObject user) {
        if (!user.has("id")) {
            user.addProperty("id", nextId("users"));
        }
        array("users").add(user);
        users.put(user.get("id").getAsString(), user);
        return user;
    }

    public Token issueToken(String appid, String userId) {
        Token t = new Token();
        t.authentication = randomHex();
        t.refreshToken = randomHex();
        t.expiresTime = now() + TOKEN_SECONDS;
        t.refreshExpiresTime = now() + REFRESH_SECONDS;
        t.appid = appid;
        t.userId = userId;
        tokens.put(t.authentication, t);
        refreshTokens.put(t.refreshToken, t);
        return t;
    }

    /** The token with that value while it hasn't expired, else null. */
    public Token token(String authentication) {
        Token t = authentication == null ? null : tokens.get(authentication);
        return t == null || t.expiresTime < now() ? null : t;
    }

    /** Logs the token's device in as that user (a later api/token from the same appid keeps it). */
    public void login(Token token, String userId) {
        token.userId = userId;
        users.get(userId).addProperty("appid", token.appid);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Lower-case hex MD5 of the UTF-8 bytes, as the app's MD5Util computes it. */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex() {
        return String.format("%032x", new BigInteger(128, random));
    }
}
