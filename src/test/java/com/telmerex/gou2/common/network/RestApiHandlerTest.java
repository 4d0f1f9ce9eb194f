package com.telmerex.gou2.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.telmerex.gou2.Screens;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.event.entity.KeyValueEvent;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.SessionStore;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;
import shopserver.ShopServer;

/**
 * RestApi through the handler base to the shop server replacement: the access keys come back in
 * the Access_Key header and go out again as Authorization, replies arrive parsed on the main
 * looper, failures carry the server's Desc, the loading dialog covers the request, and a rejected
 * token asks for a new login.
 */
@RunWith(RobolectricTestRunner.class)
public class RestApiHandlerTest {

    interface Call {
        void call(Context context, RequestParams params, ApiBinaryResponseHandler handler);
    }

    /** Records what one request delivered; the hooks it overrides are the handleX names. */
    static class Recorder extends LoadingResponseHandler {
        final LoadingDialog dialog;
        int status = -1;
        JSONObject body;
        boolean failed, finished, onMainLooper, dialogShowingAtReply;

        Recorder(LoadingDialog dialog) {
            super(dialog);
            this.dialog = dialog;
        }

        @Override
        public void handleSuccess(int statusCode, Header[] headers, JSONObject response) {
            record(statusCode, response, false);
        }

        @Override
        public void handleFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            record(statusCode, errorResponse, true);
        }

        private void record(int statusCode, JSONObject response, boolean failure) {
            status = statusCode;
            body = response;
            failed = failure;
            onMainLooper = Looper.myLooper() == Looper.getMainLooper();
            dialogShowingAtReply = dialog != null && dialog.isShowing();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            finished = true;
        }
    }

    public static class ReloginSubscriber {
        int count;

        public void onEvent(KeyValueEvent event) {
            count++;
        }
    }

    private final ReloginSubscriber relogin = new ReloginSubscriber();
    private SessionStore store;

    @Before
    public void setUp() {
        ShopServer server = Screens.server();
        if (server != null) {
            server.reset();
        }
        store = TaiheApplication.getInstance2().getSessionStore();
        store.remove("Access_Key");
        store.remove("CompanyAccess_Key");
        EventBus.getDefault().register(relogin);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(relogin);
    }

    @Test
    public void companyKeyAndUserTokenAreSavedAndSentBack() throws Exception {
        Recorder company = call(RestApi::getCompany, companyParams(), null);
        assertEquals(200, company.status);
        assertTrue(company.onMainLooper);
        assertEquals("100", company.body.getJSONObject("Status").getString("Code"));
        String companyKey = store.getString("CompanyAccess_Key");
        assertFalse(TextUtils.isEmpty(companyKey));
        assertTrue(TextUtils.isEmpty(store.getString("Access_Key")));

        // Login is authorised by the company key; its reply carries the user's token.
        Recorder login = call(RestApi::login, loginParams("abc123"), null);
        assertFalse(login.failed);
        String token = store.getString("Access_Key");
        assertFalse(TextUtils.isEmpty(token));
        assertFalse(token.equals(companyKey));

        Recorder me = call(RestApi::getMyInformation, new RequestParams(), null);
        assertFalse(me.failed);
        assertEquals("U1001", me.body.getJSONObject("ClientAccessObject").getJSONObject("BasicInfo").getString("UserID"));
        assertEquals(0, relogin.count);
    }

    @Test
    public void failureDescReachesTheHandlerWhileItsDialogShows() throws Exception {
        call(RestApi::getCompany, companyParams(), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity, "登录中");

        Recorder login = call(RestApi::login, loginParams("wrong-password"), dialog);

        assertTrue(login.failed);
        assertEquals(400, login.status);
        assertNotNull(login.body);
        assertEquals("账号或密码错误", login.body.getString("Desc"));
        assertTrue(login.dialogShowingAtReply);
        assertFalse(dialog.isShowing());
        assertEquals(0, relogin.count);
    }

    @Test
    public void rejectedTokenAsksForANewLogin() throws Exception {
        store.putString("Access_Key", "UT-expired");

        Recorder me = call(RestApi::getMyInformation, new RequestParams(), null);

        assertTrue(me.failed);
        assertEquals(401, me.status);
        assertEquals(1, relogin.count);
    }

    private static RequestParams companyParams() {
        RequestParams params = new RequestParams();
        params.put("companyid", AppHelper.getCompanyId());
        params.put("clientpwd", AppHelper.getClientPwd());
        return params;
    }

    private static RequestParams loginParams(String password) {
        RequestParams params = new RequestParams();
        params.put("account", "zhangsan");
        params.put("password", password);
        return params;
    }

    private static Recorder call(Call api, RequestParams params, LoadingDialog dialog) {
        Recorder handler = new Recorder(dialog);
        api.call(TaiheApplication.getInstance2(), params, handler);
        assertTrue("no reply", Screens.settle(10000, () -> handler.finished));
        return handler;
    }
}
