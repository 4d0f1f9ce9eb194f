/*
 * Stand-in for the app's shop server (a small working replacement for tests and local runs):
 * the "mine" pages - points ledger, gifting points, news, phone recharge paid with points.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopServer.Req;
import shopserver.ShopState.Ledger;
import shopserver.ShopState.Recharge;
import shopserver.ShopState.User;

class MineApi {
    private final ShopServer srv;

    MineApi(ShopServer srv) {
        this.srv = srv;
        srv.route("/CompanyUserRestService/Update/PoistToUser", this::giftPoints);
        srv.route("/FunctionRestService/Query/User/GetUserReceivePaymentLog", this::ledger);
        srv.route("/FunctionRestService/Query/User/GetNews", this::news);
        srv.route("/OrdersRestService/Query/GetMobileProductInfo", this::mobileInfo);
        srv.route("/OrdersRestService/Query/MobileChargeDenomination", r -> st().list("rechargeAmounts"));
        srv.route("/OrdersRestService/Update/ChargeFee", this::chargeFee);
        srv.route("/OrdersRestService/Query/GetUserMobileOrders", this::rechargeRecords);
    }

    private ShopState st() {
        return srv.st();
    }

    private static void checkPayPassword(User u, String given) {
        if (u.payPassword.isEmpty()) {
            throw J.bad("请先设置支付密码");
        }
        if (!u.payPassword.equals(given)) {
            throw J.bad("支付密码错误");
        }
    }

    /** PoistToUser: touseraccount (account or phone), paypwd, points, remark */
    private Object giftPoints(Req r) {
        User u = r.user();
        if (!J.bool(st().company(), "BenefitGiftOnOff")) {
            throw J.denied("积分赠送功能未开启");
        }
        User to = st().userByAccount(r.need("touseraccount", "请输入对方账号").trim());
        if (to == null) {
            throw J.notFound("对方账号不存在");
        }
        if (to == u) {
            throw J.bad("不能赠送给自己");
        }
        if (!"启用".equals(to.state)) {
            throw J.bad("对方账号已停用");
        }
        double points = J.round2(J.dbl(r.params, "points"));
        if (points <= 0) {
            throw J.bad("请输入正确的赠送积分");
        }
        checkPayPassword(u, r.str("paypwd"));
        if (u.points < points) {
            throw J.bad("积分余额不足，当前余额" + u.points);
        }
        String remark = r.str("remark").trim();
        u.points = J.round2(u.points - points);
        to.points = J.round2(to.points + points);
        st().log(u, "赠送", 0, points, "赠送给" + to.account + (remark.isEmpty() ? "" : "：" + remark), "", "");
        st().log(to, "受赠", points, 0, "来自" + u.account + (remark.isEmpty() ? "" : "：" + remark), "", "");
        return "赠送成功";
    }

    /** GetUserReceivePaymentLog: pageIndex, pageSize, kaishi/jiezhi (y-M-d, both days included), leixing ("" | 存入 | 支出) */
    private Object ledger(Req r) {
        User u = r.user();
        Long from = J.date(r.str("kaishi"));
        Long to = J.date(r.str("jiezhi"));
        String kind = r.str("leixing").trim();
        List<Ledger> hits = new ArrayList<>();
        for (Ledger l : st().ledgerOf(u.id)) {
            if ((from != null && l.time < from) || (to != null && l.time >= to + 24 * 3600 * 1000L)) {
                continue;
            }
            if ((kind.equals("存入") && l.receive <= 0) || (kind.equals("支出") && l.pay <= 0)) {
                continue;
            }
            hits.add(0, l);
        }
        List<Object> out = new ArrayList<>();
        for (Ledger l : J.slice(hits, J.page(r.str("pageIndex"), r.str("pageSize"), 10))) {
            out.add(J.m("UserRPID", l.id, "UserID", l.userId, "Type", l.type, "ReceivePoints", l.receive, "PayPoints", l.pay,
                    "RemainingPoints", l.remaining, "Remark", l.remark, "Abstract", l.remark, "OrderCode", l.orderCode,
                    "RefundID", l.refundId, "CreateTime", l.time, "PostTime", l.time));
        }
        return out;
    }

    private Object news(Req r) {
        String word = r.str("searchstr").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : st().list("news")) {
            JsonObject n = e.getAsJsonObject();
            if (word.isEmpty() || J.str(n, "Title").contains(word) || J.str(n, "Content").contains(word)) {
                hits.add(n);
            }
        }
        hits.sort(Comparator.comparing((JsonObject n) -> J.date(J.str(n, "date"))).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject n : J.slice(hits, J.page(r.str("pageIndex"), r.str("pageSize"), 10))) {
            out.add(J.m("ID", J.str(n, "ID"), "Title", J.str(n, "Title"), "Content", J.str(n, "Content"),
                    "CreateTime", J.date(J.str(n, "date")), "Remark", "", "AreaDescription", ""));
        }
        return out;
    }

    /** the number segment of a phone: {Province, IspVid, Carrier}, empty when unknown */
    private JsonObject segment(String phone) {
        JsonObject best = null;
        if (phone.matches("1\\d{10}")) {
            for (JsonElement e : st().list("mobileSegments")) {
                JsonObject s = e.getAsJsonObject();
                String p = J.str(s, "prefix");
                if (phone.startsWith(p) && (best == null || p.length() > J.str(best, "prefix").length())) {
                    best = s;
                }
            }
        }
        return best;
    }

    private Object mobileInfo(Req r) {
        JsonObject s = segment(r.str("telephone").trim());
        return J.m("Province", s == null ? "" : J.str(s, "Province"), "IspVid", s == null ? "" : J.str(s, "IspVid"),
                "Carrier", s == null ? "" : J.str(s, "Carrier"));
    }

    /** ChargeFee: mobileNumber, amount (one of the denominations), province, isp (the Carrier), paypwd; paid with points */
    private Object chargeFee(Req r) {
        User u = r.user();
        String phone = r.str("mobileNumber").trim();
        JsonObject s = segment(phone);
        if (s == null) {
            throw J.bad("手机号码格式错误");
        }
        if (!J.str(s, "Carrier").equals(r.str("isp").trim())) {
            throw J.bad("运营商信息与号码不符");
        }
        String amount = r.str("amount").trim();
        boolean known = false;
        for (JsonElement e : st().list("rechargeAmounts")) {
            known |= e.getAsString().equals(amount);
        }
        if (!known) {
            throw J.bad("不支持的充值面额");
        }
        checkPayPassword(u, r.str("paypwd"));
        double cost = J.round2(Double.parseDouble(amount) * J.dbl(st().data, "rechargePointsPerYuan"));
        if (u.points < cost) {
            throw J.bad("积分余额不足，需要" + cost + "，当前余额" + u.points);
        }
        u.points = J.round2(u.points - cost);
        Recharge c = new Recharge();
        c.id = "R" + st().seq();
        c.userId = u.id;
        c.time = System.currentTimeMillis();
        c.cpOrderNo = "CZ" + J.day(c.time).replace("-", "") + c.id.substring(1);
        c.mobile = phone;
        c.amount = amount;
        c.province = J.str(s, "Province");
        c.isp = J.str(s, "Carrier");
        c.points = cost;
        c.resultText = "充值已受理";
        st().recharges.add(c);
        st().log(u, "话费充值", 0, cost, "话费充值 " + phone + " " + amount + "元", "", "");
        ShopServer.say("recharge " + c.cpOrderNo + ": " + phone + " " + amount + " yuan for " + cost + " points");
        return "充值申请已提交：" + amount + "元话费充值到" + phone;
    }

    private Object rechargeRecords(Req r) {
        User u = r.user();
        List<Recharge> mine = new ArrayList<>();
        for (Recharge c : st().recharges) {
            if (c.userId.equals(u.id)) {
                mine.add(0, c);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Recharge c : J.slice(mine, J.page(r.str("pageIndex"), r.str("pageSize"), 10))) {
            out.add(J.m("Id", c.id, "CpOrderNo", c.cpOrderNo, "CreateDate", c.time, "CreateTime", J.day(c.time), "MobileNum", c.mobile,
                    "Amount", c.amount, "Province", c.province, "Operator", c.isp, "RetResult", "0", "RetResultText", c.resultText,
                    "KouFei", String.valueOf(c.points), "TuiFei", "0", "UserId", c.userId, "TradeType", "话费充值",
                    "CompanyId", J.str(st().company(), "ID")));
        }
        return out;
    }
}
