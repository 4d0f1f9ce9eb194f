/*
 * Drives the points screens reached from the user info hub against a shop server that is reset
 * before each test. Each test logs zhangsan in through the form, walks to one screen, and then
 * checks both the texts on screen and the server's ShopState. The ledger test writes log rows into
 * that state before it logs in. The recharge and gift tests read point balances back from it to
 * prove that exactly the shown amounts moved.
 */
package com.telmerex.gou2.pages.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.pages.mall.order.OrderInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;
import shopserver.ShopState;
import shopserver.ShopState.Recharge;
import shopserver.ShopState.User;

import static com.telmerex.gou2.Screens.click;
import static com.telmerex.gou2.Screens.text;
import static com.telmerex.gou2.Screens.type;
import static com.telmerex.gou2.pages.mine.MineScreens.open;
import static com.telmerex.gou2.pages.mine.MineScreens.pickDate;
import static com.telmerex.gou2.pages.mine.MineScreens.toastAfter;
import static com.telmerex.gou2.pages.mine.MineScreens.toastOf;
import static com.telmerex.gou2.pages.mine.MineScreens.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points behind the user info hub: the ledger, phone recharge paid with points, and gifts to another account. */
@RunWith(RobolectricTestRunner.class)
public class MinePointsTest {
    /**
     * The server's live state after the reset. Tests both seed entries into it and read balances
     * back from it, so it must come from the same server the app talks to.
     */
    private ShopState state;

    /**
     * Resetting before every test makes balances start from the seeded values (zhangsan at 5000,
     * as asserted below) whatever earlier tests spent.
     */
    @Before
    public void seededServer() {
        ShopServer server = Screens.server();
        server.reset();
        state = server.state();
    }

    /**
     * Midnight of the given day in the JVM's default zone, as epoch millis. The month is 1-based
     * here (LocalDate.of), unlike pickDate's 0-based month, so day(2024, 6, 10) is 10 June.
     */
    private static long day(int y, int m, int d) {
        return LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void ledgerIsQueriedByDateRangeAndDirection() throws Exception {
        User zs = state.userByAccount("zhangsan");
        // The spending row sits at 01:00 on 10 June 2024, inside the range picked below. The
        // refund row sits on 2 July, outside it.
        state.log(zs, "消费", 0, 120, "订单20001", "20001", "").time = day(2024, 6, 10) + 3600_000L;
        state.log(zs, "退款", 30, 0, "退款501", "", "").time = day(2024, 7, 2);
        UserInfoActivity info = userInfo("zhangsan", "abc123");
        click(info, R.id.my_account_layout);
        MyAccountActivity account = open(MyAccountActivity.class);
        assertEquals("zhangsan", text(account, R.id.account_tv));
        assertEquals("启用", text(account, R.id.account_state_tv));
        assertEquals("5000.0积分", text(account, R.id.balance_tv));

        // pickDate takes a 0-based month, so (2024, 5, 1) and (2024, 5, 30) select 1 to 30 June
        // 2024.
        click(account, R.id.start_time_tv);
        pickDate(2024, 5, 1);
        click(account, R.id.end_time_tv);
        pickDate(2024, 5, 30);
        click(account, R.id.radio_out);
        click(account, R.id.submit_btn);
        AccountInfoActivity log = open(AccountInfoActivity.class);
        // A null condition makes settle simply wait 300 ms so the queried list can load before its
        // texts are read.
        Screens.settle(300, null);
        List<String> rows = Screens.texts(log);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("消费", "120.0", "订单20001")));
        // The refund row and other kinds of rows must be absent, proving that both the outgoing
        // filter and the date range apply.
        assertTrue(rows.toString(), !rows.contains("退款") && !rows.contains("发放"));
        // the note of a spending row opens its order
        click(log, R.id.note_tv);
        Intent order = Screens.nextStarted(3000);
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        // The order id comes from the log row's "20001" argument and arrives as a long extra named
        // OrdersInfoBean. The default of 0 exposes a missing extra.
        assertEquals(20001L, order.getLongExtra("OrdersInfoBean", 0));

