// Stand-in for the app's shop server, not part of the app: home screen, zones (rush, one-yuan,
// themes, tailor, co-op stores), categories, search, goods detail, collections.
package shopserver;

import com.google.gson.*;
import shopserver.ShopServer.*;

import java.math.BigDecimal;
import java.time.*;
import java.util.*;
import java.util.stream.Collectors;

import static shopserver.ShopServer.ok;
import static shopserver.Store.*;

class CatalogApi {
    private final Store st;
    CatalogApi(Store st) { this.st = st; }

    void register(ShopServer srv) {
        String m = "App/BeeFrog/Main/", g = "App/BeeFrog/Goods/", l = "App/BeeFrog/LimitRush/", se = "App/BeeFrog/Search/";
        srv.on(m + "MainTop.aspx", this::mainTop);
        srv.on(m + "RushModel.aspx", this::rushModel);
        srv.on(m + "MainList.aspx", this::mainList);
        srv.on(m + "GuessLike.aspx", this::guessLike);
        srv.on(m + "BrandStreet.aspx", this::brandStreet);
        srv.on(m + "OneGo.aspx", this::oneGo);
        srv.on(l + "LimitSection.aspx", this::limitSection);
        srv.on(l + "LimitBanner.aspx", this::limitBanner);
        srv.on(l + "LimitGoods.aspx", this::limitGoods);
        srv.on("App/BeeFrog/Theme/ThemeBanner.aspx", this::themeBanner);
        srv.on("App/BeeFrog/Theme/ThemeList.aspx", this::themeList);
        srv.on("App/BeeFrog/Tailor/TailorType.aspx", r -> ok(st.seed.get("tailorTypes")));
        srv.on("App/BeeFrog/Tailor/TailorList.aspx", this::tailorList);
        srv.on("App/BeeFrog/Cooperative/CooperativeType.aspx", r -> ok(st.seed.get("cooperativeTypes")));
        srv.on("App/BeeFrog/Cooperative/CooperativeList.aspx", this::cooperativeList);
        srv.on("App/BeeFrog/Cooperative/CooperativeGoodsList.aspx", this::cooperativeGoodsList);
        srv.on("App/GoodsType/FirstTypeList.aspx", this::firstTypeList);
        srv.on(se + "SearchGoodsList.aspx", this::searchGoodsList);
        srv.on(se + "SearchGoodsFilter.aspx", this::searchGoodsFilter);
        srv.on(se + "SearchHotTag.aspx", this::searchHotTag);
        srv.on(g + "GoodsDetail.aspx", this::goodsDetail);
        srv.on(g + "ChangeGoodsCollectionState.aspx", this::changeCollection);
        srv.on("App/BeeFrog/Mine/CollectionList.aspx", this::collectionList);
    }

    private String uid(Req r) { return st.users.containsKey(r.get("userId")) ? r.get("userId") : null; }

    // ---------------- home ----------------

    /**
     * MainTopEntity (userId optional):
     * {"banner": [BannersBean {title, type "1" goods / "2" web, id (goods id, number), imgUrl, adUrl}],
     *  "carnival": [CarnivalBean {title, info, goodsImg, type, id}],
     *  "isSign": "1" when the user has signed in today, else "0"}.
     * CarnivalBean.type says what a tile opens: 1 rush (RushPurchaseActivity), 2 one-yuan zone (DollarZoneActivity),
     * 3 theme (ThemeActivity, id = themeId), 4 tailor (PersonalActivity), 5 co-op brands (TeamWorkActivity), 6 coupon centre (act.CouponActivity),
     * 7 goods coupons (goods.CouponActivity).
     */
    Reply mainTop(Req r) {
        Store.User u = st.users.get(r.get("userId"));
        return ok(obj("banner", st.seed.getAsJsonObject("banners").get("top").deepCopy(), "carnival", st.seed.get("carnival").deepCopy(),
                "isSign", u != null && LocalDate.now().equals(u.lastSign) ? "1" : "0"));
    }

