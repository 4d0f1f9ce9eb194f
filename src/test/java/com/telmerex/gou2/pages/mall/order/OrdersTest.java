/*
 * Walks the my-orders screens: the state tabs of the order list, an order's detail page,
 * cancelling an unpaid order, confirming receipt of a shipped one, applying for a return and
 * finding it in the refund list. Orders are placed through the cart screens with Shop.order, and
 * shipping is done on the server directly. Each check waits for the app's network replies with
 * Screens.settle before it reads the screens or the server state.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.util.PageNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** My orders: the state tabs, an order's detail, cancelling, confirming receipt, returns and the refund list. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void freshShop() {
        Screens.server().reset();
        Screens.clearToasts();
    }

    /**
     * True when one of the screen's texts is exactly the order id in decimal.
     */
    private static boolean lists(Activity a, long orderId) {
        return Screens.texts(a).contains(String.valueOf(orderId));
    }

    @Test
    public void ordersAreListedByStateAndAnUnpaidOrderIsCancelled() throws Exception {
        Activity home = Shop.login("zhangsan", "abc123");
        Shop.put("zhangsan", "S1003A", 1);
        // A cash-on-delivery order first, then an online order left unpaid; each nextScreen call
        // takes the screen the app opened after ordering.
        ShopState.Order cod = Shop.order(home, false);
        Screens.nextScreen(3000);
        Shop.put("zhangsan", "S1002A", 2);
        ShopState.Order unpaid = Shop.order(home, true);
        Screens.nextScreen(3000);
        // Ordering 2 beef took the stock from 100 to 98 before any payment, and cancelling later
        // must put them back.
        assertEquals(98, Shop.state().skus.get("S1002A").stock);

        // Tab 0 of the order list shows both orders.
        Activity orders = Shop.open(home, a -> PageNavigator.openAllOrders(a, 0));
        Screens.settle(5000, () -> lists(orders, cod.id) && lists(orders, unpaid.id));
        assertTrue(lists(orders, cod.id) && lists(orders, unpaid.id));
        // The not-shipped tab keeps only the cash-on-delivery order.
        Shop.click(orders, R.id.sort_order_button_nosend);
        Screens.settle(5000, () -> lists(orders, cod.id) && !lists(orders, unpaid.id));
        assertTrue(lists(orders, cod.id) && !lists(orders, unpaid.id));
        Shop.click(orders, R.id.sort_order_button_noget);
        // the tab's reply must be in before the next tab is asked, or it would overwrite that one
        Screens.settle(5000, () -> ((ThreadPoolExecutor) RestApi.getHttpClient().getThreadPool()).getActiveCount() == 0);
        Screens.settle(200, null);
        // The not-received tab lists neither order, as neither has been shipped.
        assertFalse(lists(orders, cod.id) || lists(orders, unpaid.id));
        Shop.click(orders, R.id.sort_order_button_nopay);
        // The unpaid tab shows only the online order.
        Screens.settle(5000, () -> lists(orders, unpaid.id));
        assertTrue(lists(orders, unpaid.id) && !lists(orders, cod.id));

        ListView list = ((PullToRefreshListView) Shop.shown(orders, R.id.order_list)).getRefreshableView();
        // Row 0 is the only row on the unpaid tab, the online order.
        Shop.tapRow(list, 0);
        Activity detail = Screens.launchNext("tapping an order opens its detail");
        assertEquals(OrderInfoActivity.class, detail.getClass());
        Screens.settle(5000, () -> Shop.text(detail, R.id.order_state).equals("待付款"));
        assertEquals(String.valueOf(unpaid.id), Shop.text(detail, R.id.order_id));
        assertEquals("取消订单", Shop.text(detail, R.id.common_base_bt_right));
        // For an unpaid order the right title button reads 取消订单, and pressing it asks for
        // confirmation first.
        Shop.click(detail, R.id.common_base_bt_right);
        Screens.alert(2000).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(5000, () -> unpaid.state.equals("已关闭"));
        assertEquals("已关闭", unpaid.state);
        // Cancelling returns the 2 pieces, so the stock goes from 98 back to 100, and the
        // cash-on-delivery order is left as it was.
        assertEquals(100, Shop.state().skus.get("S1002A").stock);
        Screens.settle(3000, () -> Shop.text(detail, R.id.order_state).equals("已关闭"));
        assertEquals("已关闭", Shop.text(detail, R.id.order_state));
        assertEquals("待发货", cod.state);
    }

    @Test
    public void aShippedOrderIsReceivedAndALineReturnedShowsInTheRefunds() throws Exception {
        Activity home = Shop.login("zhangsan", "abc123");
        Shop.put("zhangsan", "S1002A", 2);
        ShopState.Order o = Shop.order(home, true);
        // Paying with points moves the order to awaiting shipment. shipOrder then marks it shipped
        // on the server with a carrier and tracking number, outside the app.
        Shop.payWithPoints(o, "123456");
        assertEquals("待发货", o.state);
        Screens.server().shipOrder(o.id, "顺丰速运", "SF1234567");

        // The list opens on tab 3 here, and the shipped order must appear in it.
        Activity orders = Shop.open(home, a -> PageNavigator.openAllOrders(a, 3));
        Screens.settle(5000, () -> lists(orders, o.id));
        Shop.tapRow(((PullToRefreshListView) Shop.shown(orders, R.id.order_list)).getRefreshableView(), 0);
        Activity detail = Screens.launchNext("tapping an order opens its detail");
        Screens.settle(5000, () -> Shop.text(detail, R.id.order_state).equals("已发货"));
        assertEquals("顺丰速运", Shop.text(detail, R.id.order_transport_company));
        assertEquals("确认收货", Shop.text(detail, R.id.order_btn));
        ListView products = (ListView) Shop.shown(detail, R.id.order_poduct_list);
        // a line's state shows on its row's white background, so it must not be white too
        TextView lineState = (TextView) Shop.row(products, 0).findViewById(R.id.order_btn);
        assertEquals("已发货", lineState.getText().toString());
        assertNotEquals(Color.WHITE, lineState.getCurrentTextColor());
        // Confirming receipt completes the order on the server and shows a toast.
        Shop.click(detail, R.id.order_btn);
        Screens.settle(5000, () -> o.state.equals("已完成"));
        assertEquals("已完成", o.state);
        assertEquals("确认收货成功", Screens.toast(2000));

        // Once the order is completed, the line's own button offers a refund or return.
        Screens.settle(5000, () -> Screens.text(Shop.row(products, 0), R.id.order_btn).equals("退款/退货"));
        Shop.row(products, 0).findViewById(R.id.order_btn).performClick();
        Activity apply = Screens.launchNext("the return form");
        assertEquals(RefundOrderInfoActivity.class, apply.getClass());
        // The return form fills in the line's points: two pieces at 59 make 118.0.
        assertEquals("118.0", Shop.text(apply, R.id.refundPointsPay_tv));
        Screens.type(apply, R.id.refund_cause, "包装破损");
        Shop.click(apply, R.id.addBtn);
        // The form closes once the server has accepted the application.
        Screens.settle(5000, apply::isFinishing);
        assertEquals("退货退款申请成功", Screens.toast(1000));
        List<ShopState.Refund> refunds = new java.util.ArrayList<>(Shop.state().refunds.values());
        assertEquals(1, refunds.size());
        assertEquals("包装破损", refunds.get(0).reason);
        assertEquals(118.0, refunds.get(0).points, 0.001);
        // the detail page reloads: the line is now under refund
        Screens.settle(5000, () -> Screens.text(Shop.row(products, 0), R.id.order_btn).equals("退款申请中"));
        assertEquals("退款申请中", Screens.text(Shop.row(products, 0), R.id.order_btn));

        // The refund list shows the application by its id, with its order id, the awaiting-return
        // state and the line as name x count.
        Activity list = Shop.open(home, PageNavigator::openRefundOrder);
        Screens.settle(5000, () -> Screens.texts(list).contains(String.valueOf(refunds.get(0).id)));
        Shop.assertShows(list, String.valueOf(o.id));
        Shop.assertShows(list, "待退货");
        Shop.assertShows(list, "手撕牛肉干 x 2");
    }
}
