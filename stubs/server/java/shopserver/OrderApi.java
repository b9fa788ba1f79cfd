// Stand-in for the app's shop server, not part of the app: cart, billing, orders, payment and coupons.
//
// Order states (OrderEntity.orderState, as OrderAdapter/OrderDetailActivity show them):
//   1 待付款 unpaid, 2 待发货 paid, 3 待收货 shipped, 4 已取消 cancelled, 5 已完成 received,
//   7 已申请退款 refund asked (8 refund agreed / 9 refused are never reached: no seller here; 6 is unused).
// OrderList type: "0" (or "") = all orders, any other n = orders in state n (the app sends 1, 2, 3).
// ChangeOrderState orderState: 0 cancel (1 → 4), 1 confirm receipt (3 → 5), 2 delete (4/5/7/8/9 → hidden),
//   3 ask refund (2/3/5 → 7). Paying (1 → 2) happens only by BalancePay or the test hook markPaid;
//   shipping (2 → 3) only by the test hook markShipped. An order whose total is 0 is created paid.
package shopserver;

import com.google.gson.*;
import shopserver.ShopServer.*;
import shopserver.Store.*;

import java.math.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

import static shopserver.ShopServer.*;
import static shopserver.Store.*;

class OrderApi {
    private final Store st;
    OrderApi(Store st) { this.st = st; }

    void register(ShopServer srv) {
        String g = "App/BeeFrog/Goods/", o = "App/BeeFrog/Order/";
        srv.on(g + "AddOrDeleteGoodsCar.aspx", this::addOrDelete);
        srv.on(g + "GoodsCar.aspx", this::goodsCar);
        srv.on(g + "ChangeCount.aspx", this::changeCount);
        srv.on(o + "CartNum.aspx", this::cartNum);
        srv.on(g + "BillingInfo.aspx", this::billingInfo);
        srv.on(g + "CreateOrder.aspx", this::createOrder);
        srv.on(o + "OrderList.aspx", this::orderList);
        srv.on(o + "OrderDetail.aspx", this::orderDetail);
        srv.on(o + "ChangeOrderState.aspx", this::changeOrderState);
        srv.on(g + "GoodsOrderBalance/Signature.aspx", this::balancePay);
        srv.on(g + "GoodsPayState.aspx", this::payState);
        srv.on(g + "GoodsOrderAliPay/Signature.aspx", r -> providerPay(r, "支付宝"));
        srv.on(g + "GoodsOrderWeChatPay/Signature.aspx", r -> providerPay(r, "微信"));
        srv.on(g + "CouponList.aspx", this::couponList);
        srv.on("App/BeeFrog/Mine/CouponList.aspx", this::couponListSend);
        srv.on(g + "GetCoupon.aspx", this::getCoupon);
        srv.on("App/BeeFrog/Mine/MyCoupon.aspx", this::myCoupon);
    }

    // ---------------- cart ----------------

