/*
 * Stand-in for the app's shop server (a small working replacement for tests and local runs):
 * its whole state, in memory, seeded from stubs/shop-data.json. Plain public fields so that a
 * test can read and change it; the server locks this object while it answers a request.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopState {
    public static class User {
        public String id, account, password, payPassword = "", phone = "", name = "", state = "启用", sex = "", email = "";
        public String idType = "", idCard = "", nationality = "", isMarried = "", isLunarCalendar = "", isCalendarAlarm = "";
        public String iconUrl = "", invitingCode = "", invitedCode = "";
        public Long birthday, merryDate;
        public double points, freezingPoints, designatedPoints;
        public boolean passwordSet = true, validInvite, twoInFive;
        /** child festival id -> chosen date (epoch ms, 0 = none) */
        public Map<String, Long> festivals = new LinkedHashMap<>();
        /** until when the pay password may be set without the old one (after a type=2 SMS check) */
        public long payResetUntil;
        public long createTime;
    }

    public static class Sku {
        public String id, name;
        public double price, marketPrice;
        public long stock;
    }

    public static class Product {
        public long id;
        public String name, no, type = "实物商品", category, brand, vendor, adDesc = "", details = "", spec = "", freight = "";
        public long sales;
        public boolean recommend, onSale = true, limitOnce;
        public int images = 1;
        public List<Sku> skus = new ArrayList<>();
    }

    public static class CartLine {
        public String id, userId, skuId;
        public long productId, createTime;
        public int count;
    }

    public static class Address {
        public String id, userId, receiver, mobile, receiverTel, province, city, county, address, zipCode, remark = "";
        public boolean isDefault;
        public long createTime;
    }

    public static class OrderLine {
        public long id, productId;
        public String skuId, skuName, productName, productNo, productType, img, state, remark = "";
        public int number;
        public double price;
        /** e-voucher codes {PECode, PEPassword}, issued on payment */
        public List<String[]> codes = new ArrayList<>();
    }

    public static class Order {
        public long id;
        public String code, userId, state, payStyle, productType, receiveMobile, buyerRemark = "";
        public double totalPay, shoppingRates, pointsPay, onlinePay;
        public long createTime, paymentTime, deliveryTime, confirmTime, closeTime;
        public String receiver = "", mobile = "", province = "", city = "", county = "", address = "", zipCode = "";
        public String expressName = "", expressNo = "";
        public List<OrderLine> lines = new ArrayList<>();
    }

    public static class Refund {
        public long id, orderId, lineId;
        public String userId, state, reason, images, expressName = "", expressNo = "";
        public long applyTime, refundTime;
        public double points;
    }

    public static class Ledger {
        public String id, userId, type, remark, orderCode = "", refundId = "";
        public double receive, pay, remaining;
        public long time;
    }

    public static class Recharge {
        public String id, userId, cpOrderNo, mobile, amount, province, isp, resultText;
        public double points;
        public long time;
    }

    public static class Sms {
        public String phone, purpose, code;
        public long expires;
    }

    /** the seed file as read (company, catalogue texts, regions, news, festivals, topics, ...) */
    public JsonObject data;
    public Map<String, User> users = new LinkedHashMap<>();
    public Map<Long, Product> products = new LinkedHashMap<>();
    public Map<String, Sku> skus = new HashMap<>();
    public Map<String, Long> skuProduct = new HashMap<>();
    public List<CartLine> cart = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public Map<Long, Order> orders = new LinkedHashMap<>();
    public Map<Long, Refund> refunds = new LinkedHashMap<>();
    public List<Ledger> ledger = new ArrayList<>();
    public List<Recharge> recharges = new ArrayList<>();

    /** offered app update; a test may change these at run time */
    public String updateVersion, updateRemark, updateUrl;
    public boolean updateIsMust;

    public java.util.Set<String> companyKeys = new java.util.HashSet<>();
    /** user token -> user id */
    public Map<String, String> tokens = new HashMap<>();
    /** captcha id -> answer */
    public Map<String, String> captchas = new LinkedHashMap<>();
    public String lastCaptchaId;
    /** phone|purpose -> code */
    public Map<String, Sms> sms = new HashMap<>();
    /** phone -> last code sent to it, any purpose */
    public Map<String, String> lastSms = new HashMap<>();
    /** password-reset token (from CheckVerifCode) -> user id */
    public Map<String, String> resetTokens = new HashMap<>();
    /** uploaded files by path (no leading slash) */
    public Map<String, byte[]> files = new HashMap<>();

    public long nextOrderId = 20001, nextLineId = 1, nextRefundId = 501, nextSeq = 1;

    public static ShopState load(String dataFile) throws IOException {
        ShopState s = new ShopState();
        s.data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = J.str(o, "id");
            u.account = J.str(o, "account");
            u.password = J.str(o, "password");
            u.passwordSet = !o.has("passwordSet") || o.get("passwordSet").getAsBoolean();
            u.payPassword = J.str(o, "payPassword");
            u.phone = J.str(o, "phone");
            u.name = J.str(o, "name");
            u.state = J.str(o, "state");
            u.sex = J.str(o, "sex");
            u.email = J.str(o, "email");
            u.idType = J.str(o, "idType");
            u.idCard = J.str(o, "idCard");
            u.nationality = J.str(o, "nationality");
            u.isMarried = J.str(o, "isMarried");
            u.invitingCode = J.str(o, "invitingCode");
            u.validInvite = J.bool(o, "validInvite");
            u.twoInFive = J.bool(o, "twoInFive");
            u.iconUrl = J.str(o, "icon");
            u.birthday = J.date(J.str(o, "birthday"));
            u.points = J.dbl(o, "points");
            u.createTime = now;
            if (o.has("festivals")) {
                for (Map.Entry<String, JsonElement> f : o.getAsJsonObject("festivals").entrySet()) {
                    Long d = J.date(f.getValue().getAsString());
                    u.festivals.put(f.getKey(), d == null ? 0L : d);
                }
            }
            s.users.put(u.id, u);
            if (u.points > 0) {
                s.log(u, "发放", u.points, 0, "企业发放积分", "", "");
            }
        }
        for (JsonElement e : s.data.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.id = o.get("id").getAsLong();
            p.name = J.str(o, "name");
            p.no = J.str(o, "no");
            p.type = J.str(o, "type");
            p.category = J.str(o, "category");
            p.brand = J.str(o, "brand");
            p.vendor = J.str(o, "vendor");
            p.adDesc = J.str(o, "adDesc");
            p.details = J.str(o, "details");
            p.spec = J.str(o, "spec");
            p.freight = J.str(o, "freight");
            p.sales = (long) J.dbl(o, "sales");
            p.recommend = J.bool(o, "recommend");
            p.onSale = !o.has("onSale") || o.get("onSale").getAsBoolean();
            p.limitOnce = J.bool(o, "limitOnce");
            p.images = Math.max(1, (int) J.dbl(o, "images"));
            for (JsonElement k : o.getAsJsonArray("skus")) {
                JsonObject ko = k.getAsJsonObject();
                Sku sku = new Sku();
                sku.id = J.str(ko, "id");
                sku.name = J.str(ko, "name");
                sku.price = J.dbl(ko, "price");
                sku.marketPrice = J.dbl(ko, "marketPrice");
                sku.stock = (long) J.dbl(ko, "stock");
                p.skus.add(sku);
                s.skus.put(sku.id, sku);
                s.skuProduct.put(sku.id, p.id);
            }
            s.products.put(p.id, p);
        }
        for (JsonElement e : s.data.getAsJsonArray("addresses")) {
            JsonObject o = e.getAsJsonObject();
            Address a = new Address();
            a.id = "A" + s.seq();
            a.userId = J.str(o, "user");
            a.receiver = J.str(o, "receiver");
            a.mobile = J.str(o, "mobile");
            a.receiverTel = a.mobile;
            a.province = J.str(o, "province");
            a.city = J.str(o, "city");
            a.county = J.str(o, "county");
            a.address = J.str(o, "address");
            a.zipCode = J.str(o, "zipCode");
            a.isDefault = J.bool(o, "isDefault");
            a.createTime = now;
            s.addresses.add(a);
        }
        JsonObject up = s.data.getAsJsonObject("update");
        s.updateVersion = J.str(up, "Version");
        s.updateRemark = J.str(up, "UpdateRemark");
        s.updateUrl = J.str(up, "DownLoadUrl");
        s.updateIsMust = J.bool(up, "IsMust");
        return s;
    }

    public long seq() {
        return nextSeq++;
    }

    public JsonObject company() {
        return data.getAsJsonObject("company");
    }

    public JsonArray list(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    /** finds a user by account name or phone */
    public User userByAccount(String accountOrPhone) {
        if (accountOrPhone == null || accountOrPhone.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (accountOrPhone.equals(u.account) || accountOrPhone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public List<CartLine> cartOf(String userId) {
        List<CartLine> r = new ArrayList<>();
        for (CartLine c : cart) {
            if (c.userId.equals(userId)) {
                r.add(c);
            }
        }
        return r;
    }

    public List<Address> addressesOf(String userId) {
        List<Address> r = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId.equals(userId)) {
                r.add(a);
            }
        }
        return r;
    }

    public List<Ledger> ledgerOf(String userId) {
        List<Ledger> r = new ArrayList<>();
        for (Ledger l : ledger) {
            if (l.userId.equals(userId)) {
                r.add(l);
            }
        }
        return r;
    }

    /** writes one points movement and returns it; the balance must already be changed */
    public Ledger log(User u, String type, double receive, double pay, String remark, String orderCode, String refundId) {
        Ledger l = new Ledger();
        l.id = "L" + seq();
        l.userId = u.id;
        l.type = type;
        l.receive = receive;
        l.pay = pay;
        l.remaining = u.points;
        l.remark = remark;
        l.orderCode = orderCode;
        l.refundId = refundId;
        l.time = System.currentTimeMillis();
        ledger.add(l);
        return l;
    }
}
