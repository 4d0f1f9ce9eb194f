/*
 * Reaches the settings screen the way a user does and checks what it offers. openSettingsLoggedIn
 * resets the server, logs zhangsan in, taps the mine tab on the home screen and then the settings
 * row. It returns both activities so the logout test can see that the home screen closes too. The
 * second test checks the version text, the three introduction pages and the about screen.
 */
package com.telmerex.gou2.pages.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telmerex.gou2.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, reached as the app joins them: login, the mall home, the mine tab, my settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** Logs zhangsan in from the start and opens settings from the mine tab; returns {home, settings}. */
    private static Activity[] openSettingsLoggedIn() throws Exception {
        // Resetting first makes the login below run against the seeded account and password.
        Screens.server().reset();
        Screens.logIn(Screens.loginScreen(true), "zhangsan", "abc123");
        Activity home = Screens.launch(Screens.nextStarted(5000));
        home.findViewById(R.id.mall_tab_layout_mine).performClick();
        // Gives the mine tab time to show before its settings row is tapped.
        Screens.settle(500, null);
        home.findViewById(R.id.my_setting_layout).performClick();
        Intent setting = Screens.nextStarted(3000);
        assertEquals(SettingActivity.class.getName(), started(setting));
        // The home activity is returned alongside settings because logout must finish it as well.
        return new Activity[] {home, Screens.launch(setting)};
    }

    @Test
    public void logoutForgetsTheLoginAndOpensTheLoginScreen() throws Exception {
        Activity[] screens = openSettingsLoggedIn();
        Activity setting = screens[1];
        assertTrue(setting.findViewById(R.id.exit_btn).isShown());
        setting.findViewById(R.id.exit_btn).performClick();
        Intent login = Screens.nextStarted(3000);
        assertEquals(LoginActivity.class.getName(), started(login));
        // The login screen is started with a type extra of 0. The -1 default makes a missing extra
        // fail the check.
        assertEquals(0, login.getIntExtra("type", -1));
        // Logout removes login_pass from the session, which is the key AppHelper.isLoggedIn reads.
        assertNull(TaiheApplication.getInstance().getSessionStore().getString("login_pass"));
        assertTrue(setting.isFinishing());
        assertTrue(screens[0].isFinishing());
    }

    @Test
    public void introductionPagesLoadTheirContentFromTheSiteAndAboutShowsTheVersion() throws Exception {
        Activity setting = openSettingsLoggedIn()[1];
        // The expected version comes from the package manager, so the test follows whatever
        // versionName the build carries.
        String version = setting.getPackageManager().getPackageInfo(setting.getPackageName(), 0).versionName;
        assertTrue(Screens.texts(setting).contains("已是最新版本(V" + version + ")"));
        String site = TaiheApplication.getInstance().getAppConfig().getSiteUrl();
        // Three parallel arrays indexed together: row i must open a page titled titles[i] that
        // loads site + "/demo/demo_" + pages[i] + ".html". For example, rule_layout loads
        // ".../demo/demo_points_introduction.html".
        int[] rows = {R.id.policy_layout, R.id.rule_layout, R.id.help_layout};
        String[] titles = {"公司介绍", "积分规则", "联系我们"};
        String[] pages = {"introduction", "points_introduction", "help_introduction"};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            // Each page is launched separately while settings stays open, so the loop can tap the
            // next row on the same settings activity.
            Activity page = Screens.launch(Screens.nextStarted(3000));
            assertTrue(Screens.texts(page).contains(titles[i]));
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(site + "/demo/demo_" + pages[i] + ".html", url);
        }
        setting.findViewById(R.id.about_layout).performClick();
        Activity about = Screens.launch(Screens.nextStarted(3000));
        assertTrue(Screens.texts(about).contains("V" + version));
    }
}
