package com.telmerex.gou2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telmerex.gou2.pages.login.LoginActivity;
import com.telmerex.gou2.pages.splash.SplashActivity;
import com.telmerex.gou2.pages.splash.TeachGuideViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the in-process shop server, the main looper, started screens and what they show,
 * the start chain and the login form, and the taps, typing, toasts and dialogs the tests share.
 */
public final class Screens {
    private static ShopServer server;

    /** The shop server replacement, in this JVM, on the port config.properties names (once per JVM). */
    public static ShopServer server() {
        if (server == null) {
            server = ShopServer.start(port());
        }
        return server;
    }

    /** The port of the app's api_base_url. */
    public static int port() {
        return URI.create(TaiheApplication.getInstance().getAppConfig().getBaseUrl()).getPort();
    }

    /** Runs the main looper (and real time, for the network) until done() or the time is up. */
    public static boolean settle(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done != null && done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The next activity the app asked to start, or null when it started none within millis. */
    public static Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        settle(millis, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return setUp(intent).get();
    }

    /** Like launch, but hands back the controller (to pause, stop or destroy the screen later). */
    public static ActivityController<? extends Activity> setUp(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Launches the next screen the app asks for within 8 s; fails with what when it asks for none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchNext(String what) throws ClassNotFoundException {
        Intent next = nextStarted(8000);
        assertNotNull(what, next);
        return (T) launch(next);
    }

    /** The class name of the screen an intent starts, or null for no intent. */
    public static String started(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The class name of the next screen the app asks for within millis, or null. */
    public static String nextScreen(long millis) {
        return started(nextStarted(millis));
    }

    /**
     * Starts the app at the launcher: the splash screen (company key, config) moves on by itself.
     * guideSeen: a later start (the session says the guide was shown), which goes straight to login;
     * else a first start, which opens the guide. Returns the splash screen's controller.
     */
    public static ActivityController<SplashActivity> start(boolean guideSeen) {
        server();
        if (guideSeen) {
            TaiheApplication.getInstance().getSessionStore().put("TeachGuideInfo", Boolean.TRUE);
        }
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** The login screen a start (see start) reaches; a first start's guide is paged to its end and left. */
    public static LoginActivity loginScreen(boolean guideSeen) throws ClassNotFoundException {
        start(guideSeen);
        Intent next = nextStarted(15000);
        if (!guideSeen && TeachGuideViewActivity.class.getName().equals(started(next))) {
            Activity guide = launch(next);
            ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
            settle(300, null);
            click(guide, R.id.into_btn);
            next = nextStarted(3000);
        }
        assertEquals(LoginActivity.class.getName(), started(next));
        return (LoginActivity) launch(next);
    }

    /** Types account and password into the login form and taps login. */
    public static void logIn(Activity login, String account, String password) {
        type(login, R.id.login_account_et, account);
        type(login, R.id.login_password_et, password);
        click(login, R.id.login_btn);
    }

    /** Taps the view with this id. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Types into the field with this id. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the text view with this id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the text view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (the app's MessageToast or a plain one), or null when none was shown. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView();
        if (v != null && v.findViewById(R.id.toast_text) != null) {
            return ((TextView) v.findViewById(R.id.toast_text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast is shown and returns its text. */
    public static String toast(long millis) {
        settle(millis, () -> ShadowToast.getLatestToast() != null);
        assertNotNull("a toast", ShadowToast.getLatestToast());
        return toast();
    }

    /** Forgets the toasts shown so far. */
    public static void clearToasts() {
        ShadowToast.reset();
    }

    /** The latest shown alert dialog, once one is showing. */
    public static AlertDialog alert(long millis) {
        settle(millis, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("an alert dialog", d);
        return d;
    }

    /** The texts of the visible text views of an activity and of its open dialogs. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                collect(d.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
