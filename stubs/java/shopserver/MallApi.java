/*
 * Stand-in for the app's shop server (a small working replacement for tests and local runs):
 * the catalogue - menus, categories, product lists, search and filters, product details, hot and
 * special-price sets, ads, welfare (fuli) topics, regions and market cities.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import shopserver.ShopServer.Req;
import shopserver.ShopState.Product;
import shopserver.ShopState.Sku;
import shopserver.ShopState.User;

class MallApi {
    private final ShopServer srv;

    MallApi(ShopServer srv) {
        this.srv = srv;
        srv.route("/FunctionRestService/Query/GetMenuToApp", this::menus);
        srv.route("/FunctionRestService/Query/PointMall", this::pointMall);
        srv.route("/NonCheckRestService/Query/Product/GetCatalogSet", this::catalogSet);
        srv.route("/NonCheckRestService/Query/Product/GetFirstLevelCatalogSet", r -> firstLevel());
        srv.route("/NonCheckRestService/Query/Product/GetSecondLevelCatalogSet", this::secondLevel);
        srv.route("/NonCheckRestService/Query/Product/GetCustomCatalogSet", r -> customCatalogs());
        srv.route("/NonCheckRestService/Query/GetTopics", this::topics);
        srv.route("/NonCheckRestService/Query/GetTopicItems", this::topicItems);
        srv.route("/NonCheckRestService/Query/Product/GetProductSetByCatalogID", this::productsByCatalog);
        srv.route("/NonCheckRestService/Query/Product/SearchConditions", r -> searchConditions());
        srv.route("/FunctionRestService/Query/Product/GetHotProductSet", this::hotProducts);
        srv.route("/NonCheckRestService/Query/Product/GetSpecialPriceProductSet", this::specialPrice);
        srv.route("/NonCheckRestService/Query/GetAdvertisement", r -> ads());
        srv.route("/NonCheckRestService/Query/Product/ProductInfo", this::productInfo);
        srv.route("/FunctionRestService/Query/Product/ProductInfo", this::productInfo);
        srv.route("/NonCheckRestService/Query/Common/GetCitySet", r -> marketCities());
        srv.route("/NonCheckRestService/Query/Common/GetCityBusinessCirclesSet", this::businessCircles);
        srv.route("/FunctionRestService/Query/Common/GetProvinceSet", r -> regions(st().list("provinces"), "0"));
        srv.route("/FunctionRestService/Query/Common/GetCityOrCountySet", this::citiesOrCounties);
    }

    private ShopState st() {
        return srv.st();
    }

    // ------------------------------------------------------------ products

    static Sku defaultSku(Product p) {
        for (Sku s : p.skus) {
            if (s.stock > 0) {
                return s;
            }
        }
        return p.skus.get(0);
    }

    static double discount(Sku s) {
        return s.marketPrice > 0 ? Math.round(s.price / s.marketPrice * 100) / 10.0 : 10.0;
    }

    String image(Product p, int n) {
        return srv.abs("/img/p" + p.id + "-" + n + ".png");
    }

    /** one row of a product list (ProductSet) */
    Map<String, Object> productSet(Product p, int row) {
        Sku s = defaultSku(p);
        return J.m("ID", String.valueOf(p.id), "ProductID", p.id, "Name", p.name, "ProductName", p.name,
                "ImgURL", image(p, 1), "RepresentImgUrl", image(p, 1), "ADDescription", p.adDesc, "ProductAdDescripion", p.adDesc,
                "PointsPrice", s.price, "PointPrice", s.price, "MarketPrice", s.marketPrice, "Discount", discount(s),
                "DefaultSKUID", s.id, "ProductNo", p.no, "No", p.no, "SalesVolumn", p.sales, "IsSysRecommend", p.recommend,
                "Type", p.type, "RowNumber", (long) row);
    }

    private List<Object> rows(List<Product> list, int firstRow) {
        List<Object> r = new ArrayList<>();
        for (Product p : list) {
            r.add(productSet(p, ++firstRow));
        }
        return r;
    }

    private List<Product> onSale() {
        List<Product> r = new ArrayList<>();
        for (Product p : st().products.values()) {
            if (p.onSale) {
                r.add(p);
            }
        }
        return r;
    }

    private List<Product> byIds(JsonArray ids) {
        List<Product> r = new ArrayList<>();
        for (JsonElement e : ids) {
            Product p = st().products.get(e.getAsLong());
            if (p != null && p.onSale) {
                r.add(p);
            }
        }
        return r;
    }

    private JsonObject ad(String adId) {
        for (JsonElement e : st().list("ads")) {
            if (J.str(e.getAsJsonObject(), "ADID").equals(adId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** category ids covered by an id: a level-1 category covers its children */
    private Set<String> categoryIds(String id) {
        Set<String> r = new HashSet<>();
        for (JsonElement e : st().list("categories")) {
            JsonObject c = e.getAsJsonObject();
            boolean top = J.str(c, "ID").equals(id);
            if (top) {
                r.add(id);
            }
            for (JsonElement ch : c.getAsJsonArray("Children")) {
                String cid = J.str(ch.getAsJsonObject(), "ID");
                if (top || cid.equals(id)) {
                    r.add(cid);
                }
            }
        }
        return r;
    }

    /** products behind an id: a product section, a category (with its children) or an ad */
    private List<Product> productsOf(String id) {
        JsonObject sections = st().data.getAsJsonObject("sections");
        if (sections != null && sections.has(id)) {
            return byIds(sections.getAsJsonArray(id));
        }
        Set<String> cats = categoryIds(id);
        if (!cats.isEmpty()) {
            List<Product> r = new ArrayList<>();
            for (Product p : onSale()) {
                if (cats.contains(p.category)) {
                    r.add(p);
                }
            }
            r.sort(Comparator.comparing((Product p) -> !p.recommend).thenComparing(p -> -p.sales));
            return r;
        }
        JsonObject ad = ad(id);
        return ad == null ? new ArrayList<>() : byIds(ad.getAsJsonArray("products"));
    }

    private int countIn(String categoryId) {
        return productsOf(categoryId).size();
    }

    private Object pointMall(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : r.arr("subfuntionset")) {
            JsonObject q = e.getAsJsonObject();
            String id = J.str(q, "id");
            int[] page = J.page(J.str(q, "pageindex"), J.str(q, "pagesize"), 6);
            out.add(J.m("ID", id, "ProductSet", rows(J.slice(productsOf(id), page), (page[0] - 1) * page[1])));
        }
        return out;
    }

    /** GetProductSetByCatalogID: searchfactor=[{id,pageindex,pagesize,type,searchcontent,brandid,vendorid,beginprice,endprice}] */
    private Object productsByCatalog(Req r) {
        JsonObject q = r.first("searchfactor");
        String id = J.str(q, "id").trim();
        String type = J.str(q, "type").trim();
        List<Product> list;
        if (type.equalsIgnoreCase("Advertisement")) {
            JsonObject ad = ad(id);
            if (ad == null) {
                throw J.notFound("广告不存在");
            }
            list = byIds(ad.getAsJsonArray("products"));
        } else {
            list = id.isEmpty() ? onSale() : productsOf(id);
        }
        String word = J.str(q, "searchcontent").trim().toLowerCase(Locale.ROOT);
        String brand = J.str(q, "brandid").trim();
        String vendor = J.str(q, "vendorid").trim();
        String begin = J.str(q, "beginprice").trim();
        String end = J.str(q, "endprice").trim();
        List<Product> hits = new ArrayList<>();
        for (Product p : list) {
            double price = defaultSku(p).price;
            if (!word.isEmpty() && !(p.name + " " + p.adDesc + " " + p.no).toLowerCase(Locale.ROOT).contains(word)) {
                continue;
            }
            if ((!brand.isEmpty() && !brand.equals(p.brand)) || (!vendor.isEmpty() && !vendor.equals(p.vendor))) {
                continue;
            }
            if ((!begin.isEmpty() && price < J.dbl(q, "beginprice")) || (!end.isEmpty() && price > J.dbl(q, "endprice"))) {
                continue;
            }
            hits.add(p);
        }
        if (type.equals("salesvolumn")) {
            hits.sort(Comparator.comparing((Product p) -> -p.sales));
        } else if (type.equals("pointprice")) {
            hits.sort(Comparator.comparing((Product p) -> defaultSku(p).price));
        } else if (type.equals("recommend")) {
            hits.sort(Comparator.comparing((Product p) -> !p.recommend).thenComparing(p -> -p.sales));
        }
        int[] page = J.page(J.str(q, "pageindex"), J.str(q, "pagesize"), 10);
        return rows(J.slice(hits, page), (page[0] - 1) * page[1]);
    }

    private Object hotProducts(Req r) {
        List<Product> list = onSale();
        list.sort(Comparator.comparing((Product p) -> -p.sales));
        int count = J.parseInt(r.str("count"), 10);
        return J.m("ProductSet", rows(list.subList(0, Math.min(Math.max(count, 0), list.size())), 0));
    }

    private Object specialPrice(Req r) {
        List<Product> list = new ArrayList<>();
        for (Product p : onSale()) {
            Sku s = defaultSku(p);
            if (s.price < s.marketPrice) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((Product p) -> discount(defaultSku(p))));
        int count = J.parseInt(r.str("count"), 10);
        List<Object> rows = rows(list.subList(0, Math.min(Math.max(count, 0), list.size())), 0);
        return J.m("Summary", "共" + rows.size() + "件特惠商品", "Title", "特惠专区", "TSet", rows);
    }

    private Object searchConditions() {
        List<Object> prices = new ArrayList<>();
        prices.add(J.m("Key", "", "Value", "全部"));
        for (JsonElement e : st().list("priceRanges")) {
            prices.add(J.m("Key", e.getAsString(), "Value", e.getAsString()));
        }
        return List.of(J.m("Name", "积分价", "Key", "pointprice", "items", prices),
                J.m("Name", "品牌", "Key", "brandid", "items", idNameItems(st().list("brands"))),
                J.m("Name", "供应商", "Key", "vendorid", "items", idNameItems(st().list("vendors"))));
    }

    private static List<Object> idNameItems(JsonArray list) {
        List<Object> r = new ArrayList<>();
        r.add(J.m("Key", "", "Value", "全部"));
        for (JsonElement e : list) {
            r.add(J.m("Key", J.str(e.getAsJsonObject(), "ID"), "Value", J.str(e.getAsJsonObject(), "Name")));
        }
        return r;
    }

    private Object ads() {
        Map<Long, List<Object>> groups = new LinkedHashMap<>();
        for (JsonElement e : st().list("ads")) {
            JsonObject a = e.getAsJsonObject();
            groups.computeIfAbsent((long) J.dbl(a, "Key"), k -> new ArrayList<>()).add(J.m("ADID", J.str(a, "ADID"),
                    "ADName", J.str(a, "ADName"), "ADImageURL", srv.abs(J.str(a, "ADImageURL")), "ADDescription", J.str(a, "ADDescription"),
                    "ADCategoryID", (long) J.dbl(a, "ADCategoryID"), "ProductFlag", (long) J.dbl(a, "ProductFlag"),
                    "Sort", (long) J.dbl(a, "Sort"), "OnOff", true, "ProductsCount", (long) a.getAsJsonArray("products").size(),
                    "CompanyID", J.str(st().company(), "ID")));
        }
        List<Object> r = new ArrayList<>();
        groups.forEach((k, v) -> r.add(J.m("Key", k, "Value", v)));
        return r;
    }

    /** has this user the product in the cart or in an order that is not closed? */
    boolean bought(User u, long productId) {
        if (u == null) {
            return false;
        }
        for (ShopState.CartLine c : st().cartOf(u.id)) {
            if (c.productId == productId) {
                return true;
            }
        }
        for (ShopState.Order o : st().orders.values()) {
            if (o.userId.equals(u.id) && !o.state.equals("已关闭")) {
                for (ShopState.OrderLine l : o.lines) {
                    if (l.productId == productId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private Object productInfo(Req r) {
        Product p;
        try {
            p = st().products.get(Long.parseLong(r.need("id", "缺少商品ID").trim()));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null || !p.onSale) {
            throw J.notFound("商品不存在或已下架");
        }
        List<Object> files = new ArrayList<>();
        for (int i = 1; i <= p.images; i++) {
            files.add(J.m("Id", p.id + "-" + i, "Name", p.name + i, "Path", image(p, i), "FullPath", image(p, i), "Suffix", ".png", "State", "启用"));
        }
        List<Object> skus = new ArrayList<>();
        long stock = 0;
        double min = Double.MAX_VALUE;
        double max = 0;
        for (Sku s : p.skus) {
            stock += s.stock;
            min = Math.min(min, s.price);
            max = Math.max(max, s.price);
            skus.add(J.m("ID", s.id, "Name", s.name, "PointsPrice", s.price, "MarketPrice", s.marketPrice, "Discount", discount(s),
                    "Stock", s.stock, "ProductsID", p.id, "IsDelete", "否",
                    "SpecificationValSetOfSku", List.of(J.m("ID", s.id + "-spec", "Name", "规格", "Value", s.name, "ProductsID", p.id, "Sort", 1L))));
        }
        JsonObject brand = find(st().list("brands"), p.brand);
        JsonObject vendor = find(st().list("vendors"), p.vendor);
        Map<String, Object> info = J.m("ID", p.id, "Name", p.name, "ProductNo", p.no, "ProductType", p.type, "ADDesc", p.adDesc,
                "Details", p.details, "FreightSummary", p.freight, "RepresentImgUrl", image(p, 1), "FileSetOfProduct", files,
                "ProductsExtendSet", p.spec.isEmpty() ? List.of() : List.of(J.m("ID", p.id + "-ext", "Name", "规格参数", "Content", p.spec, "ProductsID", p.id, "Type", "规格")),
                "ProductsSKUSet", skus, "Stock", stock, "SellCount", p.sales, "State", "上架", "IsAllowRefunds", "是",
                "IsSysRecommend", p.recommend ? "是" : "否", "DefaultCategoryID", p.category, "BrandsID", p.brand, "VendorsID", p.vendor,
                "MinPointPrice", (long) Math.floor(min), "MaxPointPrice", (long) Math.ceil(max),
                "BrandInfo", brand == null ? null : J.m("ID", p.brand, "Name", J.str(brand, "Name"), "LogoUrl", srv.abs("/img/brand-" + p.brand + ".png"),
                        "WebUrl", J.str(brand, "WebUrl"), "Description", J.str(brand, "Description"), "State", "启用"),
                "VendorInfo", vendor == null ? null : J.m("ID", p.vendor, "Name", J.str(vendor, "Name"), "State", "启用"));
        if (p.limitOnce) {
            info.put("SalesPromotionTagID", "LB1");
            info.put("SalesPromotionTag", J.m("ID", "LB1", "TagFlag", "LimitBuyOnce", "Name", "限购", "Remark", "每人限购一件",
                    "IsBuyed", bought(r.user, p.id), "TagImgUrl", ""));
        }
        return info;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (J.str(e.getAsJsonObject(), "ID").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ------------------------------------------------------------ menus and categories

    private Object menus(Req r) {
        String appType = r.str("appType");
        List<Object> out = new ArrayList<>();
        for (JsonElement e : st().list("menus")) {
            JsonObject m = e.getAsJsonObject();
            String at = J.str(m, "AppType").isEmpty() ? "android" : J.str(m, "AppType");
            if (!appType.isEmpty() && !appType.equalsIgnoreCase(at)) {
                continue;
            }
            out.add(J.m("MenuID", J.str(m, "MenuID"), "MenuName", J.str(m, "MenuName"), "MenuKey", J.str(m, "MenuKey"),
                    "IconUrl", srv.abs(J.str(m, "IconUrl")), "Activity", J.str(m, "Activity"), "Package", J.str(m, "Package"),
                    "Parameters", J.str(m, "Parameters"), "AppType", at, "CompanyId", J.str(st().company(), "ID"),
                    "OnOff", true, "ShowInHead", false, "Sort", (long) J.dbl(m, "Sort")));
        }
        return out;
    }

    /** a category read three ways: CategoryBean/MallClassifyBean (ID, Name, CategoryImg) and ClassifyBean (Parameters, MenuName, IconUrl) */
    private Map<String, Object> category(JsonObject c, int level, String parent, int sort, boolean withChildren) {
        String id = J.str(c, "ID");
        String img = srv.abs("/img/cat-" + id + ".png");
        Map<String, Object> m = J.m("ID", id, "Name", J.str(c, "Name"), "CategoryImg", img, "CateLevel", level, "ParentID", parent,
                "ProductsCount", countIn(id), "Sort", sort, "State", "启用", "Description", "",
                "Parameters", id, "MenuName", J.str(c, "Name"), "MenuID", id, "IconUrl", img, "Activity", "", "Package", "",
                "OnOff", true, "ShowInHead", false);
        if (withChildren) {
            List<Object> children = new ArrayList<>();
            int i = 0;
            JsonArray ch = c.has("Children") ? c.getAsJsonArray("Children") : new JsonArray();
            for (JsonElement e : ch) {
                Map<String, Object> child = category(e.getAsJsonObject(), level + 1, id, ++i, false);
                child.put("Children", List.of());
                children.add(child);
            }
            m.put("Children", children);
        }
        return m;
    }

    private Object catalogSet(Req r) {
        JsonArray cats = st().list("categories");
        int count = J.parseInt(r.str("count"), cats.size());
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < cats.size() && out.size() < count; i++) {
            out.add(category(cats.get(i).getAsJsonObject(), 1, "", i + 1, true));
        }
        return out;
    }

    private Object firstLevel() {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : st().list("categories")) {
            out.add(category(e.getAsJsonObject(), 1, "", ++i, false));
        }
        return out;
    }

    private Object secondLevel(Req r) {
        String parent = r.need("parentid", "缺少parentid").trim();
        for (JsonElement e : st().list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (J.str(c, "ID").equals(parent)) {
                List<Object> out = new ArrayList<>();
                int i = 0;
                for (JsonElement ch : c.getAsJsonArray("Children")) {
                    out.add(category(ch.getAsJsonObject(), 2, parent, ++i, false));
                }
                return out;
            }
        }
        throw J.notFound("分类不存在");
    }

    private Object customCatalogs() {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : st().list("fuliCategories")) {
            JsonObject c = e.getAsJsonObject();
            List<Object> children = new ArrayList<>();
            int j = 0;
            for (JsonElement ch : c.getAsJsonArray("Children")) {
                String cid = J.str(ch.getAsJsonObject(), "ID");
                children.add(J.m("ID", cid, "Name", J.str(ch.getAsJsonObject(), "Name"), "CategoryImg", srv.abs("/img/fuli-" + cid + ".png"),
                        "CateLevel", 2L, "ParentID", J.str(c, "ID"), "Sort", (long) ++j, "State", "启用", "Children", List.of()));
            }
            out.add(J.m("ID", J.str(c, "ID"), "Name", J.str(c, "Name"), "CategoryImg", srv.abs("/img/fuli-" + J.str(c, "ID") + ".png"),
                    "CateLevel", 1L, "ParentID", "", "Sort", (long) ++i, "State", "启用", "Children", children));
        }
        return out;
    }

    private Object topics(Req r) {
        JsonObject q = r.first("searchfactor");
        String cat = J.str(q, "categoryID").trim();
        Set<String> cats = new HashSet<>();
        cats.add(cat);
        for (JsonElement e : st().list("fuliCategories")) {
            if (J.str(e.getAsJsonObject(), "ID").equals(cat)) {
                for (JsonElement ch : e.getAsJsonObject().getAsJsonArray("Children")) {
                    cats.add(J.str(ch.getAsJsonObject(), "ID"));
                }
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : st().list("topics")) {
            if (cat.isEmpty() || cats.contains(J.str(e.getAsJsonObject(), "CategoryID"))) {
                hits.add(e.getAsJsonObject());
            }
        }
        hits.sort(Comparator.comparing(t -> J.dbl(t, "Sort")));
        List<Object> out = new ArrayList<>();
        for (JsonObject t : J.slice(hits, J.page(J.str(q, "pageindex"), J.str(q, "pagesize"), 10))) {
            Long created = J.date(J.str(t, "date"));
            out.add(J.m("ID", J.str(t, "ID"), "Name", J.str(t, "Name"), "Sketch", J.str(t, "Sketch"), "Description", J.str(t, "Description"),
                    "Image", srv.abs(J.str(t, "Image")), "CategoryID", J.str(t, "CategoryID"), "Sort", (long) J.dbl(t, "Sort"),
                    "OnOff", true, "CreateTime", created == null ? 0L : created));
        }
        return out;
    }

    private Object topicItems(Req r) {
        JsonObject q = r.first("searchfactor");
        String topic = J.str(q, "TopicID").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : st().list("topicItems")) {
            JsonObject it = e.getAsJsonObject();
            Product p = st().products.get((long) J.dbl(it, "ProductID"));
            if (J.str(it, "TopicID").equals(topic) && p != null && p.onSale) {
                hits.add(it);
            }
        }
        hits.sort(Comparator.comparing(t -> J.dbl(t, "Sort")));
        List<Object> out = new ArrayList<>();
        for (JsonObject it : J.slice(hits, J.page(J.str(q, "pageindex"), J.str(q, "pagesize"), 10))) {
            Product p = st().products.get((long) J.dbl(it, "ProductID"));
            out.add(J.m("ID", J.str(it, "ID"), "TopicID", topic, "ProductID", String.valueOf(p.id), "Name", J.str(it, "Name"),
                    "Sketch", J.str(it, "Sketch"), "Description", J.str(it, "Description"), "PointPriceOfProduct", defaultSku(p).price,
                    "Sort", (long) J.dbl(it, "Sort"), "OnOff", true));
        }
        return out;
    }

    // ------------------------------------------------------------ regions

    private static List<Object> regions(JsonArray nodes, String parent) {
        List<Object> out = new ArrayList<>();
        long i = 0;
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            out.add(J.m("Id", J.str(n, "Id"), "MyTexts", J.str(n, "MyTexts"), "ParentId", parent, "Sort", ++i,
                    "MyTables", "Area", "MyColums", "Name"));
        }
        return out;
    }

    private static JsonObject findRegion(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (J.str(n, "Id").equals(id)) {
                return n;
            }
            if (n.has("children")) {
                JsonObject hit = findRegion(n.getAsJsonArray("children"), id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private Object citiesOrCounties(Req r) {
        String parent = r.need("parentid", "缺少parentid").trim();
        JsonObject n = findRegion(st().list("provinces"), parent);
        if (n == null) {
            throw J.notFound("地区不存在");
        }
        return regions(n.has("children") ? n.getAsJsonArray("children") : new JsonArray(), parent);
    }

    private Object marketCities() {
        return regions(st().list("marketCities"), "");
    }

    private Object businessCircles(Req r) {
        String area = r.need("areaid", "缺少areaid").trim();
        for (JsonElement e : st().list("marketCities")) {
            JsonObject c = e.getAsJsonObject();
            if (J.str(c, "Id").equals(area)) {
                List<Object> out = new ArrayList<>();
                long i = 0;
                for (JsonElement b : c.getAsJsonArray("circles")) {
                    JsonObject o = b.getAsJsonObject();
                    out.add(J.m("ID", J.str(o, "ID"), "Name", J.str(o, "Name"), "CommunityNameSet", J.str(o, "CommunityNameSet"),
                            "AreaID", area, "sort", ++i));
                }
                return out;
            }
        }
        throw J.notFound("城市不存在");
    }
}
