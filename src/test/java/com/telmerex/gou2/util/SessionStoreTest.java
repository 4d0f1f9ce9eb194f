package com.telmerex.gou2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.UserInfoBean;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The session keys are written with one verb and read with another across the app: login puts
 * login_pass and isLoggedIn reads it as a string, the profile is saved and the request headers
 * read it as an object, the access key is put as a string and read back for Authorization.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

	@After
	public void clearSession() {
		SessionStore store = TaiheApplication.getInstance().getSessionStore();
		for (String key : new String[] {"login_pass", "MYUser_info", "Access_Key", "classify_id", "classify_pos", "TeachGuideInfo"}) {
			store.remove(key);
		}
	}

	@Test
	public void valuesWrittenWithOneVerbAreReadWithAnother() {
		SessionStore store = TaiheApplication.getInstance().getSessionStore();

		store.put("login_pass", "loginsucces");
		assertTrue(AppHelper.isLoggedIn());

		MyUserInfoBean user = new MyUserInfoBean();
		UserInfoBean basic = new UserInfoBean();
		basic.setUserID("u42");
		user.setBasicInfo(basic);
		store.save("MYUser_info", user);
		store.putString("Access_Key", "token-1");
		Map<String, String> headers = new HashMap<String, String>();
		for (Header header : AppHelper.buildRequestHeaders("/FunctionRestService/Query/Product/ProductInfo")) {
			headers.put(header.getName(), header.getValue());
		}
		assertEquals("u42", headers.get("Userid"));
		assertEquals("token-1", headers.get("Authorization"));
		assertNotNull(headers.get("UnLoginFlag"));
		assertSame(user, store.get("MYUser_info"));

		store.put("classify_id", "12");
		store.put("classify_pos", Integer.valueOf(3));
		store.put("TeachGuideInfo", Boolean.TRUE);
		assertEquals("12", store.getValue("classify_id"));
		assertEquals("3", store.getString("classify_pos"));
		assertEquals(Boolean.TRUE, store.get("TeachGuideInfo"));

		store.remove("login_pass");
		store.remove("classify_id");
		assertFalse(AppHelper.isLoggedIn());
		assertNull(store.getString("classify_id"));
	}
}
