/*
 * Exercises the mall's screens end to end under Robolectric against the in-process shop server,
 * comparing what the lists, pages and badges show with ShopState. Tests log in through the real
 * splash and login screens, then drive categories, search, product details and the cart. Expected
 * content is computed from the server's own products, SKUs and cart lines, and some tests change
 * that state directly to see the app pick it up. Every screen a test opens is recorded in opened,
 * so closeScreens can destroy it afterwards. The server is reset before each test, and shop and
 * zhangsan are taken from the fresh state.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.common.views.FlowLayout;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.pages.mall.classify.details.ClassifyPoductDetailsPageActivity;
import com.telmerex.gou2.pages.mall.productdetails.MallPoductDetailsPageActivity;
import com.telmerex.gou2.pages.mall.search.SearchProductPageActivity;
import com.telmerex.gou2.util.PageNavigator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import shopserver.ShopState;

import static com.telmerex.gou2.Screens.started;
import static com.telmerex.gou2.Screens.text;
import static com.telmerex.gou2.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's jobs through its screens, against the shop server replacement, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    /**
     * Controllers of every screen this test opened, in opening order, so closeScreens can destroy
     * them.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private ShopState shop;
    private ShopState.User zhangsan;

    @Before
    public void freshShop() {
        Screens.server().reset();
        Screens.clearToasts();
        // Taken after the reset, so shop is the live state this test's requests change, and
        // assertions on it see the app's writes.
        shop = Screens.server().state();
        zhangsan = shop.userByAccount("zhangsan");
    }

    /** Screens this test opened leave the process-wide event bus. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : opened) {
            // Screens the app already destroyed are skipped; the rest go through pause, stop and
            // destroy in lifecycle order.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // A navigation that never happened fails here with a clear message instead of a
        // NullPointerException inside setUp.
        assertNotNull("no screen was started", intent);
        ActivityController<? extends Activity> c = Screens.setUp(intent);
        opened.add(c);
        return c;
    }

    /** A later start (guide already seen): splash, the real login form as zhangsan, then the mall host. */
    private ActivityController<? extends Activity> logIn() throws Exception {
        // The splash controller is recorded too, so it is torn down with the others.
        opened.add(Screens.start(true));
        Activity login = open(Screens.nextStarted(15000)).get();
        Screens.logIn(login, "zhangsan", "abc123");
        Intent home = Screens.nextStarted(10000);
        // Logging in must lead to the mall host; any other next screen fails before the test goes
        // on.
        assertEquals(HomeMallPageActivity.class.getName(), started(home));
        return open(home);
    }

    /** Product details as every product tap in the app opens them. */
    private Activity details(Activity from, long productId) throws Exception {
        PageNavigator.openProductDetails(from, String.valueOf(productId));
        Activity page = open(Screens.nextStarted(3000)).get();
        // The page loads asynchronously; a non-empty product name marks that the server's answer
        // has been applied.
        Screens.settle(5000, () -> text(page, R.id.product_info_name_tv).length() > 0);
        return page;
    }

    /** The text of the badge a BadgeView puts over target, or null while it is hidden. */
    private static String badge(View target) {
        // Reads the second child of target's parent, where the badge sits; a hidden badge yields
        // null, so no badge compares equal to null.
        TextView b = (TextView) ((ViewGroup) target.getParent()).getChildAt(1);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : null;
    }

    /** Product names in the rows a list shows, top to bottom. */
    private static List<String> rowNames(ListView list) {
        ListAdapter a = list.getAdapter();
        // Pull-to-refresh lists wrap their adapter to add header rows; unwrapping keeps index i on
        // the i-th product.
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            // Each row is built fresh from the adapter, so rows scrolled out of view are counted
            // as well.
            names.add(((TextView) a.getView(i, null, list).findViewById(R.id.product_item_name)).getText().toString());
        }
        return names;
    }

    private static void tap(AdapterView<?> view, int position) {
        // The row view is built for the tap, and its position doubles as the item id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    private static int positionOf(AdapterView<?> view, String label) {
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            // The first row whose texts contain the label wins; no match throws, naming the
            // missing label.
            if (texts(row).contains(label)) {
                return i;
            }
        }
        throw new AssertionError(label + " not shown");
    }

    /** The texts of a view and its descendants. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only views with non-empty text are kept, parents before children, in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** On-sale products the server holds that match, best sellers first. */
    private List<String> catalogue(Predicate<ShopState.Product> match) {
        List<ShopState.Product> hits = new ArrayList<>();
        for (ShopState.Product p : shop.products.values()) {
            if (p.onSale && match.test(p)) {
                hits.add(p);
            }
        }
        // Negated sales sort best sellers first; List.sort is stable, so equal sales keep
        // products.values() order.
        hits.sort(Comparator.comparing((ShopState.Product p) -> -p.sales));
        List<String> names = new ArrayList<>();
        for (ShopState.Product p : hits) {
            names.add(p.name);
        }
        return names;
    }

    private ShopState.CartLine cartLine(String skuId) {
        // The first line of zhangsan's cart for the SKU, or null, which lets settle wait for a
        // line to appear.
        for (ShopState.CartLine c : shop.cartOf(zhangsan.id)) {
            if (c.skuId.equals(skuId)) {
                return c;
            }
        }
        return null;
    }

    private PopupWindow openSkuPopup(Activity page) {
        page.findViewById(R.id.roduct_details_property_btn).performClick();
        // A short pause lets the popup show before the latest one is fetched from the
        // application's shadow.
        Screens.settle(200, null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void theMallHostShowsItsTabsAndTheServersCartCount() throws Exception {
        ActivityController<? extends Activity> host = logIn();
        Activity home = host.get();
        View cartTab = home.findViewById(R.id.mall_tab_layout_shop_car);
        assertEquals(View.VISIBLE, home.findViewById(R.id.mall_tab_layout_fuli).getVisibility());
        List<String> firstLevel = new ArrayList<>();
        // First-level category names come from the server's own categories list, so the check
        // follows the seeded data.
        shop.list("categories").forEach(c -> firstLevel.add(c.getAsJsonObject().get("Name").getAsString()));
        assertTrue(Screens.settle(5000, () -> Screens.texts(home).containsAll(firstLevel)));
        assertNull(badge(cartTab));

        home.findViewById(R.id.mall_tab_layout_classify).performClick();
        assertTrue(Screens.settle(5000, () -> Screens.texts(home).containsAll(List.of("全部分类", "休闲零食", "茶饮冲调"))));

        // lines that reach the server's cart elsewhere show on the next resume
        for (String sku : new String[] {"S1003A", "S1008A"}) {
            ShopState.CartLine line = new ShopState.CartLine();
            // seq() gives each line a fresh id; productId is looked up from the SKU so the line
            // matches what the app would send.
            line.id = "SC" + shop.seq();
            line.userId = zhangsan.id;
            line.skuId = sku;
            line.productId = shop.skuProduct.get(sku);
            line.count = 1;
            shop.cart.add(line);
        }
        // A pause and resume makes the host fetch the cart again; two lines of one item each show
        // as 2.
        host.pause().resume();
        assertTrue(Screens.settle(5000, () -> "2".equals(badge(cartTab))));
    }

    @Test
    public void backOnTheMallTabAsksBeforeExitingAndKeepsTheHost() throws Exception {
        Activity home = logIn().get();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(Screens.alert(2000).isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aCategoryListsTheServersProductsAndSortsThem() throws Exception {
        Activity home = logIn().get();
        home.findViewById(R.id.mall_tab_layout_classify).performClick();
        Screens.settle(300, null);
        ListView firstLevel = (ListView) home.findViewById(R.id.first_category);
        AdapterView<?> secondLevel = (AdapterView<?>) home.findViewById(R.id.second_category);
        // Two second-level entries mark that the first level and its initial children have loaded.
        assertTrue(Screens.settle(5000, () -> secondLevel.getAdapter().getCount() == 2));
        tap(firstLevel, positionOf(firstLevel, "数码电器"));
        assertTrue(Screens.settle(5000, () -> texts(secondLevel).equals(List.of("手机配件", "生活电器"))));
        tap(firstLevel, positionOf(firstLevel, "食品饮料"));
        assertTrue(Screens.settle(5000, () -> texts(secondLevel).equals(List.of("休闲零食", "茶饮冲调"))));

        tap(secondLevel, positionOf(secondLevel, "休闲零食"));
        Intent intent = Screens.nextStarted(3000);
        assertEquals(ClassifyPoductDetailsPageActivity.class.getName(), started(intent));
        Activity category = open(intent).get();
        ListView products = (ListView) category.findViewById(R.id.product_list);
        // The category page's first order must be c11's on-sale products, best sellers first.
        List<String> bySales = catalogue(p -> p.category.equals("c11"));
        assertTrue(Screens.settle(5000, () -> rowNames(products).equals(bySales)));

        category.findViewById(R.id.sort_classify_button_price).performClick();
        List<String> byPrice = new ArrayList<>(bySales);
        // The price order sorts by each product's first SKU price, ascending.
        byPrice.sort(Comparator.comparing(n -> byName(n).skus.get(0).price));
        assertTrue(Screens.settle(5000, () -> rowNames(products).equals(byPrice)));
        assertEquals(2, byPrice.size());
        // With two products and a differing order, the price button is shown to reorder the list
        // rather than leave it.
        assertNotEquals(bySales, byPrice);
    }

    @Test
    public void aProductPageHandedItsProductsShowsThemInItsGrid() throws Exception {
        Activity home = logIn().get();
        // as the liked and hot strips' "see more" hand them on
        ClassifyBean liked = new ClassifyBean();
        // Built as the see-more links hand products on: a page index, a name and a product set
        // with id, name and image.
        liked.setPageIndex(1);
        liked.setName("猜你喜欢");
        for (long id : new long[] {1001L, 1002L}) {
            ProductSet p = new ProductSet();
            p.setID(String.valueOf(id));
            p.setName(shop.products.get(id).name);
            p.setImgURL("/img/" + id + ".jpg");
            liked.getProductSet().add(p);
        }
        PageNavigator.openProductPage(home, liked);
        Activity page = open(Screens.nextStarted(3000)).get();
        AdapterView<?> grid = (AdapterView<?>) page.findViewById(R.id.product_gridview);
        assertTrue(grid.isShown());
        assertEquals(2, grid.getAdapter().getCount());
        // Product 1002 is second in the handed set and at position 1 in the grid, so the grid
        // keeps the given order.
        assertEquals(1, positionOf(grid, shop.products.get(1002L).name));
    }

    @Test
    public void aKeywordSearchListsTheCataloguesMatchesAndOpensOne() throws Exception {
        Activity home = logIn().get();
        home.findViewById(R.id.common_base_bt_right_serch).performClick();
        Intent intent = Screens.nextStarted(3000);
        assertEquals(SearchProductPageActivity.class.getName(), started(intent));
        Activity search = open(intent).get();
        ((EditText) search.findViewById(R.id.common_base_serch_et)).setText("电");
        search.findViewById(R.id.common_base_bt_serch).performClick();
        ListView results = ((PullToRefreshListView) search.findViewById(R.id.product_list)).getRefreshableView();
        // A match is a substring of name, adDesc or product number, mirrored from the server's
        // fields.
        List<String> expected = catalogue(p -> (p.name + " " + p.adDesc + " " + p.no).contains("电"));
        // More than two expected hits keep the order check meaningful.
        assertTrue(expected.size() > 2);
        assertTrue(Screens.settle(5000, () -> rowNames(results).equals(expected)));

        int row = rowNames(results).indexOf("电热水壶");
        // ListView positions count header rows, so the header count is added to the data row
        // index.
        results.performItemClick(null, row + results.getHeaderViewsCount(), row);
        Intent details = Screens.nextStarted(3000);
        assertEquals(MallPoductDetailsPageActivity.class.getName(), started(details));
        assertEquals(String.valueOf(byName("电热水壶").id), details.getStringExtra("ProductId"));
    }

    @Test
    public void productDetailsShowTheServersNamePriceAndSkus() throws Exception {
        Activity home = logIn().get();
        ShopState.Product nuts = shop.products.get(1001L);
        // The style colour and percent sign put characters into the HTML that the loaded data must
        // carry through unchanged.
        nuts.details = "<p style=\"color:#c00\">100% 坚果</p>";
        Activity page = details(home, nuts.id);
        assertEquals(nuts.name, text(page, R.id.product_info_name_tv));
        // loadData makes a data: URL of the HTML, where all but base64 data ends at the first '#'
        WebView info = (WebView) ((ViewGroup) page.findViewById(R.id.webview_layout)).getChildAt(0);
        ShadowWebView.LoadData html = shadowOf(info).getLastLoadData();
        assertEquals(nuts.details, "base64".equals(html.encoding)
                ? new String(Base64.decode(html.data, Base64.DEFAULT), StandardCharsets.UTF_8) : html.data.split("#")[0]);
        // The first SKU's price is shown until another chip is picked.
        assertEquals(price(nuts.skus.get(0)), text(page, R.id.product_info_pointsprice));
        assertEquals(View.GONE, page.findViewById(R.id.buy_prompt_tv).getVisibility());

        View popup = openSkuPopup(page).getContentView();
        FlowLayout chips = (FlowLayout) popup.findViewById(R.id.flowLayout);
        assertEquals(List.of(" 750g ", " 1.5kg "), texts(chips));
        // Chip 1 is the second SKU, so price and SKU name must switch to nuts.skus.get(1).
        chips.getChildAt(1).performClick();
        ShopState.Sku big = nuts.skus.get(1);
        assertEquals(price(big), text(page, R.id.product_info_pointsprice));
        assertEquals(big.name, ((TextView) popup.findViewById(R.id.pr_skuname)).getText().toString());
        // the count stops at the chosen SKU's stock on the server
        for (int i = 0; i < big.stock + 2; i++) {
            popup.findViewById(R.id.iv_add).performClick();
        }
        assertEquals(String.valueOf(big.stock), ((TextView) popup.findViewById(R.id.pr_count)).getText().toString());
        assertEquals("库存不足", toast());
    }

    @Test
    public void addingFromDetailsPutsTheLineInTheServersCartAndCountsIt() throws Exception {
        Activity home = logIn().get();
        Activity page = details(home, 1002L);
        // One tap adds one of the current SKU, so the server line must read 1.
        page.findViewById(R.id.add_layout_1).performClick();
        assertTrue(Screens.settle(5000, () -> cartLine("S1002A") != null));
        assertEquals(1, cartLine("S1002A").count);
        assertTrue(Screens.settle(3000, () -> "1".equals(badge(page.findViewById(R.id.see_car_iv_icon)))));
        assertEquals("商品已添加到购物车", toast());
        // The host's cart tab, behind the details page, must show the same count.
        assertEquals("1", badge(home.findViewById(R.id.mall_tab_layout_shop_car)));
    }

    @Test
    public void theServerRefusesMoreThanItsStockWithItsDesc() throws Exception {
        Activity home = logIn().get();
        ShopState.Sku quilt = shop.skus.get("S1005A");
        Activity page = details(home, 1005L);
        View popup = openSkuPopup(page).getContentView();
        // Taps 1 to stock-1 add stock-1 to the starting count; the server line then equals the
        // stock, e.g. 4 taps for stock 5.
        for (int i = 1; i < quilt.stock; i++) {
            popup.findViewById(R.id.iv_add).performClick();
        }
        popup.findViewById(R.id.add_car_tv).performClick();
        assertTrue(Screens.settle(5000, () -> cartLine("S1005A") != null));
        assertEquals(quilt.stock, cartLine("S1005A").count);

        // the same count again would pass the stock: the server says no, and its Desc is shown
        Screens.settle(1500, null);
        page.findViewById(R.id.add_layout_1).performClick();
        assertTrue(Screens.settle(5000, () -> ("库存不足，最多可购买" + quilt.stock + "件").equals(toast())));
        // The refusal leaves the server's line at the full stock.
        assertEquals(quilt.stock, cartLine("S1005A").count);
    }

    @Test
    public void soldOutAndBuyOnceProductsAddNothingMore() throws Exception {
        Activity home = logIn().get();
        Activity soldOut = details(home, 1006L);
        assertEquals("无货,此商品暂时售完，正在补货中！", text(soldOut, R.id.buy_prompt_tv));
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.buy_prompt_tv).getVisibility());
        soldOut.findViewById(R.id.add_layout_1).performClick();
        Screens.settle(1500, null);
        // freshShop cleared the toasts, so both an empty cart and no toast show nothing was sent.
        assertTrue(shop.cartOf(zhangsan.id).isEmpty());
        assertNull("nothing was sent", toast());

        Activity once = details(home, 1007L);
        once.findViewById(R.id.add_layout_1).performClick();
        assertTrue(Screens.settle(5000, () -> cartLine("S1007A") != null));
        TextView prompt = (TextView) once.findViewById(R.id.buy_prompt_tv);
        assertTrue(Screens.settle(5000, () -> prompt.getVisibility() == View.VISIBLE));
        assertEquals("您已经购买或加入购物车了！", prompt.getText().toString());
        once.findViewById(R.id.add_layout_1).performClick();
        Screens.settle(1500, null);
        // The second tap on the buy-once product adds nothing: one line, count 1, and the last
        // toast is still the first success.
        assertEquals(1, cartLine("S1007A").count);
        assertEquals(1, shop.cartOf(zhangsan.id).size());
        assertEquals("商品已添加到购物车", toast());
    }

    @Test
    public void aSearchWithoutMatchesEmptiesTheListAndSaysSo() throws Exception {
        Activity home = logIn().get();
        home.findViewById(R.id.common_base_bt_right_serch).performClick();
        Activity search = open(Screens.nextStarted(3000)).get();
        EditText box = (EditText) search.findViewById(R.id.common_base_serch_et);
        ListView results = ((PullToRefreshListView) search.findViewById(R.id.product_list)).getRefreshableView();
        box.setText("桑蚕丝");
        search.findViewById(R.id.common_base_bt_serch).performClick();
        // Before the second search, the list holds exactly one row.
        assertTrue(Screens.settle(5000, () -> rowNames(results).equals(List.of("桑蚕丝被"))));

        // the only lamp is off sale
        box.setText("台灯");
        search.findViewById(R.id.common_base_bt_serch).performClick();
        assertTrue(Screens.settle(5000, () -> "暂无符合条件商品".equals(toast())));
        // The empty search must clear the earlier row, not just raise the toast.
        assertEquals(List.of(), rowNames(results));
        assertFalse(texts(results).contains("桑蚕丝被"));
    }

    private ShopState.Product byName(String name) {
        // Linear search by exact name; an absent name fails the test with that name.
        for (ShopState.Product p : shop.products.values()) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        throw new AssertionError(name);
    }

    private static String price(ShopState.Sku sku) {
        // Two decimals under Locale.ROOT keep the point as separator whatever the default locale,
        // e.g. 59.9 becomes 59.90 plus the suffix.
        return String.format(Locale.ROOT, "%.2f", sku.price) + "积分";
    }
}
