package com.telmerex.gou2.pages.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;

import com.telmerex.gou2.R;
import com.telmerex.gou2.Screens;
import com.telmerex.gou2.pages.mall.HomeMallPageActivity;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telmerex.gou2.Screens.click;
import static com.telmerex.gou2.Screens.text;
import static org.junit.Assert.assertNotNull;

/** Steps the mine tests share: the login form to the mine tab, the toast a tap brings, the next screen of a class, pickers. */
final class MineScreens {
    private MineScreens() {
    }

    /** taps and returns the text of the toast that shows next (null when none shows) */
    static String toastOf(Activity a, int id) {
        return toastAfter(() -> click(a, id));
    }

    static String toastAfter(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        if (!Screens.settle(8000, () -> ShadowToast.shownToastCount() > before)) {
            return null;
        }
        return Screens.toast();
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

    /** logs in through the form (a first start: splash, guide, login) and shows the home page's mine tab with the server's profile */
    static HomeMallPageActivity mineTab(String account, String password) throws Exception {
        Screens.logIn(Screens.loginScreen(false), account, password);
        HomeMallPageActivity home = open(HomeMallPageActivity.class);
        click(home, R.id.mall_tab_layout_mine);
        Screens.settle(8000, () -> !text(home, R.id.order_user_name_tv).isEmpty());
        return home;
    }

    /** mine tab → user info hub */
    static UserInfoActivity userInfo(String account, String password) throws Exception {
        HomeMallPageActivity home = mineTab(account, password);
        click(home, R.id.user_info_layout);
        return open(UserInfoActivity.class);
    }
}
