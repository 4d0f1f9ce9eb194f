package com.telmerex.gou2.pages.mall.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.pages.login.LoginActivity;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support of this package: logging in for a job, the cart and payment steps, opening screens the way the app does, rows, shown views. */
final class Shop {
    private Shop() {
    }

    static ShopState state() {
        return Screens.server().state();
    }

    /**
     * Starts the app (the splash screen fetches the company key and moves on), then logs in through the
     * login form (type 1: the form returns to its caller) and returns the finished login screen.
     */
    static Activity login(String account, String password) {
        Screens.start(false);
        assertNotNull("the start moves on", Screens.nextStarted(15000));
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", 1)).setup().get();
        Screens.logIn(login, account, password);
        Screens.settle(10000, login::isFinishing);
        assertTrue("logged in as " + account, AppHelper.isLoggedIn());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what the login screen started on its own
        }
        return login;
    }

    /** Puts a line in a user's cart on the server (the mall's add-to-cart is another area's job). */
    static ShopState.CartLine put(String account, String skuId, int count) {
        ShopState st = state();
        ShopState.CartLine c = new ShopState.CartLine();
        c.id = "SC" + st.seq();
        c.userId = st.userByAccount(account).id;
        c.skuId = skuId;
        c.productId = st.skuProduct.get(skuId);
        c.count = count;
        c.createTime = System.currentTimeMillis();
        st.cart.add(c);
        return c;
    }

    /** Opens the cart as the product pages do and waits for its lines. */
    static Activity openCart(Activity from) throws Exception {
        Activity cart = open(from, PageNavigator::openShopCart);
        ListView list = (ListView) cart.findViewById(R.id.shopping_cart_list);
        Screens.settle(8000, () -> list.getAdapter().getCount() > 1);
        return cart;
    }

    /** Settles the cart and returns the order confirmation once its checkout lines are there. */
    static Activity settle(Activity cart) throws Exception {
        click(cart, R.id.cart_settle_accounts_but);
        Activity confirm = Screens.launchNext("settling opens the order confirmation");
        assertEquals(ConfirmOrderActivity.class, confirm.getClass());
        Screens.settle(8000, () -> Screens.texts(confirm).stream().anyMatch(t -> t.startsWith("共计为订单支付积分")));
        return confirm;
    }

    /** Orders the whole cart of the logged-in user through the screens; returns the new order. */
    static ShopState.Order order(Activity from, boolean online) throws Exception {
        Activity confirm = settle(openCart(from));
        Screens.settle(5000, () -> text(confirm, R.id.order_user_name).length() > 0);
        if (online && shown(confirm.getWindow().getDecorView(), R.id.online_radioButton) != null) {
            click(confirm, R.id.online_radioButton);
        }
        int before = state().orders.size();
        click(confirm, R.id.submit_order_but);
        Screens.settle(8000, () -> state().orders.size() > before);
        assertEquals(before + 1, state().orders.size());
        ShopState.Order o = null;
        for (ShopState.Order x : state().orders.values()) {
            o = x;
        }
        return o;
    }

    /** Pays an unpaid order on the payment page the app opened, with points and the pay password. */
    static void payWithPoints(ShopState.Order o, String payPassword) throws Exception {
        Activity pay = Screens.launchNext("the payment page");
        assertEquals(PaymentOrderActivity.class, pay.getClass());
        Screens.settle(5000, () -> text(pay, R.id.order_state_tv).length() > 0);
        Screens.type(pay, R.id.InputMoney_tv, payPassword);
        click(pay, R.id.pay_btn);
        Screens.settle(5000, () -> !o.state.equals("待付款"));
        Screens.alert(3000).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** Lets the app open a screen through PageNavigator from an activity, then starts it as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, Consumer<Activity> navigator) throws Exception {
        navigator.accept(from);
        return (T) Screens.launchNext(from.getClass().getSimpleName() + " opened nothing");
    }

    /** The row view of an adapter position of a list (header rows counted out), as laid out on the screen. */
    static View row(ListView list, int position) {
        int at = position + list.getHeaderViewsCount();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View v = list.getChildAt(at - list.getFirstVisiblePosition());
        assertNotNull("row " + position, v);
        return v;
    }

    /** Taps a row of a list as a user would (header rows counted out). */
    static void tapRow(ListView list, int position) {
        int at = position + list.getHeaderViewsCount();
        list.performItemClick(row(list, position), at, list.getAdapter().getItemId(at));
    }

    /**
     * The view with this id that is shown on the screen, once it is (a hidden title bar may hold the same id).
     * click and text below act on it, unlike Screens.click and Screens.text, which take the first view with the id.
     */
    static View shown(Activity a, int id) {
        Screens.settle(2000, () -> shown(a.getWindow().getDecorView(), id) != null);
        View v = shown(a.getWindow().getDecorView(), id);
        assertNotNull("a shown view " + a.getResources().getResourceEntryName(id), v);
        return v;
    }

    static View shown(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static void click(Activity a, int id) {
        shown(a, id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) shown(a, id)).getText().toString();
    }

    static void assertShows(Activity a, String text) {
        assertTrue(text + " in " + Screens.texts(a), Screens.texts(a).stream().anyMatch(s -> s.contains(text)));
    }
}
