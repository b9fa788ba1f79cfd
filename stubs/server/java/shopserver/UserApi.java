// Stand-in for the app's shop server, not part of the app: users, SMS codes, passwords, profile,
// sign-in, "mine" counts, messages, footprints, mailing addresses and the version check.
package shopserver;

import com.google.gson.JsonObject;
import shopserver.ShopServer.*;
import shopserver.Store.*;

import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static shopserver.ShopServer.*;
import static shopserver.Store.s;

class UserApi {
    private final Store st;
    private final Random random = new Random();
    UserApi(Store st) { this.st = st; }

    void register(ShopServer srv) {
        String u = "App/BeeFrog/User/", m = "App/BeeFrog/Mine/", g = "App/BeeFrog/Goods/", pw = "App/BeeFrog/Pwd/";
        srv.on(u + "ObtainCode.aspx", this::obtainCode);
        srv.on(u + "AutoLogin.aspx", this::autoLogin);
        srv.on(u + "GetSchool.aspx", this::getSchool);
        srv.on(u + "Register.aspx", this::register);
        srv.on(u + "ChangePwd.aspx", this::changePwd);
        srv.on(pw + "CheckCode.aspx", this::checkCode);
        srv.on(pw + "HavePayPwd.aspx", this::havePayPwd);
        srv.on(pw + "SetPayPwd.aspx", this::setPayPwd);
        srv.on(m + "EditUserInfo.aspx", this::editUserInfo);
        srv.on(m + "CountInfo.aspx", this::countInfo);
        srv.on(m + "MsgCount.aspx", this::msgCount);
        srv.on(m + "MsgList.aspx", this::msgList);
        srv.on(m + "Footprint.aspx", this::footprint);
        srv.on(m + "ClearFootprint.aspx", this::clearFootprint);
        srv.on("App/Main/SignEveryDay.aspx", this::signEveryDay);
        srv.on(g + "DefaultMailingAddress.aspx", this::defaultAddress);
        srv.on(g + "MailingAddress.aspx", this::addresses);
        srv.on(g + "AddOrUpdateMailingAddress.aspx", this::addOrUpdateAddress);
        srv.on(g + "SetDefaultMailingAddress.aspx", this::setDefaultAddress);
        srv.on(g + "DeleteMailingAddress.aspx", this::deleteAddress);
        srv.on("App/BeeFrog/Package/checkVersion.aspx", this::checkVersion);
    }

    // ---------------- users and codes ----------------