    /** The spec named by poolKey/poolId: a poolId, or the comma-joined sub ids in any order; "0"/"" = none. */
    private static JsonObject resolvePool(JsonObject g, String key) {
        if (key.isEmpty() || key.equals("0")) return null;
        JsonObject p = pool(g, key);
        if (p != null) return p;
        List<String> want = list(key);
        Collections.sort(want);
        for (JsonObject q : objs(g, "goodsClassifyPool")) {
            List<String> have = list(s(q, "poolKey"));
            Collections.sort(have);
            if (have.equals(want)) return q;
        }
        throw new Fail(201, "商品规格不存在");
    }
    /** How many can be bought now of this goods/spec. */
    private int available(JsonObject g, String poolId) {
        JsonObject p = pool(g, poolId);
        int n = p != null ? num(s(p, "goodsClassifyInventory")) : num(s(g, "goodsInventory"));
        if (st.goodsType(g).equals("3")) n = Math.min(n, rushLeft(st.rushOf(s(g, "goodsId"))[1]));
        return n;
    }
    /** Checks that count of goods/spec can be bought; returns the poolId ("" = no spec). */
    private String checkBuy(JsonObject g, String poolKey, int count) {
        String type = st.goodsType(g);
        if (type.equals("4")) throw new Fail(201, s(g, "goodsName") + " 已售罄");
        if (type.equals("2")) throw new Fail(201, s(g, "goodsName") + " 抢购尚未开始");
        JsonObject p = resolvePool(g, poolKey);
        if (p == null && !objs(g, "goodsClassifyPool").isEmpty()) throw new Fail(201, "请选择商品类型");
        if (count < 1) throw new Fail(201, "商品数量至少为1");
        String poolId = p == null ? "" : s(p, "poolId");
        if (count > available(g, poolId)) throw new Fail(201, s(g, "goodsName") + " 库存不足");
        return poolId;
    }
    private List<CartLine> cartOf(String userId) {
        List<CartLine> out = st.cart.stream().filter(c -> c.userId.equals(userId)).collect(Collectors.toList());
        Collections.reverse(out);
        return out;
    }
    private CartLine line(User u, String goodsCarId) {
        for (CartLine c : st.cart) if (c.userId.equals(u.userId) && c.id.equals(goodsCarId)) return c;
        throw new Fail(201, "购物车中没有该商品");
    }

    /** type 1 add (goodsId comma list, goodsCount, poolKey = poolId or "0"), type 0 delete (goodsCarIds). The app reads NetEntity<Void>, whose info is a Void too: no info. */
    Reply addOrDelete(Req r) {
        User u = st.user(r.get("userId"));
        String type = r.get("type");
        if (type.equals("1")) {
            int count = r.get("goodsCount").isEmpty() ? 1 : num(r.get("goodsCount"));
            List<String> ids = list(r.need("goodsId"));
            for (String id : ids) {
                JsonObject g = st.goods(id);
                // goods without specs ignore the key (the app sends "0")
                String key = objs(g, "goodsClassifyPool").isEmpty() ? "0" : r.any("poolKey", "poolId");
                CartLine same = null;
                String poolId = checkBuy(g, key, count);
                for (CartLine c : st.cart) if (c.userId.equals(u.userId) && c.goodsId.equals(id) && Objects.equals(c.poolId, poolId)) same = c;
                if (same != null) {
                    checkBuy(g, poolId, same.count + count);
                    same.count += count;
                } else st.cart.add(new CartLine(st.id(), u.userId, id, poolId, count));
            }
            return ok("已加入购物车", null);
        }
        if (type.equals("0")) {
            List<CartLine> gone = new ArrayList<>();
            for (String id : list(r.need("goodsCarIds"))) gone.add(line(u, id));
            st.cart.removeAll(gone);
            return ok("删除成功", null);
        }
        throw new Fail(400, "type 须为 0 或 1");
    }
    private String cartCount(User u) { return String.valueOf(cartOf(u.userId).size()); }

    /** GoodsCar: the user's cart lines, latest first, as GoodsEntity with goodsCarId, goodsCount, goodsChooseClassify and the spec's price and stock. */
    Reply goodsCar(Req r) {
        User u = st.user(r.get("userId"));
        List<JsonObject> out = new ArrayList<>();
        if (r.page() == 1)
            for (CartLine c : cartOf(u.userId)) {
                JsonObject g = st.goods(c.goodsId), o = st.goodsJson(g, u.userId, false);
                o.addProperty("goodsCarId", c.id);
                o.addProperty("goodsCount", String.valueOf(c.count));
                o.addProperty("goodsChooseClassify", chooseText(g, c.poolId));
                o.addProperty("goodsPrice", st.price(g, c.poolId));
                o.addProperty("goodsInventory", String.valueOf(available(g, c.poolId)));
                out.add(o);
            }
        return ok(out);
    }

    Reply changeCount(Req r) {
        User u = st.user(r.get("userId"));
        CartLine c = line(u, r.need("goodsCarId"));
        int n = num(r.need("goodsCount"));
        checkBuy(st.goods(c.goodsId), c.poolId, n);
        c.count = n;
        return ok("修改成功", null);
    }

