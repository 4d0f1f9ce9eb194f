/*
 * Checks the mine tab and the account pages behind it against the shop server. It covers the
 * profile shown, editing user info, a refused avatar upload, changing the login password,
 * resetting the pay password by SMS, rebinding the phone, and the first pay password for an
 * account without one. Each test logs in through the MineScreens helpers, acts on the screens,
 * reads the toast a button produces and then checks the server's user record. Captcha answers and
 * SMS codes are read from the server itself, so the flows run with real codes.
 */
package com.telmerex.gou2.pages.mine;

import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.pages.login.LoginActivity;
import com.telmerex.gou2.pages.mall.HomeMallPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import shopserver.ShopServer;
import shopserver.ShopState.User;

import static com.telmerex.gou2.Screens.click;
import static com.telmerex.gou2.Screens.text;
import static com.telmerex.gou2.Screens.type;
import static com.telmerex.gou2.pages.mine.MineScreens.mineTab;
import static com.telmerex.gou2.pages.mine.MineScreens.open;
import static com.telmerex.gou2.pages.mine.MineScreens.pickDate;
import static com.telmerex.gou2.pages.mine.MineScreens.toastAfter;
import static com.telmerex.gou2.pages.mine.MineScreens.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mine tab and the profile, password and phone pages behind it, logged in through the login form. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {
    /**
     * The shared server, reset before each test so user records start from their seeded values.
     */
    private ShopServer server;

    @Before
    public void seededServer() {
        server = Screens.server();
        server.reset();
    }

    /**
     * Midnight of a date in the default time zone as epoch millis, the form in which the server's
     * user record holds birthdays and festival dates, as the asserts below compare.
     */
    private static long day(int y, int m, int d) {
        return LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Reads the user record straight from server state, so changes made through the screens can be
     * checked there.
     */
    private User user(String account) {
        return server.state().userByAccount(account);
    }

    @Test
    public void minePageShowsTheServersProfileAndOpensTheNews() throws Exception {
        HomeMallPageActivity home = mineTab("zhangsan", "abc123");
        // The phone number is shown masked, with the first three and last four digits kept.
        assertEquals("138****8000", text(home, R.id.user_login_name_tv));
        assertEquals("138****8000", text(home, R.id.moblie_tv));
        assertEquals("星河科技有限公司", text(home, R.id.order_user_name_tv));
        assertEquals("ZS2016", text(home, R.id.invitation_code));
        assertTrue(home.findViewById(R.id.layoutMinePageOther_invitation).isShown());
        // coming back to the tab asks the server again
        user("zhangsan").points = 4321.5;
        click(home, R.id.mall_tab_layout_mall);
        click(home, R.id.mall_tab_layout_mine);
        assertTrue(Screens.settle(8000, () -> text(home, R.id.user_account_tv).equals("4321.5积分")));

        // The message entry opens the news page, whose titles come from the server.
        click(home, R.id.my_mesage_layout);
        MessageActivity news = open(MessageActivity.class);
        assertTrue(Screens.settle(8000, () -> Screens.texts(news).contains("话费充值上线")));
        assertTrue(Screens.texts(news).containsAll(Arrays.asList("端午福利发放", "积分商城上新")));
    }

    @Test
    public void editedUserInfoIsSavedOnTheServer() throws Exception {
        UserInfoActivity info = MineScreens.userInfo("zhangsan", "abc123");
        assertEquals("zhangsan", text(info, R.id.user_account_tv));
        click(info, R.id.user_info_layout);
        EditUserInfoActivity edit = open(EditUserInfoActivity.class);
        assertEquals("张三", text(edit, R.id.name_et));
        assertEquals("1990-05-20", text(edit, R.id.birthday_et));
        // The festival section appears only after its data loads.
        assertTrue(Screens.settle(8000, () -> edit.findViewById(R.id.layoutFestivalInfoView).isShown()));

        type(edit, R.id.name_et, "张三丰");
        click(edit, R.id.radioFemale);
        click(edit, R.id.birthday_et);
        // The month passed to the picker is zero-based: month 2 shows as 3, giving 1985-3-8.
        pickDate(1985, 2, 8);
        assertEquals("1985-3-8", text(edit, R.id.birthday_et));
        // Saving with the right title button shows the success toast and closes the page, and then
        // the name, sex and birthday are on the server.
        assertEquals("个人资料修改成功", toastOf(edit, R.id.common_base_bt_right));
        assertTrue(edit.isFinishing());
        User u = user("zhangsan");
        assertEquals("张三丰", u.name);
        assertEquals("女", u.sex);
        assertEquals(day(1985, 3, 8), (long) u.birthday);
        // the chosen festivals go back with their dates
        assertEquals(day(2024, 9, 17), (long) u.festivals.get("fv31"));
    }

    @Test
    public void aRefusedAvatarUploadShowsTheReasonAndClosesTheLoadingDialog() throws Exception {
        UserInfoActivity info = MineScreens.userInfo("zhangsan", "abc123");
        // the cropped picture is gone, so the upload reaches the server without it
        String missing = new File(info.getCacheDir(), "crop.png").getPath();
        // uploadAvatar is called directly with the missing path, and the toast carries the
        // server's refusal text.
        assertEquals("未收到上传的文件", toastAfter(() -> info.uploadAvatar(missing)));
        // The loading dialog must be removed even though the upload failed.
        assertTrue(Screens.settle(3000, () -> !info.loadDialog.isAdded()));
    }

    @Test
    public void changedLoginPasswordIsTheOneThatLogsIn() throws Exception {
        HomeMallPageActivity home = mineTab("zhangsan", "abc123");
        click(home, R.id.modify_password_layout);
        ModifyPasswordActivity change = open(ModifyPasswordActivity.class);
        // A wrong old password is refused and nothing changes; with the right one the new password
        // is stored on the server.
        type(change, R.id.Password, "abc124");
        type(change, R.id.newPassword, "new456");
        assertEquals("原密码错误", toastOf(change, R.id.save_btn));
        type(change, R.id.Password, "abc123");
        assertEquals("登录密码修改成功", toastOf(change, R.id.save_btn));
        assertTrue(change.isFinishing());
        assertEquals("new456", user("zhangsan").password);

        // the login form again (the company key from the start chain is still held)
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The old password no longer logs in, and the new one leads to the home screen.
        assertEquals("账号或密码错误", toastAfter(() -> Screens.logIn(login, "zhangsan", "abc123")));
        Screens.logIn(login, "zhangsan", "new456");
        open(HomeMallPageActivity.class);
    }

    @Test
    public void payPasswordIsResetWithTheSmsCodeSentToTheBoundPhone() throws Exception {
        HomeMallPageActivity home = mineTab("zhangsan", "abc123");
        click(home, R.id.modify_pay_password_layout);
        ModifyPasswordActivity change = open(ModifyPasswordActivity.class);
        assertEquals("修改支付密码", text(change, R.id.common_base_tv_title));
        click(change, R.id.forget_pay_password_btn);
        CheckUserMobileActivity check = open(CheckUserMobileActivity.class);
        assertEquals("138****8000", text(check, R.id.oldmobile));
        // The captcha id arrives from the server after the page loads, and its answer is looked up
        // on the server so the SMS can be sent.
        assertTrue(Screens.settle(8000, () -> check.captchaId != null));
        type(check, R.id.c_verify_code_et, server.captchaAnswer(check.captchaId));
        assertEquals("验证码已发送至138****8000", toastOf(check, R.id.verify_code_btn));
        // The SMS code is looked up by phone and purpose; resetpaypwd is the purpose used by this
        // flow.
        type(check, R.id.c_verify_code, server.smsCode("13800138000", "resetpaypwd"));
        click(check, R.id.bind_btn);

        ResetPayPasswordActivity reset = open(ResetPayPasswordActivity.class);
        type(reset, R.id.Password, "778899");
        type(reset, R.id.newPassword, "778899");
        assertEquals("支付密码设置成功", toastOf(reset, R.id.save_btn));
        assertEquals("778899", user("zhangsan").payPassword);
        // Saving the new pay password closes the whole chain, so the reset, phone check and change
        // pages all finish.
        assertTrue(reset.isFinishing() && check.isFinishing() && change.isFinishing());
    }

    @Test
    public void boundMobileIsChangedWithCaptchaSmsCodeAndLoginPassword() throws Exception {
        HomeMallPageActivity home = mineTab("zhangsan", "abc123");
        click(home, R.id.modify_binding_mobile_layout);
        ModifyBindMobileActivity bind = open(ModifyBindMobileActivity.class);
        assertTrue(Screens.settle(8000, () -> bind.captchaId != null));
        // The SMS goes to the new number, shown masked in the toast. The old number and the login
        // password are also needed to bind it.
        type(bind, R.id.mobile, "13312345678");
        type(bind, R.id.c_verify_code_et, server.captchaAnswer(bind.captchaId));
        assertEquals("验证码已发送至133****5678", toastOf(bind, R.id.verify_code_btn));

        type(bind, R.id.oldmobile, "13800138000");
        type(bind, R.id.password, "abc123");
        type(bind, R.id.mb_verify_code, server.smsCode("13312345678", "bindphone"));
        assertEquals("手机号修改成功", toastOf(bind, R.id.bind_btn));
        assertTrue(bind.isFinishing());
        assertEquals("13312345678", user("zhangsan").phone);
        // Leaving and re-entering the mine tab shows the new number masked.
        click(home, R.id.mall_tab_layout_mall);
        click(home, R.id.mall_tab_layout_mine);
        assertTrue(Screens.settle(8000, () -> text(home, R.id.moblie_tv).equals("133****5678")));
    }

    @Test
    public void accountWithoutPayPasswordSetsOneOnThePerfectInfoPage() throws Exception {
        HomeMallPageActivity home = mineTab("lisi", "111111");
        // This account has no phone, so the field is empty and the invitation row is hidden.
        assertEquals("", text(home, R.id.moblie_tv));
        assertFalse(home.findViewById(R.id.layoutMinePageOther_invitation).isShown());
        // Without a pay password, this row opens the perfect-info page instead of the change page.
        click(home, R.id.modify_pay_password_layout);
        PerfectUserInfoActivity perfect = open(PerfectUserInfoActivity.class);
        assertTrue(perfect.findViewById(R.id.modify_pay_layout).isShown());
        type(perfect, R.id.pay_Password, "246810");
        type(perfect, R.id.pay_newPassword, "246801");
        // Mismatched entries are refused before anything is saved.
        assertEquals("两次输入的支付密码不一致", toastOf(perfect, R.id.save_btn));
        type(perfect, R.id.pay_newPassword, "246810");
        assertEquals("资料完善成功", toastOf(perfect, R.id.save_btn));
        assertTrue(perfect.isFinishing());
        assertEquals("246810", user("lisi").payPassword);

        // from now on the same row changes the pay password
        click(home, R.id.modify_pay_password_layout);
        ModifyPasswordActivity change = open(ModifyPasswordActivity.class);
        assertEquals("修改支付密码", text(change, R.id.common_base_tv_title));
    }

    @Test
    public void wrongCaptchaOrSmsCodeIsRefusedWithTheServersReason() throws Exception {
        HomeMallPageActivity home = mineTab("zhangsan", "abc123");
        click(home, R.id.modify_pay_password_layout);
        click(open(ModifyPasswordActivity.class), R.id.forget_pay_password_btn);
        CheckUserMobileActivity check = open(CheckUserMobileActivity.class);
        assertTrue(Screens.settle(8000, () -> check.captchaId != null));
        String answer = server.captchaAnswer(check.captchaId);
        // Types whichever of 0000 and 1111 differs from the real answer, so the captcha is wrong
        // whatever the answer is.
        type(check, R.id.c_verify_code_et, answer.equals("0000") ? "1111" : "0000");
        assertEquals("图片验证码错误", toastOf(check, R.id.verify_code_btn));
        // A refused captcha sends no SMS, so the server holds no code for the phone.
        assertNull(server.lastSmsCode("13800138000"));

        type(check, R.id.c_verify_code_et, answer);
        assertEquals("验证码已发送至138****8000", toastOf(check, R.id.verify_code_btn));
        String code = server.smsCode("13800138000", "resetpaypwd");
        // In the same way, this types a code that surely differs from the one sent.
        type(check, R.id.c_verify_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("短信验证码错误", toastOf(check, R.id.bind_btn));
        // A refused code opens no next page and leaves payResetUntil at 0.
        assertNull(Screens.nextStarted(1000));
        assertEquals(0, user("zhangsan").payResetUntil);
    }
}
