/*
 * Stand-in for the app's back-end server, which can't be had here. Written from the app's own calls
 * (base/ContactUtils, net/OkHttpUtils and the result beans): it answers /api/app/<name> with the envelope
 * {"status":..,"msg":..,"data":..}, keeps its data in memory (Store, seeded from stubs/server/seed.json) and
 * computes every reply from what it holds and what the request says.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: returns the envelope's data, or throws Refusal. */
    public interface Endpoint {
        Object handle(Request r) throws Exception;
    }

    /** A refused request: answered with this status and message. */
    public static class Refusal extends RuntimeException {
        public final int status;

        public Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }

        public Refusal(String msg) {
            this(500, msg);
        }
    }

    public final Store store;
    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Endpoints that need no logged-in user. */
    private final Map<String, Boolean> open = new HashMap<>();

    public StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // A request the server can't read (the https half of a login typed without a scheme) holds only its own thread.
        http.setExecutor(workers);
        SessionApi.register(this);
        PlantApi.register(this);
        AccountApi.register(this);
        MeterApi.register(this);
        SaleApi.register(this);
        ReportApi.register(this);
    }

    /** Starts a server on the port (0: a free one) with the seed's data. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, Store.seeded());
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String address() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    public void on(String name, Endpoint e) {
        endpoints.put(name, e);
    }

    /** An endpoint that answers without a logged-in user (login, files). */
    public void onOpen(String name, Endpoint e) {
        endpoints.put(name, e);
        open.put(name, true);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] file = store.files.get(path.substring("/files/".length()));
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        Endpoint e = endpoints.get(name);
        if (!path.startsWith("/api/app/") || e == null) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        JSONObject reply = new JSONObject(true);
        synchronized (store) {
            Request r = new Request(name, ex.getRequestMethod(), ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestURI().getRawQuery(), body, store.user(ex.getRequestHeaders().getFirst("Token")),
                    ex.getRemoteAddress().getAddress().getHostAddress(), store);
            try {
                if (r.user == null && !open.containsKey(name)) {
                    throw new Refusal(1001, "登录已失效");
                }
                Object data = e.handle(r);
                reply.put("status", 200);
                reply.put("msg", "成功");
                reply.put("data", data);
            } catch (Refusal refusal) {
                reply.put("status", refusal.status);
                reply.put("msg", refusal.getMessage());
            } catch (Exception other) {
                reply.put("status", 500);
                reply.put("msg", "服务器错误：" + other);
            }
        }
        send(ex, 200, JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException bad) {
                m.put(k, v); // GET values arrive unencoded
            }
        }
        return m;
    }

    /** Starts the stand-in: java stubserver.StubServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in on http://" + s.address() + "/api/app/");
    }
}