    /** info (and data) = number of lines in the user's cart. */
    Reply cartNum(Req r) {
        User u = st.users.get(r.get("userId"));
        return u == null ? reply(201, "请先登录", null, "0") : reply(200, "success", cartCount(u), cartCount(u));
    }

    // ---------------- billing and orders ----------------

    /** Lines to buy: the cart lines goodsCarIds, or one goodsId × goodsCount with poolId. */
    private List<Line> linesFor(Req r, User u, List<CartLine> used) {
        List<Line> lines = new ArrayList<>();
        if (!r.get("goodsCarIds").isEmpty()) {
            for (String id : list(r.get("goodsCarIds"))) {
                CartLine c = line(u, id);
                used.add(c);
                lines.add(newLine(st.goods(c.goodsId), c.poolId, c.count));
            }
        } else {
            JsonObject g = st.goods(r.need("goodsId"));
            int n = r.get("goodsCount").isEmpty() ? 1 : num(r.get("goodsCount"));
            lines.add(newLine(g, r.any("poolId", "poolKey"), n));
        }
        if (lines.isEmpty()) throw new Fail(201, "请选择要结算的商品");
        return lines;
    }
    private Line newLine(JsonObject g, String poolKey, int count) {
        Line l = new Line();
        l.goodsId = s(g, "goodsId");
        l.poolId = checkBuy(g, poolKey, count);
        l.count = count;
        l.price = st.price(g, l.poolId);
        l.choose = chooseText(g, l.poolId);
        l.rush = st.goodsType(g).equals("3");
        return l;
    }
    private static BigDecimal subtotal(List<Line> lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (Line l : lines) t = t.add(money(l.price).multiply(BigDecimal.valueOf(l.count)));
        return t;
    }
    /** Base express fee: 0 when every goods is free-post (goodsMark has "0"). */
    private BigDecimal expressBase(List<Line> lines) {
        for (Line l : lines)
            if (!list(s(st.goods(l.goodsId), "goodsMark")).contains("0"))
                return money(s(st.seed.getAsJsonObject("service"), "expressPrice"));
        return BigDecimal.ZERO;
    }
    private boolean usable(Claim c, List<Line> lines) {
        JsonObject cp = st.coupon(c.couponId);
        if (c.used || expired(cp) || subtotal(lines).compareTo(money(s(cp, "minPrice"))) < 0) return false;
        return s(cp, "typeId").isEmpty() || lines.stream().anyMatch(l -> s(st.goods(l.goodsId), "typeId").equals(s(cp, "typeId")));
    }
    static JsonObject lineJson(Store st, Line l, String userId) {
        JsonObject o = st.goodsJson(st.goods(l.goodsId), userId, false);
        o.addProperty("goodsCount", String.valueOf(l.count));
        o.addProperty("goodsChooseClassify", l.choose);
        o.addProperty("goodsPrice", l.price);
        return o;
    }

    /**
     * BillingEntity {goods: [GoodsEntity with goodsCount, goodsChooseClassify, goodsPrice], coupon: [the user's usable
     * CouponEntity], accumulatePoints, scale (money per point), expressPrice, goodsFullMail, goodsRemark ""}.
     */
    Reply billingInfo(Req r) {
        User u = st.user(r.get("userId"));
        List<Line> lines = linesFor(r, u, new ArrayList<>());
        JsonObject o = new JsonObject(), svc = st.seed.getAsJsonObject("service");
        o.add("goods", arr(lines.stream().map(l -> lineJson(st, l, u.userId)).collect(Collectors.toList())));
        o.add("coupon", arr(st.claims.stream().filter(c -> c.userId.equals(u.userId) && usable(c, lines))
                .map(c -> st.couponJson(st.coupon(c.couponId), c, u.userId)).collect(Collectors.toList())));
        o.addProperty("accumulatePoints", String.valueOf(u.points));
        o.addProperty("scale", s(svc, "pointsScale"));
        o.addProperty("expressPrice", fmt(expressBase(lines)));
        o.addProperty("goodsFullMail", s(svc, "fullMail"));
        o.addProperty("goodsRemark", "");
        return ok(o);
    }