    private List<JsonObject> sectionsByTime() {
        List<JsonObject> secs = objs(st.seed, "rush");
        secs.sort(Comparator.comparing(st::begin));
        return secs;
    }
    private long secondsTo(LocalDateTime t) { return Math.max(0, Duration.between(LocalDateTime.now(), t).getSeconds()); }
    /** Countdown of a section: to its end while running, to its begin before, 0 after. */
    private String countdown(JsonObject sec) {
        String s = st.sectionState(sec);
        return String.valueOf(s.equals("2") ? secondsTo(st.end(sec)) : s.equals("1") ? 0 : secondsTo(st.begin(sec)));
    }

    /**
     * RushModel = HandEntity of the running rush section (else the next one, else the last):
     * {handTime: its limitPoint "HH:mm", handLongTime: seconds left until it ends (running) or starts,
     *  handMore: its limitId (for opening RushPurchaseActivity), handList: [GoodsEntity with goodsPrice = rush price,
     *  goodsOldPrice = normal price, goodsInventory = rush quantity, soldCount = rush sold]}.
     */
    Reply rushModel(Req r) {
        List<JsonObject> secs = sectionsByTime();
        JsonObject pick = null;
        for (JsonObject s : secs) if (st.sectionState(s).equals("2")) pick = s;
        if (pick == null) for (JsonObject s : secs) if (pick == null && !st.sectionState(s).equals("1")) pick = s;
        if (pick == null) pick = secs.get(secs.size() - 1);
        JsonArray list = new JsonArray();
        for (JsonObject e : objs(pick, "goods")) {
            JsonObject g = st.goodsJson(st.goods(s(e, "goodsId")), uid(r), false);
            g.addProperty("goodsOldPrice", s(st.goods(s(e, "goodsId")), "goodsPrice"));
            g.addProperty("goodsPrice", s(e, "limitPrice"));
            g.addProperty("goodsInventory", s(e, "limitCount"));
            g.addProperty("soldCount", s(e, "soldCount"));
            list.add(g);
        }
        return ok(obj("handTime", st.begin(pick).format(HM), "handLongTime", countdown(pick), "handMore", s(pick, "limitId"), "handList", list));
    }

