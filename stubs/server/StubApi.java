// Stand-in for the app's own server, which cannot be had: the endpoint table and the in-memory
// store behind StubServer. Field names follow the app's beans (com.pelmelix.hyl.model.**).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * 接口表与内存存储。每个接口一个处理器（{@link #table}：路径 → 处理器），处理器返回响应对象
 * （由 StubServer 序列化为信封的 body 字符串），出错时抛 {@link Fail}（status "1" 加提示）。
 */
final class StubApi {
    static final String P = "consignorApi/";
    /** 不需要 token 的接口 */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList(P + "receiveTicket.do", P + "login.do",
            P + "validateLogin.do", P + "sendValidateCode.do", P + "register.do", P + "resetPass.do"));
    /** 验证码一律是它，但必须先请求过 */
    static final String SMS_CODE = "123456";
    static final String OK = "success";

    static final Map<String, String> STATUS = new LinkedHashMap<>();
    static final Set<String> TRANSPORT = new HashSet<>(Arrays.asList("Accepted", "Assigned", "WaitStart",
            "LoadComplete", "Moving", "UnLoading", "UnLoaded"));

    static {
        String[] s = {"New", "待接单", "Accepted", "已接单", "Assigned", "已派车", "WaitStart", "待装车",
                "LoadComplete", "装货完毕", "Moving", "运输中", "UnLoading", "卸货中", "UnLoaded", "已卸货",
                "DispatchCancel", "调度取消", "ShipperCancel", "已取消"};
        for (int i = 0; i < s.length; i += 2) {
            STATUS.put(s[i], s[i + 1]);
        }
    }

    interface Handler {
        Object on(Call c);
    }

    /** 业务错误：回复 head.status = status，errorMessage = 提示 */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** 一次请求：head、body 和已登录用户 */
    static final class Call {
        final JSONObject head;
        final JSONObject body;
        JSONObject user;

        Call(JSONObject head, JSONObject body) {
            this.head = head;
            this.body = body;
        }

        String s(String k) {
            String v = body.getString(k);
            return v == null ? "" : v.trim();
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JSONObject info() {
            return user.getJSONObject("info");
        }

        JSONArray list(String k) {
            return StubApi.list(user, k);
        }
    }

    final StubServer server;
    final Map<String, Handler> table = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    JSONObject db;
    private int seq;

    StubApi(StubServer server) {
        this.server = server;
        routes();
        reset();
    }

    void reset() {
        db = JSON.parseObject(StubServer.seedText(), Feature.OrderedField);
        for (String k : new String[]{"tokens", "tickets", "sms", "pending", "pendingCards"}) {
            db.put(k, new JSONObject(true));
        }
        db.put("feedback", new JSONArray());
        files.clear();
        seq = 5000;
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        for (Object b : db.getJSONArray("banners")) {
            files.put(((JSONObject) b).getString("imageUrl").substring(6), png);
        }
        files.put(db.getJSONObject("version").getString("updateUrl").substring(6),
                "stand-in installer".getBytes(StandardCharsets.UTF_8));
        for (Object u : db.getJSONArray("users")) {
            for (Object o : list((JSONObject) u, "orders")) {
                JSONObject order = (JSONObject) o;
                JSONArray ids = (JSONArray) order.remove("addressIds");
                JSONArray oa = new JSONArray();
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    oa.add(orderAddress(byKey(list((JSONObject) u, "addresses"), "id", ids.getString(i)), i == 0 ? "0" : "1"));
                }
                order.put("orderAddresses", oa);
                order.put("orderProgresses", new JSONArray());
                progress(order, "下单", order.getString("createTime"));
                for (Object a : list(order, "abnormalPriceList")) {
                    ((JSONObject) a).put("orderNo", order.getString("swapRequireId"));
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------- table

    private void on(String name, Handler h) {
        table.put(P + name, h);
    }

    private void routes() {
        // 登录、注册、短信、密码
        on("receiveTicket.do", c -> {
            String uid = (String) db.getJSONObject("tickets").remove(c.s("ticket"));
            if (uid == null) {
                throw fail("登录凭证无效，请重新登录");
            }
            return login(byKey(users(), "userId", uid));
        });
        on("login.do", c -> {
            JSONObject u = registered(c.s("phone"));
            if (!c.s("password").equalsIgnoreCase(u.getString("password"))) {
                throw fail("密码错误");
            }
            u.put("clientId", c.s("clientId"));
            // 用户记录可带 securityStatus（"100"：需短信验证身份），否则 "0"
            return login(u).fluentPut("securityStatus", u.getString("securityStatus") == null ? "0" : u.getString("securityStatus"));
        });
        on("validateLogin.do", c -> {
            JSONObject u = registered(c.s("phone"));
            checkSms(c.s("phone"), c.s("validateCode"));
            u.put("clientId", c.s("clientId"));
            return login(u);
        });
        on("sendValidateCode.do", c -> {
            String phone = c.s("phone");
            if (!phone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            boolean known = byKey(users(), "phone", phone) != null;
            if (!known && ("1".equals(c.s("type")) || "2".equals(c.s("type")))) {
                throw fail("该手机号未注册");
            }
            if (known && "3".equals(c.s("type"))) {
                throw fail("该手机号已注册");
            }
            return sms(phone);
        });
        on("register.do", c -> {
            String phone = c.s("phone");
            if (byKey(users(), "phone", phone) != null) {
                throw fail("该手机号已注册");
            }
            checkSms(phone, c.s("validateCode"));
            JSONObject u = obj("userId", "U" + next(), "phone", phone, "password", c.s("password"), "payPassword", "",
                    "consignorId", "C" + seq, "companyId", "", "clientId", "");
            u.put("info", obj("userName", "", "nickName", "", "avatarUrl", "", "accountNo", phone,
                    "authStatus", "0", "authStatusName", "未认证", "perAuthStatus", "0", "companyAuthStatus", "0",
                    "accountScore", "0", "companyName", c.s("companyName"), "userType", "OwnerOfCargo",
                    "usableBalance", 0.0, "privacyAgreementStatus", 1));
            users().add(u);
            return login(u);
        });
        on("resetPass.do", c -> {
            JSONObject u = registered(c.s("phone"));
            checkSms(c.s("phone"), c.s("validateCode"));
            u.put("password", c.s("password"));
            return OK;
        });
        on("modifyPass.do", c -> {
            if (!c.s("oldPassword").equalsIgnoreCase(c.user.getString("password"))) {
                throw fail("原密码错误");
            }
            c.user.put("password", c.s("newPassword"));
            return obj("success", true, "errMsg", "修改成功");
        });
        on("logout.do", c -> {
            db.getJSONObject("tokens").remove(c.head.getString("token"));
            return OK;
        });
        on("updateClientId.do", c -> {
            c.user.put("clientId", c.s("clientId"));
            return obj("success", true, "errMsg", "");
        });
        on("privacyAgreement.do", c -> {
            c.info().put("privacyAgreementStatus", 1);
            return OK;
        });
        on("getUserTicket.do", c -> obj("ticket", "PT" + next()));
        on("personal/processRealInfo.do", c -> login(c.user));

        // 用户信息与认证
        on("getUserInfo.do", c -> userInfo(c.user));
        on("getBaseDictionary.do", c -> db.getJSONObject("dictionary"));
        on("updateUserInfo.do", c -> updated(c.info(), c.body));
        on("realNameApply.do", c -> updated(c.info(), c.body));
        on("realNameApplyByFace.do", c -> {
            c.info().putAll(obj("userName", c.s("userName"), "idCardNo", c.s("idCardNo"), "perAuthStatus", "1",
                    "authStatus", "1", "authStatusName", "已认证", "faceFrontUrl", c.s("faceImgUrl")));
            return obj("code", "0", "msg", "认证成功");
        });
        on("companyApplySync.do", c -> {
            merge(c.info(), c.body).put("companyAuthStatus", "1");
            if (c.user.getString("companyId").isEmpty()) {
                c.user.put("companyId", "CO" + next());
            }
            return obj("code", "0", "msg", "认证成功");
        });
        on("companyAuth.do", c -> {
            merge(c.info(), c.body.getJSONObject("userInfo"));
            merge(c.info(), c.body.getJSONObject("companyInfo")).put("companyAuthStatus", "1");
            return OK;
        });
        on("updateCompanyInfo.do", c -> updated(c.info(), c.body));
        on("existsCompanyNameByName.do", c -> {
            boolean exists = false;
            for (Object u : users()) {
                exists |= c.s("companyName").equals(((JSONObject) u).getJSONObject("info").getString("companyName"));
            }
            return obj("exists", exists, "companyName", c.s("companyName"));
        });
        on("unregisterCheck.do", c -> obj("unregisterStatus", c.user.getIntValue("unregisterStatus")));
        on("unregister.do", c -> {
            // 注销弹窗只交验证码或密码其中一个（另一个为空）
            if (!c.s("validateCode").isEmpty()) {
                checkSms(c.user.getString("phone"), c.s("validateCode"));
            } else if (!c.s("password").equalsIgnoreCase(c.user.getString("password"))) {
                throw fail("密码错误");
            }
            c.user.put("unregisterStatus", 1);
            return OK;
        });
        on("submitFeedback.do", c -> {
            db.getJSONArray("feedback").add(obj("userId", c.user.getString("userId"), "content", c.s("content"), "time", now()));
            return obj("success", true, "errMsg", "");
        });
        on("checkPatchVersion.do", c -> new JSONObject());

        // 首页、线路、下单
        on("mainPageInfo.do", c -> {
            JSONObject info = c.info();
            boolean per = "1".equals(info.getString("perAuthStatus"));
            boolean com = !"OwnerOfCargo".equals(info.getString("userType")) || "1".equals(info.getString("companyAuthStatus"));
            JSONArray banners = new JSONArray();
            for (Object b : db.getJSONArray("banners")) {
                JSONObject x = (JSONObject) ((JSONObject) b).clone();
                x.put("imageUrl", url(x.getString("imageUrl")));
                x.put("pageUrl", url(x.getString("pageUrl")));
                banners.add(x);
            }
            return obj("banners", banners, "unFinishedOrders", orderPage(c, o -> !cancelled(o) && !finished(o)),
                    "canSubmitOrder", per && com, "jumpPage", per ? (com ? "" : "comAuth") : "perAuth",
                    "forbidMsg", per ? (com ? "" : "请先完成企业认证") : "请先完成实名认证", "orderFilters", filters(c),
                    "unCommentNum", count(c, StubApi::unComment), "unPaidNum", count(c, StubApi::unPaid),
                    "unSignedNum", count(c, StubApi::unSigned));
        });
        on("getUserLines.do", c -> db.getJSONArray("routes"));
        on("listAllMajorRoutes.do", c -> {
            // 这里的线路不经首页的 lineId 计算，由服务端给出 lineId（城市选择按它回传）
            JSONArray routes = new JSONArray();
            for (Object r : db.getJSONArray("routes")) {
                routes.add(((JSONObject) ((JSONObject) r).clone()).fluentPut("lineId", ((JSONObject) r).getString("routeId")));
            }
            return obj("data", routes);
        });
        on("getActivityByOpt.do", c -> {
            JSONObject a = (JSONObject) db.getJSONObject("activity").clone();
            a.put("link", url(a.getString("link")));
            return a;
        });
        on("getCostByLocId.do", this::legPrice);
        on("getCostByLoc.do", this::legPrice);
        on("getCostByContractId.do", c -> obj("price", line(c.s("contractId"), c.s("contractLinesRelId")).getDoubleValue("price")));
        on("quickSubmitOrder.do", c -> {
            JSONObject line = line(c.s("contractId"), c.s("contractLinesRelId"));
            double price = line.getDoubleValue("price");
            double extra = c.d("loadUnloadPrice");
            String id = String.valueOf(next());
            JSONObject o = obj("orderId", "O" + id, "swapRequireId", "S" + id, "routeId", c.s("routeId"),
                    "fromCity", c.s("fromCity"), "toCity", c.s("toCity"), "status", "New", "payFlag", "0",
                    "signFlag", "0", "commentFlag", "0", "needPrepay", false, "createTime", now().substring(0, 16),
                    "expectStartTime", c.s("beginLoadTime"), "expectDepartTime", c.s("beginStartTime"),
                    "remark", c.s("requireRemark"), "vehicleTypeName", c.s("vehicleTypeName"),
                    "vehicleLengthStr", c.s("vehicleLengthStr"), "cargoType", c.s("cargoNameType"),
                    "cargoWeightStr", c.s("cargoWeightStr"), "cargoCubage", c.s("cargoCubage"),
                    "loadUnloadType", c.s("loadUnloadType"), "needReceipt", c.s("needReceipt"),
                    "receiptInfo", c.body.get("receiptInfo"), "contractPrice", price, "extraLoadOrUnloadPrice", extra,
                    "otherPrice", 0, "totalPrice", price + extra, "unPaidPrice", price + extra);
            JSONArray oa = new JSONArray();
            for (Object a : list(c.body, "loadLists")) {
                oa.add(orderAddress((JSONObject) a, "0"));
            }
            for (Object a : list(c.body, "unLoadLists")) {
                oa.add(orderAddress((JSONObject) a, "1"));
            }
            o.put("orderAddresses", oa);
            JSONObject coupon = byKey(c.list("coupons"), "id", c.s("couponId"));
            coupon = coupon == null ? null : ((JSONObject) coupon.clone()).fluentPut("usable", price + extra >= coupon.getDoubleValue("standard"));
            o.put("couponList", coupon == null ? new JSONArray() : new JSONArray(Arrays.asList(coupon)));
            o.put("orderProgresses", new JSONArray());
            progress(o, "下单", o.getString("createTime"));
            c.list("orders").add(o);
            return obj("jumpToPay", false, "orderId", o.getString("orderId"), "swapRequireId", o.getString("swapRequireId"));
        });

        // 订单
        on("unSignedOrderList.do", c -> orderPage(c, StubApi::unSigned));
        on("unPaidOrderList.do", c -> orderPage(c, StubApi::unPaid));
        on("unCommentOrderList.do", c -> orderPage(c, StubApi::unComment));
        on("allOrderList.do", c -> orderPage(c, o -> true));
        on("historyOrderList.do", c -> orderPage(c, StubApi::finished));
        on("orderInfo.do", c -> {
            // 车辆位置：装货前在装货地附近（towingIndex -1，客户端规划路线），装货后在第一个地址之后的途中，其余没有
            JSONObject o = order(c, c.s("orderId")), v = orderView(o);
            JSONArray a = list(o, "orderAddresses");
            boolean before = Arrays.asList("Accepted", "Assigned", "WaitStart").contains(o.getString("status"));
            boolean moving = Arrays.asList("LoadComplete", "Moving", "UnLoading").contains(o.getString("status"));
            v.put("towingIndex", moving ? 0 : -1);
            if ((before || moving) && a.size() > 1) {
                JSONObject f = a.getJSONObject(0), e = a.getJSONObject(a.size() - 1);
                v.put("towingLat", before ? f.getDoubleValue("lat") - 0.05 : (f.getDoubleValue("lat") + e.getDoubleValue("lat")) / 2);
                v.put("towingLon", before ? f.getDoubleValue("lon") - 0.05 : (f.getDoubleValue("lon") + e.getDoubleValue("lon")) / 2);
            }
            return v;
        });
        on("cancelOrder.do", c -> {
            JSONObject o = order(c, c.s("orderId"));
            if (!"New".equals(o.getString("status")) && !(o.getBooleanValue("needPrepay") && !"1".equals(o.getString("payFlag")))) {
                throw fail("订单当前状态不能取消");
            }
            o.put("cancelReason", c.s("cancelReason"));
            return move(o, "ShipperCancel", "货主取消");
        });
        on("loadComplete.do", c -> {
            JSONObject o = order(c, c.s("orderId"));
            if (!"WaitStart".equals(o.getString("status"))) {
                throw fail("订单当前状态不能装货完毕");
            }
            o.put("actualLoadStartTime", now());
            o.put("actualStartTime", now());
            o.put("actualArriveTime", now());
            // 替身没有在途过程：装货完毕后车辆即到达卸货地
            return move(o, "UnLoading", "装货完毕");
        });
        on("signOrder.do", c -> {
            JSONObject o = order(c, c.s("swapRequireId").isEmpty() ? c.s("orderId") : c.s("swapRequireId"));
            if (!"UnLoading".equals(o.getString("status")) && !"UnLoaded".equals(o.getString("status"))) {
                throw fail("车辆未到达，暂不能签收");
            }
            o.put("signFlag", "1");
            o.put("checkTime", now());
            progress(o, "签收", now());
            return OK;
        });
        on("unloadComplete.do", c -> {
            JSONObject o = order(c, c.s("orderId").isEmpty() ? c.s("swapRequireId") : c.s("orderId"));
            if (!"UnLoading".equals(o.getString("status")) || !"1".equals(o.getString("signFlag"))) {
                throw fail("请先签收");
            }
            return move(o, "UnLoaded", "卸货完毕");
        });
        on("getOrderTrace.do", c -> {
            JSONArray a = order(c, c.s("swapRequireId")).getJSONArray("orderAddresses");
            JSONArray t = new JSONArray();
            for (int i = 0; a.size() > 1 && i <= 4; i++) {
                JSONObject s = a.getJSONObject(0), e = a.getJSONObject(a.size() - 1);
                t.add(obj("lat", s.getDoubleValue("lat") + (e.getDoubleValue("lat") - s.getDoubleValue("lat")) * i / 4,
                        "lon", s.getDoubleValue("lon") + (e.getDoubleValue("lon") - s.getDoubleValue("lon")) * i / 4));
            }
            return obj("traces", t);
        });
        on("getComments.do", c -> {
            JSONObject o = order(c, c.s("swapRequireId"));
            JSONObject trunk = o.getJSONObject("trunkComment");
            return obj("swapRequireId", o.getString("swapRequireId"), "status", o.getString("signFlag"),
                    "trunkComment", trunk != null ? trunk : driver(o), "tags", db.getJSONObject("commentTags"));
        });
        on("comment.do", c -> {
            JSONObject o = order(c, c.s("swapRequireId"));
            if (!"1".equals(o.getString("signFlag"))) {
                throw fail("订单签收后才能评价");
            }
            JSONObject t = c.body.getJSONObject("trunkComment");
            t = t != null ? t : c.body.getJSONObject("shortComment");
            if (t == null || t.getIntValue("rank") < 1) {
                throw fail("请选择满意度");
            }
            List<String> names = new ArrayList<>();
            for (Object tag : list(db.getJSONObject("commentTags"), String.valueOf(t.getIntValue("rank")))) {
                if (Arrays.asList(t.getString("tagIds") == null ? new String[0] : t.getString("tagIds").split(","))
                        .contains(((JSONObject) tag).getString("id"))) {
                    names.add(((JSONObject) tag).getString("name"));
                }
            }
            t.put("tagNames", String.join(",", names));
            o.put("trunkComment", merge(driver(o), t));
            o.put("commentFlag", "1");
            progress(o, "评价", now());
            return OK;
        });
        on("getCouponsByUserId.do", c -> {
            int status = c.i("status", -1);
            JSONArray a = new JSONArray();
            for (Object x : c.list("coupons")) {
                if (status < 0 || ((JSONObject) x).getIntValue("status") == status) {
                    a.add(x);
                }
            }
            return page(c, a, "data");
        });
        on("getCouponsByOrderId.do", c -> {
            double unpaid = order(c, c.s("orderId")).getDoubleValue("unPaidPrice");
            JSONArray a = new JSONArray();
            for (Object x : c.list("coupons")) {
                JSONObject cp = (JSONObject) ((JSONObject) x).clone();
                if (cp.getIntValue("status") == 0) {
                    cp.put("usable", unpaid >= cp.getDoubleValue("standard"));
                    a.add(cp);
                }
            }
            return obj("data", a);
        });
        on("abnormalFreightList.do", c -> {
            JSONArray a = new JSONArray();
            for (Object o : c.list("orders")) {
                for (Object x : list((JSONObject) o, "abnormalPriceList")) {
                    if (!"1".equals(((JSONObject) x).getString("payFlag"))) {
                        a.add(x);
                    }
                }
            }
            return page(c, a, "data");
        });

        // 支付、钱包、银行卡
        on("payOrder.do", this::pay);
        on("cancelPayOrder.do", c -> {
            db.getJSONObject("pending").remove(c.s("orderNo"));
            return OK;
        });
        on("sendBindPaySmsCode.do", c -> {
            if (!db.getJSONObject("pending").containsKey(c.s("orderNo"))) {
                throw fail("支付订单不存在");
            }
            sms(c.user.getString("phone"));
            return OK;
        });
        on("validateBindPaySms.do", c -> {
            JSONObject p = db.getJSONObject("pending").getJSONObject(c.s("orderNo"));
            if (p == null || !c.user.getString("userId").equals(p.getString("userId"))) {
                return obj("success", false, "errMsg", "支付订单不存在");
            }
            String code = db.getJSONObject("sms").getString(c.user.getString("phone"));
            if (code == null || !code.equals(c.s("smsCode"))) {
                return obj("success", false, "errMsg", "验证码错误");
            }
            db.getJSONObject("sms").remove(c.user.getString("phone"));
            settle(c.user, p);
            return obj("success", true, "errMsg", "recharge".equals(p.getString("kind")) ? "充值成功" : "支付成功");
        });
        on("recharge.do", c -> {
            JSONObject card = card(c, c.s("bindId"));
            if (c.d("amount") <= 0) {
                throw fail("请输入充值金额");
            }
            String no = "R" + next();
            db.getJSONObject("pending").put(no, obj("orderNo", no, "kind", "recharge", "userId", c.user.getString("userId"),
                    "amount", c.d("amount"), "bindId", card.getString("bindId")));
            sms(c.user.getString("phone"));
            return obj("orderNo", no, "smsconfirm", "1", "bankAccountType", card.getString("bankAccountType"));
        });
        on("queryBankCardInfo.do", c -> knownCard(c.s("bankAccountNo")));
        on("bindCard.do", c -> {
            JSONObject known = knownCard(c.s("bankAccountNo"));
            if (byKey(c.list("cards"), "bankAccountNo", c.s("bankAccountNo")) != null) {
                throw fail("该银行卡已绑定");
            }
            String no = c.s("bankAccountNo");
            JSONObject card = merge(obj("bindId", "B" + next(), "bankIcon", "", "bindState", "1", "createTime", now(),
                    "partBankAccountNo", no.substring(Math.max(0, no.length() - 4)), "limitPerTime", 50000,
                    "limitPerDay", 200000, "limitPerMonth", 1000000, "deductLimitPerTime", 1000, "deductLimitPerDay", 5000,
                    "bankCode", known.getString("bankCode"), "bankName", known.getString("bankName"),
                    "bankAccountType", "1".equals(known.getString("cardType")) ? "DEBIT" : "CREDIT"), c.body);
            card.remove("terminalId");
            db.getJSONObject("pendingCards").put(card.getString("bindId"), card);
            sms(c.s("bankCardPhone").isEmpty() ? c.user.getString("phone") : c.s("bankCardPhone"));
            return obj("bindId", card.getString("bindId"));
        });
        on("bindCardSure.do", c -> {
            JSONObject card = db.getJSONObject("pendingCards").getJSONObject(c.s("bindId"));
            if (card == null) {
                throw fail("请先获取验证码");
            }
            String phone = card.getString("bankCardPhone");
            checkSms(phone == null || phone.isEmpty() ? c.user.getString("phone") : phone, c.s("smsCode"));
            db.getJSONObject("pendingCards").remove(c.s("bindId"));
            c.list("cards").add(card);
            return OK;
        });
        on("queryBindCardList.do", c -> obj("data", c.list("cards")));
        on("unbindCard.do", c -> {
            c.list("cards").remove(card(c, c.s("bindId")));
            return OK;
        });
        on("queryBankList.do", c -> obj("data", db.getJSONObject("dictionary").getJSONArray("bankList")));
        on("queryAccountHistory.do", c -> page(c, reversed(c.list("history")), "data"));
        on("queryPaymentLog.do", c -> page(c, reversed(c.list("payLog")), "data"));
        on("sendPaySmsCode.do", c -> {
            sms(c.user.getString("phone"));
            return OK;
        });
        on("setPayPassword.do", c -> {
            checkSms(c.user.getString("phone"), c.s("smsCode"));
            c.user.put("payPassword", c.s("password"));
            return OK;
        });
        on("modifyPayPassword.do", c -> {
            if (!c.s("oldPassword").equalsIgnoreCase(c.user.getString("payPassword"))) {
                throw fail("原支付密码错误");
            }
            c.user.put("payPassword", c.s("newPassword"));
            return OK;
        });

        // 子账号
        on("listChildAccount.do", c -> obj("data", c.list("children")));
        on("addChildAccount.do", c -> {
            if (c.list("children").size() >= 10) {
                throw fail("子账号最多10个");
            }
            if (byKey(c.list("children"), "phone", c.s("phone")) != null || byKey(users(), "phone", c.s("phone")) != null) {
                throw fail("该手机号已存在");
            }
            checkSms(c.s("phone"), c.s("validateCode"));
            c.list("children").add(obj("uid", "U" + next(), "userName", c.s("userName"), "phone", c.s("phone"),
                    "avatarUrl", "", "status", c.s("status").isEmpty() ? "0" : c.s("status"), "deleted", false,
                    "perAuthStatus", "0", "idCardNo", "", "sex", "",
                    "lines", c.body.get("lines") == null ? new JSONArray() : c.body.get("lines")));
            return OK;
        });
        on("childAccountDetail.do", c -> {
            JSONObject ch = child(c);
            // linesResp：用户的全部线路，子账号分到的线路 status 为 "1"
            Set<String> mine = new HashSet<>();
            for (Object l : list(ch, "lines")) {
                mine.add(((JSONObject) l).getString("contractLinesRelId"));
            }
            JSONArray routes = new JSONArray();
            for (Object r : db.getJSONArray("routes")) {
                JSONObject route = (JSONObject) ((JSONObject) r).clone();
                String status = "0";
                for (Object li : list(route, "linesInfo")) {
                    for (Object b : list((JSONObject) li, "lineBeans")) {
                        status = mine.contains(((JSONObject) b).getString("contractLinesRelId")) ? "1" : status;
                    }
                }
                routes.add(route.fluentPut("status", status));
            }
            return obj("data", obj("uid", ch.getString("uid"), "phone", ch.getString("phone"), "userName",
                    ch.getString("userName"), "status", ch.getString("status"), "linesResp", routes));
        });
        on("updateChildAccount.do", c -> {
            JSONObject ch = child(c);
            for (String k : new String[]{"userName", "status", "lines"}) {
                if (c.body.get(k) != null) {
                    ch.put(k, c.body.get(k));
                }
            }
            return OK;
        });
        on("removeChildAccount.do", c -> {
            c.list("children").remove(child(c));
            return OK;
        });
        on("enableChildAccount.do", c -> {
            JSONObject ch = child(c);
            ch.put("status", "1".equals(ch.getString("status")) ? "0" : "1");
            return OK;
        });
        on("queryExchangeOwnerAccountInfo.do", c -> {
            JSONObject ch = byKey(c.list("children"), "uid", c.s("ownerUid"));
            ch = ch != null ? ch : byKey(c.list("children"), "phone", c.s("ownerPhone"));
            if (ch == null) {
                throw fail("子账号不存在");
            }
            return obj("ownerUid", ch.getString("uid"), "ownerPhone", ch.getString("phone"), "userName",
                    ch.getString("userName"), "perAuthStatus", ch.getString("perAuthStatus"), "idCardNo",
                    ch.getString("idCardNo"), "sex", ch.getString("sex"));
        });
        on("applyExchangeOwnerAccount.do", c -> {
            c.list("exchanges").add(merge(obj("applyTime", now()), c.body));
            return OK;
        });

        // 常用地址与城市
        on("listCompanyAddress.do", c -> {
            JSONArray a = new JSONArray();
            for (Object x : c.list("addresses")) {
                String city = ((JSONObject) x).getString("city");
                if (c.s("cityName").isEmpty() || (city != null && (city.contains(c.s("cityName")) || c.s("cityName").contains(city)))) {
                    a.add(x);
                }
            }
            return obj("data", a, "totalPage", 1);
        });
        on("addCompanyAddress.do", c -> {
            c.list("addresses").add(merge(obj("id", "A" + next()), c.body).fluentRemove("addressId"));
            return OK;
        });
        on("updateCompanyAddress.do", c -> {
            String id = c.s("id").isEmpty() ? c.s("addressId") : c.s("id");
            JSONObject a = byKey(c.list("addresses"), "id", id);
            if (a == null) {
                throw fail("地址不存在");
            }
            merge(a, c.body).fluentRemove("addressId").put("id", id);
            return OK;
        });
        on("removeCompanyAddress.do", c -> {
            if (!c.list("addresses").remove(byKey(c.list("addresses"), "id", c.s("addressId")))) {
                throw fail("地址不存在");
            }
            return OK;
        });
        on("listAllCity.do", c -> obj("data", db.getJSONArray("cities")));
        on("listServiceCity.do", c -> {
            JSONArray a = new JSONArray();
            for (Object x : db.getJSONArray("cities")) {
                if (db.getJSONArray("serviceCities").contains(((JSONObject) x).getString("code"))) {
                    a.add(x);
                }
            }
            return obj("data", a);
        });

        // 发票
        on("listUninvoicedOrders.do", c -> {
            JSONArray a = new JSONArray();
            for (Object x : reversed(c.list("orders"))) {
                JSONObject o = (JSONObject) x;
                if ("1".equals(o.getString("payFlag")) && !o.getBooleanValue("invoiced")) {
                    JSONObject v = orderView(o);
                    v.put("invoicePrice", o.getDoubleValue("totalPrice"));
                    a.add(v);
                }
            }
            return page(c, a, "data").fluentPut("amountLimit", 0).fluentPut("numLimit", 20)
                    .fluentPut("currentNum", c.list("invoices").size());
        });
        on("getLastInvoiceInfo.do", c -> {
            JSONArray a = c.list("invoices");
            return a.isEmpty() ? new JSONObject() : a.getJSONObject(a.size() - 1);
        });
        on("applyInvoice.do", c -> {
            if (c.s("orderNos").isEmpty()) {
                throw fail("请选择开票订单");
            }
            for (String no : c.s("orderNos").split(",")) {
                order(c, no).put("invoiced", true);
            }
            JSONObject inv = merge(obj("invoiceId", "I" + next(), "applyTime", now(), "status", "1",
                    "statusName", "申请中", "extraInfo", c.s("orderNos").split(",").length + "个订单"), c.body);
            c.list("invoices").add(inv);
            return OK;
        });
        on("getInvoiceDetailById.do", c -> {
            JSONObject inv = byKey(c.list("invoices"), "invoiceId", c.s("invoiceId"));
            if (inv == null) {
                throw fail("发票不存在");
            }
            return inv;
        });
        on("listInvoiceHistory.do", c -> page(c, reversed(c.list("invoices")), "data"));

        // 合同与积分
        on("myContract.do", c -> obj("myContract", c.user.get("myContract"), "powerAttorney",
                c.user.get("powerAttorney"), "supplements", new JSONArray()));
        on("addContract.do", c -> {
            c.info().put("contract", merge(obj("status", "0", "statusName", "审核中"), c.body));
            // 我的合同从此答复新合同（审核中，未生效）
            c.user.put("myContract", obj("contractNo", c.s("contractNo"), "saleUserPhone", c.s("saleUserPhone"),
                    "status", "0", "enabled", false, "contractBeginTime", millis(c.s("beginTime")),
                    "contractEndTime", millis(c.s("endTime"))));
            return OK;
        });
        on("getUserScoreInfo.do", c -> page(c, reversed(c.list("scores")), "scoreList"));
    }

    // ---------------------------------------------------------------------------- special paths

    /** 用户中心替身的登录：phone + MD5 密码 → 一次性 ticket */
    JSONObject userCenterLogin(Map<String, String> form) {
        JSONObject u = byKey(users(), "phone", form.get("phone"));
        if (u == null) {
            return obj("status", "1", "msg", "该手机号未注册");
        }
        if (form.get("password") == null || !form.get("password").equalsIgnoreCase(u.getString("password"))) {
            return obj("status", "1", "msg", "密码错误");
        }
        String ticket = "TK" + UUID.randomUUID().toString().replace("-", "");
        db.getJSONObject("tickets").put(ticket, u.getString("userId"));
        return obj("status", "0", "ticket", ticket, "msg", "");
    }

    /**
     * 版本检查：与最新版本相同 → "0"（无更新），否则 "1"（可选更新），version.force 为 true 时 "2"（强制更新）；
     * lastAppVersion 去掉最后一段（"2.3.0.0" → "2.3.0"），与关于我们显示的版本同一写法
     */
    JSONObject checkVersion(Map<String, String> form) {
        JSONObject v = db.getJSONObject("version");
        String latest = v.getString("latest");
        boolean same = latest.equals(form.get("version"));
        return obj("status", same ? "0" : v.getBooleanValue("force") ? "2" : "1", "lastAppVersion", latest.substring(0, latest.lastIndexOf('.')),
                "updateUrl", url(v.getString("updateUrl")), "instruction", v.getString("instruction"));
    }

    /** multipart 上传（字段 files）：保存后回复信封，body 为 UploadRsp{accessUrls: "url1;url2"} */
    String upload(String contentType, byte[] in) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        List<String> urls = new ArrayList<>();
        if (b >= 0) {
            byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(in, delim, 0);
            while (at >= 0) {
                int start = at + delim.length + 2;
                int next = indexOf(in, delim, start);
                int headEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String heads = new String(in, start, headEnd - start, StandardCharsets.UTF_8);
                if (heads.contains("name=\"files\"")) {
                    int dot = heads.lastIndexOf('.', heads.indexOf('"', heads.indexOf("filename=\"") + 10));
                    String name = "upload/" + next() + (dot > heads.indexOf("filename=") ? heads.substring(dot,
                            heads.indexOf('"', dot)) : ".jpg");
                    files.put(name, Arrays.copyOfRange(in, headEnd + 4, next - 2));
                    urls.add(url("files/" + name));
                }
                at = next;
            }
        }
        return urls.isEmpty() ? StubServer.reply("1", "没有收到图片", null)
                : StubServer.reply("0", "", obj("accessUrls", String.join(";", urls)));
    }

    // ---------------------------------------------------------------------------------- store

    JSONArray users() {
        return db.getJSONArray("users");
    }

    JSONObject userByToken(String token) {
        String uid = token == null ? null : db.getJSONObject("tokens").getString(token);
        return uid == null ? null : byKey(users(), "userId", uid);
    }

    private JSONObject registered(String phone) {
        JSONObject u = byKey(users(), "phone", phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        return u;
    }

    private JSONObject login(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.getJSONObject("tokens").put(token, u.getString("userId"));
        JSONObject h5 = new JSONObject(true);
        for (Map.Entry<String, Object> e : db.getJSONObject("h5UrlMap").entrySet()) {
            h5.put(e.getKey(), url((String) e.getValue()));
        }
        String name = u.getJSONObject("info").getString("userName");
        return obj("userId", u.getString("userId"), "token", token, "tokenId", token, "consignorId",
                u.getString("consignorId"), "phone", u.getString("phone"), "userName", name == null || name.isEmpty()
                        ? u.getString("phone") : name, "companyId", u.getString("companyId"), "clientId",
                u.getString("clientId"), "securityStatus", "0", "h5UrlMap", h5, "msg", "登录成功");
    }

    private JSONObject userInfo(JSONObject u) {
        JSONObject r = new JSONObject(true);
        r.putAll(u.getJSONObject("info"));
        if (r.getString("userName") == null || r.getString("userName").isEmpty()) {
            r.put("userName", u.getString("phone"));
        }
        int coupons = 0;
        for (Object x : list(u, "coupons")) {
            coupons += ((JSONObject) x).getIntValue("status") == 0 ? 1 : 0;
        }
        r.putAll(obj("userId", u.getString("userId"), "companyId", u.getString("companyId"), "couponNum",
                String.valueOf(coupons), "myCardList", list(u, "cards"), "setPayPassword",
                u.getString("payPassword") == null || u.getString("payPassword").isEmpty() ? "0" : "1"));
        return r;
    }

    private JSONObject sms(String phone) {
        db.getJSONObject("sms").put(phone, SMS_CODE);
        return obj("phone", phone, "msg", "验证码已发送");
    }

    private void checkSms(String phone, String code) {
        if (!SMS_CODE.equals(db.getJSONObject("sms").getString(phone)) || !SMS_CODE.equals(code)) {
            throw fail("验证码错误");
        }
        db.getJSONObject("sms").remove(phone);
    }

    private JSONObject line(String contractId, String relId) {
        for (Object r : db.getJSONArray("routes")) {
            for (Object li : list((JSONObject) r, "linesInfo")) {
                for (Object b : list((JSONObject) li, "lineBeans")) {
                    JSONObject x = (JSONObject) b;
                    if (relId.equals(x.getString("contractLinesRelId")) && (contractId.isEmpty() || contractId.equals(x.getString("contractId")))) {
                        return x;
                    }
                }
            }
        }
        throw fail("线路不存在");
    }

    JSONObject findOrder(String id) {
        for (Object u : users()) {
            JSONObject o = byKey(list((JSONObject) u, "orders"), "orderId", id);
            o = o != null ? o : byKey(list((JSONObject) u, "orders"), "swapRequireId", id);
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    private static JSONObject order(Call c, String id) {
        JSONObject o = byKey(c.list("orders"), "orderId", id);
        o = o != null ? o : byKey(c.list("orders"), "swapRequireId", id);
        if (o == null) {
            throw fail("订单不存在");
        }
        return o;
    }

    private static String move(JSONObject o, String status, String what) {
        o.put("status", status);
        progress(o, what, now());
        return OK;
    }

    private static void progress(JSONObject o, String name, String time) {
        // 新的在前（客户端把第 0 条当作当前进度）
        list(o, "orderProgresses").add(0, obj("type", "1", "typeName", name, "name", name, "time", time));
    }

    private static JSONObject orderAddress(JSONObject a, String type) {
        JSONObject r = obj("id", a == null ? "" : a.getString("id"), "type", type);
        if (a != null) {
            r.putAll(obj("address", a.getString("address"), "addressAlias", a.getString("addressAlias"),
                    "contact", a.getString("contact1"), "phone", a.getString("contactPhone1"),
                    "lat", a.getDoubleValue("latitude"), "lon", a.getDoubleValue("longitude")));
        }
        return r;
    }

    /** 订单的输出视图：补上状态名、展示时间、异常费合计等 */
    private static JSONObject orderView(JSONObject o) {
        JSONObject v = (JSONObject) o.clone();
        String pay = o.getString("payFlag");
        double abnormal = 0;
        for (Object x : list(o, "abnormalPriceList")) {
            abnormal += "1".equals(((JSONObject) x).getString("payFlag")) ? 0 : ((JSONObject) x).getDoubleValue("sumPrice");
        }
        v.putAll(obj("statusName", STATUS.get(o.getString("status")), "payFlagName", "1".equals(pay) ? "已支付"
                        : "3".equals(pay) ? "部分支付" : "未支付", "showTime", o.getString("createTime"), "showTimeName", "下单时间",
                "abnormalPrice", abnormal, "extraInfo", join(" ", o.getString("vehicleTypeName"),
                        o.getString("vehicleLengthStr"), o.getString("cargoType"), o.getString("cargoWeightStr"))));
        return v;
    }

    /** 评价对象（干线司机）；替身只有干线，没有短驳 */
    private static JSONObject driver(JSONObject o) {
        return obj("majorDriverId", "D1", "majorDriverName", "李师傅", "towingVno", o.getString("towingVno"),
                "trailerVno", o.getString("trailerVno"), "taskId", "T" + o.getString("orderId"),
                "actualArriveTime", o.getString("actualArriveTime"), "rank", 0);
    }

    private static boolean cancelled(JSONObject o) {
        return o.getString("status").endsWith("Cancel");
    }

    private static boolean finished(JSONObject o) {
        return "UnLoaded".equals(o.getString("status")) && "1".equals(o.getString("payFlag")) && "1".equals(o.getString("commentFlag"));
    }

    private static boolean unSigned(JSONObject o) {
        return TRANSPORT.contains(o.getString("status")) && !"1".equals(o.getString("signFlag"));
    }

    private static boolean unPaid(JSONObject o) {
        return !cancelled(o) && !"1".equals(o.getString("payFlag"))
                && (TRANSPORT.contains(o.getString("status")) || o.getBooleanValue("needPrepay"));
    }

    private static boolean unComment(JSONObject o) {
        return !cancelled(o) && "1".equals(o.getString("signFlag")) && !"1".equals(o.getString("commentFlag"));
    }

    private static int count(Call c, Predicate<JSONObject> p) {
        int n = 0;
        for (Object o : c.list("orders")) {
            n += p.test((JSONObject) o) ? 1 : 0;
        }
        return n;
    }

    /** 订单列表（新的在前），按 DeliverReq 的 status / routeId / dateEarlier 过滤并分页 */
    private static JSONObject orderPage(Call c, Predicate<JSONObject> p) {
        JSONArray a = new JSONArray();
        for (Object x : reversed(c.list("orders"))) {
            JSONObject o = (JSONObject) x;
            if (p.test(o) && (c.s("status").isEmpty() || c.s("status").equals(o.getString("status")))
                    && (c.s("routeId").isEmpty() || c.s("routeId").equals(o.getString("routeId")))
                    && (c.s("dateEarlier").isEmpty() || o.getString("createTime").compareTo(c.s("dateEarlier")) >= 0)) {
                a.add(orderView(o));
            }
        }
        a.sort((x, y) -> ((JSONObject) y).getString("createTime").compareTo(((JSONObject) x).getString("createTime")));
        return page(c, a, "data");
    }

    /** 首页给出的筛选项（OrderFilterBean） */
    private static JSONObject filters(Call c) {
        JSONArray dates = new JSONArray();
        for (int days : new int[]{7, 30, 90}) {
            dates.add(obj("dateId", String.valueOf(days), "name", "近" + days + "天", "dateEarlier",
                    new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L))));
        }
        JSONArray routes = new JSONArray();
        for (Object x : c.list("orders")) {
            JSONObject o = (JSONObject) x;
            if (byKey(routes, "routeId", o.getString("routeId")) == null) {
                routes.add(obj("routeId", o.getString("routeId"), "fromName", o.getString("fromCity"), "toName", o.getString("toCity")));
            }
        }
        JSONArray status = new JSONArray();
        for (String s : new String[]{"New", "WaitStart", "UnLoading", "UnLoaded"}) {
            status.add(obj("status", s, "statusName", STATUS.get(s)));
        }
        return obj("dateFilter", dates, "routeFilter", routes, "statusFilter", status);
    }

    /** payOrder：钱包（yeepay，查支付密码与余额）、银行卡（fastPayment，需短信确认）、wechat、alipay */
    private Object pay(Call c) {
        JSONObject o = c.s("orderId").isEmpty() && c.s("swapRequireId").isEmpty() ? null
                : order(c, c.s("orderId").isEmpty() ? c.s("swapRequireId") : c.s("orderId"));
        if (o == null && c.s("abnormalId").isEmpty()) {
            throw fail("订单不存在");
        }
        if (o != null && "1".equals(o.getString("payFlag")) && c.s("abnormalId").isEmpty()) {
            throw fail("订单已支付");
        }
        double amount = c.body.containsKey("payAmount") ? c.d("payAmount") : c.d("amount");
        String type = c.s("paymentType");
        // 订单付款的支付单号就是 orderId（客户端之后用它打开订单详情、取消支付）
        String no = o == null ? "P" + next() : o.getString("orderId");
        JSONObject p = obj("orderNo", no, "kind", "pay", "userId", c.user.getString("userId"), "amount", amount,
                "orderId", o == null ? "" : o.getString("orderId"), "abnormalId", c.s("abnormalId"),
                "recordId", c.s("recordId"), "paymentType", type, "bindId", c.s("bindId"));
        JSONObject r = obj("orderNo", no, "succeed", "0", "smsConfirm", "0", "bindId", c.s("bindId"), "msg", "支付成功");
        boolean wrongPassword = !c.s("payPassword").isEmpty() && !c.s("payPassword").equalsIgnoreCase(c.user.getString("payPassword"));
        if (amount <= 0) {
            settle(c.user, p);
        } else if ("yeepay".equals(type)) {
            if (wrongPassword || c.s("payPassword").isEmpty()) {
                return r.fluentPut("succeed", "1").fluentPut("msg", "支付密码错误");
            }
            if (c.info().getDoubleValue("usableBalance") < amount) {
                return r.fluentPut("succeed", "1").fluentPut("msg", "余额不足");
            }
            settle(c.user, p);
        } else if ("fastPayment".equals(type)) {
            JSONObject card = card(c, c.s("bindId"));
            if (wrongPassword) {
                return r.fluentPut("succeed", "1").fluentPut("msg", "支付密码错误");
            }
            if ("1".equals(c.s("deductFlag")) && "DEBIT".equals(card.getString("bankAccountType"))) {
                settle(c.user, p);
            } else {
                db.getJSONObject("pending").put(no, p);
                sms(c.user.getString("phone"));
                r.fluentPut("smsConfirm", "1").fluentPut("msg", "请输入短信验证码");
            }
        } else if ("wechat".equals(type) || "alipay".equals(type)) {
            db.getJSONObject("pending").put(no, p);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            r.put("reqUrl", "wechat".equals(type) ? StubServer.json(obj("appId", "wx0000000000000000", "parentId",
                    "1900000000", "preparId", "wx" + no, "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "packageValue", "Sign=WXPay", "sign", StubServer.md5(no + nonce)))
                    : "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + amount);
            r.put("msg", "");
        } else {
            throw fail("不支持的支付方式");
        }
        return r;
    }

    /** 完成一笔待支付：订单/异常费标记已付、优惠券已用，或钱包充值入账；记流水 */
    private void settle(JSONObject u, JSONObject p) {
        db.getJSONObject("pending").remove(p.getString("orderNo"));
        double amount = p.getDoubleValue("amount");
        JSONObject info = u.getJSONObject("info");
        String time = now();
        if ("recharge".equals(p.getString("kind"))) {
            info.put("usableBalance", round(info.getDoubleValue("usableBalance") + amount));
            list(u, "history").add(obj("name", "充值", "type", "1", "amount", String.format("+%.2f", amount), "createTime", time));
            return;
        }
        JSONObject o = byKey(list(u, "orders"), "orderId", p.getString("orderId"));
        if (o != null) {
            o.put("payFlag", "1");
            o.put("unPaidPrice", 0);
            progress(o, "支付", time);
        }
        List<String> ids = Arrays.asList(p.getString("abnormalId").split(","));
        for (Object x : list(u, "orders")) {
            for (Object a : list((JSONObject) x, "abnormalPriceList")) {
                if (ids.contains(((JSONObject) a).getString("id"))) {
                    ((JSONObject) a).put("payFlag", "1");
                }
            }
        }
        JSONObject coupon = byKey(list(u, "coupons"), "id", p.getString("recordId"));
        if (coupon != null) {
            coupon.put("status", 1);
        }
        if ("yeepay".equals(p.getString("paymentType"))) {
            info.put("usableBalance", round(info.getDoubleValue("usableBalance") - amount));
            list(u, "history").add(obj("name", "订单支付", "type", "2", "amount", String.format("-%.2f", amount), "createTime", time));
        }
        list(u, "payLog").add(obj("orderNo", o == null ? p.getString("abnormalId") : o.getString("swapRequireId"),
                "workOrderNo", p.getString("orderNo"), "paymentType", p.getString("paymentType"), "paymentChannel",
                p.getString("paymentType"), "paymentTypeDesc", "订单支付", "amount", String.format("%.2f", amount),
                "arrivedTime", System.currentTimeMillis()));
    }

    private JSONObject knownCard(String no) {
        JSONObject k = db.getJSONObject("knownCards").getJSONObject(no);
        if (k == null) {
            throw fail("卡号错误");
        }
        return k;
    }

    /** 两个常用地址（startLocId → endLocId）之间多装/多卸一程的费用：两地直线距离（公里）× legPricePerKm */
    private JSONObject legPrice(Call c) {
        JSONObject a = byKey(c.list("addresses"), "id", c.s("startLocId"));
        JSONObject b = byKey(c.list("addresses"), "id", c.s("endLocId"));
        if (a == null || b == null) {
            throw fail("地址不存在");
        }
        double dy = a.getDoubleValue("latitude") - b.getDoubleValue("latitude");
        double dx = (a.getDoubleValue("longitude") - b.getDoubleValue("longitude"))
                * Math.cos(Math.toRadians((a.getDoubleValue("latitude") + b.getDoubleValue("latitude")) / 2));
        return obj("price", round(Math.hypot(dx, dy) * 111.32 * db.getDoubleValue("legPricePerKm")));
    }

    private static JSONObject card(Call c, String bindId) {
        JSONObject card = byKey(c.list("cards"), "bindId", bindId);
        if (card == null) {
            throw fail("银行卡不存在");
        }
        return card;
    }

    private static JSONObject child(Call c) {
        JSONObject ch = byKey(c.list("children"), "uid", c.s("uid"));
        if (ch == null) {
            throw fail("子账号不存在");
        }
        return ch;
    }

    // -------------------------------------------------------------------------------- helpers

    static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    private int next() {
        return ++seq;
    }

    private String url(String rel) {
        return rel == null || rel.startsWith("http") ? rel : server.root() + rel;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "yyyy-MM-dd[ HH:mm:ss]" → 毫秒，无法解析时 0 */
    private static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String join(String sep, String... parts) {
        List<String> l = new ArrayList<>();
        for (String s : parts) {
            if (s != null && !s.isEmpty()) {
                l.add(s);
            }
        }
        return String.join(sep, l);
    }

    /** 按字段顺序的 JSONObject：obj("k1", v1, "k2", v2, ...) */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static String updated(JSONObject dst, JSONObject src) {
        merge(dst, src);
        return OK;
    }

    /** 把 src 的非空字段并入 dst */
    private static JSONObject merge(JSONObject dst, JSONObject src) {
        if (src != null) {
            for (Map.Entry<String, Object> e : src.entrySet()) {
                if (e.getValue() != null) {
                    dst.put(e.getKey(), e.getValue());
                }
            }
        }
        return dst;
    }

    static JSONArray list(JSONObject o, String k) {
        JSONArray a = o.getJSONArray(k);
        if (a == null) {
            o.put(k, a = new JSONArray());
        }
        return a;
    }

    private static JSONObject byKey(JSONArray a, String k, String v) {
        for (Object x : a) {
            if (x instanceof JSONObject && v != null && v.equals(((JSONObject) x).getString(k))) {
                return (JSONObject) x;
            }
        }
        return null;
    }

    private static JSONArray reversed(JSONArray a) {
        JSONArray r = new JSONArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            r.add(a.get(i));
        }
        return r;
    }

    private static JSONObject page(Call c, JSONArray all, String key) {
        int size = c.i("pageSize", 0) > 0 ? c.i("pageSize", 0) : 10;
        int num = Math.max(1, c.i("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size);
        return obj(key, new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))),
                "totalPage", (all.size() + size - 1) / size, "pageNum", num, "pageSize", size, "total", all.size());
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