        // With the same June range, the only incoming row (the refund on 2 July) falls outside it,
        // so submitting shows a toast instead of opening a ledger.
        click(account, R.id.radio_in);
        assertEquals("没有符合条件的数据", toastOf(account, R.id.submit_btn));
    }

    @Test
    public void phoneRechargeSpendsPointsAfterTheCarrierLookupAndIsListed() throws Exception {
        UserInfoActivity info = userInfo("zhangsan", "abc123");
        click(info, R.id.phone_layout);
        PhoneRechargeActivity recharge = open(PhoneRechargeActivity.class);
        // Waits for the default face value to load before typing, so later steps act on a filled
        // screen.
        assertTrue(Screens.settle(8000, () -> text(recharge, R.id.facevalue_tv).equals("30元")));
        type(recharge, R.id.mobile_et, "13912345678");
        // The carrier lookup for the typed number must finish before a face value is chosen.
        assertTrue(Screens.settle(8000, () -> text(recharge, R.id.attribution_tv).equals("北京移动")));
        click(recharge, R.id.facevalue_tv);
        // Item 1 is the second option in the face value list; the next assertion shows it costs
        // 50.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("50", text(recharge, R.id.pay_price_tv));

        type(recharge, R.id.pay_password_et, "654321");
        assertEquals("支付密码错误", confirmAndToast(recharge));
        // A wrong pay password leaves the balance untouched at 5000.
        assertEquals(5000, state.userByAccount("zhangsan").points, 0);
        type(recharge, R.id.pay_password_et, "123456");
        assertEquals("充值申请已提交：50元话费充值到13912345678", confirmAndToast(recharge));
        // 5000 - 50 = 4950, so the recharge charged one point per unit of face value.
        assertEquals(4950, state.userByAccount("zhangsan").points, 0);

        click(info, R.id.phone_history_layout);
        PhoneRechargeInfoActivity history = open(PhoneRechargeInfoActivity.class);
        // The test takes the server's first recharge record as the one just made, and waits for
        // its cpOrderNo to appear in the history list.
        Recharge made = state.recharges.get(0);
        assertTrue(Screens.settle(8000, () -> Screens.texts(history).contains(made.cpOrderNo)));
        assertTrue(Screens.texts(history).containsAll(Arrays.asList("13912345678", "50", "充值已受理", "50.0")));
    }

    @Test
    public void pointsAreGivenToAnotherAccountWithinTheBalance() throws Exception {
        UserInfoActivity info = userInfo("zhangsan", "abc123");
        click(info, R.id.gift_layout);
        GiftIntegralActivity gift = open(GiftIntegralActivity.class);
        assertEquals("积分互赠", text(gift, R.id.common_base_tv_title));
        type(gift, R.id.mail_et, "wangwu");
        type(gift, R.id.integral_et, "6000");
        type(gift, R.id.password_et, "123456");
        type(gift, R.id.gift_cause_et, "生日快乐");
        // Asking for 6000 against a 5000 balance is refused, and the toast quotes the current
        // balance.
        assertEquals("积分余额不足，当前余额5000.0", toastOf(gift, R.id.save_btn));
        type(gift, R.id.integral_et, ".125");
        // The amount field keeps at most two decimals, so typing ".125" leaves ".12".
        assertEquals(".12", text(gift, R.id.integral_et));
        type(gift, R.id.integral_et, "12.5");
        assertEquals("赠送成功", toastOf(gift, R.id.save_btn));
        // 5000 - 12.5 = 4987.5 for the giver. wangwu reaching 32.5 means he started with 20.
        assertEquals(4987.5, state.userByAccount("zhangsan").points, 0);
        assertEquals(32.5, state.userByAccount("wangwu").points, 0);
    }

    /** save, then the confirm dialog that warns points are not refunded; the toast after confirming */
    private static String confirmAndToast(PhoneRechargeActivity recharge) {
        // Saving opens a confirm dialog. The short settle lets it show, its message must name the
        // number and the face value, and the returned toast is the one that follows the positive
        // button.
        click(recharge, R.id.save_btn);
        Screens.settle(300, null);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("13912345678,面值为：50元"));
        return toastAfter(() -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
    }
}
