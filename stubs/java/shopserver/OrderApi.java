/*
 * Stand-in for the app's shop server (a small working replacement for tests and local runs):
 * cart, checkout, orders and their states, points payment, addresses and refunds.
 * Order states: 待付款 -> (OrderPay) 待发货 -> (shipOrder, the shop's side) 已发货 -> (ConfirmGoods) 已完成;
 * CancelOrder on 待付款 -> 已关闭. Payment is by points; when the shop has an online channel open
 * (payOpen) and the points fall short, the rest is due online: OrderPay then hands the order to
 * the channel (OrderID and a booking number) and takes nothing until the channel reports it paid,
 * which no channel here does.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Req;
import shopserver.ShopState.Address;
import shopserver.ShopState.CartLine;
import shopserver.ShopState.Order;
import shopserver.ShopState.OrderLine;
import shopserver.ShopState.Product;
import shopserver.ShopState.Refund;
import shopserver.ShopState.Sku;
import shopserver.ShopState.User;

class OrderApi {
    static final String ECOUPON = "电子券商品";
    private final ShopServer srv;
    private final SecureRandom rnd = new SecureRandom();

    OrderApi(ShopServer srv) {
        this.srv = srv;
        srv.route("/FunctionRestService/Add/Product/InsertShoppingCart", this::addToCart);
        srv.route("/FunctionRestService/Query/Product/GetProductCountOfShoppingCart", r -> st().cartOf(r.user().id).size());
        srv.route("/FunctionRestService/Query/Product/GetProductSetOfShoppingCart", this::cart);
        srv.route("/FunctionRestService/Update/Product/UpdateShoppingCart", this::updateCart);
        srv.route("/FunctionRestService/Query/Product/CheckStock", this::checkStock);
        srv.route("/OrdersRestService/Query/Orders/ShoppingCartsCheckOut", this::checkout);
        srv.route("/OrdersRestService/Create/Orders/CheckOutOrderNoSplit", this::createOrder);
        srv.route("/OrdersRestService/Query/Orders/Pay", this::payInfo);
        srv.route("/FunctionRestService/Query/Company/GetCustomAttrs", r -> payOpen());
        srv.route("/OrdersRestService/Update/Orders/OrderPay", this::pay);
        srv.route("/OrdersRestService/Query/Orders/GetUserOrders", this::orders);
        srv.route("/OrdersRestService/Query/Orders/GetOrder", r -> orderJson(order(r)));
        srv.route("/OrdersRestService/Update/Orders/CancelOrder", this::cancel);
        srv.route("/OrdersRestService/Update/Orders/ConfirmGoods", this::confirm);
        srv.route("/RefundsRestService/Create/Refunds/ApplyRefund", this::applyRefund);
        srv.route("/RefundsRestService/Query/Refunds/GetUserRefunds", this::refunds);
        srv.route("/RefundsRestService/Update/Refunds/UpdateExpressInfo", this::refundExpress);
        srv.route("/FunctionRestService/Query/User/GetUserAddressSet", r -> addressList(r.user()));
        srv.route("/FunctionRestService/Query/User/GetUserDefaultAddress", this::defaultAddress);
        srv.route("/FunctionRestService/Create/User/CreateUserAddress", this::createAddress);
        srv.route("/FunctionRestService/Update/CompanyUsers/UpdateUserAddress", this::updateAddress);
        srv.route("/FunctionRestService/Update/User/SetUserDefaultAddress", this::setDefaultAddress);
        srv.route("/FunctionRestService/Delete/User/DeleteUserAddress", this::deleteAddress);
    }

    private ShopState st() {
        return srv.st();
    }

    private String image(long productId) {
        return srv.abs("/img/p" + productId + "-1.png");
    }

    // ------------------------------------------------------------ cart

    private static String lineState(Product p, Sku s, int count) {
        if (!p.onSale) {
            return "已下架";
        }
        if (s.stock <= 0) {
            return "无货";
        }
        return count > s.stock ? "库存不足" : "正常";
    }

    private Map<String, Object> cartLine(CartLine c) {
        Product p = st().products.get(c.productId);
        Sku s = st().skus.get(c.skuId);
        return J.m("ShoppingCartID", c.id, "UserID", c.userId, "ProductsID", String.valueOf(p.id), "ProductsName", p.name,
                "ProductNo", p.no, "ProductsSKUID", s.id, "ProductsSKUName", s.name, "SKURemark", s.name,
                "RepresentImgUrl", image(p.id), "PointsPrice", s.price, "CreatePrice", s.price, "CreateCost", s.price,
                "SumPrice", J.round2(s.price * c.count), "ProductsNumber", c.count, "Stock", (int) Math.min(Integer.MAX_VALUE, s.stock),
                "State", lineState(p, s, c.count), "IsDelete", "否", "CreateTime", c.createTime, "ProductType", p.type,
                "SalesPromotionTag", p.limitOnce ? J.m("ID", "LB1", "TagFlag", "LimitBuyOnce", "Name", "限购", "Remark", "每人限购一件", "IsBuyed", true) : null);
    }

    private List<Object> cartLines(User u) {
        List<Object> r = new ArrayList<>();
        List<CartLine> lines = st().cartOf(u.id);
        for (int i = lines.size() - 1; i >= 0; i--) {
            r.add(cartLine(lines.get(i)));
        }
        return r;
    }

    private CartLine line(User u, String id) {
        for (CartLine c : st().cartOf(u.id)) {
            if (c.id.equals(id.trim())) {
                return c;
            }
        }
        throw J.notFound("购物车中没有该商品");
    }

    private static void checkCount(Product p, Sku s, int count) {
        if (count < 1) {
            throw J.bad("购买数量至少为1");
        }
        if (p.limitOnce && count > 1) {
            throw J.bad("该商品每人限购一件");
        }
        if (count > s.stock) {
            throw J.bad(s.stock <= 0 ? "商品已售完" : "库存不足，最多可购买" + s.stock + "件");
        }
    }

    /** InsertShoppingCart: skuid, count; the same SKU merges into its line; replies the number of lines */
    private Object addToCart(Req r) {
        User u = r.user();
        Sku s = st().skus.get(r.need("skuid", "请选择商品规格").trim());
        if (s == null) {
            throw J.notFound("商品规格不存在");
        }
        Product p = st().products.get(st().skuProduct.get(s.id));
        if (!p.onSale) {
            throw J.bad("商品已下架");
        }
        int count = J.parseInt(r.str("count"), 1);
        CartLine existing = null;
        for (CartLine c : st().cartOf(u.id)) {
            if (c.skuId.equals(s.id)) {
                existing = c;
            }
        }
        if (p.limitOnce && srv.mallApi.bought(u, p.id)) {
            throw J.bad("该商品每人限购一件，您已经购买或加入购物车了");
        }
        checkCount(p, s, count + (existing == null ? 0 : existing.count));
        if (existing != null) {
            existing.count += count;
        } else {
            CartLine c = new CartLine();
            c.id = "SC" + st().seq();
            c.userId = u.id;
            c.skuId = s.id;
            c.productId = p.id;
            c.count = count;
            c.createTime = System.currentTimeMillis();
            st().cart.add(c);
        }
        return st().cartOf(u.id).size();
    }

    private Object cart(Req r) {
        User u = r.user();
        JsonObject q = r.first("searchfactor");
        List<Object> all = cartLines(u);
        int bad = 0;
        for (Object o : all) {
            bad += "正常".equals(((Map<?, ?>) o).get("State")) ? 0 : 1;
        }
        return J.m("Summary", bad == 0 ? "" : "有" + bad + "件商品库存不足或已下架，暂时不能结算", "Title", "购物车",
                "TSet", J.slice(all, J.page(J.str(q, "pageindex"), J.str(q, "pagesize"), 30)));
    }

    /** UpdateShoppingCart: [{shoppingcartid, count, isdelete}]; replies the whole cart as an array */
    private Object updateCart(Req r) {
        User u = r.user();
        List<Object[]> changes = new ArrayList<>();
        for (JsonElement e : r.arr("updatingProductSetOfShoppingCart")) {
            JsonObject o = e.getAsJsonObject();
            CartLine c = line(u, J.str(o, "shoppingcartid"));
            boolean delete = J.bool(o, "isdelete");
            int count = delete ? 0 : J.parseInt(J.str(o, "count"), c.count);
            // the cart page sends every line when editing ends: only changed counts are checked
            if (!delete && count != c.count) {
                checkCount(st().products.get(c.productId), st().skus.get(c.skuId), count);
            }
            changes.add(new Object[] {c, delete, count});
        }
        for (Object[] ch : changes) {
            CartLine c = (CartLine) ch[0];
            if ((Boolean) ch[1]) {
                st().cart.remove(c);
            } else {
                c.count = (Integer) ch[2];
            }
        }
        return cartLines(u);
    }

    /** CheckStock: the selected lines; any that cannot be bought refuses with a Desc naming them */
    private Object checkStock(Req r) {
        User u = r.user();
        List<String> problems = new ArrayList<>();
        int n = 0;
        for (JsonElement e : r.arr("checkingProductSetOfShoppingCart")) {
            JsonObject o = e.getAsJsonObject();
            if (J.bool(o, "isdelete")) {
                continue;
            }
            n++;
            CartLine c = line(u, J.str(o, "shoppingcartid"));
            Product p = st().products.get(c.productId);
            String state = lineState(p, st().skus.get(c.skuId), c.count);
            if (!state.equals("正常")) {
                problems.add("「" + p.name + "」" + state);
            }
        }
        if (n == 0) {
            throw J.bad("请选择要结算的商品");
        }
        if (!problems.isEmpty()) {
            throw J.bad(String.join("，", problems));
        }
        return new ArrayList<>();
    }

    /** the user's lines named in "id1,id2", all buyable */
    private List<CartLine> selected(User u, String ids) {
        List<CartLine> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                CartLine c = line(u, id);
                Product p = st().products.get(c.productId);
                String state = lineState(p, st().skus.get(c.skuId), c.count);
                if (!state.equals("正常")) {
                    throw J.bad("「" + p.name + "」" + state);
                }
                lines.add(c);
            }
        }
        if (lines.isEmpty()) {
            throw J.bad("请选择要结算的商品");
        }
        return lines;
    }

    /** {goods points, freight}: freight is due on physical goods below the free-shipping amount */
    private double[] totals(List<CartLine> lines) {
        double sum = 0;
        double physical = 0;
        for (CartLine c : lines) {
            double v = st().skus.get(c.skuId).price * c.count;
            sum += v;
            if (!ECOUPON.equals(st().products.get(c.productId).type)) {
                physical += v;
            }
        }
        JsonObject f = st().data.getAsJsonObject("freight");
        boolean hasGoods = false;
        for (CartLine c : lines) {
            hasGoods |= !ECOUPON.equals(st().products.get(c.productId).type);
        }
        double rate = hasGoods && f != null && physical < J.dbl(f, "freeFrom") ? J.dbl(f, "rate") : 0;
        return new double[] {J.round2(sum), rate};
    }

    private Object checkout(Req r) {
        User u = r.user();
        List<CartLine> lines = selected(u, r.need("shoppingCartIDs", "请选择要结算的商品"));
        List<Object> info = new ArrayList<>();
        boolean goods = false;
        boolean pe = false;
        int count = 0;
        for (CartLine c : lines) {
            Map<String, Object> m = cartLine(c);
            m.put("ProductsID", (int) c.productId);
            m.put("Telephone", u.phone);
            info.add(m);
            boolean e = ECOUPON.equals(st().products.get(c.productId).type);
            pe |= e;
            goods |= !e;
            count += c.count;
        }
        double[] t = totals(lines);
        return J.m("UserID", u.id, "Telephone", u.phone, "ProductPoints", t[0], "ShoppingRates", t[1],
                "TotalPoints", J.round2(t[0] + t[1]), "ProductCount", count, "HaveGoods", goods, "HavePE", pe, "ProductsInfo", info);
    }

    /** CheckOutOrderNoSplit: dataset=[{addressID, buyerRemark, receiveMobile, payStyle ("" online | 货到付款), shoppingCartIDs}] */
    private Object createOrder(Req r) {
        User u = r.user();
        JsonObject d = r.first("dataset");
        List<CartLine> lines = selected(u, J.str(d, "shoppingCartIDs"));
        boolean goods = false;
        boolean pe = false;
        for (CartLine c : lines) {
            boolean e = ECOUPON.equals(st().products.get(c.productId).type);
            pe |= e;
            goods |= !e;
        }
        boolean cod = J.str(d, "payStyle").trim().equals("货到付款");
        if (cod && !J.bool(st().company(), "IsUseCashOnDelivery")) {
            throw J.bad("暂不支持货到付款");
        }
        if (cod && pe) {
            throw J.bad("电子券商品不支持货到付款");
        }
        Address a = null;
        if (!J.str(d, "addressID").trim().isEmpty()) {
            a = address(u, J.str(d, "addressID"));
        } else if (goods) {
            throw J.bad("请选择收货地址");
        }
        double[] t = totals(lines);
        long now = System.currentTimeMillis();
        Order o = new Order();
        o.id = st().nextOrderId++;
        o.code = "DD" + J.day(now).replace("-", "") + o.id;
        o.userId = u.id;
        o.state = cod ? "待发货" : "待付款";
        o.payStyle = cod ? "货到付款" : "在线支付";
        o.productType = goods ? "实物商品" : ECOUPON;
        o.receiveMobile = J.str(d, "receiveMobile").trim().isEmpty() ? u.phone : J.str(d, "receiveMobile").trim();
        o.buyerRemark = J.str(d, "buyerRemark");
        o.shoppingRates = t[1];
        o.totalPay = J.round2(t[0] + t[1]);
        o.createTime = now;
        if (a != null) {
            o.receiver = a.receiver;
            o.mobile = a.mobile;
            o.province = a.province;
            o.city = a.city;
            o.county = a.county;
            o.address = a.address;
            o.zipCode = a.zipCode;
        }
        for (CartLine c : lines) {
            Product p = st().products.get(c.productId);
            Sku s = st().skus.get(c.skuId);
            s.stock -= c.count;
            p.sales += c.count;
            OrderLine l = new OrderLine();
            l.id = st().nextLineId++;
            l.productId = p.id;
            l.skuId = s.id;
            l.skuName = s.name;
            l.productName = p.name;
            l.productNo = p.no;
            l.productType = p.type;
            l.img = image(p.id);
            l.number = c.count;
            l.price = s.price;
            l.state = o.state;
            o.lines.add(l);
        }
        st().cart.removeAll(lines);
        st().orders.put(o.id, o);
        ShopServer.say("order " + o.id + " created for " + u.account + ": " + o.totalPay + " points, " + o.state);
        return String.valueOf(o.id);
    }

    private Order order(Req r) {
        User u = r.user();
        Order o;
        try {
            o = st().orders.get(Long.parseLong(r.need("orderId", "缺少订单号").trim()));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || !o.userId.equals(u.id)) {
            throw J.notFound("订单不存在");
        }
        return o;
    }

    /** what the user's points leave of an unpaid order, due online when a channel is open */
    private double onlineShare(User u, Order o) {
        JsonObject p = st().data.getAsJsonObject("payOpen");
        boolean open = J.bool(p, "IsOpenYinLian") || J.bool(p, "IsOpenAliPay") || J.bool(p, "IsOpenWxPay");
        double unpaid = o.state.equals("待付款") ? J.round2(o.totalPay - o.pointsPay) : 0;
        return open && u.points < unpaid ? J.round2(unpaid - Math.max(0, u.points)) : 0;
    }

    private Object payInfo(Req r) {
        User u = r.user();
        Order o = order(r);
        double online = onlineShare(u, o);
        double unpaid = o.state.equals("待付款") ? J.round2(o.totalPay - o.pointsPay - online) : 0;
        Map<String, Object> orders = J.m("ID", o.id, "OrderCode", o.code, "UserID", o.userId, "OrderState", o.state,
                "PayStyle", o.payStyle, "ProductType", o.productType, "TotalPay", o.totalPay, "ShoppingRates", o.shoppingRates,
                "PointsPay", Math.round(o.pointsPay), "OnlinePay", Math.round(o.onlinePay), "FreezingPoints", 0.0,
                "CreateTime", o.createTime, "PaymentTime", o.paymentTime, "ReceiveMobile", o.receiveMobile);
        return J.m("Orders", orders, "TotalPay", o.totalPay, "UserPoint", u.points, "OnlinePay", online, "PointPayAlready", o.pointsPay,
                "DesignatedPointPayAlready", 0.0, "UnPayPoint", unpaid, "DesignatedPoint", 0.0, "FreezingPoints", 0.0, "OnlineSwitch", false);
    }

    private Object payOpen() {
        JsonObject p = st().data.getAsJsonObject("payOpen");
        return J.m("IsOpenYinLian", J.bool(p, "IsOpenYinLian"), "IsOpenAliPay", J.bool(p, "IsOpenAliPay"), "IsOpenWxPay", J.bool(p, "IsOpenWxPay"));
    }

    /** OrderPay: points only; checks the pay password, takes the points, logs 消费 and replies OrderID 0 (= paid) */
    private Object pay(Req r) {
        User u = r.user();
        Order o = order(r);
        if (!o.state.equals("待付款")) {
            throw J.bad("订单当前状态不能支付：" + o.state);
        }
        double online = onlineShare(u, o);
        if (online > 0 && !r.str("paystyle").trim().isEmpty()) {
            if (u.points > 0 && !u.payPassword.equals(r.str("payPassword"))) {
                throw J.bad("支付密码错误");
            }
            return J.m("OrderID", o.id, "PayMoney", online, "OnlinePayStyle", r.str("paystyle").trim(), "IsPaySuccess", 0,
                    "PaymentTime", 0L, "Remark", "请完成在线支付", "SendBookingNum", "TN" + o.code + System.currentTimeMillis(),
                    "SerialNumber", o.code, "BackEndUrl", "");
        }
        if (u.payPassword.isEmpty()) {
            throw J.bad("请先设置支付密码");
        }
        if (!u.payPassword.equals(r.str("payPassword"))) {
            throw J.bad("支付密码错误");
        }
        double unpaid = J.round2(o.totalPay - o.pointsPay);
        if (u.points < unpaid) {
            throw J.bad("积分余额不足，需要" + unpaid + "，当前余额" + u.points);
        }
        long now = System.currentTimeMillis();
        u.points = J.round2(u.points - unpaid);
        o.pointsPay = J.round2(o.pointsPay + unpaid);
        o.paymentTime = now;
        st().log(u, "消费", 0, unpaid, "订单支付 " + o.code, String.valueOf(o.id), "");
        for (OrderLine l : o.lines) {
            if (ECOUPON.equals(l.productType)) {
                for (int i = 0; i < l.number; i++) {
                    l.codes.add(new String[] {digits(12), digits(6)});
                }
            }
        }
        // vouchers are delivered with their codes; physical goods wait for the shop's dispatch
        o.state = ECOUPON.equals(o.productType) ? "已发货" : "待发货";
        if (ECOUPON.equals(o.productType)) {
            o.deliveryTime = now;
        }
        for (OrderLine l : o.lines) {
            l.state = o.state;
        }
        ShopServer.say("order " + o.id + " paid with " + unpaid + " points by " + u.account);
        return J.m("OrderID", 0L, "PayMoney", 0.0, "OnlinePayStyle", "", "IsPaySuccess", 1, "PaymentTime", now,
                "Remark", "支付成功", "SendBookingNum", "", "SerialNumber", o.code);
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(rnd.nextInt(10));
        }
        return b.toString();
    }

    private Map<String, Object> lineJson(Order o, OrderLine l) {
        List<Object> pe = new ArrayList<>();
        for (String[] c : l.codes) {
            pe.add(J.m("PECode", c[0], "PEPassword", c[1], "OrderID", o.id, "OrdersProductsID", l.id, "ProductsID", l.productId,
                    "ProductsSKUID", l.skuId, "SaleState", "已售", "UseState", "未使用", "ReceiveMobile", o.receiveMobile, "SaleTime", o.paymentTime));
        }
        return J.m("ID", l.id, "OrdersProductsID", l.id, "ProductsID", l.productId, "ProductsSKUID", l.skuId, "ProductsSKUName", l.skuName,
                "SKURemark", l.skuName, "ProductsName", l.productName, "ProductNo", l.productNo, "ProductsNumber", (long) l.number,
                "ProductsPrice", l.price, "SubTotalPay", J.round2(l.price * l.number), "ProductsCost", l.price, "RepresentImgUrl", l.img,
                "OrderDetailState", l.state, "Remark", l.remark, "ProductType", l.productType, "PEletronics", pe, "CreateTime", o.createTime);
    }

    Map<String, Object> orderJson(Order o) {
        List<Object> lines = new ArrayList<>();
        List<Object> codes = new ArrayList<>();
        for (OrderLine l : o.lines) {
            Map<String, Object> lj = lineJson(o, l);
            lines.add(lj);
            codes.addAll((List<?>) lj.get("PEletronics"));
        }
        Map<String, Object> logistics = J.m("OrderID", o.id, "Receiver", o.receiver, "Mobile", o.mobile, "ReceiverTel", o.mobile,
                "Province", o.province, "City", o.city, "County", o.county, "Address", o.address, "ZipCode", o.zipCode,
                "ExpressName", o.expressName, "ExpressNo", o.expressNo, "BuyerRemark", o.buyerRemark, "DeliveryTime", o.deliveryTime,
                "CreateTime", o.createTime, "IsCompanyAddress", false);
        return J.m("ID", o.id, "OrderCode", o.code, "UserID", o.userId, "OrderState", o.state, "PayStyle", o.payStyle,
                "ProductType", o.productType, "TotalPay", o.totalPay, "ShoppingRates", o.shoppingRates, "PointsPay", o.pointsPay,
                "OnlinePay", o.onlinePay, "FreezingPoints", 0.0, "DesignatedPoint", 0L, "CreateTime", o.createTime,
                "PaymentTime", o.paymentTime, "DeliveryTime", o.deliveryTime, "ConfirmTime", o.confirmTime, "CloseTime", o.closeTime,
                "ReceiveMobile", o.receiveMobile, "Remark", o.buyerRemark, "OrderLogistics", logistics, "Products", lines, "PEletronics", codes);
    }

    /** GetUserOrders: pageIndex, pageSize, OrderState ("" = all), newest first */
    private Object orders(Req r) {
        User u = r.user();
        String state = r.str("OrderState").trim();
        List<Order> mine = new ArrayList<>();
        for (Order o : st().orders.values()) {
            if (o.userId.equals(u.id) && (state.isEmpty() || state.equals(o.state))) {
                mine.add(0, o);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Order o : J.slice(mine, J.page(r.str("pageIndex"), r.str("pageSize"), 10))) {
            out.add(orderJson(o));
        }
        return out;
    }

    private Object cancel(Req r) {
        Order o = order(r);
        if (!o.state.equals("待付款")) {
            throw J.bad("只有待付款的订单可以取消");
        }
        for (OrderLine l : o.lines) {
            st().skus.get(l.skuId).stock += l.number;
            st().products.get(l.productId).sales -= l.number;
            l.state = "已关闭";
        }
        o.state = "已关闭";
        o.closeTime = System.currentTimeMillis();
        return "订单已取消";
    }

    private Object confirm(Req r) {
        Order o = order(r);
        if (!o.state.equals("已发货")) {
            throw J.bad("订单未发货，不能确认收货");
        }
        o.state = "已完成";
        o.confirmTime = System.currentTimeMillis();
        for (OrderLine l : o.lines) {
            if (l.state.equals("已发货")) {
                l.state = "已完成";
            }
        }
        return "确认收货成功";
    }

    void ship(long orderId, String expressName, String expressNo) {
        Order o = st().orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (!o.state.equals("待发货")) {
            throw new IllegalStateException("order " + orderId + " is " + o.state);
        }
        o.state = "已发货";
        o.deliveryTime = System.currentTimeMillis();
        o.expressName = expressName;
        o.expressNo = expressNo;
        for (OrderLine l : o.lines) {
            if (l.state.equals("待发货")) {
                l.state = "已发货";
            }
        }
        ShopServer.say("order " + orderId + " shipped: " + expressName + " " + expressNo);
    }

    // ------------------------------------------------------------ refunds

    /** ApplyRefund: dataset=[{orderProductId, reason, imgIds}] on a line of a completed order */
    private Object applyRefund(Req r) {
        User u = r.user();
        JsonObject d = r.first("dataset");
        long lineId = J.parseInt(J.str(d, "orderProductId"), -1);
        for (Order o : st().orders.values()) {
            for (OrderLine l : o.lines) {
                if (l.id == lineId && o.userId.equals(u.id)) {
                    if (!o.state.equals("已完成")) {
                        throw J.bad("订单完成后才能申请退货");
                    }
                    if (ECOUPON.equals(l.productType)) {
                        throw J.bad("电子券商品不支持退货");
                    }
                    if (!l.state.equals("已完成")) {
                        throw J.bad("该商品已申请退货");
                    }
                    String reason = J.str(d, "reason").trim();
                    if (reason.isEmpty()) {
                        throw J.bad("请填写退货原因");
                    }
                    Refund f = new Refund();
                    f.id = st().nextRefundId++;
                    f.orderId = o.id;
                    f.lineId = l.id;
                    f.userId = u.id;
                    f.state = "待退货";
                    f.reason = reason;
                    f.images = J.str(d, "imgIds");
                    f.applyTime = System.currentTimeMillis();
                    f.points = J.round2(l.price * l.number);
                    st().refunds.put(f.id, f);
                    l.state = "退款申请中";
                    l.remark = "退货原因：" + reason;
                    return "退货退款申请成功";
                }
            }
        }
        throw J.notFound("订单商品不存在");
    }

    private Object refunds(Req r) {
        User u = r.user();
        String word = r.str("searchstr").trim();
        List<Refund> mine = new ArrayList<>();
        for (Refund f : st().refunds.values()) {
            Order o = st().orders.get(f.orderId);
            OrderLine l = lineOf(o, f.lineId);
            if (f.userId.equals(u.id) && (word.isEmpty() || l.productName.contains(word) || o.code.contains(word))) {
                mine.add(0, f);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Refund f : J.slice(mine, J.page(r.str("pageIndex"), r.str("pageSize"), 10))) {
            Order o = st().orders.get(f.orderId);
            OrderLine l = lineOf(o, f.lineId);
            out.add(J.m("RefundID", f.id, "OrderID", o.id, "OrdersCode", o.code, "OrdersProductsID", l.id, "ProductsID", l.productId,
                    "ProductNo", l.productNo, "UserID", f.userId, "State", f.state, "RefundsReason", f.reason, "RefundType", "退货退款",
                    "ExpressName", f.expressName, "ExpressNo", f.expressNo, "ApplyRefundTime", f.applyTime, "CreateTime", f.applyTime,
                    "RefundTime", f.refundTime, "RefundPointsPay", f.points, "RefundOnlinePay", 0.0, "Remark", f.images,
                    "OrderProducts", lineJson(o, l)));
        }
        return out;
    }

    private static OrderLine lineOf(Order o, long lineId) {
        for (OrderLine l : o.lines) {
            if (l.id == lineId) {
                return l;
            }
        }
        throw new IllegalStateException("refund without its order line");
    }

    private Object refundExpress(Req r) {
        User u = r.user();
        Refund f = st().refunds.get((long) J.parseInt(r.need("refundId", "缺少退货单号"), -1));
        if (f == null || !f.userId.equals(u.id)) {
            throw J.notFound("退货单不存在");
        }
        if (!f.state.equals("待退货") || !f.expressName.isEmpty()) {
            throw J.bad("该退货单不能再填写物流信息");
        }
        f.expressName = r.need("expressName", "请填写快递公司");
        f.expressNo = r.need("expressNo", "请填写快递单号");
        f.state = "待退款";
        lineOf(st().orders.get(f.orderId), f.lineId).state = "退款处理中";
        return "物流信息提交成功";
    }

    void completeRefund(long refundId) {
        Refund f = st().refunds.get(refundId);
        if (f == null) {
            throw new IllegalArgumentException("no refund " + refundId);
        }
        if (!f.state.equals("待退货") && !f.state.equals("待退款")) {
            throw new IllegalStateException("refund " + refundId + " is " + f.state);
        }
        Order o = st().orders.get(f.orderId);
        User u = st().users.get(f.userId);
        f.state = "已退款";
        f.refundTime = System.currentTimeMillis();
        u.points = J.round2(u.points + f.points);
        st().log(u, "退款", f.points, 0, "退货退款 " + o.code, String.valueOf(o.id), String.valueOf(f.id));
        lineOf(o, f.lineId).state = "退款完成";
        ShopServer.say("refund " + refundId + ": " + f.points + " points back to " + u.account);
    }

    // ------------------------------------------------------------ addresses

    private Map<String, Object> addressJson(Address a) {
        return J.m("AddressID", a.id, "UserID", a.userId, "Receiver", a.receiver, "Mobile", a.mobile, "ReceiverTel", a.receiverTel,
                "Province", a.province, "City", a.city, "County", a.county, "Address", a.address, "ZipCode", a.zipCode,
                "IsDefault", a.isDefault ? "是" : "否", "IsDelete", "否", "Remark", a.remark, "CreateTime", a.createTime);
    }

    private Object addressList(User u) {
        List<Object> out = new ArrayList<>();
        for (Address a : st().addressesOf(u.id)) {
            out.add(addressJson(a));
        }
        return out;
    }

    private Object defaultAddress(Req r) {
        for (Address a : st().addressesOf(r.user().id)) {
            if (a.isDefault) {
                return addressJson(a);
            }
        }
        return null;
    }

    private Address address(User u, String id) {
        for (Address a : st().addressesOf(u.id)) {
            if (a.id.equals(id.trim())) {
                return a;
            }
        }
        throw J.notFound("收货地址不存在");
    }

    private void makeDefault(User u, Address a) {
        for (Address x : st().addressesOf(u.id)) {
            x.isDefault = x == a;
        }
    }

    private static void fill(Address a, JsonObject d) {
        a.receiver = J.str(d, "receiver").trim();
        a.address = J.str(d, "address").trim();
        a.province = J.str(d, "province").trim();
        a.city = J.str(d, "city").trim();
        a.county = J.str(d, "county").trim();
        a.zipCode = J.str(d, "zipcode").trim();
        a.mobile = J.str(d, "mobile").trim();
        a.receiverTel = J.str(d, "receiverTel").trim().isEmpty() ? a.mobile : J.str(d, "receiverTel").trim();
        a.remark = J.str(d, "remark");
        if (a.receiver.isEmpty()) {
            throw J.bad("请填写收货人");
        }
        if (a.mobile.isEmpty()) {
            throw J.bad("请填写手机号码");
        }
        if (a.province.isEmpty() || a.address.isEmpty()) {
            throw J.bad("请填写完整的收货地址");
        }
    }

    /** CreateUserAddress: dataset=[{receiver,address,province,city,county,zipcode,receiverTel,mobile,remark,isDefault}] */
    private Object createAddress(Req r) {
        User u = r.user();
        JsonObject d = r.first("dataset");
        Address a = new Address();
        fill(a, d);
        a.id = "A" + st().seq();
        a.userId = u.id;
        a.createTime = System.currentTimeMillis();
        boolean hasDefault = false;
        for (Address x : st().addressesOf(u.id)) {
            hasDefault |= x.isDefault;
        }
        st().addresses.add(a);
        if (J.str(d, "isDefault").equals("是") || !hasDefault) {
            makeDefault(u, a);
        }
        return "新增收货地址成功";
    }

    private Object updateAddress(Req r) {
        User u = r.user();
        JsonObject d = r.first("dataset");
        Address a = address(u, J.str(d, "addressId"));
        Address copy = new Address();
        fill(copy, d);
        fill(a, d);
        if (J.str(d, "isDefault").equals("是")) {
            makeDefault(u, a);
        }
        return "修改收货地址成功";
    }

    private Object setDefaultAddress(Req r) {
        User u = r.user();
        makeDefault(u, address(u, r.need("addressId", "缺少地址ID")));
        return "设置默认地址成功";
    }

    private Object deleteAddress(Req r) {
        User u = r.user();
        Address a = address(u, r.need("addressId", "缺少地址ID"));
        st().addresses.remove(a);
        List<Address> rest = st().addressesOf(u.id);
        if (a.isDefault && !rest.isEmpty()) {
            makeDefault(u, rest.get(0));
        }
        return "删除收货地址成功";
    }
}