    /**
     * CreateOrder: userId, goodsCarIds or goodsId+goodsCount+poolId, addressId, couponId, isPoints "1"/"0", goodsRemark.
     * The total is computed here as the app does (subtotal + express unless subtotal >= goodsFullMail, − coupon,
     * − points × scale, not below 0); the posted payMoney is not trusted. data = orderId, info = orderTotalPrice.
     */
    Reply createOrder(Req r) {
        User u = st.user(r.get("userId"));
        if (r.get("addressId").isEmpty()) throw new Fail(201, "请选择收货地址");
        Address a = st.addresses.stream().filter(x -> x.userId.equals(u.userId) && x.addressId.equals(r.get("addressId")))
                .findFirst().orElseThrow(() -> new Fail(201, "收货地址不存在"));
        List<CartLine> used = new ArrayList<>();
        List<Line> lines = linesFor(r, u, used);
        Claim claim = null;
        if (!r.get("couponId").isEmpty()) {
            claim = st.claimOf(u.userId, r.get("couponId"));
            if (claim == null || !usable(claim, lines)) throw new Fail(201, "优惠券不可用");
        }
        JsonObject svc = st.seed.getAsJsonObject("service");
        BigDecimal sub = subtotal(lines);
        Order o = new Order();
        o.express = sub.compareTo(money(s(svc, "fullMail"))) >= 0 ? BigDecimal.ZERO : expressBase(lines);
        o.coupon = claim == null ? BigDecimal.ZERO : money(s(st.coupon(claim.couponId), "couponPrice"));
        BigDecimal total = sub.add(o.express).subtract(o.coupon).max(BigDecimal.ZERO);
        BigDecimal scale = money(s(svc, "pointsScale"));
        o.pointsPrice = BigDecimal.ZERO;
        if (r.get("isPoints").equals("1") && scale.signum() > 0) {
            o.pointsPrice = scale.multiply(BigDecimal.valueOf(u.points)).min(total);
            o.pointsUsed = o.pointsPrice.divide(scale, 0, RoundingMode.CEILING).intValue();
        }
        o.total = total.subtract(o.pointsPrice);
        o.orderId = st.id();
        o.orderNum = "BF" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.orderId;
        o.userId = u.userId;
        o.state = "1";
        o.created = Store.now();
        o.lines = lines;
        o.name = a.name;
        o.phone = a.phone;
        o.addressDetail = a.addressDetail;
        o.remark = r.get("goodsRemark");
        for (Line l : lines) stock(l, -1);
        if (claim != null) {
            claim.used = true;
            claim.orderId = o.orderId;
            o.couponId = claim.couponId;
        }
        u.points -= o.pointsUsed;
        st.cart.removeAll(used);
        st.orders.put(o.orderId, o);
        st.msg(u.userId, "订单" + o.orderNum + "已提交", null, null);
        if (o.total.signum() == 0) pay(st, o);
        return reply(200, "下单成功", o.orderId, fmt(o.total));
    }

    /** Takes (sign −1) or gives back (+1) stock and sales of a line. */
    private void stock(Line l, int sign) {
        JsonObject g = st.goods(l.goodsId), p = pool(g, l.poolId);
        if (p != null) p.addProperty("goodsClassifyInventory", String.valueOf(num(s(p, "goodsClassifyInventory")) + sign * l.count));
        else g.addProperty("goodsInventory", String.valueOf(num(s(g, "goodsInventory")) + sign * l.count));
        g.addProperty("soldCount", String.valueOf(num(s(g, "soldCount")) - sign * l.count));
        g.addProperty("goodsMonthSoldCount", String.valueOf(num(s(g, "goodsMonthSoldCount")) - sign * l.count));
        if (l.rush) {
            JsonObject e = st.rushOf(l.goodsId)[1];
            e.addProperty("soldCount", String.valueOf(num(s(e, "soldCount")) - sign * l.count));
        }
    }

