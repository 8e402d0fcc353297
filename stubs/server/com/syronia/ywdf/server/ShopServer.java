package com.syronia.ywdf.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the shop's HTTP API server (the one the app reaches through retrofit/ApiStores),
 * which can't be had here. Plain JDK HttpServer + Gson on 127.0.0.1, in memory, seeded from
 * stubs/seed.json. Every answer is computed from the request and the {@link Store}.
 *
 * Conventions for adding paths:
 * - One route class per area (HomeRoutes, CartRoutes, UserRoutes...), with a public no-argument
 *   constructor, implementing {@link Routes}: register(server) calls server.post(path, route) (or
 *   get/open) for each path of its area. Add the class to AREAS below, one line each.
 * - Paths are written as in ApiStores, without a leading slash ("api/index"). Requests are matched
 *   by method and path; anything else answers HTTP 404.
 * - A route reads its input through {@link Request}: param(name) gives one value from the query
 *   string, a form body, a top-level JSON body field or a multipart field alike; json() the JSON
 *   body; file(name) a multipart file; user() the logged-in user of the "authentication" token.
 * - A route returns the whole answer: ok(data), ok() or fail(code, msg), i.e.
 *   {"code":0,"msg":"...","data":...} with data shaped as the app's model classes read it
 *   (mvp/model/**: field names = JSON keys). Throwing Failure answers fail(code, msg) too.
 * - Codes the app checks: 0 success, -401 token missing, expired or not logged in (the app then
 *   asks api/token again), -10000 system maintenance (Store.maintenance). Anything else: the app
 *   shows msg.
 * - Paths registered with post()/get() need a valid token (else -401); open() paths don't.
 * - Files (pictures, pages) are answered to GET under a path prefix by files(prefix, type, route):
 *   the route gives the file's bytes, or null for HTTP 404; they need no token. A null type is
 *   read from the bytes (a picture's PNG, JPEG or GIF header), else application/octet-stream.
 * - Requests are handled one at a time, so routes change the Store without locks.
 */
public class ShopServer {
    public static final String PORT_SETTING = "ywdf.server.port";
    static final long LATENCY_MS = Long.getLong("ywdf.server.latency", 40);
    public static final int TOKEN_INVALID = -401;
    public static final int MAINTENANCE = -10000;

    /** The route classes, one line per area. */
    private static final List<Class<? extends Routes>> AREAS = new ArrayList<>();

    static {
        AREAS.add(StartRoutes.class);
        AREAS.add(HomeRoutes.class);
        AREAS.add(RegionCardRoutes.class);
        AREAS.add(GoodsRoutes.class);
        AREAS.add(SearchRoutes.class);
        AREAS.add(UserRoutes.class);
        AREAS.add(MineRoutes.class);
        AREAS.add(CartRoutes.class);
        AREAS.add(OrderRoutes.class);
        AREAS.add(UserOrderRoutes.class);
        AREAS.add(AddressRoutes.class);
        AREAS.add(InvoiceRoutes.class);
        AREAS.add(GiftRoutes.class);
        AREAS.add(BusinessRoutes.class);
        AREAS.add(PictureRoutes.class);
    }

    public interface Routes {
        void register(ShopServer server);
    }

    public interface Route {
        JsonObject answer(Request req) throws Exception;
    }

    public interface FileRoute {
        byte[] answer(String path) throws IOException;
    }

    /** Thrown by a route to answer fail(code, msg). */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Gson GSON = new Gson();

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    private final Map<String, FileRoute> files = new LinkedHashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final HttpServer http;
    private final Store store;
    private final AtomicInteger inFlight = new AtomicInteger();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = Store.load(Store.seedFile(), base());
        for (Class<? extends Routes> area : AREAS) {
            try {
                area.getConstructor().newInstance().register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port, see port()), seeded afresh. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    /** Starts at the port from the setting "ywdf.server.port" (default 0). */
    public static ShopServer start() throws IOException {
        return start(Integer.getInteger(PORT_SETTING, 0));
    }

    public Store store() {
        return store;
    }

    public void post(String path, Route route) {
        add("POST", path, route, true);
    }

    public void get(String path, Route route) {
        add("GET", path, route, true);
    }

    /** A path that answers without a token (such as api/token itself). */
    public void open(String method, String path, Route route) {
        add(method, path, route, false);
    }

    /** GET paths under the prefix ("img/") answer the route's bytes as that content type. */
    public void files(String prefix, String contentType, FileRoute route) {
        files.put(prefix, route);
        fileTypes.put(prefix, contentType);
    }

    private void add(String method, String path, Route route, boolean token) {
        String key = method + " " + path;
        if (routes.put(key, route) != null) {
            throw new IllegalStateException("registered twice: " + key);
        }
        needsToken.put(key, token);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app takes as "ywdf.api.base". */
    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** True while a request is being answered. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start();
        System.out.println("shop server at " + server.base() + " (seed " + Store.seedFile() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            // A network's delay: the device draws its frames before the answer arrives.
            Thread.sleep(LATENCY_MS);
            answer(ex);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String key = ex.getRequestMethod() + " " + path;
        Route route = routes.get(key);
        byte[] out;
        int status = 200;
        for (Map.Entry<String, FileRoute> f : files.entrySet()) {
            if (route == null && "GET".equals(ex.getRequestMethod()) && path.startsWith(f.getKey())) {
                byte[] file = f.getValue().answer(path);
                if (file != null) {
                    String type = fileTypes.get(f.getKey());
                    if (type == null) {
                        type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
                    }
                    send(ex, 200, type != null ? type : "application/octet-stream", file);
                    return;
                }
            }
        }
        try {
            Request req = new Request(ex, store);
            JsonObject answer;
            if (route == null) {
                status = 404;
                answer = fail(404, "no such path: " + key);
            } else if (store.maintenance && !path.startsWith("api/token")) {
                answer = fail(MAINTENANCE, "系统维护中");
            } else if (needsToken.get(key) && req.token() == null) {
                answer = fail(TOKEN_INVALID, "token无效，请重新获取");
            } else {
                answer = route.answer(req);
            }
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Failure f) {
            out = fail(f.code, f.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = fail(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        send(ex, status, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- answers ----

    public static JsonObject ok(Object data) {
        JsonObject o = answer(0, "success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok() {
        return answer(0, "success");
    }

    public static JsonObject fail(int code, String msg) {
        return answer(code, msg);
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** One page of items as the app's list models read it: {"page_total":N,"list":[...]}. */
    public static JsonObject page(List<JsonObject> items, int page, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("page_total", (items.size() + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < items.size() && list.size() < size; i++) {
            list.add(items.get(i).deepCopy());
        }
        o.add("list", list);
        return o;
    }

    /** One incoming request, its parameters already parsed. */
    public static class Request {
        private final HttpExchange ex;
        private final Store store;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, Part> files = new LinkedHashMap<>();
        private JsonElement json;

        public static class Part {
            public final String filename;
            public final String contentType;
            public final byte[] bytes;

            Part(String filename, String contentType, byte[] bytes) {
                this.filename = filename;
                this.contentType = contentType;
                this.bytes = bytes;
            }
        }

        Request(HttpExchange ex, Store store) throws IOException {
            this.ex = ex;
            this.store = store;
            parseForm(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json") && body.length > 0) {
                json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        public String method() {
            return ex.getRequestMethod();
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A parameter from the query, form, top-level JSON field or multipart field; null if absent. */
        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A parameter that must be there, else the answer is fail(-1, "缺少参数 name"). */
        public String required(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                throw new Failure(-1, "缺少参数 " + name);
            }
            return v;
        }

        public Map<String, String> params() {
            return params;
        }

        public JsonElement json() {
            return json;
        }

        public Part file(String name) {
            return files.get(name);
        }

        public Map<String, Part> files() {
            return files;
        }

        /** The valid token of the "authentication" header, or null. */
        public Store.Token token() {
            return store.token(header("authentication"));
        }

        /** The logged-in user of the token, or null for a guest. */
        public JsonObject user() {
            Store.Token t = token();
            return t == null || t.userId == null ? null : store.users.get(t.userId);
        }

        /** The logged-in user; a guest gets fail(-401, "请先登录"). */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) {
                throw new Failure(TOKEN_INVALID, "请先登录");
            }
            return u;
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delim, 0);
            while (start >= 0) {
                int headStart = start + delim.length + 2; // skip CRLF (or "--" at the end)
                int next = indexOf(body, delim, headStart);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String filename = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                    String type = head.matches("(?is).*content-type:.*")
                            ? head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1") : null;
                    files.put(name, new Part(filename, type, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
