/*
 * Checks the delivery-address screens and the welfare topics against the shop server, logging in
 * through Shop.login and opening pages through PageNavigator. Address tests act on the list, the
 * add and edit forms and the region picker dialogs, then compare with the server's address records
 * for zhangsan. Those records are live objects, so fields read after settle show the server's
 * latest writes. The welfare test follows a welfare category to its topics, a topic to its items,
 * and an item to product details. The server is reset and toasts are cleared before every test.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.pages.mall.address.EditAddressPageActivity;
import com.telmerex.gou2.pages.mall.address.NewAddressPageActivity;
import com.telmerex.gou2.pages.mall.fuli.MallFuLiInfoActivity;
import com.telmerex.gou2.pages.mall.fuli.MallFuLiIntroduceActivity;
import com.telmerex.gou2.pages.mall.productdetails.MallPoductDetailsPageActivity;
import com.telmerex.gou2.util.PageNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The delivery addresses (list, add with the region picker, edit, default, delete) and the welfare topics. */
@RunWith(RobolectricTestRunner.class)
public class AddressFuliTest {

    @Before
    public void freshShop() {
        Screens.server().reset();
        Screens.clearToasts();
    }

    private static List<ShopState.Address> addresses() {
        // zhangsan's addresses in server order: index 0 is the seeded one, and an address added by
        // a test follows it.
        return Shop.state().addressesOf(Shop.state().userByAccount("zhangsan").id);
    }

    private static Activity addressList(Activity home, int rows) throws Exception {
        Activity list = Shop.open(home, a -> PageNavigator.openAddressPage(a, 0));
        // Waits until the list shows the given number of rows; the result is not asserted here, so
        // callers check it.
        Screens.settle(5000, () -> ((ListView) Shop.shown(list, R.id.order_list)).getAdapter().getCount() == rows);
        return list;
    }

