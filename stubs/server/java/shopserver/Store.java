// Stand-in for the app's shop server, not part of the app: the in-memory state (seed catalogue
// from stubs/server/seed.json plus users, carts, orders...) and helpers shared by the handlers.
package shopserver;

import com.google.gson.*;

import java.io.*;
import java.math.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** All server state. Every handler runs while holding this object's lock. */
class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    /** Goods keys that are server-internal and never sent to the app. */
    static final Set<String> INTERNAL = Set.of("typeId", "brandId", "storeId", "tailorId", "credit", "listed", "description",
            "goodsBanner", "goodsClassify", "goodsClassifyPool");

    static class User {
        String userId, phone, pwd, nickName, headerUrl = "", gender = "0", address, token, payPwd, schoolId, promotionCall;
        BigDecimal balance = BigDecimal.ZERO;
        int points;
        LocalDate lastSign;
    }
    static class CartLine {
        String id, userId, goodsId, poolId;
        int count;
        CartLine(String id, String userId, String goodsId, String poolId, int count) {
            this.id = id; this.userId = userId; this.goodsId = goodsId; this.poolId = poolId; this.count = count;
        }
    }
    static class Line { String goodsId, poolId, price, choose; int count; boolean rush; }
    static class Address { String addressId, userId, name, phone, addressDetail, postCode; boolean isDefault; }
    static class Claim {
        String userId, couponId, orderId;
        boolean used;
        Claim(String userId, String couponId) { this.userId = userId; this.couponId = couponId; }
    }
    static class Msg { String msgId, userId, title, time; }
    static class Order {
        String orderId, orderNum, userId, state, created, payTime = "", shipTime = "", dealTime = "";
        String name, phone, addressDetail, remark, couponId;
        List<Line> lines = new ArrayList<>();
        BigDecimal express, coupon, pointsPrice, total;
        int pointsUsed;
        boolean deleted;
    }

    final String base;
    JsonObject seed;
    LocalDateTime anchor;
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final List<CartLine> cart = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Claim> claims = new ArrayList<>();
    final Map<String, LinkedHashMap<String, String>> collections = new HashMap<>(); // user -> goodsId -> time
    final Map<String, List<String[]>> footprints = new HashMap<>();                // user -> [goodsId, time]
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Set<String>> readMsgs = new HashMap<>();
    final Map<String, Integer> hot = new LinkedHashMap<>();
    final Map<String, LinkedList<String>> history = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int nextId;

    Store(String base) { this.base = base; load(); }

    /** (Re)loads the seed file and forgets every user, cart, order and the rest. */
    void load() {
        String text;
        try (InputStream in = openSeed()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        anchor = LocalDateTime.now();
        goods.clear();
        for (JsonElement e : seed.getAsJsonArray("goods")) goods.put(s(e.getAsJsonObject(), "goodsId"), e.getAsJsonObject());
        users.clear(); sms.clear(); cart.clear(); orders.clear(); addresses.clear(); claims.clear();
        collections.clear(); footprints.clear(); msgs.clear(); readMsgs.clear(); hot.clear(); history.clear(); uploads.clear();
        for (JsonObject m : objs(seed, "messages")) msg(null, s(m, "msgTitle"), s(m, "msgTime"), s(m, "msgId"));
        for (JsonObject t : objs(seed, "hotTags")) hot.put(s(t, "tag"), t.get("count").getAsInt());
        nextId = 10000;
    }

    /** seed.json is looked up at -Dshop.seed, then stubs/server/seed.json, then on the classpath. */
    private static InputStream openSeed() throws IOException {
        for (String p : new String[]{System.getProperty("shop.seed"), "stubs/server/seed.json", "seed.json"}) {
            if (p != null && Files.isRegularFile(Path.of(p))) return Files.newInputStream(Path.of(p));
        }
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) in = Store.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json not found (set -Dshop.seed=path)");
        return in;
    }

    String id() { return String.valueOf(++nextId); }
    static String now() { return LocalDateTime.now().format(TIME); }

    // ---- small JSON helpers ----
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement arr = o.get(k);
        if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }
    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (s(o, key).equals(value)) return o;
        return null;
    }
    /** A JSON object from key/value pairs (values: JsonElement, Number, or anything as text). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }
    /** Copies the named string fields. */
    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(from, k));
        return o;
    }
    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
    /** "a, b,,c" → [a, b, c]. */
    static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }
    static BigDecimal money(String v) {
        try { return v == null || v.isBlank() ? BigDecimal.ZERO : new BigDecimal(v.trim()); }
        catch (NumberFormatException e) { return BigDecimal.ZERO; }
    }
    static String fmt(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static int num(String v) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return 0; }
    }
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- users ----
    /** The user named by userId, or a refusal. */
    User user(String userId) {
        User u = users.get(userId == null ? "" : userId.trim());
        if (u == null) throw new ShopServer.Fail(201, "用户不存在，请先登录");
        return u;
    }
    JsonObject userJson(User u) {
        return obj("userId", u.userId, "phone", u.phone, "nickName", u.nickName, "headerUrl", u.headerUrl,
                "gender", u.gender, "address", u.address, "autoLoginToken", u.token);
    }
    void msg(String userId, String title, String time, String msgId) {
        Msg m = new Msg();
        m.msgId = msgId == null ? id() : msgId;
        m.userId = userId;
        m.title = title;
        m.time = time == null ? LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) : time;
        msgs.add(m);
    }

    // ---- catalogue ----
    JsonObject goods(String goodsId) {
        JsonObject g = goods.get(goodsId == null ? "" : goodsId.trim());
        if (g == null) throw new ShopServer.Fail(201, "商品不存在");
        return g;
    }
    static JsonObject pool(JsonObject g, String poolId) {
        return poolId == null ? null : find(objs(g, "goodsClassifyPool"), "poolId", poolId);
    }
    int inventory(JsonObject g) {
        List<JsonObject> pools = objs(g, "goodsClassifyPool");
        if (pools.isEmpty()) return num(s(g, "goodsInventory"));
        int sum = 0;
        for (JsonObject p : pools) sum += num(s(p, "goodsClassifyInventory"));
        return sum;
    }
    /** Text of the chosen spec, e.g. "颜色:白色 版本:降噪版". */
    static String chooseText(JsonObject g, String poolId) {
        JsonObject p = pool(g, poolId);
        if (p == null) return "";
        List<String> keys = list(s(p, "poolKey"));
        StringBuilder b = new StringBuilder();
        for (JsonObject c : objs(g, "goodsClassify"))
            for (JsonObject sub : objs(c, "goodsSubClassify"))
                if (keys.contains(s(sub, "goodsSubClassifyId")))
                    b.append(b.length() > 0 ? " " : "").append(s(c, "goodsClassifyName")).append(':').append(s(sub, "goodsSubClassifyName"));
        return b.toString();
    }

    // ---- rush sections (times are anchored at load time: begin = anchor + offsetMinutes) ----
    LocalDateTime begin(JsonObject sec) { return anchor.plusMinutes(sec.get("offsetMinutes").getAsLong()); }
    LocalDateTime end(JsonObject sec) { return begin(sec).plusMinutes(sec.get("durationMinutes").getAsLong()); }
    /** Section state: 1 over (已开抢), 2 running (热抢进行中), 3 later today (即将开场), 4 a later day (明日开场). */
    String sectionState(JsonObject sec) {
        LocalDateTime n = LocalDateTime.now();
        if (!n.isBefore(end(sec))) return "1";
        if (!n.isBefore(begin(sec))) return "2";
        return begin(sec).toLocalDate().isAfter(n.toLocalDate()) ? "4" : "3";
    }
    /** {section, entry} of the rush section selling this goods, or null. */
    JsonObject[] rushOf(String goodsId) {
        for (JsonObject sec : objs(seed, "rush")) {
            JsonObject e = find(objs(sec, "goods"), "goodsId", goodsId);
            if (e != null) return new JsonObject[]{sec, e};
        }
        return null;
    }
    static int rushLeft(JsonObject entry) { return num(s(entry, "limitCount")) - num(s(entry, "soldCount")); }

    /** GoodsEntity.goodsType: 1 normal, 2 rush not started, 3 rush running (rush price), 4 sold out / off sale. */
    String goodsType(JsonObject g) {
        if ("4".equals(s(g, "goodsType")) || inventory(g) <= 0) return "4";
        JsonObject[] r = rushOf(s(g, "goodsId"));
        if (r != null) {
            String st = sectionState(r[0]);
            if (st.equals("3") || st.equals("4")) return "2";
            if (st.equals("2") && rushLeft(r[1]) > 0) return "3";
        }
        return "1";
    }
    /** Unit price now: the rush price while a rush runs, else the spec's price, else the goods price. */
    String price(JsonObject g, String poolId) {
        if (goodsType(g).equals("3")) return s(rushOf(s(g, "goodsId"))[1], "limitPrice");
        JsonObject p = pool(g, poolId);
        return p != null ? s(p, "goodsClassifyPrice") : s(g, "goodsPrice");
    }
    String downTime(JsonObject g) {
        String t = goodsType(g);
        if (!t.equals("2") && !t.equals("3")) return "0";
        JsonObject sec = rushOf(s(g, "goodsId"))[0];
        LocalDateTime target = t.equals("2") ? begin(sec) : end(sec);
        return String.valueOf(Math.max(0, Duration.between(LocalDateTime.now(), target).getSeconds()));
    }
    boolean collected(String userId, String goodsId) {
        return userId != null && collections.getOrDefault(userId, new LinkedHashMap<>()).containsKey(goodsId);
    }

    /** GoodsEntity JSON for lists; with detail, also banners, specs, pools and page URLs. */
    JsonObject goodsJson(JsonObject g, String userId, boolean detail) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : g.entrySet()) if (!INTERNAL.contains(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy());
        String id = s(g, "goodsId");
        boolean freePost = list(s(g, "goodsMark")).contains("0");
        o.addProperty("goodsPrice", price(g, null));
        o.addProperty("goodsType", goodsType(g));
        o.addProperty("goodsInventory", String.valueOf(inventory(g)));
        o.addProperty("goodsDownTime", downTime(g));
        o.addProperty("goodsExpressPrice", freePost ? "0" : s(seed.getAsJsonObject("service"), "expressPrice"));
        o.addProperty("goodsFullMail", s(seed.getAsJsonObject("service"), "fullMail"));
        o.addProperty("isCollection", collected(userId, id) ? "2" : "1");
        if (!detail) return o;
        JsonArray banners = new JsonArray();
        for (JsonObject b : objs(g, "goodsBanner"))
            banners.add(obj("imgUrl", s(b, "imgUrl"), "type", "1", "id", Long.parseLong(id), "title", s(g, "goodsName"),
                    "adUrl", base + "Mobile/GoodsInfo.aspx?goodsId=" + id));
        o.add("goodsBanner", banners);
        List<JsonObject> pools = objs(g, "goodsClassifyPool");
        JsonArray classify = new JsonArray();
        for (JsonObject c : objs(g, "goodsClassify")) {
            JsonObject cc = c.deepCopy();
            for (JsonElement se : cc.getAsJsonArray("goodsSubClassify")) {
                JsonObject sub = se.getAsJsonObject();
                boolean can = false;
                for (JsonObject p : pools)
                    if (list(s(p, "poolKey")).contains(s(sub, "goodsSubClassifyId"))
                            && num(s(p, "goodsClassifyInventory")) > 0) can = true;
                sub.addProperty("goodsSubState", can ? "2" : "3"); // 2 selectable, 3 no stock in any spec
            }
            classify.add(cc);
        }
        o.add("goodsClassify", classify);
        o.add("goodsClassifyPool", g.get("goodsClassifyPool").deepCopy());
        o.addProperty("goodsDetailUrl", base + "Mobile/GoodsInfo.aspx?goodsId=" + id);
        o.addProperty("shareUrl", base + "Mobile/GoodsInfo.aspx?goodsId=" + id + "&share=1");
        return o;
    }
    List<String> idsWhere(java.util.function.Predicate<JsonObject> p) {
        List<String> out = new ArrayList<>();
        for (JsonObject g : goods.values()) if (p.test(g)) out.add(s(g, "goodsId"));
        return out;
    }
    List<JsonObject> goodsList(Collection<String> ids, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) if (goods.containsKey(id)) out.add(goodsJson(goods.get(id), userId, false));
        return out;
    }

    /** Sorts goods JSON: 0 default, 1 price low→high, 2 price high→low, 3 sales, 4 newest (ThemeList/TailorList/Cooperative). */
    void sortBy(List<JsonObject> list, String sortType) {
        Comparator<JsonObject> c = switch (sortType == null ? "" : sortType) {
            case "1" -> Comparator.comparing(o -> money(s(o, "goodsPrice")));
            case "2" -> Comparator.comparing((JsonObject o) -> money(s(o, "goodsPrice"))).reversed();
            case "3" -> Comparator.comparing((JsonObject o) -> num(s(o, "soldCount"))).reversed();
            case "4" -> Comparator.comparing((JsonObject o) -> s(goods.get(s(o, "goodsId")), "listed")).reversed();
            default -> null;
        };
        if (c != null) list.sort(c);
    }

    // ---- coupons ----
    /** CouponEntity JSON; with a claim, couponState 0 unused / 1 used / 2 expired. */
    JsonObject couponJson(JsonObject c, Claim claim, String userId) {
        JsonObject o = copy(c, "couponId", "couponName", "couponPrice", "typeId");
        BigDecimal min = money(s(c, "minPrice"));
        o.addProperty("couponInfo", min.signum() == 0 ? "无门槛减" + s(c, "couponPrice") + "元" : "满" + s(c, "minPrice") + "减" + s(c, "couponPrice"));
        o.addProperty("couponTime", "有效期至" + s(c, "expire"));
        long taken = claims.stream().filter(x -> x.couponId.equals(s(c, "couponId"))).count();
        o.addProperty("receivedCount", String.valueOf(taken));
        o.addProperty("surplusCount", String.valueOf(Math.max(0, c.get("total").getAsInt() - taken)));
        o.addProperty("isGet", claimOf(userId, s(c, "couponId")) != null ? "1" : "0");
        if (claim != null) o.addProperty("couponState", claim.used ? "1" : expired(c) ? "2" : "0");
        return o;
    }
    static boolean expired(JsonObject c) { return LocalDate.parse(s(c, "expire")).isBefore(LocalDate.now()); }
    Claim claimOf(String userId, String couponId) {
        for (Claim c : claims) if (c.userId.equals(userId) && c.couponId.equals(couponId)) return c;
        return null;
    }
    JsonObject coupon(String couponId) { return find(objs(seed, "coupons"), "couponId", couponId); }
}
