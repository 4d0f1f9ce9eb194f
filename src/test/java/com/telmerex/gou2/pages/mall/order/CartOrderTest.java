/*
 * Drives the cart, order confirmation and payment screens under Robolectric against the in-process
 * shop server, then checks both what the screens show and what the server state holds. Each test
 * starts from a reset server and an empty toast record. Lines go straight into the server cart
 * with Shop.put, the user logs in through the form, and the Shop helpers open screens the way the
 * app does. The asserted totals fix the prices: the beef is 59 a piece, the tea 128 and the S1009A
 * item 100. UnionPay is switched off after every test, so only the test that turns it on goes
 * through the SDK screen.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.pages.mine.PerfectUserInfoActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, order confirmation and payment, through the screens against the shop server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {

    @Before
    public void freshShop() {
        // The reset comes before any put or login, since the tests find server lines and user
        // points by value and expect the seeded start, such as 5000 points for the main account.
        Screens.server().reset();
        // Clearing the toasts makes sure a toast awaited below comes from this test.
        Screens.clearToasts();
    }

    @After
    public void noOnlineChannel() {
        // Turns the UnionPay switch in the server's payOpen data back off after each test,
        // whichever test turned it on.
        Shop.state().data.getAsJsonObject("payOpen").addProperty("IsOpenYinLian", false);
    }

    @Test
    public void cartListsServerLinesChangesQuantityDeletesAndSettles() throws Exception {
        // Each put returns the server's own cart line object, so later asserts read its count as
        // the app changed it.
        ShopState.CartLine tea = Shop.put("zhangsan", "S1003A", 1);
        ShopState.CartLine beef = Shop.put("zhangsan", "S1002A", 2);
        // openCart returns only once the list adapter holds more than one entry.
        Activity cart = Shop.openCart(Shop.login("zhangsan", "abc123"));
        ListView list = (ListView) cart.findViewById(R.id.shopping_cart_list);
        Shop.assertShows(cart, "手撕牛肉干");
        Shop.assertShows(cart, "高山绿茶");
        // both lines start selected: 3 pieces, 2 x 59 + 128
        assertEquals("去结算(3)", Shop.text(cart, R.id.cart_settle_accounts_but));
        assertTrue(Shop.text(cart, R.id.cart_count_price_tv).contains("246"));

        Shop.click(cart, R.id.cart_edit_button);
        // Row 0 is the line put last: pressing add on it takes the beef from 2 to 3 pieces, while
        // the tea stays at 1.
        Shop.row(list, 0).findViewById(R.id.cart_iv_add).performClick();
        Shop.click(cart, R.id.cart_edit_button);
        // The new count reaches the server line only after the request completes, hence the wait
        // on the server object.
        Screens.settle(5000, () -> beef.count == 3);
        assertEquals(3, beef.count);
        assertEquals(1, tea.count);

        // leave the beef out and delete the tea
        Screens.settle(3000, () -> Shop.text(cart, R.id.cart_settle_accounts_but).equals("去结算(4)"));
        Shop.click(cart, R.id.cart_edit_button);
        // In edit mode, tapping row 0's checkbox deselects the beef, which leaves only the tea
        // marked for deletion.
        Shop.row(list, 0).findViewById(R.id.cart_single_product_select).performClick();
        Shop.click(cart, R.id.shopping_cart_edit_to_delete);
        AlertDialog ask = Screens.alert(2000);
        // The confirmation counts kinds of product, one here, not pieces.
        assertTrue(Screens.text(ask.getWindow().getDecorView(), android.R.id.message).contains("1种"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete completes asynchronously, so the wait is on the server cart; the one line
        // left must be the beef.
        Screens.settle(5000, () -> Shop.state().cartOf(beef.userId).size() == 1);
        List<ShopState.CartLine> left = Shop.state().cartOf(beef.userId);
        assertEquals(1, left.size());
        assertEquals(beef.id, left.get(0).id);
        // With a single cart line left the adapter reports two entries, so the wait in openCart
        // for more than one entry would also pass here.
        Screens.settle(3000, () -> list.getAdapter().getCount() == 2);
        Shop.click(cart, R.id.cart_edit_button);
        // Waits until the button reads 编辑 again, meaning edit mode is really left, before the
        // settle count and the checkout are read.
        Screens.settle(3000, () -> Shop.text(cart, R.id.cart_edit_button).equals("编辑"));

        // Outside edit mode the settle button counts the beef's 3 pieces again, at 59 each making
        // 177.
        assertEquals("去结算(3)", Shop.text(cart, R.id.cart_settle_accounts_but));
        Activity confirm = Shop.settle(cart);
        Shop.assertShows(confirm, "手撕牛肉干");
        // 177 is below the free-shipping amount: 10 freight
        Shop.assertShows(confirm, "共计为订单支付积分：187");
    }

    @Test
    public void confirmedOrderIsCreatedWithTheDefaultAddressAndLeavesTheOtherLinesInTheCart() throws Exception {
        Shop.put("zhangsan", "S1003A", 1);
        Shop.put("zhangsan", "S1002A", 2);
        // Put last, the nuts line is row 0 on the cart screen, so deselecting row 0 below leaves
        // it out of the order.
        ShopState.CartLine nuts = Shop.put("zhangsan", "S1001A", 1);
        Activity cart = Shop.openCart(Shop.login("zhangsan", "abc123"));
        ListView list = (ListView) cart.findViewById(R.id.shopping_cart_list);
        Shop.row(list, 0).findViewById(R.id.cart_single_product_select).performClick();
        Activity confirm = Shop.settle(cart);
        // The receiver fields fill in once the default address arrives from the server.
        Screens.settle(5000, () -> Shop.text(confirm, R.id.order_user_name).length() > 0);
        assertEquals("张三", Shop.text(confirm, R.id.order_user_name));
        assertEquals("13800138000", Shop.text(confirm, R.id.order_user_mobile));
        assertEquals("科技园1号楼101", Shop.text(confirm, R.id.order_user_addr));
        // Tea at 128 plus two beef at 59 make 246, with no freight added, unlike the 177 total in
        // the test above.
        Shop.assertShows(confirm, "共计为订单支付积分：246");

        // No payment option is picked, so the order lands as cash on delivery, awaiting shipment.
        Shop.click(confirm, R.id.submit_order_but);
        Screens.settle(8000, () -> !Shop.state().orders.isEmpty());
        assertEquals(1, Shop.state().orders.size());
        ShopState.Order o = Shop.state().orders.values().iterator().next();
        assertEquals("待发货", o.state);
        assertEquals("货到付款", o.payStyle);
        assertEquals("张三", o.receiver);
        assertEquals("科技园1号楼101", o.address);
        assertEquals(246.0, o.totalPay, 0.001);
        assertEquals(2, o.lines.size());
        // Only the ordered lines leave the cart, and the deselected nuts line is the one left.
        List<ShopState.CartLine> left = Shop.state().cartOf(nuts.userId);
        assertEquals(1, left.size());
        assertEquals(nuts.id, left.get(0).id);
        // After submitting, the app opens the order list and finishes the confirmation screen.
        assertEquals(AllOrderActivity.class.getName(), Screens.nextScreen(3000));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void pointsPaymentChecksThePayPasswordAndTakesThePoints() throws Exception {
        Shop.put("zhangsan", "S1009A", 1);
        Activity home = Shop.login("zhangsan", "abc123");
        // With online true, Shop.order picks the online radio button when the confirmation shows
        // one, and the order stays unpaid.
        ShopState.Order o = Shop.order(home, true);
        assertEquals("待付款", o.state);
        Activity pay = Screens.launchNext("an online order goes to the payment page");
        assertEquals(PaymentOrderActivity.class, pay.getClass());
        Screens.settle(5000, () -> Shop.text(pay, R.id.order_state_tv).length() > 0);
        assertEquals("订单状态：待付款", Shop.text(pay, R.id.order_state_tv));
        // The 100.00 shown is the price of the single S1009A piece.
        Shop.assertShows(pay, "100.00");

        // A wrong pay password must leave both the order state and the 5000 points untouched.
        Screens.type(pay, R.id.InputMoney_tv, "000000");
        Shop.click(pay, R.id.pay_btn);
        assertEquals("支付密码错误", Screens.toast(5000));
        assertEquals("待付款", o.state);
        assertEquals(5000.0, Shop.state().userByAccount("zhangsan").points, 0.001);

        Screens.type(pay, R.id.InputMoney_tv, "123456");
        Shop.click(pay, R.id.pay_btn);
        AlertDialog done = Screens.alert(5000);
        assertTrue(Screens.text(done.getWindow().getDecorView(), android.R.id.message).contains("是否查看订单"));
        // The right password takes the 100 points, 5000 - 100 = 4900, and the order leaves 待付款.
        assertEquals(4900.0, Shop.state().userByAccount("zhangsan").points, 0.001);
        assertEquals("已发货", o.state);
        // The positive answer to the view-order question opens the order list and closes the
        // payment page.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AllOrderActivity.class.getName(), Screens.nextScreen(3000));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anAccountWithoutPayPasswordIsSentOnceToSetOneFromThePaymentPage() throws Exception {
        // Shop.order waits for the confirmation to show a receiver name, so this account gets a
        // default address before ordering.
        ShopState.Address a = new ShopState.Address();
        // The id comes from the server state's sequence, as Shop.put numbers its cart lines.
        a.id = "A" + Shop.state().seq();
        a.userId = Shop.state().userByAccount("lisi").id;
        a.receiver = "李四";
        a.mobile = "13900139000";
        a.province = "北京市";
        a.city = "北京市";
        a.county = "海淀区";
        a.address = "中关村大街1号";
        a.isDefault = true;
        Shop.state().addresses.add(a);
        Shop.put("lisi", "S1009A", 1);
        Shop.order(Shop.login("lisi", "111111"), true);
        Activity pay = Screens.launchNext("an online order goes to the payment page");
        Screens.settle(5000, () -> Shop.text(pay, R.id.order_state_tv).length() > 0);
        int opened = 0;
        // Drains the screens started until none comes within a second and counts how often the
        // page for setting a pay password opened, which must be exactly once.
        for (String next; (next = Screens.nextScreen(1000)) != null; ) {
            opened += next.equals(PerfectUserInfoActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(1, opened);
    }

    @Test
    public void unionPayAnsweringCancelShowsTheOrderUnpaid() throws Exception {
        // With UnionPay open, the payment page offers the online channel.
        Shop.state().data.getAsJsonObject("payOpen").addProperty("IsOpenYinLian", true);
        // With 20 points against the price of 100, the online amount is the remaining 100 - 20 =
        // 80, shown as ¥80.00.
        Shop.state().userByAccount("zhangsan").points = 20;
        Shop.put("zhangsan", "S1009A", 1);
        ShopState.Order o = Shop.order(Shop.login("zhangsan", "abc123"), true);
        Activity pay = Screens.launchNext("an online order goes to the payment page");
        Screens.settle(5000, () -> Shop.text(pay, R.id.pay_onlin_amount_tv).equals("¥80.00"));
        assertEquals("¥80.00", Shop.text(pay, R.id.pay_onlin_amount_tv));

        Screens.type(pay, R.id.InputMoney_tv, "123456");
        Shop.click(pay, R.id.pay_btn);
        // The payment page hands off to the UnionPay SDK screen instead of settling the order
        // itself.
        Intent sdk = Screens.nextStarted(5000);
        assertEquals(PayActivity.class.getName(), sdk.getComponent().getClassName());
        // The SDK activity is built from the very intent the app started and finishes on its own.
        // Its result code and data are then passed back to the payment page as an activity result.
        Activity unionPay = Robolectric.buildActivity(PayActivity.class, sdk).setup().get();
        assertTrue(unionPay.isFinishing());
        shadowOf(pay).receiveResult(sdk, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());

        Activity result = Screens.launchNext("the payment result");
        assertEquals(PayReusltActivity.class, result.getClass());
        // The SDK's answer is read as a user cancel, and nothing is charged: the order stays
        // unpaid, it records no points, and the user keeps all 20 points.
        assertEquals("用户取消支付", Shop.text(result, R.id.pay_result_title));
        assertEquals("待付款", o.state);
        assertEquals(0.0, o.pointsPay, 0.001);
        assertEquals(20.0, Shop.state().userByAccount("zhangsan").points, 0.001);
    }

    @Test
    public void cartRulesStopAtStockAndCheckoutIsRefusedForALineBeyondStock() throws Exception {
        // S1006A is the sold-out power bank. Put first, it is row 1, while the pot, put last, is
        // row 0.
        Shop.put("zhangsan", "S1006A", 1);
        ShopState.CartLine pot = Shop.put("zhangsan", "S1004A", 14);
        Activity cart = Shop.openCart(Shop.login("zhangsan", "abc123"));
        ListView list = (ListView) cart.findViewById(R.id.shopping_cart_list);
        // The banner counts the lines that can't be settled, here only the power bank.
        Shop.assertShows(cart, "有1件商品库存不足或已下架，暂时不能结算");
        // the sold-out power bank can't be picked outside edit mode
        Shop.row(list, 1).findViewById(R.id.cart_single_product_select).performClick();
        assertEquals("无货  无法选择", Screens.toast(1000));

        Shop.click(cart, R.id.cart_edit_button);
        // The first add takes the pot from 14 to 15. The toasts are cleared before the second add
        // so the toast read is its refusal at the limit of 15.
        Shop.row(list, 0).findViewById(R.id.cart_iv_add).performClick();
        Screens.clearToasts();
        Shop.row(list, 0).findViewById(R.id.cart_iv_add).performClick();
        assertEquals("最多只可购买15件", Screens.toast(1000));
        Shop.click(cart, R.id.cart_edit_button);
        // After edit mode is left, the server line must hold 15, not 16.
        Screens.settle(5000, () -> pot.count == 15);
        assertEquals(15, pot.count);

        // someone else buys meanwhile: the check before the order confirmation refuses
        Shop.state().skus.get("S1004A").stock = 10;
        // The cart still offers all 15 pieces; only the stock check made on settling sees the
        // lower stock of 10.
        Screens.settle(3000, () -> Shop.text(cart, R.id.cart_settle_accounts_but).equals("去结算(15)"));
        Screens.clearToasts();
        Shop.click(cart, R.id.cart_settle_accounts_but);
        assertEquals("「不锈钢炒锅」库存不足", Screens.toast(5000));
        // The refusal opens no order confirmation.
        assertNull(Screens.nextScreen(1000));
    }
}