    /** Marks an unpaid order paid (state 1 → 2). */
    static void pay(Store st, Order o) {
        if (!o.state.equals("1")) throw new IllegalStateException("order " + o.orderId + " is in state " + o.state + ", not 1 (unpaid)");
        o.state = "2";
        o.payTime = Store.now();
        st.msg(o.userId, "订单" + o.orderNum + "支付成功，等待发货", null, null);
    }

    /** OrderEntity JSON. */
    static JsonObject orderJson(Store st, Order o) {
        JsonArray goods = new JsonArray();
        int n = 0;
        for (Line l : o.lines) {
            n += l.count;
            goods.add(lineJson(st, l, o.userId));
        }
        return obj("orderId", o.orderId, "orderNum", o.orderNum, "orderState", o.state, "goodsTotalCount", "" + n,
                "orderTotalPrice", fmt(o.total), "goodsList", goods, "name", o.name, "phone", o.phone,
                "addressDetail", o.addressDetail, "goodsMark", o.remark, "expressPrice", fmt(o.express),
                "accumulatePointsPrice", fmt(o.pointsPrice), "couponPrice", fmt(o.coupon), "orderCreateTime", o.created,
                "orderPayTime", o.payTime, "orderShipmentsTime", o.shipTime, "orderDealTime", o.dealTime);
    }

    private Order order(Req r) {
        Order o = st.orders.get(r.need("orderId"));
        if (o == null || o.deleted) throw new Fail(201, "订单不存在");
        if (!r.get("userId").isEmpty() && !o.userId.equals(r.get("userId"))) throw new Fail(201, "订单不存在");
        return o;
    }

    /** OrderList (userId, type, page; 10 a page, newest first). */
    Reply orderList(Req r) {
        User u = st.user(r.get("userId"));
        String type = r.get("type");
        List<JsonObject> out = new ArrayList<>();
        List<Order> all = new ArrayList<>(st.orders.values());
        Collections.reverse(all);
        for (Order o : all)
            if (o.userId.equals(u.userId) && !o.deleted && (type.isEmpty() || type.equals("0") || o.state.equals(type))) out.add(orderJson(st, o));
        return ok(page(out, r.page(), 10));
    }

    Reply orderDetail(Req r) { return ok(orderJson(st, order(r))); }

    Reply changeOrderState(Req r) {
        Order o = order(r);
        String to = r.need("orderState");
        switch (to) {
            case "0" -> {
                if (!o.state.equals("1")) throw new Fail(201, "只有待付款订单可以取消");
                o.state = "4";
                o.dealTime = Store.now();
                for (Line l : o.lines) stock(l, +1);
                if (o.couponId != null) { Claim c = st.claimOf(o.userId, o.couponId); c.used = false; c.orderId = null; }
                st.users.get(o.userId).points += o.pointsUsed;
                return ok("订单已取消", null);
            }
            case "1" -> {
                if (!o.state.equals("3")) throw new Fail(201, "只有待收货订单可以确认收货");
                o.state = "5";
                o.dealTime = Store.now();
                return ok("已确认收货", null);
            }
            case "2" -> {
                if (!List.of("4", "5", "7", "8", "9").contains(o.state)) throw new Fail(201, "当前订单不能删除");
                o.deleted = true;
                return ok("订单已删除", null);
            }
            case "3" -> {
                if (!List.of("2", "3", "5").contains(o.state)) throw new Fail(201, "当前订单不能申请退款");
                o.state = "7";
                return ok("已申请退款", null);
            }
            default -> throw new Fail(400, "orderState 须为 0-3");
        }
    }

    // ---------------- payment ----------------

    private JsonObject checkPay(Order o) {
        User u = st.users.get(o.userId);
        return obj("orderId", o.orderId, "address", u == null ? "" : u.address, "addressDetail", o.addressDetail,
                "name", o.name, "phone", o.phone, "payMoney", fmt(o.total));
    }

