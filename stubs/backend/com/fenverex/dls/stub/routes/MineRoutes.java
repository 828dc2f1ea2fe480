/*
 * Answers the app's my-tab, profile, membership, points, reward, feedback and account requests
 * from the in-memory Store instead of a live server. register maps each path under both API
 * prefixes, and withUser resolves the caller from the session token before a handler runs.
 * Handlers then edit that user's stored JSON in place. No handler in this class sets an order's
 * paymentSuccess to true, so order pages, invoices and pay counts only see paid orders already in
 * the store.
 */
package com.fenverex.dls.stub.routes;

import com.fenverex.dls.stub.Reply;
import com.fenverex.dls.stub.Request;
import com.fenverex.dls.stub.Routes;
import com.fenverex.dls.stub.Store;
import com.fenverex.dls.stub.StubBackend;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The my tab (statistics, points total, teams and the team switch), the profile (fields,
 * avatar upload, job titles, city and school pickers), membership (set meals, fees, orders that
 * stay unpaid until a real payment is reported, order list and invoices, invitation codes),
 * points (sign-in, tasks, gifts and exchange, records, rules, share links), referral rewards and
 * withdrawal, feedback, and account security (SMS code, phone change, password, WeChat binding,
 * account deletion, version check).
 *
 * Collections: teams {corpId, members[userId], ...}, setMeals, mineOrders, invoices,
 * invitationCodes, points {userId, balance, gained, used, signInDays[], tasks[]},
 * pointRecords {userId, title, pointsNum, type (1 gained, 0 spent, as the app reads it), createTime}, gifts,
 * pointWays, pointRules, mineCities, academies, rewards, wallets {userId, totalAmount,
 * cashOutAmount}, cashOuts, feedback, mineFiles {fileId, userId, size, url, base64: the uploaded
 * file, given back at its url /profile-files/{fileId} on the stand-in's own address}, authIds; shared
 * with SignInRoutes/StartRoutes: users, sessions, credentials, smsCodes, jobTitles.
 */
public class MineRoutes implements Routes {
    private static final String LOGIN = "/api/v1/deli_app_user/";
    private static final String[] FEEDBACK_TYPES = {"功能异常", "产品建议", "内容问题", "其他"};
    private static final int SIGN_IN_POINTS = 5;
    private static final String SIGNED_TODAY = "今日已签到";
    private static final int GAINED = 1;
    private static final int SPENT = 0;
    private final SecureRandom random = new SecureRandom();
    private StubBackend backend;
    private Store store;

    @Override
    public void register(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();

        // ---- my tab ----
        both("GET", "user/moduleStatistics", r -> withUser(r, this::statistics));
        both("GET", "points/queryMyPoints", r -> withUser(r, u -> total(points(u))));
        backend.get("/dls/api/v2/team/getCurrentTeamList", r -> withUser(r, this::teams));
        both("POST", "user/changeCorp", r -> withUser(r, u -> changeCorp(r, u)));

        // ---- profile ----
        backend.get("/api/app/v1/user/info", r -> withUser(r, u -> u));
        both("GET", "user/query_user_practices", r -> store.list("jobTitles"));
        both("POST", "user/updateCurrentUserInfo", r -> withUser(r, u -> updateProfile(r, u)));
        both("POST", "file/appFileUpload", r -> withUser(r, u -> upload(r, u)));
        backend.get("/profile-files/{fileId}", r -> Reply.file(store.find("mineFiles", "fileId", r.param("fileId"))));
        both("GET", "user/cityList", r -> store.list("mineCities"));
        both("GET", "user/academyQuery", r -> academies(r.param("keyword")));

        // ---- membership, orders, invoices ----
        both("GET", "team/getSetMealList", r -> store.list("setMeals"));
        both("GET", "team/getSetMealListV1", r -> store.list("setMeals"));
        both("POST", "team/computeSetMealFee", r -> withUser(r, u -> fee(r, u)));
        both("POST", "team/computeSetMealFeeV1", r -> withUser(r, u -> fee(r, u)));
        both("GET", "team/checkContract", r -> withUser(r, u -> contract(u)));
        both("POST", "team/buySetMeal", r -> withUser(r, u -> buy(r, u)));
        backend.post("/dls/api/app/v1/team/getPayQrCode", r -> withUser(r, u -> payParams(r, u)));
        backend.get("/dls/api/app/v1/team/getOrderInfo", r -> withUser(r, u -> orderInfo(r, u)));
        both("GET", "pay/getPayOrderPageList", r -> withUser(r, u -> orders(r, u)));
        both("POST", "pay/orderCreateInvoice", r -> withUser(r, u -> invoice(r, u)));
        both("POST", "activity/invitationCode", r -> withUser(r, u -> redeem(r, u)));

        // ---- points ----
        both("GET", "points/getShareUrl", r -> withUser(r, u -> shareUrl(r, u)));
        both("POST", "points/pointsTask", r -> withUser(r, u -> task(r, u)));
        both("GET", "points/queryGiftList", r -> store.list("gifts"));
        both("GET", "points/queryGiftDetail", r -> gift(r.param("giftId")));
        both("POST", "points/exchangePoints", r -> withUser(r, u -> exchange(r, u)));
        both("GET", "points/queryGetPointsWays", r -> withUser(r, this::ways));
        both("GET", "points/findPointsInfoList", r -> withUser(r, u -> records(u, null)));
        both("GET", "points/findPointsRecordPageList", r -> withUser(r, u -> recordPage(r, u)));
        both("POST", "points/pointsSignIn", r -> withUser(r, this::signIn));
        both("GET", "points/queryMyPointsInfo", r -> withUser(r, this::vipCenter));
        both("GET", "points/queryPointsRuleList", r -> store.list("pointRules"));

        // ---- referral rewards and withdrawal ----
        both("GET", "activity/rewardList", r -> withUser(r, u -> store.filter("rewards", o -> is(o, "userId", id(u)))));
        both("GET", "activity/rewardDetail", r -> withUser(r, this::wallet));
        both("GET", "activity/auth", r -> "apiname=com.alipay.account.auth&app_id=stand-in&method=alipay.open.auth.sdk.code.get&scope=kuaijie");
        both("POST", "activity/cashOut", r -> withUser(r, u -> cashOut(r, u)));
        both("GET", "activity/cashOutLog", r -> withUser(r, u -> newestFirst(store.filter("cashOuts", o -> is(o, "userId", id(u))), "date")));

        // ---- customer service: the QR code image appBaseInfo names; the referral banner promoteInfo names ----
        backend.route("GET", "/static/service-qrcode.png", r -> Reply.raw(200, "image/png", qrCodePng()));
        backend.route("GET", "/static/promote-banner.png", r -> Reply.raw(200, "image/png", bannerPng()));

        // ---- feedback ----
        both("GET", "feedback/types", r -> FEEDBACK_TYPES);
        both("POST", "feedback/add", r -> withUser(r, u -> feedback(r, u)));

        // ---- settings and account security ----
        both("GET", "user/wechatBind", r -> withUser(r, u -> bindWechat(r, u, true)));
        both("POST", "user/unbindWechat", r -> withUser(r, u -> bindWechat(r, u, false)));
        both("POST", "user/sendSmsCode", r -> withUser(r, u -> sendCode(r)));
        both("POST", "user/checkCode", r -> withUser(r, u -> checkCode(r, u)));
        both("POST", "user/updateCurrentPhone", r -> withUser(r, u -> changePhone(r, u)));
        both("POST", "user/updateCurrentPwd", r -> withUser(r, u -> changePassword(r, u)));
        backend.post(LOGIN + "delete_account", this::deleteAccount);
        both("POST", "version/version_update", r -> store.doc("version"));
    }

    private void both(String method, String path, StubBackend.Handler handler) {
        backend.route(method, "/api/app/v1/" + path, handler);
        backend.route(method, "/dls/api/app/v1/" + path, handler);
    }

    private interface UserHandler {
        Object handle(JsonObject user) throws Exception;
    }

    /** Runs the handler for the signed-in user (session of the request's token), else 401. */
    private Object withUser(Request r, UserHandler handler) throws Exception {
        JsonObject session = StartRoutes.session(store, r);
        JsonObject user = session == null ? null : store.find("users", "userId", session.get("userId").getAsString());
        return user == null ? Reply.fail(401, "未登录") : handler.handle(user);
    }

    // ---- my tab ----

    private Object statistics(JsonObject u) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"projectCount", "contractCount", "customerCount", "todayTime", "totalTime"}) {
            out.add(f, u.get(f));
        }
        return out;
    }

    private List<JsonObject> teams(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.filter("teams", t -> contains(t.getAsJsonArray("members"), id(u)))) {
            JsonObject team = t.deepCopy();
            team.remove("members");
            out.add(team);
        }
        return out;
    }

    private Object changeCorp(Request r, JsonObject u) {
        String corpId = r.param("corpId");
        JsonObject team = corpId == null ? null : store.find("teams", "corpId", corpId);
        if (team == null || !contains(team.getAsJsonArray("members"), id(u))) {
            return Reply.fail(1201, "您不是该团队成员");
        }
        u.addProperty("corpId", corpId);
        for (String f : new String[]{"corpName", "corpType", "trial", "expire", "expireTime", "isPay", "corpPeopleNumber"}) {
            u.add(f, team.get(f));
        }
        JsonObject out = new JsonObject();
        out.addProperty("token", r.header("authorization"));
        out.addProperty("corpId", corpId);
        return out;
    }

    // ---- profile ----

    private Object updateProfile(Request r, JsonObject u) {
        JsonObject body = r.json();
        if (body.size() == 0) {
            return Reply.fail(1101, "没有要修改的内容");
        }
        if (body.has("name") && str(body, "name").trim().isEmpty()) {
            return Reply.fail(1102, "姓名不能为空");
        }
        for (String f : body.keySet()) {
            u.add(f, body.get(f));
        }
        return "success";
    }

    private Object upload(Request r, JsonObject u) {
        if (!r.body.contains("filename=")) {
            return Reply.fail(1103, "请选择文件");
        }
        JsonObject file = new JsonObject();
        file.addProperty("userId", id(u));
        byte[] bytes = r.fileBytes();
        file.addProperty("size", bytes.length);
        Reply.keep(file, bytes);
        store.save("mineFiles", "fileId", file);
        String url = r.self() + "/profile-files/" + str(file, "fileId");
        file.addProperty("url", url);
        return url;
    }

    private List<String> academies(String keyword) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : store.search("academies", keyword, "name")) {
            out.add(str(o, "name"));
        }
        return out;
    }

    // ---- membership ----

    private JsonObject meal(String id) {
        return id == null ? null : store.find("setMeals", "id", id);
    }

    private JsonObject option(JsonObject meal, int duration) {
        for (JsonElement e : meal.getAsJsonArray("optionTimeList")) {
            if (e.getAsJsonObject().get("value").getAsInt() == duration) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The price of a set meal: the duration's price a seat, the seats added beyond the team's own at the stair price. */
    private Object fee(Request r, JsonObject u) {
        JsonObject meal = meal(r.param("id"));
        if (meal == null) {
            return Reply.fail(1301, "套餐不存在");
        }
        int duration = r.intParam("duration", -1);
        JsonObject option = option(meal, duration);
        if (option == null) {
            return Reply.fail(1302, "请选择购买时长");
        }
        JsonObject team = store.find("teams", "corpId", r.param("corpId") != null ? r.param("corpId") : str(u, "corpId"));
        int current = team == null ? 1 : team.get("corpPeopleNumber").getAsInt();
        int people = Math.max(current, r.intParam("peopleNumber", current));
        int max = meal.get("maxPeopleNumber").getAsInt();
        if (people > max) {
            return Reply.fail(1303, "人数超出套餐上限");
        }
        double seatPrice = option.get("amountPrice").getAsDouble();
        double durationFee = seatPrice * current;
        double peopleFee = 0;
        for (int seat = current + 1; seat <= people; seat++) {
            peopleFee += stairFee(meal, seat) * Math.max(duration, 1) / 12.0;
        }
        long base = Math.max(System.currentTimeMillis(), team == null ? 0 : team.get("expireTime").getAsLong());
        JsonObject out = new JsonObject();
        out.addProperty("durationFee", durationFee);
        out.addProperty("peopleNumberFee", Math.round(peopleFee));
        out.addProperty("couponFee", 0);
        out.addProperty("amountPayable", durationFee + Math.round(peopleFee));
        out.addProperty("expireDate", base + duration * 30L * 24 * 3600 * 1000);
        return out;
    }

    private static double stairFee(JsonObject meal, int seat) {
        for (JsonElement e : meal.getAsJsonArray("feeStairList")) {
            JsonObject s = e.getAsJsonObject();
            if (seat >= s.get("min").getAsInt() && seat <= s.get("max").getAsInt()) {
                return s.get("fee").getAsDouble();
            }
        }
        return meal.get("unitPrice").getAsDouble();
    }

    private Object contract(JsonObject u) {
        JsonObject out = new JsonObject();
        out.addProperty("contractPlatform", "");
        out.addProperty("isContract", false);
        return out;
    }

    /** A new order, unpaid: only a payment report (none comes from the pay stand-ins) makes it paid. */
    private Object buy(Request r, JsonObject u) throws Exception {
        String payment = r.param("payment");
        if (!"wechat".equals(payment) && !"alipay".equals(payment)) {
            return Reply.fail(1304, "支付方式错误");
        }
        Object fee = fee(r, u);
        if (fee instanceof Reply) {
            return fee;
        }
        JsonObject meal = meal(r.param("id"));
        JsonObject team = store.find("teams", "corpId", r.param("corpId") != null ? r.param("corpId") : str(u, "corpId"));
        JsonObject order = new JsonObject();
        order.addProperty("userId", id(u));
        order.addProperty("orderNo", "DLS" + System.currentTimeMillis());
        order.addProperty("corpId", r.param("corpId"));
        order.addProperty("corpName", team == null ? str(u, "corpName") : str(team, "corpName"));
        order.addProperty("mealId", str(meal, "id"));
        order.addProperty("versionType", str(meal, "type"));
        order.addProperty("duration", r.intParam("duration", 0));
        order.addProperty("peopleNumber", r.intParam("peopleNumber", 1));
        order.addProperty("payAmount", ((JsonObject) fee).get("amountPayable").getAsDouble());
        order.addProperty("payment", payment);
        order.addProperty("paymentSuccess", false);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("invoiceStatus", 0);
        store.save("mineOrders", "id", order);
        return str(order, "id");
    }

    private JsonObject userOrder(Request r, JsonObject u) {
        JsonObject order = store.find("mineOrders", "id", String.valueOf(r.param("id")));
        return order != null && is(order, "userId", id(u)) ? order : null;
    }

    private Object payParams(Request r, JsonObject u) {
        JsonObject order = userOrder(r, u);
        if (order == null) {
            return Reply.fail(1305, "订单不存在");
        }
        return payInfo(str(order, "payment"), str(order, "id"),
                "out_trade_no=" + str(order, "orderNo") + "&total_amount=" + order.get("payAmount").getAsDouble() / 100);
    }

    /** PayInfoDto: the payment and the WeChat parameters (prepay of the order id) or Alipay's order info, unsigned. */
    static JsonObject payInfo(String payment, String orderId, String alipayOrderInfo) {
        JsonObject out = new JsonObject();
        out.addProperty("payment", payment);
        if ("wechat".equals(payment)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "wx-stand-in");
            wx.addProperty("partnerId", "stand-in");
            wx.addProperty("prepayId", "prepay-" + orderId);
            wx.addProperty("nonceStr", Long.toHexString(new SecureRandom().nextLong()));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "unsigned");
            out.add("weixinPay", wx);
        } else {
            JsonObject ali = new JsonObject();
            ali.addProperty("orderInfo", alipayOrderInfo);
            out.add("alipay", ali);
        }
        return out;
    }

    private Object orderInfo(Request r, JsonObject u) {
        JsonObject order = userOrder(r, u);
        if (order == null) {
            return Reply.fail(1305, "订单不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("buyType", str(order, "versionType"));
        out.addProperty("orderNo", str(order, "orderNo"));
        out.addProperty("orderSubject", str(order, "corpName"));
        out.add("payTime", order.get("payTime"));
        out.addProperty("payerName", str(u, "name"));
        out.addProperty("payment", str(order, "payment"));
        out.add("paymentSuccess", order.get("paymentSuccess"));
        out.addProperty("errorMsg", order.get("paymentSuccess").getAsBoolean() ? null : "未支付");
        out.add("paymentAmount", order.get("payAmount"));
        return out;
    }

    private Object orders(Request r, JsonObject u) {
        List<JsonObject> mine = newestFirst(store.filter("mineOrders",
                o -> is(o, "userId", id(u)) && o.get("paymentSuccess").getAsBoolean()), "createTime");
        return page(mine, r.intParam("pageNo", 1), r.intParam("pageSize", 10));
    }

    private Object invoice(Request r, JsonObject u) {
        JsonObject order = userOrder(r, u);
        if (order == null || !order.get("paymentSuccess").getAsBoolean()) {
            return Reply.fail(1306, "订单不存在");
        }
        int status = order.get("invoiceStatus").getAsInt();
        if (status != 0 && status != 3) {
            return Reply.fail(1307, "该订单已申请开票");
        }
        String name = r.param("name");
        int type = r.intParam("invoiceType", 0);
        if (name == null || name.trim().isEmpty() || (type != 1 && type != 2)) {
            return Reply.fail(1308, "请填写发票抬头");
        }
        if (type == 1 && (r.param("taxNo") == null || r.param("taxNo").trim().isEmpty())) {
            return Reply.fail(1309, "请填写纳税人识别号");
        }
        JsonObject inv = new JsonObject();
        inv.addProperty("orderId", str(order, "id"));
        inv.addProperty("invoiceType", type);
        inv.addProperty("name", name);
        inv.addProperty("taxNo", r.param("taxNo"));
        store.save("invoices", "invoiceId", inv);
        order.addProperty("invoiceStatus", 1);
        return "success";
    }

    private Object redeem(Request r, JsonObject u) {
        String code = r.param("invitationCode");
        JsonObject invite = code == null ? null : store.find("invitationCodes", "code", code.trim());
        if (invite == null) {
            return Reply.fail(1310, "邀请码无效");
        }
        if (invite.has("usedBy") && !invite.get("usedBy").isJsonNull()) {
            return Reply.fail(1311, "邀请码已被使用");
        }
        invite.addProperty("usedBy", id(u));
        extendMembership(u, invite.get("days").getAsLong());
        return "兑换成功";
    }

    /** The invitation code and a membership gift: the user is a member for so many more days. */
    private static void extendMembership(JsonObject u, long days) {
        long base = Math.max(System.currentTimeMillis(), u.has("expireTime") ? u.get("expireTime").getAsLong() : 0);
        u.addProperty("expireTime", base + days * 24 * 3600 * 1000);
        u.addProperty("expire", false);
        u.addProperty("isPay", true);
    }

    // ---- points ----

    private JsonObject points(JsonObject u) {
        JsonObject p = store.find("points", "userId", id(u));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("userId", id(u));
            // The seeded history, when there is one, gives the totals; else the user's accumulated points.
            int gained = 0;
            int used = 0;
            for (JsonObject rec : records(u, null)) {
                if (rec.get("type").getAsInt() == GAINED) {
                    gained += rec.get("pointsNum").getAsInt();
                } else {
                    used += rec.get("pointsNum").getAsInt();
                }
            }
            if (gained == 0 && used == 0) {
                gained = u.has("accumulatePoints") ? u.get("accumulatePoints").getAsInt() : 0;
            }
            p.addProperty("balance", gained - used);
            p.addProperty("gained", gained);
            p.addProperty("used", used);
            p.add("signInDays", new JsonArray());
            p.add("tasks", new JsonArray());
            store.save("points", "userId", p);
        }
        return p;
    }

    private JsonObject total(JsonObject p) {
        JsonObject out = new JsonObject();
        out.addProperty("accumulatePoints", String.valueOf(p.get("gained").getAsInt()));
        out.addProperty("usedPoints", String.valueOf(p.get("used").getAsInt()));
        out.addProperty("pointsCount", p.get("balance").getAsInt());
        return out;
    }

    private void record(JsonObject u, String title, int points, int type) {
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", id(u));
        rec.addProperty("title", title);
        rec.addProperty("pointsNum", points);
        rec.addProperty("type", type);
        rec.addProperty("createTime", System.currentTimeMillis());
        store.save("pointRecords", "recordId", rec);
        JsonObject p = points(u);
        if (type == GAINED) {
            p.addProperty("balance", p.get("balance").getAsInt() + points);
            p.addProperty("gained", p.get("gained").getAsInt() + points);
        } else {
            p.addProperty("balance", p.get("balance").getAsInt() - points);
            p.addProperty("used", p.get("used").getAsInt() + points);
        }
    }

    private Object shareUrl(Request r, JsonObject u) {
        String type = r.param("shareType");
        return "https://www.company.example/h5/dls/share?uid=" + id(u) + (type == null ? "" : "&type=" + type);
    }

    private Object task(Request r, JsonObject u) {
        String type = r.param("type");
        JsonObject way = type == null ? null : store.find("pointWays", "ruleType", type);
        if (way == null) {
            return Reply.fail(1401, "任务不存在");
        }
        if ("sign_in".equals(type)) {
            // the points screen signs in through its task; one day, one sign-in, whichever screen asks
            return signedIn(u) ? "+" + SIGN_IN_POINTS : Reply.fail(1405, SIGNED_TODAY);
        }
        JsonArray done = points(u).getAsJsonArray("tasks");
        String key = type + "@" + today();
        if (contains(done, key)) {
            return Reply.fail(1402, "今日已完成该任务");
        }
        done.add(key);
        record(u, str(way, "ruleName"), way.get("points").getAsInt(), GAINED);
        return "+" + way.get("points").getAsInt();
    }

    private Object gift(String giftId) {
        JsonObject g = giftId == null ? null : store.find("gifts", "giftId", giftId);
        return g == null ? Reply.fail(1403, "礼品不存在") : g;
    }

    private Object exchange(Request r, JsonObject u) {
        JsonObject g = r.param("giftId") == null ? null : store.find("gifts", "giftId", r.param("giftId"));
        if (g == null) {
            return Reply.fail(1403, "礼品不存在");
        }
        int cost = g.get("pointsNum").getAsInt();
        if (points(u).get("balance").getAsInt() < cost) {
            return Reply.fail(1404, "积分不足");
        }
        record(u, "兑换" + str(g, "giftName"), cost, SPENT);
        int days = g.get("days").getAsInt();
        if (days > 0) {   // only points a test gave can buy a membership gift
            extendMembership(u, days);
        }
        // the app reads a result code: 0 opens the membership days screen, any other the gift screen
        return days > 0 ? 0 : 1;
    }

    private Object ways(JsonObject u) {
        JsonArray done = points(u).getAsJsonArray("tasks");
        JsonArray signed = points(u).getAsJsonArray("signInDays");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : store.list("pointWays")) {
            JsonObject way = w.deepCopy();
            String type = str(w, "ruleType");
            boolean finished = "sign_in".equals(type) ? contains(signed, today()) : contains(done, type + "@" + today());
            way.addProperty("finishStatus", finished);
            out.add(way);
        }
        return out;
    }

    private List<JsonObject> records(JsonObject u, Integer type) {
        return newestFirst(store.filter("pointRecords",
                o -> is(o, "userId", id(u)) && (type == null || o.get("type").getAsInt() == type)), "createTime");
    }

    private Object recordPage(Request r, JsonObject u) {
        // No type lists every record; the history tabs ask type 1 (gained) and type 0 (spent).
        List<JsonObject> all = records(u, r.param("type") == null ? null : r.intParam("type", GAINED));
        int size = Math.max(1, r.intParam("pageSize", 10));
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
        out.add("data", Store.page(all, r.intParam("pageNo", 1), size));
        return out;
    }

    /** A day already signed is answered as no sign-in recorded (false), with the server's message. */
    private Object signIn(JsonObject u) {
        return signedIn(u) ? Boolean.TRUE : Reply.envelope(true, 0, SIGNED_TODAY, false);
    }

    /** Records today's sign-in and its points; false when today is signed already. */
    private boolean signedIn(JsonObject u) {
        JsonArray days = points(u).getAsJsonArray("signInDays");
        if (contains(days, today())) {
            return false;
        }
        days.add(today());
        record(u, "每日签到", SIGN_IN_POINTS, GAINED);
        return true;
    }

    private Object vipCenter(JsonObject u) {
        JsonObject p = points(u);
        JsonObject out = new JsonObject();
        out.addProperty("pointsNum", p.get("balance").getAsInt());
        out.addProperty("isSignIn", contains(p.getAsJsonArray("signInDays"), today()));
        out.addProperty("signInCount", p.getAsJsonArray("signInDays").size());
        out.addProperty("isWechat", u.has("accountBind") && u.getAsJsonObject("accountBind").has("wechat")
                && u.getAsJsonObject("accountBind").get("wechat").getAsBoolean());
        out.addProperty("sharePointsNum", 10);
        out.addProperty("registerCount", 0);
        out.addProperty("payCount", (int) store.filter("mineOrders", o -> is(o, "userId", id(u)) && o.get("paymentSuccess").getAsBoolean()).size());
        out.addProperty("pointsExchangeCount", records(u, SPENT).size());
        out.add("avatarList", new JsonArray());
        return out;
    }

    // ---- rewards and withdrawal ----

    private JsonObject walletOf(JsonObject u) {
        JsonObject w = store.find("wallets", "userId", id(u));
        if (w == null) {
            double total = 0;
            for (JsonObject o : store.filter("rewards", o -> is(o, "userId", id(u)))) {
                total += Double.parseDouble(str(o, "rewardAmount"));
            }
            w = new JsonObject();
            w.addProperty("userId", id(u));
            w.addProperty("totalAmount", total);
            w.addProperty("cashOutAmount", total);
            store.save("wallets", "userId", w);
        }
        return w;
    }

    private Object wallet(JsonObject u) {
        JsonObject w = walletOf(u);
        JsonObject out = new JsonObject();
        out.addProperty("totalAmount", String.format("%.2f", w.get("totalAmount").getAsDouble()));
        out.addProperty("cashOutAmount", String.format("%.2f", w.get("cashOutAmount").getAsDouble()));
        out.addProperty("amount", String.format("%.2f", w.get("totalAmount").getAsDouble() - w.get("cashOutAmount").getAsDouble()));
        return out;
    }

    /**
     * Withdrawal moves no money to Alipay or WeChat. It only lowers the wallet's cashOutAmount and
     * logs the entry as state 1. Any non-empty code is taken as a successful authorisation.
     */
    private Object cashOut(Request r, JsonObject u) {
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(r.param("amount")));
        } catch (NumberFormatException e) {
            return Reply.fail(1501, "请输入提现金额");
        }
        String code = r.param("code");
        if (code == null || code.isEmpty()) {
            return Reply.fail(1502, "授权失败");
        }
        JsonObject w = walletOf(u);
        if (amount <= 0 || amount > w.get("cashOutAmount").getAsDouble()) {
            return Reply.fail(1503, "超出可提现金额");
        }
        w.addProperty("cashOutAmount", w.get("cashOutAmount").getAsDouble() - amount);
        JsonObject log = new JsonObject();
        log.addProperty("userId", id(u));
        log.addProperty("content", String.format("提现%.2f元至%s", amount, r.intParam("type", 1) == 1 ? "支付宝" : "微信"));
        log.addProperty("date", System.currentTimeMillis());
        log.addProperty("state", 1);
        store.save("cashOuts", "logId", log);
        return true;
    }

    // ---- feedback ----

    private Object feedback(Request r, JsonObject u) {
        String type = r.param("feedbackType");
        String desc = r.param("feedbackDesc");
        if (type == null || type.isEmpty() || !List.of(FEEDBACK_TYPES).contains(type)) {
            return Reply.fail(1601, "请选择反馈问题的类型");
        }
        if (desc == null || desc.trim().isEmpty()) {
            return Reply.fail(1602, "请输入描述的内容");
        }
        JsonObject fb = new JsonObject();
        fb.addProperty("userId", id(u));
        fb.addProperty("feedbackType", type);
        fb.addProperty("feedbackDesc", desc);
        JsonElement pics = r.json().get("pictureUrls");
        fb.add("pictureUrls", pics == null ? new JsonArray() : pics);
        fb.addProperty("createTime", System.currentTimeMillis());
        store.save("feedback", "feedbackId", fb);
        return "success";
    }

    // ---- account security ----

    private Object bindWechat(Request r, JsonObject u, boolean bind) {
        if (bind && (r.param("code") == null || r.param("code").isEmpty())) {
            return Reply.fail(1701, "微信授权失败");
        }
        JsonObject account = u.has("accountBind") ? u.getAsJsonObject("accountBind") : new JsonObject();
        account.addProperty("wechat", bind);
        u.add("accountBind", account);
        return "success";
    }

    /**
     * No SMS is sent. The six-digit code is only stored for the phone, replacing an earlier one,
     * and the reply does not include it.
     */
    private Object sendCode(Request r) {
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(1001, "请输入正确的手机号码");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("type", r.param("type"));
        sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        store.remove("smsCodes", "phone", phone);
        store.save("smsCodes", "phone", sms);
        return "验证码已发送";
    }

    /** Uses up the code last sent to the phone; true when it matches. */
    private boolean takeCode(String phone, String code) {
        JsonObject sms = phone == null ? null : store.find("smsCodes", "phone", phone);
        if (sms == null || code == null || !code.equals(str(sms, "code"))) {
            return false;
        }
        store.remove("smsCodes", "phone", phone);
        return true;
    }

    private Object checkCode(Request r, JsonObject u) {
        if (!takeCode(str(u, "phone"), r.param("code"))) {
            return Reply.fail(1002, "验证码错误或已过期");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("authId", Long.toHexString(random.nextLong()));
        auth.addProperty("userId", id(u));
        store.save("authIds", "authId", auth);
        return str(auth, "authId");
    }

    private Object changePhone(Request r, JsonObject u) {
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(1001, "请输入正确的手机号码");
        }
        if (store.find("users", "phone", phone) != null) {
            return Reply.fail(1003, "该手机号已注册");
        }
        if (!takeCode(phone, r.param("code"))) {
            return Reply.fail(1002, "验证码错误或已过期");
        }
        JsonObject cred = store.find("credentials", "phone", str(u, "phone"));
        if (cred != null) {
            store.remove("credentials", "phone", str(u, "phone"));
            cred.addProperty("phone", phone);
            store.save("credentials", "phone", cred);
        }
        u.addProperty("phone", phone);
        return "success";
    }

    private Object changePassword(Request r, JsonObject u) {
        String authId = r.param("authId");
        JsonObject auth = authId == null ? null : store.find("authIds", "authId", authId);
        boolean hasPassword = store.find("credentials", "phone", str(u, "phone")) != null;
        if (hasPassword && (auth == null || !is(auth, "userId", id(u)))) {
            return Reply.fail(1004, "请先验证手机号");
        }
        String password = r.param("password");
        if (password == null || password.isEmpty()) {
            return Reply.fail(1005, "请输入密码");
        }
        if (auth != null) {
            store.remove("authIds", "authId", authId);
        }
        store.remove("credentials", "phone", str(u, "phone"));
        JsonObject cred = new JsonObject();
        cred.addProperty("phone", str(u, "phone"));
        cred.addProperty("password", password);
        store.save("credentials", "phone", cred);
        JsonObject account = u.has("accountBind") ? u.getAsJsonObject("accountBind") : new JsonObject();
        account.addProperty("password", true);
        u.add("accountBind", account);
        return "success";
    }

    private Object deleteAccount(Request r) {
        String token = r.param("token");
        JsonObject session = token == null ? null : store.find("sessions", "token", token);
        if (session == null) {
            return Reply.fail(401, "未登录");
        }
        String uid = str(session, "userId");
        for (JsonObject s : store.filter("sessions", s -> is(s, "userId", uid))) {
            store.remove("sessions", "token", str(s, "token"));
        }
        JsonObject user = store.find("users", "userId", uid);
        if (user != null) {
            store.remove("credentials", "phone", str(user, "phone"));
        }
        store.remove("users", "userId", uid);
        return true;
    }

    // ---- helpers ----

    private static JsonObject page(List<JsonObject> items, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize);
        JsonObject out = new JsonObject();
        out.add("data", Store.page(items, pageNo, size));
        out.addProperty("pageNo", pageNo);
        out.addProperty("pageSize", size);
        out.addProperty("totalCount", items.size());
        out.addProperty("totalPage", Math.max(1, (items.size() + size - 1) / size));
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items, String field) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparingLong((JsonObject o) -> o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsLong() : 0).reversed());
        return out;
    }

    private static String today() {
        return LocalDate.now(ZoneId.of("Asia/Shanghai")).toString();
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(value));
    }

    private static boolean is(JsonObject o, String field, String value) {
        return value != null && value.equals(str(o, field));
    }

    private static String id(JsonObject user) {
        return str(user, "userId");
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A plain orange PNG standing in for the referral activity's banner. */
    private static byte[] bannerPng() throws java.io.IOException {
        return png(64, 12, (x, y) -> 0xF5A623);
    }

    /** A small black-and-white PNG standing in for the customer service QR code. */
    private static byte[] qrCodePng() throws java.io.IOException {
        return png(21, 21, (x, y) -> (x * 7 + y * 3) % 5 < 2 ? 0x000000 : 0xFFFFFF);
    }

    private static byte[] png(int width, int height, java.util.function.IntBinaryOperator rgb) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, rgb.applyAsInt(x, y));
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
