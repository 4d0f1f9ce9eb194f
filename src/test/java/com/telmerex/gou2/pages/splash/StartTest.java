/*
 * Launches SplashActivity and LoginActivity in Robolectric against the shop server. The tests
 * cover the first-start chain through the guide, and the update check that runs when the first
 * screen resumes. The server's update fields are shared between tests. The @After method puts
 * updateVersion back to "1.0", and the forced-update test restores updateIsMust in a finally
 * block, so an update offer never leaks into a later test.
 */
package com.telmerex.gou2.pages.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopState;

import static com.telmerex.gou2.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start chain from the launcher, and the update check at the first screen's resume. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs after every test so an offered version set by one test cannot make later tests show an
     * update dialog.
     */
    @After
    public void noUpdateOffered() {
        Screens.server().state().updateVersion = "1.0";
    }

    @Test
    public void firstStartShowsTheGuideThenLoginAndALaterStartOpensLogin() throws Exception {
        // Called only so the server is running before the splash screen starts; the returned
        // server is not needed.
        Screens.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen may take a while before it moves on, hence the long wait.
        Intent guideIntent = Screens.nextStarted(15000);
        assertEquals(TeachGuideViewActivity.class.getName(), started(guideIntent));
        Activity guide = Screens.launch(guideIntent);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
        // The guide has three pages. Jumping straight to the last one (index 2) without animation
        // puts the screen where into_btn is tapped.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2, false);
        Screens.settle(300, null);
        guide.findViewById(R.id.into_btn).performClick();
        assertEquals(LoginActivity.class.getName(), started(Screens.nextStarted(3000)));
        // Leaving the guide for login also finishes the guide screen.
        assertTrue(guide.isFinishing());

        // A second splash run, after the guide was passed, goes straight to login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), started(Screens.nextStarted(15000)));
    }

    @Test
    public void noNewerVersionKeepsTheCheckSilent() throws Exception {
        Screens.server();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Waits for the check to store an empty AppVersion, which means the server offered no
        // newer version. The following assert repeats the check in case the wait timed out.
        Screens.settle(3000, () -> "".equals(TaiheApplication.getInstance().getSessionStore().getString("AppVersion")));
        assertEquals("", TaiheApplication.getInstance().getSessionStore().getString("AppVersion"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aForcedUpdateShowsTheRemarkAndNotNowExits() throws Exception {
        ShopState state = Screens.server().state();
        // A version of 9.0 is newer than the app, and updateIsMust makes the offer forced.
        state.updateVersion = "9.0";
        state.updateIsMust = true;
        try {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Screens.settle(5000, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(offer.isShowing());
            // The remark's "|" separators are shown as line breaks in the dialog.
            assertEquals(state.updateRemark.replace("|", "\n"), ((TextView) offer.findViewById(R.id.dialogtitle)).getText().toString());
            // The offered version is stored with a "V" prefix.
            assertEquals("V9.0", TaiheApplication.getInstance().getSessionStore().getString("AppVersion"));
            // A forced offer cannot be dismissed by cancelling.
            assertFalse(shadowOf(offer).isCancelable());

            // The negative button ("not now") on a forced offer finishes the login screen.
            offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Screens.settle(300, null);
            assertTrue(login.isFinishing());
        } finally {
            state.updateIsMust = false;
        }
    }
}
