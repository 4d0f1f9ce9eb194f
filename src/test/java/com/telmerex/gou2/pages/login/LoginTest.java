/*
 * Drives the login, registration and password-recovery screens under Robolectric against the
 * in-process server that Screens exposes. Each test checks what the screens show and what lands in
 * the server state and the app's SessionStore. Each test starts at the login screen and acts
 * through the Screens helpers. It then reads toasts, the next started screen or server records,
 * and waits for asynchronous answers with Screens.settle or waitToast. Captcha answers and SMS
 * codes are read straight from the server, so the flows complete without a phone.
 */
package com.telmerex.gou2.pages.login;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.mall.HomeMallPageActivity;
import com.telmerex.gou2.pages.mine.setting.IntroductionActivity;
import com.telmerex.gou2.util.SessionStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.telmerex.gou2.Screens.nextScreen;
import static com.telmerex.gou2.Screens.toast;
import static com.telmerex.gou2.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login, registration and password recovery, from the login screen the start chain opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Resetting both before and after each test keeps accounts, codes and tokens made here away
     * from the next test, in this class or another sharing the server.
     */
    @Before
    @After
    public void seed() {
        Screens.server().reset();
    }

    private static SessionStore session() {
        return TaiheApplication.getInstance().getSessionStore();
    }

    /** Taps a view; toasts shown before it are forgotten. */
    private static void click(Activity a, int id) {
        // Clearing first means toast() afterwards can only report a toast raised by this tap, so
        // an older refusal cannot satisfy the next assertion.
        Screens.clearToasts();
        Screens.click(a, id);
    }

    /**
     * Waits up to 5000 ms for the expected text, then returns the current toast, so a timeout
     * fails assertEquals showing the actual toast rather than a bare false.
     */
    private static String waitToast(String expected) {
        Screens.settle(5000, () -> expected.equals(toast()));
        return toast();
    }

    @Test
    public void backOnTheLoginScreenAsksBeforeExitingAndKeepsTheScreen() throws Exception {
        Activity login = Screens.loginScreen(true);
        // A full press, down then up, is sent; the exit question must appear while the login
        // screen stays open.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(Screens.alert(2000).isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginWithAccountAndPasswordOpensTheMallHomeAndStoresTheLogin() throws Exception {
        Activity login = Screens.loginScreen(true);
        Screens.clearToasts();
        Screens.logIn(login, "zhangsan", "abc123");
        assertEquals(HomeMallPageActivity.class.getName(), nextScreen(5000));
        assertTrue(login.isFinishing());
        // Success is judged by the mall home starting and the login screen finishing, then by the
        // login flag and user object the app stored.
        assertEquals("loginsucces", session().getString("login_pass"));
        MyUserInfoBean user = (MyUserInfoBean) session().getObject("MYUser_info");
        assertEquals("zhangsan", user.getBasicInfo().getUserAccounts());
        String token = session().getString("Access_Key");
        // The stored Access_Key must be a token the server holds for this very user, tying the
        // client session to the server's token table.
        assertEquals(user.getBasicInfo().getUserID(), Screens.server().state().tokens.get(token));
    }

    @Test
    public void loginRefusesEmptyFieldsAWrongPasswordAndADisabledAccount() throws Exception {
        Activity login = Screens.loginScreen(true);
        Screens.clearToasts();
        // An empty account and a blank password (a single space counts as empty) are refused
        // before any request, so their toasts are read at once.
        Screens.logIn(login, "", "abc123");
        assertEquals("账号不能是空", toast());
        Screens.clearToasts();
        Screens.logIn(login, "zhangsan", " ");
        assertEquals("密码不能是空", toast());
        Screens.clearToasts();
        // A wrong password and a disabled account need the server's answer, so these refusals go
        // through waitToast.
        Screens.logIn(login, "zhangsan", "abc124");
        assertEquals("账号或密码错误", waitToast("账号或密码错误"));
        Screens.clearToasts();
        Screens.logIn(login, "zhaoliu", "zhao123");
        assertEquals("此账号已禁用", waitToast("此账号已禁用"));
        // After all four refusals nothing was opened and no login flag was stored.
        assertNull(nextScreen(500));
        assertNull(session().getString("login_pass"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithCaptchaSmsCodeAndAgreementThenTheNewAccountLogsIn() throws Exception {
        Activity login = Screens.loginScreen(true);
        click(login, R.id.register_btn);
        RegisterUserActivity reg = (RegisterUserActivity) Screens.launch(Screens.nextStarted(3000));
        // validCodeId is set once the captcha has been fetched; its answer can only be looked up
        // after that.
        Screens.settle(5000, () -> reg.validCodeId != null);
        String phone = "13612345678";
        type(reg, R.id.register_mobile_et, phone);
        type(reg, R.id.c_verify_code_et, Screens.server().captchaAnswer(reg.validCodeId));
        click(reg, R.id.verify_code_btn);
        // The SMS code is read back by phone and purpose, here register, once the send request has
        // reached the server.
        Screens.settle(5000, () -> Screens.server().smsCode(phone, "register") != null);
        type(reg, R.id.register_verify_code_et, Screens.server().smsCode(phone, "register"));
        type(reg, R.id.register_password_et, "new123");
        type(reg, R.id.register_compassword_et, "new123");

        click(reg, R.id.register_agreement_tv);
        Intent agreement = Screens.nextStarted(3000);
        assertEquals(IntroductionActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(3, agreement.getIntExtra("type", -1));

        CheckBox agree = (CheckBox) reg.findViewById(R.id.register_agreement_cb);
        // Checking then unchecking puts the box in the unchecked state through its listener before
        // the first attempt.
        agree.setChecked(true);
        agree.setChecked(false);
        click(reg, R.id.register_btn);     // the agreement is not accepted: nothing is sent
        Screens.settle(1000, null);
        // After a one-second pause the server must still hold no user for the phone, so the
        // unticked agreement stopped the request.
        assertNull(Screens.server().state().userByAccount(phone));
        agree.setChecked(true);
        click(reg, R.id.register_btn);
        assertTrue(Screens.settle(5000, reg::isFinishing));
        assertEquals("注册成功", toast());

        Activity again = Screens.loginScreen(true);
        Screens.clearToasts();
        Screens.logIn(again, phone, "new123");
        assertEquals(HomeMallPageActivity.class.getName(), nextScreen(5000));
    }

    @Test
    public void aForgottenPasswordIsResetThroughThePhoneAndTheNewOneLogsIn() throws Exception {
        Activity login = Screens.loginScreen(true);
        click(login, R.id.forget_password_btn);
        Activity forget = Screens.launch(Screens.nextStarted(3000));
        // An account name, not a number, goes into the Mobile field; recovery finds the account
        // and moves to checking its bound phone.
        type(forget, R.id.Mobile, "zhangsan");
        click(forget, R.id.save_btn);
        Intent check = Screens.nextStarted(5000);
        assertTrue(forget.isFinishing());
        CheckMobileActivity mobile = (CheckMobileActivity) Screens.launch(check);
        // The bound phone 13800138000 is shown with its first three and last four digits kept:
        // 138, ****, 8000.
        assertEquals("138****8000", ((EditText) mobile.findViewById(R.id.oldmobile)).getText().toString());
        Screens.settle(5000, () -> mobile.validCodeId != null);
        type(mobile, R.id.c_verify_code_et, Screens.server().captchaAnswer(mobile.validCodeId));
        click(mobile, R.id.verify_code_btn);
        Screens.settle(5000, () -> Screens.server().smsCode("13800138000", "findpwd") != null);
        type(mobile, R.id.c_verify_code, Screens.server().smsCode("13800138000", "findpwd"));
        click(mobile, R.id.bind_btn);
        Activity reset = Screens.launch(Screens.nextStarted(5000));
        type(reset, R.id.Password, "fresh99");
        type(reset, R.id.newPassword, "fresh99");
        click(reset, R.id.save_btn);
        assertTrue(Screens.settle(5000, reset::isFinishing));
        assertEquals("fresh99", Screens.server().state().userByAccount("zhangsan").password);

        Activity again = Screens.loginScreen(true);
        Screens.clearToasts();
        Screens.logIn(again, "zhangsan", "fresh99");
        assertEquals(HomeMallPageActivity.class.getName(), nextScreen(5000));
    }

    @Test
    public void recoveryRefusesUnknownOrPhonelessAccountsAndUncheckedCodes() throws Exception {
        Activity login = Screens.loginScreen(true);
        click(login, R.id.forget_password_btn);
        Activity forget = Screens.launch(Screens.nextStarted(3000));
        click(forget, R.id.save_btn);
        assertEquals("手机号不能是空", toast());
        type(forget, R.id.Mobile, "nobody");
        click(forget, R.id.save_btn);
        assertEquals("账号不存在", waitToast("账号不存在"));
        type(forget, R.id.Mobile, "lisi");
        click(forget, R.id.save_btn);
        assertEquals("该账号未绑定手机号，请联系管理员重置密码", waitToast("该账号未绑定手机号，请联系管理员重置密码"));
        assertFalse(forget.isFinishing());

        // A phone number typed directly is accepted too and leads to the phone check.
        type(forget, R.id.Mobile, "13900139000");
        click(forget, R.id.save_btn);
        CheckMobileActivity mobile = (CheckMobileActivity) Screens.launch(Screens.nextStarted(5000));
        Screens.settle(5000, () -> mobile.validCodeId != null);
        click(mobile, R.id.verify_code_btn);
        assertEquals("请输入图片验证码", toast());
        // Prefixing x to the real answer guarantees a wrong captcha, so the server must issue no
        // findpwd code.
        type(mobile, R.id.c_verify_code_et, "x" + Screens.server().captchaAnswer(mobile.validCodeId));
        click(mobile, R.id.verify_code_btn);
        assertEquals("图片验证码错误", waitToast("图片验证码错误"));
        assertNull(Screens.server().smsCode("13900139000", "findpwd"));
        click(mobile, R.id.bind_btn);
        assertEquals("验证码不能是空", toast());
        // 000000 is refused as expired because no code was issued for this phone, and no next
        // screen starts.
        type(mobile, R.id.c_verify_code, "000000");
        click(mobile, R.id.bind_btn);
        assertEquals("短信验证码已失效，请重新获取", waitToast("短信验证码已失效，请重新获取"));
        assertNull(Screens.nextStarted(500));
        assertFalse(mobile.isFinishing());
    }

    @Test
    public void aNewPasswordMustBeSixToTenCharactersConfirmedAndFreshlyVerified() throws Exception {
        // The server is fetched for its effect before the reset screen is built directly with an
        // id the server never issued.
        Screens.server();
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent().putExtra("id", "RT-not-issued")).setup().get();
        // Read in step with refusals: index i pairs two typed passwords with their toast. Lengths
        // 5 and 11 fall outside six to ten; abc123 and abc124 differ.
        String[][] tries = {{"", ""}, {"12345", "12345"}, {"12345678901", "12345678901"}, {"abc123", "abc124"}};
        String[] refusals = {"新密码不能是空", "新密码不正确", "新密码不正确", "两次输入密码不一致"};
        for (int i = 0; i < tries.length; i++) {
            type(reset, R.id.Password, tries[i][0]);
            type(reset, R.id.newPassword, tries[i][1]);
            click(reset, R.id.save_btn);
            assertEquals(refusals[i], toast());
        }
        // abc12345 has 8 characters and matches, so it passes the local checks and reaches the
        // server, which refuses the unissued id.
        type(reset, R.id.Password, "abc12345");
        type(reset, R.id.newPassword, "abc12345");
        click(reset, R.id.save_btn);
        assertEquals("验证已失效，请重新验证手机", waitToast("验证已失效，请重新验证手机"));
        assertFalse(reset.isFinishing());
    }
}
