// Stand-in for the app's shop server, not part of the app. A small HTTP/1.1 server that answers the app's form POSTs to Urls.url + path with NetEntity JSON
// ({"code":200,"message":...,"data":...,"info":...}; 200 = success, 201 = refused, 400 = missing
// parameter, 404 = unknown path), computed from the request and in-memory state seeded from seed.json.
// It reads HTTP itself over a ServerSocket because JDK 17's com.sun.net.httpserver refuses request
// targets that start with "//" (400 "Bad request URI"), and the app sends Urls.CartNum and Urls.AboutUS
// as "//App/..." and "//Mobile/..."; repeated slashes are normalised here.
package shopserver;

import com.google.gson.*;

import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static ShopServer shared;

    /** A refusal: becomes a NetEntity with this code and message. */
    @SuppressWarnings("serial")
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** One NetEntity reply. */
    static class Reply {
        int code;
        String message;
        Object data, info;
        Reply(int code, String message, Object data, Object info) { this.code = code; this.message = message; this.data = data; this.info = info; }
    }
    static Reply ok(Object data) { return reply(200, "success", data, null); }
    static Reply ok(String message, Object data) { return reply(200, message, data, null); }
    static Reply reply(int code, String message, Object data, Object info) { return new Reply(code, message, data, info); }

    /** The request's parameters (query string and form body, body wins). */
    static class Req {
        final Map<String, String> p;
        Req(Map<String, String> p) { this.p = p; }
        /** Trimmed value, "" when missing; "null" (a Java null the app stringified) also counts as missing. */
        String get(String k) {
            String v = p.get(k);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }
        String any(String... keys) {
            for (String k : keys) if (!get(k).isEmpty()) return get(k);
            return "";
        }
        String need(String k) {
            String v = get(k);
            if (v.isEmpty()) throw new Fail(400, "缺少参数 " + k);
            return v;
        }
        /** Like get, decoded once more if it still holds %XX or + (the app URL-encodes searchContent before the form encodes it again). */
        String text(String k) { return get(k).matches("(?s).*(%[0-9A-Fa-f]{2}|\\+).*") ? dec(get(k)).trim() : get(k); }
        int page() { return Math.max(1, Store.num(get("page").isEmpty() ? "1" : get("page"))); }
    }

    final Store st;
    private final ServerSocket socket;
    private final Set<Socket> open = Collections.synchronizedSet(new HashSet<>());
    private final Thread acceptor;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Req, Reply>> routes = new HashMap<>();
    /** Test hooks: the next request to a path fails (value < 0, HTTP 503) or is answered that many ms late. */
    private final Map<String, Long> next = Collections.synchronizedMap(new HashMap<>());
    private boolean verbose;

    private ShopServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        st = new Store("http://127.0.0.1:" + socket.getLocalPort() + "/");
        new UserApi(st).register(this);
        new CatalogApi(st).register(this);
        new OrderApi(st).register(this);
        acceptor = daemon(this::acceptLoop, "shop-server-" + socket.getLocalPort());
    }

    // ---------------- public API ----------------

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start shop server on port " + port, e);
        }
    }

    /** One server per JVM on a free port; sets System property shop.url to its baseUrl. */
    public static synchronized ShopServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("shop.url", shared.baseUrl());
        }
        return shared;
    }

    /** e.g. "http://127.0.0.1:8089/"; the app appends "App/BeeFrog/...". */
    public String baseUrl() { return st.base; }

    public void stop() {
        try { socket.close(); } catch (IOException ignored) { }
        synchronized (open) { for (Socket c : open) try { c.close(); } catch (IOException ignored) { } }
        synchronized (ShopServer.class) { if (shared == this) shared = null; }
    }

    /** Reloads the seed and forgets users, SMS codes, carts, orders, addresses, claims, collections, footprints and the request log. */
    public synchronized void reset() {
        synchronized (st) { st.load(); }
        requests.clear();
        next.clear();
    }

    /** Test hook (not reachable over HTTP): the next request to this path, e.g. "App/BeeFrog/Main/OneGo.aspx", fails with HTTP 503. */
    public void failNext(String path) { next.put(path.toLowerCase(Locale.ROOT), -1L); }

    /** Test hook (not reachable over HTTP): the next request to this path is answered this many ms late. */
    public void delayNext(String path, long millis) { next.put(path.toLowerCase(Locale.ROOT), millis); }

    /** Normalised paths called so far, in order, e.g. "/App/BeeFrog/Goods/GoodsCar.aspx". */
    public List<String> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    /** Test hook (not reachable over HTTP): adds money to a user's balance. */
    public void fundBalance(String userId, String amount) {
        synchronized (st) {
            Store.User u = st.users.get(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.balance = u.balance.add(new BigDecimal(amount));
        }
    }

    /** Test hook (not reachable over HTTP): marks an unpaid order (state 1) paid (state 2). */
    public void markPaid(String orderId) {
        synchronized (st) { OrderApi.pay(st, order(orderId)); }
    }

    /** Test hook (not reachable over HTTP): ships a paid order (state 2 → 3, 待收货). */
    public void markShipped(String orderId) {
        synchronized (st) {
            Store.Order o = order(orderId);
            if (!o.state.equals("2")) throw new IllegalStateException("order " + orderId + " is in state " + o.state);
            o.state = "3";
            o.shipTime = Store.now();
            st.msg(o.userId, "订单" + o.orderNum + "已发货", null, null);
        }
    }

    private Store.Order order(String orderId) {
        Store.Order o = st.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        return o;
    }

    /** Cart lines of a user: goodsCarId, goodsId, poolId ("" = no spec), goodsCount. */
    public List<Map<String, String>> cartOf(String userId) {
        synchronized (st) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Store.CartLine c : st.cart)
                if (c.userId.equals(userId)) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("goodsCarId", c.id);
                    m.put("goodsId", c.goodsId);
                    m.put("poolId", c.poolId == null ? "" : c.poolId);
                    m.put("goodsCount", String.valueOf(c.count));
                    out.add(m);
                }
            return out;
        }
    }

    /** Orders of a user (deleted ones included, with "deleted":true), as OrderEntity-shaped maps, oldest first. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> ordersOf(String userId) {
        synchronized (st) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Order o : st.orders.values())
                if (o.userId.equals(userId)) {
                    JsonObject j = OrderApi.orderJson(st, o);
                    j.addProperty("deleted", o.deleted);
                    out.add(GSON.fromJson(j, Map.class));
                }
            return out;
        }
    }

    /** The last SMS code issued for a phone, or null. */
    public String smsCode(String phone) {
        synchronized (st) { return st.sms.get(phone); }
    }

    /** A user's balance, e.g. "12.50", or null for an unknown user. */
    public String balanceOf(String userId) {
        synchronized (st) { Store.User u = st.users.get(userId); return u == null ? null : Store.fmt(u.balance); }
    }

    /** Starts on the port given (default 8089), prints the baseUrl and logs each request path. */
    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.verbose = true;
        System.out.println("shop server stand-in at " + s.baseUrl());
        try { s.acceptor.join(); } catch (InterruptedException ignored) { }
    }

    // ---------------- HTTP plumbing ----------------

    void on(String path, Function<Req, Reply> handler) { routes.put(path.toLowerCase(Locale.ROOT), handler); }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                open.add(c);
                daemon(() -> connection(c), "shop-conn");
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    /** Serves the requests of one keep-alive connection (bodies by Content-Length or chunked). */
    private void connection(Socket c) {
        try (c; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream out = new BufferedOutputStream(c.getOutputStream())) {
            c.setSoTimeout(60_000);
            for (String line; (line = readLine(in)) != null; ) {
                if (line.isEmpty()) continue;
                String[] rl = line.split(" ");
                Map<String, String> h = new HashMap<>();
                for (String hl; (hl = readLine(in)) != null && !hl.isEmpty(); ) {
                    int i = hl.indexOf(':');
                    if (i > 0) h.put(hl.substring(0, i).trim().toLowerCase(Locale.ROOT), hl.substring(i + 1).trim());
                }
                byte[] body = new byte[0];
                if (h.containsKey("content-length")) body = in.readNBytes(Integer.parseInt(h.get("content-length")));
                else if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) b.write(in.readNBytes(n));
                    while (!readLine(in).isEmpty()) { /* trailers */ }
                    body = b.toByteArray();
                }
                Object[] resp = rl.length < 3 ? new Object[]{400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8)}
                        : respond(rl[0], rl[1], String.valueOf(h.get("content-type")), body);
                byte[] bytes = (byte[]) resp[2];
                boolean close = rl.length < 3 || "close".equalsIgnoreCase(h.get("connection")) || rl[2].equals("HTTP/1.0");
                out.write(("HTTP/1.1 " + resp[0] + (resp[0].equals(200) ? " OK" : " Error") + "\r\nContent-Type: " + resp[1]
                        + "\r\nContent-Length: " + bytes.length + "\r\nConnection: " + (close ? "close" : "keep-alive") + "\r\n\r\n")
                        .getBytes(StandardCharsets.ISO_8859_1));
                if (!rl[0].equals("HEAD")) out.write(bytes);
                out.flush();
                if (close) break;
            }
        } catch (IOException | RuntimeException ignored) {
            // client went away or sent garbage: drop the connection
        } finally {
            open.remove(c);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (ch != '\r') b.write(ch);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    /** The picture of an img/ path: a 32x16 gradient whose colour comes from the path, so each image looks its own. */
    private static byte[] image(String key) {
        java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(32, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int c = key.hashCode() & 0x7f7f7f;
        for (int x = 0; x < 32; x++) for (int y = 0; y < 16; y++) im.setRGB(x, y, c + (x + y) * 0x020202);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(im, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    /** {status, content type, bytes} for one request. */
    private Object[] respond(String method, String target, String contentType, byte[] body) {
        if (target.startsWith("http://") || target.startsWith("https://")) target = target.replaceFirst("^https?://[^/]*", "");
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
        requests.add(path);
        if (verbose) System.out.println(method + " " + path);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(q < 0 ? null : target.substring(q + 1), params);
        if (!contentType.contains("multipart") && !contentType.contains("json")) parseForm(new String(body, StandardCharsets.UTF_8), params);
        String key = path.substring(1).toLowerCase(Locale.ROOT);
        Long hook = next.remove(key);
        if (hook != null && hook < 0) return new Object[]{503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8)};
        if (hook != null) try { Thread.sleep(hook); } catch (InterruptedException ignored) { }
        if (key.startsWith("img/")) return new Object[]{200, "image/png", image(key)};
        if (key.startsWith("upload/") && st.uploads.containsKey(key)) return new Object[]{200, "image/jpeg", st.uploads.get(key)};
        if (key.startsWith("mobile/")) {
            String html;
            synchronized (st) { html = page(key, new Req(params)); }
            return new Object[]{html == null ? 404 : 200, "text/html; charset=utf-8",
                    (html == null ? "<html><body>404</body></html>" : html).getBytes(StandardCharsets.UTF_8)};
        }
        Function<Req, Reply> h = routes.get(key);
        Reply r;
        try {
            if (h == null) r = reply(404, "no such path: " + path, null, null);
            else synchronized (st) { r = h.apply(new Req(params)); }
        } catch (Fail f) {
            r = reply(f.code, f.getMessage(), null, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = reply(500, "服务器错误: " + e, null, null);
        }
        return new Object[]{200, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8)};
    }

    /** Parses a=b&c=d (UTF-8). */
    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            into.put(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(pair.substring(i + 1)));
        }
    }
    private static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    // ---------------- web pages (GET or POST) ----------------

    private String page(String key, Req r) {
        String name = key.substring("mobile/".length());
        switch (name) {
            case "aboutus.aspx":
                return html("关于我们", "<p>蜂蛙易购是面向大学生的校园购物平台。</p><p>客服电话："
                        + Store.s(st.seed.getAsJsonObject("service"), "serviceTel") + "</p>");
            case "service_agreement.aspx":
                return html("用户协议", "<p>1. 用户注册时须提供真实手机号。</p><p>2. 订单付款后方可发货。</p><p>3. 本协议最终解释权归蜂蛙易购所有。</p>");
            case "raffle.aspx":
                return html("积分抽奖", "<p>中奖概率：" + Store.s(st.seed.getAsJsonObject("service"), "probability") + "</p>");
            case "activity.aspx":
                String id = r.get("id").replaceAll("[^\\w-]", "");
                return html("活动 " + id, "<p>活动页：" + id + "</p>");
            case "goodsinfo.aspx": {
                JsonObject g = st.goods.get(r.get("goodsId"));
                if (g == null) return null;
                return html(Store.s(g, "goodsName"), "<img src=\"" + Store.s(g, "goodsImg") + "\"/><p>" + Store.s(g, "description")
                        + "</p><p>价格：￥" + st.price(g, null) + "</p>");
            }
            default:
                return null;
        }
    }
    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