    /** Picks an entry in the region picker dialog with this title, once it lists its entries. */
    private static void pick(String title, String entry) {
        // A one-element array lets the lambda hand the found list out, since a lambda can only
        // capture effectively final locals.
        ListView[] list = new ListView[1];
        Screens.settle(5000, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Closed dialogs are skipped, so an earlier picker level still listed cannot be
                // matched.
                View t = d.isShowing() ? d.getWindow().getDecorView().findViewById(R.id.tv_title) : null;
                ListView l = t == null ? null : (ListView) d.getWindow().getDecorView().findViewById(R.id.lv_city);
                // The title must match and the list must have entries, so the search waits until
                // this picker level has loaded.
                if (t != null && title.equals(((TextView) t).getText().toString()) && l.getAdapter() != null && l.getAdapter().getCount() > 0) {
                    list[0] = l;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("the picker " + title, list[0]);
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            View row = list[0].getAdapter().getView(i, null, list[0]);
            // The row whose tv_city text equals the entry is clicked; an entry not offered fails
            // with the picker's title.
            if (entry.equals(Screens.text(row, R.id.tv_city))) {
                list[0].performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError(entry + " not offered in " + title);
    }

    @Test
    public void anAddressIsAddedThroughTheRegionPickerAndMadeTheDefault() throws Exception {
        Activity home = Shop.login("zhangsan", "abc123");
        Activity list = addressList(home, 1);
        Shop.assertShows(list, "广东省深圳市南山区科技园1号楼101");

        Shop.click(list, R.id.add_btn);
        Activity add = Screens.launchNext("the add button opens the new address form");
        assertEquals(NewAddressPageActivity.class, add.getClass());
        Screens.type(add, R.id.edittext_new_buy_address_name, "李四");
        Screens.type(add, R.id.edittext_new_buy_address_mobile, "13900139000");
        Screens.type(add, R.id.edittext_new_buy_address_postal_code, "100080");
        Screens.type(add, R.id.edittext_new_buy_address_detail, "中关村大街1号");
        Shop.click(add, R.id.layout_new_buy_address_areas);
        pick("选择省市", "北京市");
        pick("选择城市", "北京市");
        pick("选择地区", "海淀区");
        // The area line joins province, city and district: 北京市 + 北京市 + 海淀区.
        assertEquals("北京市北京市海淀区", Shop.text(add, R.id.textview_new_buy_address_areas_content));
        Shop.click(add, R.id.cart_edit_button);
        Screens.settle(5000, () -> addresses().size() == 2);
        ShopState.Address a = addresses().get(1);
        assertEquals("李四", a.receiver);
        assertEquals("北京市", a.province);
        assertEquals("海淀区", a.county);
        // A newly added address is not the default.
        assertTrue(!a.isDefault);
        Screens.settle(5000, add::isFinishing);
        // Once the form finishes, the list must reload to two rows showing the region and detail
        // joined.
        Screens.settle(5000, () -> ((ListView) Shop.shown(list, R.id.order_list)).getAdapter().getCount() == 2);
        Shop.assertShows(list, "北京市北京市海淀区中关村大街1号");

        Shop.tapRow((ListView) Shop.shown(list, R.id.order_list), 1);
        Activity edit = Screens.launchNext("tapping an address opens it");
        assertEquals(EditAddressPageActivity.class, edit.getClass());
        Shop.click(edit, R.id.set_default_addr_btn);
        // a is the server's own record, so waiting on its field sees the server's write directly.
        Screens.settle(5000, () -> a.isDefault);
        assertTrue(a.isDefault);
        // Making one address the default clears the flag on the other.
        assertTrue(!addresses().get(0).isDefault);
        Screens.settle(5000, edit::isFinishing);
        // the list reloads: the default mark moved to the new address
        ListView rows = (ListView) Shop.shown(list, R.id.order_list);
        Screens.settle(5000, () -> Shop.row(rows, 1).findViewById(R.id.marking_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, Shop.row(rows, 1).findViewById(R.id.marking_icon).getVisibility());
        // Rows mark the default with a visible icon and the others with an invisible one, which
        // keeps its space.
        assertEquals(View.INVISIBLE, Shop.row(rows, 0).findViewById(R.id.marking_icon).getVisibility());
    }

    @Test
    public void anAddressIsEditedThenDeletedAndAnOrderWithoutOneIsRefused() throws Exception {
        Activity home = Shop.login("zhangsan", "abc123");
        // Taken before editing, so later checks read the same live record.
        ShopState.Address a = addresses().get(0);
        Activity list = addressList(home, 1);
        ListView rows = (ListView) Shop.shown(list, R.id.order_list);
        Shop.tapRow(rows, 0);
        Activity edit = Screens.launchNext("tapping an address opens it");
        assertEquals("科技园1号楼101", Shop.text(edit, R.id.edittext_new_buy_address_detail));
        Shop.click(edit, R.id.cart_edit_button);
        // The first click switches the form into editing, its button now labelled for saving; the
        // second click saves.
        assertEquals("保存", Shop.text(edit, R.id.cart_edit_button));
        Screens.type(edit, R.id.edittext_new_buy_address_detail, "科技园2号楼202");
        Shop.click(edit, R.id.cart_edit_button);
        Screens.settle(5000, () -> a.address.equals("科技园2号楼202"));
        assertEquals("科技园2号楼202", a.address);
        // Only the detail line changed, so the district stays as seeded.
        assertEquals("南山区", a.county);
        assertEquals("修改收货地址成功", Screens.toast(2000));
        Screens.settle(5000, () -> Screens.texts(list).contains("广东省深圳市南山区科技园2号楼202"));
        Shop.assertShows(list, "广东省深圳市南山区科技园2号楼202");

        Shop.tapRow(rows, 0);
        Activity again = Screens.launchNext("tapping an address opens it");
        Shop.click(again, R.id.delete_addr_btn);
        // Deleting asks first; the dialog's positive button confirms.
        Screens.alert(2000).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(5000, () -> addresses().isEmpty());
        assertTrue(addresses().isEmpty());
        Screens.settle(5000, () -> rows.getAdapter().getCount() == 0);
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(again.isFinishing());

        Shop.put("zhangsan", "S1002A", 1);
        Activity confirm = Shop.settle(Shop.openCart(home));
        // With no address left, the order confirmation shows its no-address layout.
        Screens.settle(3000, () -> Shop.shown(confirm.getWindow().getDecorView(), R.id.no_adder_layout) != null);
        Shop.click(confirm, R.id.submit_order_but);
        assertEquals("无收货地址无法提交订单", Screens.toast(2000));
        Screens.settle(500, null);
        // The refused submit creates no order and leaves the cart line in place.
        assertTrue(Shop.state().orders.isEmpty());
        assertEquals(1, Shop.state().cartOf(a.userId).size());
    }

    @Test
    public void welfareTopicsLeadToTheirItemsAndTheProduct() throws Exception {
        Activity home = Shop.login("zhangsan", "abc123");
        Activity mall = Shop.open(home, PageNavigator::openHomeMallPage);
        Shop.click(mall, R.id.mall_tab_layout_fuli);
        Screens.settle(5000, () -> Screens.texts(mall).contains("中秋专题"));
        Shop.assertShows(mall, "节日福利");
        Shop.assertShows(mall, "员工关怀");
        GridView festival = (GridView) Shop.shown(mall, R.id.goods_gridview);
        // Item 0 of the festival grid opens that category's topics.
        festival.performItemClick(festival.getChildAt(0), 0, 0);
        Activity topics = Screens.launchNext("a welfare category opens its topics");
        assertEquals(MallFuLiInfoActivity.class, topics.getClass());
        Screens.settle(5000, () -> Screens.texts(topics).contains("精选中秋好礼"));
        Shop.assertShows(topics, "精选中秋好礼");

        Shop.tapRow(((PullToRefreshListView) Shop.shown(topics, R.id.message_list)).getRefreshableView(), 0);
        Activity topic = Screens.launchNext("a topic opens its detail");
        assertEquals(MallFuLiIntroduceActivity.class, topic.getClass());
        Screens.settle(5000, () -> Screens.texts(topic).contains("以茶会友"));
        Shop.assertShows(topic, "中秋团圆，好礼相送。");
        Shop.assertShows(topic, "团圆必备");
        ListView items = ((PullToRefreshListView) Shop.shown(topic, R.id.comment_list)).getRefreshableView();
        // The first item's info button opens the product details.
        Shop.row(items, 0).findViewById(R.id.info_btn).performClick();
        assertEquals(MallPoductDetailsPageActivity.class.getName(), Screens.nextScreen(2000));
    }
}
