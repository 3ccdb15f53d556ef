// Stand-in for the app's backend: a small in-memory HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver).
// Form-encoded POST in, JSON {code,msg,data} out (kept uploads by GET at their URL). 1000 = success, 1033 = session invalid. Each area of the
// API registers its routes from its own class; the state lives in named tables of JSON records that a seed
// file (a JSON object of arrays: users, companies, orders, messages, ...) can fill at start.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class BackendServer {

    public static final int SUCCESS = 1000;
    public static final int SESSION_INVALID = 1033;

    /** An answer other than success: its code and message go back to the app. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        /** Returns the {@code data} of a success answer; throws ApiError for any other answer. */
        Object handle(Map<String, String> params);
    }

    public final Gson gson = new Gson();
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private HttpServer http;

    public BackendServer() {
        CaEndpoints.register(this);
        AccountEndpoints.register(this);
        MessageEndpoints.register(this);
        ScanEndpoints.register(this);
        CertEndpoints.register(this);
        AdminEndpoints.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, handler);
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String table, Predicate<JsonObject> test) {
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    public synchronized JsonObject findBy(String table, String field, String value) {
        return find(table, row -> value != null && row.has(field) && !row.get(field).isJsonNull()
                && value.equals(row.get(field).getAsString()));
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** The user of the request's api_token; 1033 when there is none. */
    public JsonObject user(Map<String, String> params) {
        JsonObject user = findBy("users", "api_token", params.get("api_token"));
        if (user == null || params.get("api_token") == null || params.get("api_token").isEmpty()) {
            throw new ApiError(SESSION_INVALID, "登录已失效,请重新登录");
        }
        return user;
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The JSON array of the rows, page by page ({@code page} from 1, {@code page_size}). */
    public JsonArray page(List<JsonObject> rows, Map<String, String> params) {
        int page = parse(params.get("page"), 1);
        int size = parse(params.get("page_size"), 10);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    public static String require(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(1001, "缺少参数" + name);
        }
        return value;
    }

    /** Fills the tables from a JSON object of arrays. */
    public synchronized void seed(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            for (JsonElement row : entry.getValue().getAsJsonArray()) {
                table(entry.getKey()).add(row.getAsJsonObject());
            }
        }
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** Keeps the bytes and serves them at the returned URL. */
    public String keepFile(String path, byte[] bytes) {
        files.put(path, bytes);
        return baseUrl() + path;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public Object call(String path, Map<String, String> params) {
        Handler handler = routes.get(path);
        if (handler == null) {
            throw new ApiError(1404, "没有此接口:" + path);
        }
        synchronized (this) {
            return handler.handle(params);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>(form(exchange.getRequestURI().getRawQuery()));
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Map<String, Object> answer = new LinkedHashMap<>();
        byte[] body;
        String type = "application/json; charset=UTF-8";
        if (files.containsKey(path)) {
            body = files.get(path);
            type = "image/jpeg";
        } else if (Pages.has(path)) {
            body = Pages.get(path).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=UTF-8";
        } else {
            try {
                Object data = call(path, params);
                answer.put("code", SUCCESS);
                answer.put("msg", "成功");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
                answer.put("data", null);
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Starts the stand-in: {@code BackendServer [port] [seed.json]}. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        if (args.length > 1) {
            server.seed(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        }
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in on " + server.baseUrl());
    }
}