    /** BalancePay: userId, orderId, payPwd. Pays only from the balance and only with the right pay password. data = CheckPayEntity (info, of the same type, stays null). */
    Reply balancePay(Req r) {
        User u = st.user(r.get("userId"));
        Order o = order(r);
        if (!o.userId.equals(u.userId)) throw new Fail(201, "订单不存在");
        if (!o.state.equals("1")) throw new Fail(201, "订单不是待付款状态");
        if (u.payPwd == null) throw new Fail(201, "请先设置支付密码，订单未支付");
        if (!u.payPwd.equals(r.any("payPwd", "pwd", "password"))) throw new Fail(201, "支付密码错误，订单未支付");
        if (u.balance.compareTo(o.total) < 0) throw new Fail(201, "余额不足，订单未支付");
        u.balance = u.balance.subtract(o.total);
        pay(st, o);
        return ok("支付成功", checkPay(o));
    }

    /** GoodsPayState (orderId): code 200 + info "1" when paid, else code 201 "订单未支付" + info "0"; data = CheckPayEntity either way. */
    Reply payState(Req r) {
        Order o = order(r);
        boolean paid = o.state.equals("2") || o.state.equals("3") || o.state.equals("5") || o.state.equals("7");
        return reply(paid ? 200 : 201, paid ? "已支付" : "订单未支付", checkPay(o), paid ? "1" : "0");
    }

    /** Alipay/WeChat signatures: no payment provider here, so the answer is always "unpaid". */
    Reply providerPay(Req r, String name) {
        Order o = order(r);
        return reply(201, "暂不支持" + name + "支付，订单未支付", null, o.state.equals("1") ? "0" : "1");
    }

    // ---------------- coupons ----------------

    private String uid(Req r) { return st.users.containsKey(r.get("userId")) ? r.get("userId") : ""; }

    /** Goods/CouponList: coupons that can still be claimed (not expired, some left). */
    Reply couponList(Req r) {
        String u = uid(r);
        return ok(objs(st.seed, "coupons").stream().filter(c -> !expired(c)).map(c -> st.couponJson(c, null, u))
                .filter(j -> num(s(j, "surplusCount")) > 0).collect(Collectors.toList()));
    }

    /** Mine/CouponList (coupon give-away page): every unexpired coupon with receivedCount, surplusCount, isGet; 10 a page. */
    Reply couponListSend(Req r) {
        String u = uid(r);
        return ok(page(objs(st.seed, "coupons").stream().filter(c -> !expired(c)).map(c -> st.couponJson(c, null, u))
                .collect(Collectors.toList()), r.page(), 10));
    }

    Reply getCoupon(Req r) {
        User u = st.user(r.get("userId"));
        JsonObject c = st.coupon(r.need("couponId"));
        if (c == null) throw new Fail(201, "优惠券不存在");
        if (expired(c)) throw new Fail(201, "优惠券已过期");
        if (st.claimOf(u.userId, s(c, "couponId")) != null) throw new Fail(201, "您已经领取过该优惠券了");
        if (num(s(st.couponJson(c, null, u.userId), "surplusCount")) <= 0) throw new Fail(201, "优惠券已被领完");
        st.claims.add(new Claim(u.userId, s(c, "couponId")));
        return ok("领取成功", null);
    }

    /** MyCoupon: userId, state ("type"/"couponState" also read) "0" unused, "1" used, "2" expired ("" = all); 10 a page, latest claim first. */
    Reply myCoupon(Req r) {
        User u = st.user(r.get("userId"));
        String state = r.any("state", "type", "couponState");
        List<JsonObject> out = new ArrayList<>();
        List<Claim> mine = st.claims.stream().filter(c -> c.userId.equals(u.userId)).collect(Collectors.toList());
        Collections.reverse(mine);
        for (Claim c : mine) {
            JsonObject j = st.couponJson(st.coupon(c.couponId), c, u.userId);
            if (state.isEmpty() || s(j, "couponState").equals(state)) out.add(j);
        }
        return ok(page(out, r.page(), 10));
    }
}
