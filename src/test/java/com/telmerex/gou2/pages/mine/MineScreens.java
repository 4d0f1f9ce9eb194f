package com.telmerex.gou2.pages.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.pages.login.LoginActivity;
import com.telmerex.gou2.pages.mall.HomeMallPageActivity;
import com.telmerex.gou2.pages.splash.SplashActivity;
import com.telmerex.gou2.pages.splash.TeachGuideViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;

/** Steps the mine tests share: the start chain and the login form, taps, typing, toasts, pickers. */
final class MineScreens {
    private MineScreens() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** taps and returns the text of the toast that shows next (null when none shows) */
    static String toastOf(Activity a, int id) {
        return toastAfter(() -> tap(a, id));
    }

    static String toastAfter(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        if (!Screens.settle(8000, () -> ShadowToast.shownToastCount() > before)) {
            return null;
        }
        Toast t = ShadowToast.getLatestToast();
        return ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** launches the next activity of this class the app starts, passing over others */
    static <T extends Activity> T open(Class<T> cls) throws Exception {
        for (int i = 0; i < 5; i++) {
            Intent next = Screens.nextStarted(8000);
            assertNotNull("nothing started, waiting for " + cls.getSimpleName(), next);
            if (next.getComponent().getClassName().equals(cls.getName())) {
                return cls.cast(Screens.launch(next));
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** sets the open date picker dialog to y-(month0+1)-d and confirms it */
    static void pickDate(int year, int month0, int day) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.datePickerStart)).updateDate(year, month0, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(200, null);
    }

    /** the start chain up to the login form: splash (company key, config), guide, login */
    static LoginActivity loginScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStarted(15000);
        if (next.getComponent().getClassName().equals(TeachGuideViewActivity.class.getName())) {
            Activity guide = Screens.launch(next);
            ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
            Screens.settle(300, null);
            tap(guide, R.id.into_btn);
            next = Screens.nextStarted(3000);
        }
        return (LoginActivity) Screens.launch(next);
    }

    static void fillLogin(LoginActivity login, String account, String password) {
        type(login, R.id.login_account_et, account);
        type(login, R.id.login_password_et, password);
    }

    /** logs in through the form and shows the home page's mine tab with the server's profile */
    static HomeMallPageActivity mineTab(String account, String password) throws Exception {
        LoginActivity login = loginScreen();
        fillLogin(login, account, password);
        tap(login, R.id.login_btn);
        HomeMallPageActivity home = open(HomeMallPageActivity.class);
        tap(home, R.id.mall_tab_layout_mine);
        Screens.settle(8000, () -> !text(home, R.id.order_user_name_tv).isEmpty());
        return home;
    }

    /** mine tab → user info hub */
    static UserInfoActivity userInfo(String account, String password) throws Exception {
        HomeMallPageActivity home = mineTab(account, password);
        tap(home, R.id.user_info_layout);
        return open(UserInfoActivity.class);
    }
}