    private String phone(Req r) {
        String phone = r.get("phone");
        if (phone.isEmpty()) throw new Fail(201, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(201, "手机号码格式不正确");
        return phone;
    }
    private User byPhone(String phone) {
        for (User u : st.users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }
    private void checkSms(String phone, String code) {
        if (code.isEmpty()) throw new Fail(201, "请输入验证码");
        if (!code.equals(st.sms.get(phone))) throw new Fail(201, "验证码错误");
    }

    /** purpose "1" = register (phone must be new); any other purpose (login, passwords) needs a registered phone. data = the code. */
    Reply obtainCode(Req r) {
        String phone = phone(r);
        boolean registering = r.get("purpose").isEmpty() || r.get("purpose").equals("1");
        if (registering && byPhone(phone) != null) throw new Fail(201, "该手机号已注册");
        if (!registering && byPhone(phone) == null) throw new Fail(201, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        st.sms.put(phone, code);
        return ok("验证码已发送", code);
    }

    Reply checkCode(Req r) {
        String phone = phone(r);
        checkSms(phone, r.get("code"));
        return ok("验证成功", null);
    }

    Reply register(Req r) {
        String phone = phone(r);
        checkSms(phone, r.get("code"));
        if (r.get("pwd").isEmpty()) throw new Fail(201, "请输入密码");
        if (byPhone(phone) != null) throw new Fail(201, "该手机号已注册");
        JsonObject city = null;
        for (JsonObject c : Store.objs(st.seed, "cities"))
            if (Store.find(Store.objs(c, "schools"), "schoolId", r.get("schoolId")) != null) city = c;
        if (city == null) throw new Fail(201, "请选择学校");
        User u = new User();
        u.userId = st.id();
        u.phone = phone;
        u.pwd = r.get("pwd");
        u.schoolId = r.get("schoolId");
        u.promotionCall = r.get("promotionCall");
        u.nickName = "蛙友" + phone.substring(7);
        u.address = s(city, "province") + "-" + s(city, "city");
        u.token = UUID.randomUUID().toString().replace("-", "");
        st.users.put(u.userId, u);
        st.sms.remove(phone);
        for (JsonObject c : Store.objs(st.seed, "coupons"))
            if (c.get("newUser").getAsBoolean()) st.claims.add(new Store.Claim(u.userId, s(c, "couponId")));
        st.msg(u.userId, "注册成功，新人券已放入您的账户", null, null);
        return ok("注册成功", st.userJson(u));
    }

    Reply autoLogin(Req r) {
        String token = r.get("autoLoginToken");
        for (User u : st.users.values()) if (!token.isEmpty() && u.token.equals(token)) return ok("登录成功", st.userJson(u));
        throw new Fail(201, "登录已失效，请重新登录");
    }

    /** address = city areaId (city.json). */
    Reply getSchool(Req r) {
        JsonObject city = Store.find(Store.objs(st.seed, "cities"), "areaId", r.need("address"));
        return city == null || Store.objs(city, "schools").isEmpty() ? reply(201, "该城市暂无学校", new ArrayList<>(), null)
                : ok(city.get("schools"));
    }

    /** userId + oldPwd + newPwd, or (forgotten) phone + code + pwd/newPwd. */
    Reply changePwd(Req r) {
        String newPwd = r.any("newPwd", "pwd");
        if (newPwd.isEmpty()) throw new Fail(201, "请输入新密码");
        User u;
        if (!r.get("userId").isEmpty()) {
            u = st.user(r.get("userId"));
            if (!u.pwd.equals(r.get("oldPwd"))) throw new Fail(201, "原密码错误");
        } else {
            String phone = phone(r);
            checkSms(phone, r.get("code"));
            u = byPhone(phone);
            if (u == null) throw new Fail(201, "该手机号未注册");
            st.sms.remove(phone);
        }
        u.pwd = newPwd;
        return ok("密码修改成功", null);
    }

    Reply havePayPwd(Req r) {
        User u = st.user(r.get("userId"));
        String has = u.payPwd == null ? "0" : "1";
        return reply(200, u.payPwd == null ? "未设置支付密码" : "已设置支付密码", has, has);
    }

    /** userId + payPwd (6 digits; "pwd" also accepted); if phone/code are sent, the code is checked too. */
    Reply setPayPwd(Req r) {
        User u = st.user(r.get("userId"));
        String pwd = r.any("payPwd", "pwd", "password");
        if (!pwd.matches("\\d{6}")) throw new Fail(201, "支付密码须为6位数字");
        if (!r.get("code").isEmpty()) checkSms(u.phone, r.get("code"));
        u.payPwd = pwd;
        return ok("支付密码设置成功", null);
    }

    /** One of nickName / gender (0 secret, 1 male, 2 female) / headerImg (Base64 image). data = new value (header: its URL). */
    Reply editUserInfo(Req r) {
        User u = st.user(r.get("userId"));
        if (r.p.containsKey("nickName")) {
            String n = r.get("nickName");
            if (n.isEmpty() || n.length() > 20) throw new Fail(201, "昵称须为1-20个字");
            u.nickName = n;
            return ok("修改成功", n);
        }
        if (r.p.containsKey("gender")) {
            if (!List.of("0", "1", "2").contains(r.get("gender"))) throw new Fail(201, "性别参数错误");
            u.gender = r.get("gender");
            return ok("修改成功", u.gender);
        }
        if (r.p.containsKey("headerImg")) {
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(r.get("headerImg").replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                throw new Fail(201, "头像数据无效");
            }
            if (img.length == 0) throw new Fail(201, "头像数据无效");
            String key = "upload/header/" + u.userId + "_" + st.id() + ".jpg";
            st.uploads.put(key, img);
            u.headerUrl = st.base + key;
            return ok("修改成功", u.headerUrl);
        }
        throw new Fail(400, "缺少参数 nickName/gender/headerImg");
    }

    Reply signEveryDay(Req r) {
        User u = st.user(r.get("userId"));
        if (LocalDate.now().equals(u.lastSign)) throw new Fail(201, "今天已经签到过了，明天再来吧");
        int add = st.seed.getAsJsonObject("service").get("signPoints").getAsInt();
        u.lastSign = LocalDate.now();
        u.points += add;
        return reply(200, "签到成功，获得" + add + "积分", "" + u.points, "" + u.points);
    }

    // ---------------- mine ----------------

    /** MineCountEntity; the three order counts are states 1, 2, 3. */
    Reply countInfo(Req r) {
        User u = st.user(r.get("userId"));
        int[] n = new int[10];
        for (Store.Order o : st.orders.values()) if (o.userId.equals(u.userId) && !o.deleted) n[Integer.parseInt(o.state)]++;
        long coupons = st.claims.stream().filter(c -> c.userId.equals(u.userId) && !c.used && !Store.expired(st.coupon(c.couponId))).count();
        JsonObject svc = st.seed.getAsJsonObject("service");
        return ok(Store.obj("pendingPayCount", "" + n[1], "pendingShipmentsCount", "" + n[2], "pendingTakeCount", "" + n[3],
                "serviceTel", s(svc, "serviceTel"), "balancePrice", Store.fmt(u.balance), "couponCount", "" + coupons,
                "raffleUrl", st.base + "Mobile/Raffle.aspx", "probability", s(svc, "probability"), "accumulatePoints", "" + u.points));
    }

    private List<Store.Msg> msgsOf(String userId) {
        return st.msgs.stream().filter(m -> m.userId == null || m.userId.equals(userId))
                .sorted(Comparator.comparing((Store.Msg m) -> m.time).thenComparing(m -> Store.num(m.msgId)).reversed())
                .collect(Collectors.toList());
    }

    /** data and info = number of unread messages. */
    Reply msgCount(Req r) {
        User u = st.user(r.get("userId"));
        Set<String> read = st.readMsgs.getOrDefault(u.userId, Set.of());
        String n = String.valueOf(msgsOf(u.userId).stream().filter(m -> !read.contains(m.msgId)).count());
        return reply(200, "success", n, n);
    }

    /** MsgEntity list, newest first, 10 a page; isNew "0" = unread (the app shows a dot), "1" = read. Listing marks the page read. */
    Reply msgList(Req r) {
        User u = st.user(r.get("userId"));
        Set<String> read = st.readMsgs.computeIfAbsent(u.userId, k -> new HashSet<>());
        List<JsonObject> out = new ArrayList<>();
        for (Store.Msg m : Store.page(msgsOf(u.userId), r.page(), 10)) {
            out.add(Store.obj("msgId", m.msgId, "msgTitle", m.title, "msgTime", m.time, "isNew", read.contains(m.msgId) ? "1" : "0"));
            read.add(m.msgId);
        }
        return ok(out);
    }

    /** FootprintEntity list: one entry per day (newest first, 10 days a page): goodsFootprintTime "yyyy-MM-dd", goods (latest first). */
    Reply footprint(Req r) {
        User u = st.user(r.get("userId"));
        TreeMap<String, List<String[]>> days = new TreeMap<>(Comparator.reverseOrder());
        for (String[] f : st.footprints.getOrDefault(u.userId, List.of())) days.computeIfAbsent(f[1].substring(0, 10), k -> new ArrayList<>()).add(f);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> d : days.entrySet()) {
            List<String> ids = new ArrayList<>();
            d.getValue().stream().sorted(Comparator.comparing((String[] f) -> f[1]).reversed()).forEach(f -> ids.add(f[0]));
            out.add(Store.obj("goodsFootprintTime", d.getKey(), "goods", Store.arr(st.goodsList(ids, u.userId))));
        }
        return ok(Store.page(out, r.page(), 10));
    }

    Reply clearFootprint(Req r) {
        User u = st.user(r.get("userId"));
        st.footprints.remove(u.userId);
        return ok("已清空浏览记录", null);
    }

    // ---------------- mailing addresses ----------------

    private List<Address> addressesOf(String userId) {
        return st.addresses.stream().filter(a -> a.userId.equals(userId)).collect(Collectors.toList());
    }
    private Address address(String userId, String addressId) {
        for (Address a : addressesOf(userId)) if (a.addressId.equals(addressId)) return a;
        throw new Fail(201, "收货地址不存在");
    }
    static JsonObject addressJson(Address a) {
        return Store.obj("addressId", a.addressId, "name", a.name, "phone", a.phone, "addressDetail", a.addressDetail,
                "postCode", a.postCode, "isDefault", a.isDefault ? "1" : "0");
    }

    /** data = the default MailingEntity, or null (code 200, message "暂无默认地址") when the user has none. */
    Reply defaultAddress(Req r) {
        User u = st.user(r.get("userId"));
        for (Address a : addressesOf(u.userId)) if (a.isDefault) return ok(addressJson(a));
        return ok("暂无默认地址", null);
    }

    Reply addresses(Req r) {
        User u = st.user(r.get("userId"));
        return ok(addressesOf(u.userId).stream().map(UserApi::addressJson).collect(Collectors.toList()));
    }

    /** addressId "" adds (the user's first address becomes the default), otherwise updates. */
    Reply addOrUpdateAddress(Req r) {
        User u = st.user(r.get("userId"));
        if (r.get("name").isEmpty()) throw new Fail(201, "请输入收货人姓名");
        if (r.get("phone").isEmpty()) throw new Fail(201, "请输入收货人手机号");
        if (!r.get("phone").matches("1\\d{10}")) throw new Fail(201, "收货人手机号格式不正确");
        if (r.get("addressDetail").isEmpty()) throw new Fail(201, "请输入详细地址");
        Address a;
        if (r.get("addressId").isEmpty()) {
            a = new Address();
            a.addressId = st.id();
            a.userId = u.userId;
            a.isDefault = addressesOf(u.userId).isEmpty();
            st.addresses.add(a);
        } else {
            a = address(u.userId, r.get("addressId"));
        }
        a.name = r.get("name");
        a.phone = r.get("phone");
        a.addressDetail = r.get("addressDetail");
        a.postCode = r.get("postCode");
        return ok("保存成功", null);
    }

    Reply setDefaultAddress(Req r) {
        User u = st.user(r.get("userId"));
        Address target = address(u.userId, r.need("addressId"));
        for (Address a : addressesOf(u.userId)) a.isDefault = a == target;
        return ok("设置成功", null);
    }

    /** Deleting the default makes the oldest remaining address the default. */
    Reply deleteAddress(Req r) {
        User u = st.user(r.get("userId"));
        Address a = address(u.userId, r.need("addressId"));
        st.addresses.remove(a);
        List<Address> rest = addressesOf(u.userId);
        if (a.isDefault && !rest.isEmpty()) rest.get(0).isDefault = true;
        return ok("删除成功", null);
    }

    // ---------------- version ----------------

    /** data = CheckVersionBean {versionCode, content, downloadUrl, md5} when the posted versionCode is older than the latest; else null. */
    Reply checkVersion(Req r) {
        int mine = Store.num(r.need("versionCode"));
        JsonObject v = st.seed.getAsJsonObject("service").getAsJsonObject("version");
        if (mine >= Store.num(s(v, "versionCode"))) return ok("已是最新版本", null);
        JsonObject o = v.deepCopy();
        o.addProperty("downloadUrl", st.base + "download/beefrog-" + s(v, "versionCode") + ".apk");
        return ok("发现新版本", o);
    }
}
