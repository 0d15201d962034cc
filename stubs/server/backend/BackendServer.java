package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Replacement of the app's backend for this build (the real one can't be reached): a small HTTP server
 * on 127.0.0.1 that keeps its records in memory, seeded from the JSON files in stubs/server/data/, one
 * per module. Paths are those of the app's MCApi; every call but the open ones needs a token handed out
 * by the login (header or field "edutk"), else HTTP 403.
 */
public class BackendServer {

    /** One module of the backend: registers its routes and owns its data file. */
    public interface Module {
        void register(BackendServer server);
    }

    /** A route answers a request with an object that is sent as JSON. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** What a route gets: the path segments after its prefix, the params, the caller. */
    public static class Req {
        public String path;
        public String rest;
        public String body;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject user;
        public String token;
        public byte[] raw;
        public String contentType;

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        }

        /** The i-th path segment after the route's prefix. */
        public String seg(int i) {
            String[] parts = rest.split("/");
            return i < parts.length ? parts[i] : "";
        }
    }

    /** The modules, registered in this one place. */
    private static final Module[] MODULES = {
            new AccountModule(), new TraceModule(), new WarningModule(),
            new DailyModule(), new NoticeModule(), new PersonalModule()};

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    private final Path dataDir;
    private HttpServer http;

    public BackendServer(Path dataDir) {
        this.dataDir = dataDir;
        for (Module m : MODULES) {
            m.register(this);
        }
    }

    /** Starts on 127.0.0.1 at the port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(Paths.get(System.getProperty("mc.data", "stubs/server/data")));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.setExecutor(Executors.newFixedThreadPool(4));
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement at " + s.url());
    }

    /** A route that needs a valid token; the prefix ends in "/" when it takes path segments. */
    public void route(String prefix, Route r) {
        routes.put(prefix, r);
    }

    /** A route that anyone may call (login, version, forgotten password). */
    public void openRoute(String prefix, Route r) {
        routes.put(prefix, r);
        open.put(prefix, true);
    }

    /** The module's records, read once from data/NAME.json and then kept in memory. */
    public synchronized JsonObject data(String name) {
        JsonObject d = data.get(name);
        if (d == null) {
            try (Reader in = Files.newBufferedReader(dataDir.resolve(name + ".json"), StandardCharsets.UTF_8)) {
                d = JsonParser.parseReader(in).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            data.put(name, d);
        }
        return d;
    }

    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", "成功");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try {
            Req req = parse(ex);
            String prefix = match(req.path);
            synchronized (this) {
                req.user = req.token == null ? null : tokens.get(req.token);
            }
            if (req.user == null && !open.containsKey(prefix)) {
                code = 403;
                out = GSON.toJson(fail(403, "登录已过期"));
            } else if (prefix == null) {
                code = 404;
                out = GSON.toJson(fail(404, "not found: " + req.path));
            } else {
                req.rest = req.path.substring(prefix.length());
                {
                    Object reply;
                    synchronized (this) {
                        reply = routes.get(prefix).handle(req);
                    }
                    out = reply instanceof JsonElement ? reply.toString() : GSON.toJson(reply);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = GSON.toJson(fail(500, String.valueOf(e)));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String match(String path) {
        String best = null;
        for (String p : routes.keySet()) {
            boolean hit = p.endsWith("/") ? path.startsWith(p) : path.equals(p);
            if (hit && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best;
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery(), req.params);
        req.raw = readAll(ex.getRequestBody());
        req.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!req.contentType.startsWith("multipart/")) {
            req.body = new String(req.raw, StandardCharsets.UTF_8).trim();
            if (req.body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(req.body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                form(req.body, req.params);
            }
        }
        String t = ex.getRequestHeaders().getFirst("edutk");
        req.token = t != null && !t.isEmpty() ? t : req.params.get("edutk");
        return req;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toByteArray();
    }
}