    /**
     * MainList: List<MainListEntity>, all on page 1 (later pages are empty). Rows:
     * itemType 1 = banner row {itemType: 1, advertisement: [BannersBean]};
     * itemType 2 = one per theme {itemType: 2, themeId, title (theme name), classifyImg (header image, opens the theme),
     *  textColor ("#rrggbb" or ""), classifyList: up to 5 × {goodsId (opens GoodsDetail), imgUrl, title, subTitle, goodsOldPrice, price}}.
     */
    Reply mainList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        if (r.page() == 1) {
            rows.add(obj("itemType", 1, "advertisement", st.seed.getAsJsonObject("banners").get("list").deepCopy()));
            for (JsonObject t : objs(st.seed, "themes")) {
                JsonArray slots = new JsonArray();
                for (var id : t.getAsJsonArray("goods")) {
                    if (slots.size() == 5) break;
                    JsonObject g = st.goods(id.getAsString());
                    slots.add(obj("goodsId", s(g, "goodsId"), "imgUrl", s(g, "goodsImg"), "title", s(g, "goodsName"),
                            "subTitle", s(g, "description"), "goodsOldPrice", s(g, "goodsOldPrice"), "price", st.price(g, null)));
                }
                rows.add(obj("itemType", 2, "themeId", s(t, "themeId"), "title", s(t, "themeName"), "classifyImg", s(t, "classifyImg"),
                        "textColor", s(t, "textColor"), "classifyList", slots));
            }
        }
        return ok(rows);
    }

    /** GuessLike: goods on sale, those in categories the user viewed, carted or collected first, then by sales; 6 a page. */
    Reply guessLike(Req r) {
        String u = uid(r);
        Set<String> liked = new HashSet<>();
        if (u != null) {
            st.footprints.getOrDefault(u, List.of()).forEach(f -> liked.add(s(st.goods.get(f[0]), "typeId")));
            st.cart.stream().filter(c -> c.userId.equals(u)).forEach(c -> liked.add(s(st.goods.get(c.goodsId), "typeId")));
            st.collections.getOrDefault(u, new LinkedHashMap<>()).keySet().forEach(id -> liked.add(s(st.goods.get(id), "typeId")));
        }
        List<JsonObject> all = st.goods.values().stream().filter(g -> !st.goodsType(g).equals("4"))
                .sorted(Comparator.comparing((JsonObject g) -> liked.contains(s(g, "typeId")) ? 0 : 1)
                        .thenComparing(g -> -num(s(g, "soldCount"))))
                .map(g -> st.goodsJson(g, u, false)).collect(Collectors.toList());
        return ok(page(all, r.page(), 6));
    }

    /**
     * BrandStreet = BrandStreetEntities (userId optional, for isCollection):
     * {"brands": [BrandsBean {brandId, brandName, imgUrl}],
     *  "bigBrands": [BigBrandsBean {brandId, brandName, banner: [BannersBean], goods: [GoodsEntity]}]}.
     */
    Reply brandStreet(Req r) {
        JsonArray brands = new JsonArray(), big = new JsonArray();
        for (JsonObject b : objs(st.seed, "brands")) {
            brands.add(copy(b, "brandId", "brandName", "imgUrl"));
            big.add(obj("brandId", s(b, "brandId"), "brandName", s(b, "brandName"), "banner", b.get("banner").deepCopy(),
                    "goods", arr(st.goodsList(st.idsWhere(g -> s(g, "brandId").equals(s(b, "brandId"))), uid(r)))));
        }
        return ok(obj("brands", brands, "bigBrands", big));
    }

    /** OneGo: GoodsEntity list (10 a page) with goodsPrice = one-yuan price, goodsCount = quantity, goodsStartTime ("" = on now). */
    Reply oneGo(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : objs(st.seed, "oneGo")) {
            JsonObject g = st.goodsJson(st.goods(s(e, "goodsId")), uid(r), false);
            for (String k : new String[]{"goodsPrice", "goodsCount", "goodsStartTime"}) g.addProperty(k, s(e, k));
            out.add(g);
        }
        return ok(page(out, r.page(), 10));
    }

    // ---------------- rush ----------------

    /** List<RushTimeEntity> {limitId, beginTime "yyyy-MM-dd HH:mm:ss", limitPoint "HH:mm", limitState 1 over / 2 running / 3 later today / 4 a later day}. */
    Reply limitSection(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sec : sectionsByTime())
            out.add(obj("limitId", s(sec, "limitId"), "beginTime", st.begin(sec).format(TIME), "limitPoint", st.begin(sec).format(HM),
                    "limitState", st.sectionState(sec)));
        return ok(out);
    }

    private JsonObject section(Req r) {
        String id = r.get("limitId");
        List<JsonObject> secs = sectionsByTime();
        if (id.isEmpty()) {
            for (JsonObject s : secs) if (st.sectionState(s).equals("2")) return s;
            return secs.get(0);
        }
        JsonObject sec = find(secs, "limitId", id);
        if (sec == null) throw new Fail(201, "抢购场次不存在");
        return sec;
    }

    /** RushTopEntity of a section (limitId; default the running one): {limitTime: countdown seconds (to end while running, to begin before, 0 after), limitState, bannerList}. */
    Reply limitBanner(Req r) {
        JsonObject sec = section(r);
        return ok(obj("limitTime", countdown(sec), "limitState", st.sectionState(sec),
                "bannerList", st.seed.getAsJsonObject("banners").get("rush").deepCopy()));
    }

    /**
     * LimitGoods (limitId, page): LimitGoodsEntity list {goodsId, goodsImg, goodsName, goodsDescription, goodsPrice (rush),
     * goodsOldPrice (normal), goodsInventory (rush quantity), soldCount (rush sold), limitState "0" not started / "1" over / "2" running,
     * limitPoint "HH:mm", startDate "yyyy-MM-dd HH:mm:ss"}.
     */
    Reply limitGoods(Req r) {
        JsonObject sec = section(r);
        String state = st.sectionState(sec);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : objs(sec, "goods")) {
            JsonObject g = st.goods(s(e, "goodsId"));
            out.add(obj("goodsId", s(g, "goodsId"), "goodsImg", s(g, "goodsImg"), "goodsName", s(g, "goodsName"),
                    "goodsDescription", s(e, "goodsDescription"), "goodsPrice", s(e, "limitPrice"), "goodsOldPrice", s(g, "goodsPrice"),
                    "goodsInventory", s(e, "limitCount"), "soldCount", s(e, "soldCount"),
                    "limitState", state.equals("3") || state.equals("4") ? "0" : state,
                    "limitPoint", st.begin(sec).format(HM), "startDate", st.begin(sec).format(TIME)));
        }
        return ok(page(out, r.page(), 10));
    }

    // ---------------- themes, tailor, co-op ----------------

    private JsonObject theme(Req r) {
        JsonObject t = find(objs(st.seed, "themes"), "themeId", r.need("themeId"));
        if (t == null) throw new Fail(201, "专区不存在");
        return t;
    }

    /** ThemeBannerEntity {themeName, imgUrl, goodsId}. */
    Reply themeBanner(Req r) {
        return ok(copy(theme(r), "themeName", "imgUrl", "goodsId"));
    }

    /** Sorted (sortType 0 default, 1 price low→high, 2 high→low, 3 sales, 4 newest) and paged (10) goods list. */
    private Reply sortedPage(Req r, Collection<String> ids) {
        List<JsonObject> list = st.goodsList(ids, uid(r));
        st.sortBy(list, r.get("sortType"));
        return ok(page(list, r.page(), 10));
    }

    Reply themeList(Req r) {
        List<String> ids = new ArrayList<>();
        theme(r).getAsJsonArray("goods").forEach(e -> ids.add(e.getAsString()));
        return sortedPage(r, ids);
    }

    /** TailorId "0" or "" = every tailor-made goods. */
    Reply tailorList(Req r) {
        String t = r.get("TailorId");
        if (!t.isEmpty() && !t.equals("0") && find(objs(st.seed, "tailorTypes"), "Id", t) == null) throw new Fail(201, "定制分类不存在");
        return sortedPage(r, st.idsWhere(g -> !s(g, "tailorId").isEmpty() && (t.isEmpty() || t.equals("0") || s(g, "tailorId").equals(t))));
    }

    /** List<TeamWorkBean> {StoreId, StoreImg, StoreName}; CooperativeId "0" or "" = all stores. 10 a page. */
    Reply cooperativeList(Req r) {
        String t = r.get("CooperativeId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : objs(st.seed, "stores"))
            if (t.isEmpty() || t.equals("0") || s(s, "typeId").equals(t)) out.add(copy(s, "StoreId", "StoreImg", "StoreName"));
        return ok(page(out, r.page(), 10));
    }

    Reply cooperativeGoodsList(Req r) {
        String id = r.need("StoreId");
        if (find(objs(st.seed, "stores"), "StoreId", id) == null) throw new Fail(201, "店铺不存在");
        return sortedPage(r, st.idsWhere(g -> s(g, "storeId").equals(id)));
    }

    // ---------------- categories and search ----------------

    /** List<GoodsClassifyOneEntities> {typeId, typeName} in info (and in data). */
    Reply firstTypeList(Req r) {
        return ShopServer.reply(200, "success", st.seed.get("categories"), st.seed.get("categories"));
    }

    /** Goods matching typeId, brandId and the search text (name, brand or category, case-insensitive). */
    private List<JsonObject> matching(Req r) {
        String type = r.get("typeId"), brand = r.get("brandId"), text = r.text("searchContent").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.goods.values()) {
            if (!type.isEmpty() && !s(g, "typeId").equals(type)) continue;
            if (!brand.isEmpty() && !s(g, "brandId").equals(brand)) continue;
            String hay = (s(g, "goodsName") + " " + s(find(objs(st.seed, "brands"), "brandId", s(g, "brandId")), "brandName") + " "
                    + s(find(objs(st.seed, "categories"), "typeId", s(g, "typeId")), "typeName")).toLowerCase(Locale.ROOT);
            if (!text.isEmpty() && !hay.contains(text)) continue;
            out.add(g);
        }
        return out;
    }
    /** Ship-from places of the whole catalogue, sorted; a place's filter itemId is its index + 1. */
    private List<String> places() {
        return st.goods.values().stream().map(g -> s(g, "goodsAddress")).distinct().sorted().collect(Collectors.toList());
    }
    /** Filter sections: "1" brand (itemId = brandId), "2" service (itemId "0" free post / "1" coupon, from goodsMark), "3" ship-from place. */
    private boolean siftOk(JsonObject g, String section, List<String> items) {
        return switch (section) {
            case "1" -> items.contains(s(g, "brandId"));
            case "2" -> items.stream().anyMatch(list(s(g, "goodsMark"))::contains);
            case "3" -> items.contains(String.valueOf(places().indexOf(s(g, "goodsAddress")) + 1));
            default -> true;
        };
    }

    /**
     * SearchGoodsList (2 a page, so that a category of the seed has a second page): typeId, brandId, searchContent, priceSift ("low,high" or "low"),
     * otherSift ("sectionId:itemId,itemId|..."; OR inside a section, AND across sections),
     * status: 0 default, 1 credit (store rating), 2 price high→low, 3 price low→high, 4 sales.
     * A page-1 search with text is added to the user's search history and to the hot-tag counts.
     */
    Reply searchGoodsList(Req r) {
        List<JsonObject> found = matching(r);
        if (!r.get("priceSift").isEmpty()) {
            String[] b = r.get("priceSift").split(",");
            BigDecimal lo = money(b[0]), hi = b.length > 1 ? money(b[1]) : null;
            found.removeIf(g -> {
                BigDecimal p = money(st.price(g, null));
                return p.compareTo(lo) < 0 || (hi != null && hi.signum() > 0 && p.compareTo(hi) > 0);
            });
        }
        for (String part : r.get("otherSift").split("\\|")) {
            int i = part.indexOf(':');
            if (i < 0) continue;
            List<String> items = list(part.substring(i + 1));
            found.removeIf(g -> !siftOk(g, part.substring(0, i), items));
        }
        Comparator<JsonObject> c = switch (r.get("status")) {
            case "1" -> Comparator.comparing((JsonObject g) -> money(s(g, "credit"))).reversed();
            case "2" -> Comparator.comparing((JsonObject g) -> money(st.price(g, null))).reversed();
            case "3" -> Comparator.comparing((JsonObject g) -> money(st.price(g, null)));
            case "4" -> Comparator.comparing((JsonObject g) -> num(s(g, "soldCount"))).reversed();
            default -> null;
        };
        if (c != null) found.sort(c);
        String text = r.text("searchContent"), u = uid(r);
        if (!text.isEmpty() && r.page() == 1) {
            st.hot.merge(text, 1, Integer::sum);
            if (u != null) {
                LinkedList<String> h = st.history.computeIfAbsent(u, k -> new LinkedList<>());
                h.remove(text);
                h.addFirst(text);
                while (h.size() > 10) h.removeLast();
            }
        }
        return ok(page(found.stream().map(g -> st.goodsJson(g, u, false)).collect(Collectors.toList()), r.page(), 2));
    }

    /** List<SearchFilterEntity> {sectionId, sectionTitle, key, value, items: [SearchFilterBean {itemId, itemTitle, key, value}]} built from the goods that match typeId/brandId/searchContent. */
    Reply searchGoodsFilter(Req r) {
        List<JsonObject> found = matching(r);
        Map<String, String> brands = new LinkedHashMap<>(), service = new LinkedHashMap<>(), place = new TreeMap<>();
        List<String> places = places();
        for (JsonObject g : found) {
            brands.put(s(g, "brandId"), s(find(objs(st.seed, "brands"), "brandId", s(g, "brandId")), "brandName"));
            List<String> marks = list(s(g, "goodsMark"));
            if (marks.contains("0")) service.put("0", "包邮");
            if (marks.contains("1")) service.put("1", "可用券");
            place.put(String.valueOf(places.indexOf(s(g, "goodsAddress")) + 1), s(g, "goodsAddress"));
        }
        List<JsonObject> out = new ArrayList<>();
        String[][] sections = {{"1", "品牌"}, {"2", "服务"}, {"3", "发货地"}};
        List<Map<String, String>> items = List.of(brands, new TreeMap<>(service), place);
        for (int i = 0; i < 3; i++) {
            if (items.get(i).isEmpty()) continue;
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : items.get(i).entrySet())
                list.add(obj("itemId", e.getKey(), "itemTitle", e.getValue(), "key", e.getKey(), "value", e.getValue()));
            out.add(obj("sectionId", sections[i][0], "sectionTitle", sections[i][1], "key", sections[i][0], "value", sections[i][1], "items", list));
        }
        return ok(out);
    }

    /** SearchHotTag (userId optional): {"hotTags": [up to 8 texts, most searched first], "historyTags": [the user's last 10 searches, newest first]}. */
    Reply searchHotTag(Req r) {
        JsonArray hot = new JsonArray(), hist = new JsonArray();
        st.hot.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(8).forEach(e -> hot.add(e.getKey()));
        String u = uid(r);
        if (u != null) st.history.getOrDefault(u, new LinkedList<>()).forEach(hist::add);
        return ok(obj("hotTags", hot, "historyTags", hist));
    }

    // ---------------- goods detail and collections ----------------

    /** GoodsEntity with goodsBanner, goodsClassify (goodsSubState 2 selectable / 3 out of stock), goodsClassifyPool; records a footprint for a known user. */
    Reply goodsDetail(Req r) {
        JsonObject g = st.goods(r.need("goodsId"));
        String u = uid(r), id = s(g, "goodsId");
        if (u != null) {
            String now = Store.now();
            List<String[]> fp = st.footprints.computeIfAbsent(u, k -> new ArrayList<>());
            fp.removeIf(f -> f[0].equals(id) && f[1].substring(0, 10).equals(now.substring(0, 10)));
            fp.add(new String[]{id, now});
        }
        return ok(st.goodsJson(g, u, true));
    }

    /** userId, goodsIds (comma list), isCollection "2" = collect, "1" = remove from collection. */
    Reply changeCollection(Req r) {
        Store.User u = st.user(r.get("userId"));
        String flag = r.get("isCollection");
        if (!flag.equals("1") && !flag.equals("2")) throw new Fail(400, "isCollection 须为 1 或 2");
        List<String> ids = list(r.need("goodsIds"));
        for (String id : ids) st.goods(id);
        LinkedHashMap<String, String> mine = st.collections.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
        for (String id : ids) {
            if (flag.equals("2")) mine.putIfAbsent(id, Store.now());
            else mine.remove(id);
        }
        return ok(flag.equals("2") ? "收藏成功" : "已取消收藏", null);
    }

    /**
     * CollectionList (userId, type, page; 10 a page, latest first): type 0 all, 1 price-reduced (on sale, price now below
     * goodsOldPrice), 2 invalid (goodsType 4). goodsCollectionPriceChangeInfo = "比原价降￥x" for reduced goods, else "".
     */
    Reply collectionList(Req r) {
        Store.User u = st.user(r.get("userId"));
        String type = r.get("type").isEmpty() ? "0" : r.get("type");
        List<String> ids = new ArrayList<>(st.collections.getOrDefault(u.userId, new LinkedHashMap<>()).keySet());
        Collections.reverse(ids);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.goodsList(ids, u.userId)) {
            BigDecimal drop = money(s(g, "goodsOldPrice")).subtract(money(s(g, "goodsPrice")));
            boolean invalid = s(g, "goodsType").equals("4"), reduced = !invalid && !s(g, "goodsOldPrice").isEmpty() && drop.signum() > 0;
            g.addProperty("goodsCollectionPriceChangeInfo", reduced ? "比原价降￥" + fmt(drop) : "");
            if (type.equals("0") || (type.equals("1") && reduced) || (type.equals("2") && invalid)) out.add(g);
        }
        return ok(page(out, r.page(), 10));
    }
}
