/*
 * Backend replacement for the Bonsai app: a small HTTP server (the JDK's com.sun.net.httpserver) that
 * stands in for the app's shop server. It answers the app's requests under /api/ from in-memory state
 * loaded from stubs/server/data (catalog.json, regions.json) plus what requests add, and serves the
 * placeholder images, uploaded files and HTML pages that its answers link to, all on 127.0.0.1.
 * This file: start/stop plumbing, request parsing, routing, the JSON envelope and small helpers.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Scheme, host and port of every absolute URL the server hands out. */
    static String base = "http://127.0.0.1:18080";

    private static HttpServer server;
    private static final Map<String, Handler> ROUTES = new HashMap<>();

    interface Handler {
        Object handle(Req r);
    }

    /** A failure answer: statusCode and the message the screens show. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private Backend() {
    }

    /** Starts the server on 127.0.0.1:port with daemon threads; does nothing if it is already running. */
    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        base = "http://127.0.0.1:" + port;
        State.load(new File(System.getProperty("bonsai.backend.data", "stubs/server/data")));
        Accounts.routes();
        Catalog.routes();
        CartOrders.routes();
        Addresses.routes();
        Community.routes();
        HttpServer[] made = new HttpServer[1];
        IOException[] error = new IOException[1];
        // The dispatcher thread inherits daemon status from the thread that starts the server.
        Thread starter = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
                s.createContext("/", Backend::serve);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-worker");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                made[0] = s;
            } catch (IOException e) {
                error[0] = e;
            }
        }, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (error[0] instanceof BindException) {
            // Another class loader (e.g. another Robolectric sandbox) already serves this port.
            System.out.println("[backend] port " + port + " already in use; using the server that holds it");
            return;
        }
        if (error[0] != null) {
            throw new IllegalStateException("backend could not start on port " + port, error[0]);
        }
        server = made[0];
        System.out.println("[backend] listening on " + base + "/api/");
    }

    /** The code that GetPhoneOrEmailCheckCode last issued for a contact (the SMS stand-in), or null. */
    public static String smsCode(String contact) {
        synchronized (State.class) {
            return State.codes.get(contact);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        if (server != null) {
            Thread.currentThread().join();
        }
    }

    static void route(String path, Handler h) {
        ROUTES.put(path.toLowerCase(Locale.ROOT), h);
    }

    // ---------------------------------------------------------------- request handling

    private static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            parseForm(query, params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("/api/")) {
                api(ex, path.substring(5), params);
            } else if (lower.startsWith("/operator/order")) {
                Object[] answer = call(() -> CartOrders.operator(new Req(params)));
                log(ex, params, (Integer) answer[0]);
                send(ex, 200, "application/json; charset=utf-8", envelope(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[][] body = new byte[1][];
                String type;
                synchronized (State.class) {
                    type = Media.file(lower, query == null ? "" : URLDecoder.decode(query, StandardCharsets.UTF_8), body);
                }
                log(ex, params, body[0] == null ? 404 : 200);
                if (body[0] == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type, body[0]);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String name, Map<String, String> params) throws IOException {
        Handler h = ROUTES.get(name.toLowerCase(Locale.ROOT));
        Object[] answer = h == null ? new Object[]{404, "接口不存在: " + name, null}
                : call(() -> h.handle(new Req(params)));
        log(ex, params, (Integer) answer[0]);
        send(ex, 200, "application/json; charset=utf-8", envelope(answer).getBytes(StandardCharsets.UTF_8));
    }

    interface Call {
        Object run();
    }

    /** Runs a handler under the state lock; gives {statusCode, message, data}. */
    private static Object[] call(Call c) {
        synchronized (State.class) {
            try {
                return new Object[]{200, "成功", c.run()};
            } catch (Fail f) {
                return new Object[]{f.code, f.getMessage(), null};
            }
        }
    }

    private static String envelope(Object[] answer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", answer[0]);
        m.put("message", answer[1]);
        m.put("data", answer[2]);
        return GSON.toJson(m);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void log(HttpExchange ex, Map<String, String> params, int status) {
        StringBuilder sb = new StringBuilder("[backend] ").append(ex.getRequestMethod()).append(' ')
                .append(ex.getRequestURI().getRawPath());
        for (Map.Entry<String, String> e : params.entrySet()) {
            String v = e.getValue();
            sb.append(' ').append(e.getKey()).append('=')
                    .append(v.length() > 40 ? v.substring(0, 40) + "...(" + v.length() + " chars)" : v);
        }
        System.out.println(sb.append(" -> ").append(status));
    }

    // ---------------------------------------------------------------- parameters

    /** The parameters of one request (query and form fields, keys looked up case-insensitively). */
    static final class Req {
        final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String raw(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user a userid parameter names; 502 (the app then opens the login screen) otherwise. */
        State.User user(String key) {
            State.User u = State.users.get(i(key, -1));
            if (u == null) {
                throw new Fail(502, "请先登录");
            }
            return u;
        }
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    static String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    static String img(String name) {
        return base + "/img/" + name + ".png";
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** Date text as the app parses it: yyyy-MM-ddTHH:mm:ss. */
    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    /** One page (1-based) of a list; a page beyond the end is empty, pageSize <= 0 means all. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = (Math.max(pageNo, 1) - 1) * pageSize;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static List<String> csv(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static <T> List<Object> map(Collection<T> items, java.util.function.Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : items) {
            out.add(f.apply(t));
        }
        return out;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
