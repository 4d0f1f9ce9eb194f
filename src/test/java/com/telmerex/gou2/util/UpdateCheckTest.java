package com.telmerex.gou2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.session.SessionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import shopserver.ShopServer;

/**
 * The update check asks the server replacement with the app's versionName: a newer server
 * version opens the update dialog with the remark; the same version opens none, says so only on a
 * manual check, and clears the shown version.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	private ShopServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
		TaiheApplication.getInstance2().getSessionStore().remove("AppVersion");
	}

	private int port() {
		return Integer.parseInt(TaiheApplication.getInstance2().getAppConfig().getBaseUrl().replaceAll("^.*:(\\d+).*$", "$1"));
	}

	private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	@Test
	public void newerVersionIsOfferedAndTheSameVersionIsNot() throws Exception {
		JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ShopServer.DEFAULT_DATA)),
				StandardCharsets.UTF_8)).getAsJsonObject();
		String remark = data.getAsJsonObject("update").get("UpdateRemark").getAsString();
		data.getAsJsonObject("update").addProperty("Version", "9.0");
		Path newer = Files.createTempFile("shop-data", ".json");
		Files.write(newer, data.toString().getBytes(StandardCharsets.UTF_8));
		server = ShopServer.start(port(), newer.toString());
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

		SessionHelper.checkUpdate(activity, false);
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogtitle) != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(offer.findViewById(R.id.dialogtitle));
		assertTrue(offer.isShowing());
		assertEquals(remark.replace("|", "\n"), ((TextView) offer.findViewById(R.id.dialogtitle)).getText().toString());
		assertEquals("V9.0", TaiheApplication.getInstance2().getSessionStore().getString("AppVersion"));
		offer.dismiss();

		server.stop();
		server = ShopServer.start(port(), ShopServer.DEFAULT_DATA);
		ShadowDialog.reset();
		ShadowToast.reset();
		SessionHelper.checkUpdate(activity, false);
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		assertEquals("", TaiheApplication.getInstance2().getSessionStore().getString("AppVersion"));
		Dialog checking = ShadowDialog.getLatestDialog();
		assertTrue(checking == null || !checking.isShowing());
	}
}
