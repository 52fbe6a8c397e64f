package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own backend, the "prod-api" service that the app reaches under many
 * hosts and service prefixes (…/prod-api/PATH), which can't be had. It listens on 127.0.0.1,
 * routes on the PATH after "prod-api/", reads fields from the query string and from urlencoded or
 * multipart bodies, and answers the app's envelope {ret, msg, data}: ret "200" ok, "202" token
 * missing or invalid, other codes carry a message the app shows. Its state lives in memory,
 * seeded from one data file (system property backend.data, default stubs/backend-data.json,
 * relative to the working directory).
 * Pictures the data names ("/img/NAME.png") are served as small solid-colour PNGs made here,
 * uploads are kept in memory and served under "/files/", and link pages under "/page/" are tiny
 * HTML pages. Such local paths in an answer go out as absolute URLs on this server.
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    private static String base;
    static Store store;
    /** Uploaded files by name: content type and bytes. */
    static final Map<String, Object[]> files = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> images = new ConcurrentHashMap<>();

    /** Starts the server once, on a free port of 127.0.0.1, and returns its base URL. */
    public static synchronized String start() {
        if (server != null) return base;
        try {
            store = Store.load();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println("Backend stand-in at " + base);
        return base;
    }

    /** Loads the data file afresh: what earlier requests changed is gone. */
    public static synchronized void reset() {
        try {
            store = Store.load();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not reload its data", e);
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public static String lastSmsCode(String phone) {
        return store == null ? null : store.smsCodes.get(phone);
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            int i = path.indexOf("prod-api/");
            if (i >= 0) {
                String own = ex.getRequestHeaders().getFirst("Host");
                String json = api(path.substring(i + 9).replaceAll("^/+", ""), new Req(ex),
                        own == null ? base : "http://" + own);
                send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", images.computeIfAbsent(path.substring(5), BackendServer::png));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                Object[] f = files.get(path.substring(7));
                send(ex, 200, (String) f[0], (byte[]) f[1]);
            } else if (path.startsWith("/page/")) {
                String name = path.substring(6);
                send(ex, 200, "text/html;charset=utf-8", ("<html><head><title>" + name + "</title></head><body><h1>"
                        + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Runs the route for PATH and returns the envelope as JSON, with local paths made absolute. */
    static String api(String path, Req r, String own) {
        Routes.Route route = Routes.ALL.get(path);
        JsonObject env = new JsonObject();
        env.addProperty("ret", "200");
        env.addProperty("msg", "成功");
        try {
            if (route == null) throw new Answer("404", "没有这个接口：" + path);
            synchronized (store) {
                String token = r.s("token_id");
                r.uid = token == null ? null : store.tokens.get(token);
                if ((route.auth == Routes.REQ && r.uid == null) || (route.auth == Routes.OPT && token != null && r.uid == null)) {
                    throw new Answer("202", "登录已失效，请重新登录");
                }
                Object data = route.handler.handle(r);
                env.add("data", data == null ? null : GSON.toJsonTree(data));
            }
        } catch (Answer a) {
            env.addProperty("ret", a.ret);
            env.addProperty("msg", a.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("ret", "500");
            env.addProperty("msg", "服务器异常：" + e);
        }
        return GSON.toJson(absolute(env, own));
    }

    /** Strings that start with /img/, /files/ or /page/ become URLs on this server. */
    private static JsonElement absolute(JsonElement e, String own) {
        if (e instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) en.setValue(absolute(en.getValue(), own));
        } else if (e instanceof JsonArray) {
            JsonArray a = (JsonArray) e;
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), own));
        } else if (e instanceof JsonPrimitive && ((JsonPrimitive) e).isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/files/") || s.startsWith("/page/")) return new JsonPrimitive(own + s);
        }
        return e;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 48x48 PNG of one colour picked from the name, so different pictures look different. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A non-200 answer: ret code and the message the app shows. */
    static class Answer extends RuntimeException {
        final String ret;

        Answer(String ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    /** One request: its fields (query, urlencoded or multipart body), uploaded files and user. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Object[]> uploads = new ArrayList<>(); // {field, file name, content type, bytes}
        String uid;

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && b.find()) multipart(body, b.group(1));
            else if (!type.contains("json")) form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] b, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(b, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(b, delim, start);
                int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (name.find()) {
                    if (file.find()) uploads.add(new Object[]{name.group(1), file.group(1), ct.find() ? ct.group(1) : "application/octet-stream", content});
                    else p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] b, byte[] what, int from) {
            outer:
            for (int i = Math.max(0, from); i <= b.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** The field, or null when missing, empty or the text "null". */
        String s(String k) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
        }

        /** The field, or an answer naming it when missing. */
        String need(String k) {
            String v = s(k);
            if (v == null) throw new Answer("500", "缺少参数：" + k);
            return v;
        }

        int num(String k, int dflt) {
            try {
                return s(k) == null ? dflt : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        int page() {
            return Math.max(1, num("page", num("pageNum", 1)));
        }

        int size() {
            return Math.max(1, num("rows", num("limit", num("pageSize", 20))));
        }
    }
}
