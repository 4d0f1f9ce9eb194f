package com.telmerex.gou2;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.telmerex.gou2.pages.splash.SplashActivity;

import java.io.IOException;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command (README): launches the manifest's launcher activity under Robolectric
 * against the shop server replacement and prints each screen it reaches. A first start goes
 * through the guide, whose last button a user presses; a later start opens login, where the user
 * logs in; a start after that opens the mall home.
 * Not a test: its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (Socket running = new Socket("127.0.0.1", Screens.port())) {
            System.out.println("using the shop server already running on port " + Screens.port());
        } catch (IOException notRunning) {
            Screens.server();
        }
        System.out.println("=== first start ===");
        run(false);
        System.out.println("=== later start ===");
        run(true);
        System.out.println("=== start when logged in ===");
        run(false);
    }

    private void run(boolean logIn) throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        for (int step = 0; step < 5; step++) {
            Intent next = Screens.nextStarted(15000);
            if (next == null) {
                return;
            }
            screen = Screens.launch(next);
            Screens.settle(1500, null);
            show(screen);
            ViewPager guide = (ViewPager) screen.findViewById(R.id.guidePages);
            if (guide != null) {
                for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                    guide.setCurrentItem(page, false);
                    Screens.settle(300, null);
                    System.out.println("  guide page " + (page + 1) + ": " + Screens.texts(screen));
                }
                View enter = screen.findViewById(R.id.into_btn);
                System.out.println("  [press the last page's button]");
                enter.performClick();
            }
            EditText account = (EditText) screen.findViewById(R.id.login_account_et);
            if (logIn && account != null) {
                System.out.println("  [log in as zhangsan / abc123]");
                Screens.logIn(screen, "zhangsan", "abc123");
            }
        }
    }

    private void show(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + ": " + Screens.texts(screen));
    }
}
