/*
 * Before each test, it resets the shared shop server replacement, clears both stored keys and
 * subscribes an event counter. The test then stores an expired token and calls getMyInformation
 * with a recording handler. It runs the main looper until the request finishes and checks for a
 * 401 failure and exactly one KeyValueEvent.
 */
package com.telmerex.gou2.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telmerex.gou2.Screens;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.event.entity.KeyValueEvent;
import com.telmerex.gou2.util.SessionStore;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;
import shopserver.ShopServer;

/**
 * RestApi through the handler base to the shop server replacement: a rejected token asks for a
 * new login.
 */
@RunWith(RobolectricTestRunner.class)
public class RestApiHandlerTest {

    /**
     * Matches RestApi's static methods by reference, such as RestApi::getMyInformation, so call
     * can drive any of them the same way.
     */
    interface Call {
        void call(Context context, RequestParams params, ApiBinaryResponseHandler handler);
    }

    /** Records what one request delivered; the hooks it overrides are the handleX names. */
    static class Recorder extends LoadingResponseHandler {
        /**
         * Stays -1 until a success or failure hook records the status.
         */
        int status = -1;
        boolean failed, finished;

        Recorder() {
            super(null);
        }

        @Override
        public void handleSuccess(int statusCode, Header[] headers, JSONObject response) {
            status = statusCode;
        }

        @Override
        public void handleFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            status = statusCode;
            failed = true;
        }

        @Override
        public void onFinish() {
            // finished is the flag call polls; it is set only after the base class's own finish
            // work.
            super.onFinish();
            finished = true;
        }
    }

    public static class ReloginSubscriber {
        int count;

        /**
         * Counts every KeyValueEvent, whatever its key; greenrobot EventBus finds this handler by
         * its public onEvent name.
         */
        public void onEvent(KeyValueEvent event) {
            count++;
        }
    }

    private final ReloginSubscriber relogin = new ReloginSubscriber();
    private SessionStore store;

    @Before
    public void setUp() {
        ShopServer server = Screens.server();
        // Tolerates a null server.
        if (server != null) {
            server.reset();
        }
        store = TaiheApplication.getInstance().getSessionStore();
        // remove also deletes the keys from SharedPreferences, so no token carries over from
        // earlier tests in this process.
        store.remove("Access_Key");
        store.remove("CompanyAccess_Key");
        // Paired with the unregister in tearDown, so a finished test's subscriber stops counting
        // events from later tests.
        EventBus.getDefault().register(relogin);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(relogin);
    }

    @Test
    public void rejectedTokenAsksForANewLogin() throws Exception {
        // The test relies on the server replacement rejecting this token with 401.
        store.putString("Access_Key", "UT-expired");

        Recorder me = call(RestApi::getMyInformation, new RequestParams());

        assertTrue(me.failed);
        assertEquals(401, me.status);
        // Exactly one relogin event must follow a single rejected request.
        assertEquals(1, relogin.count);
    }

    private static Recorder call(Call api, RequestParams params) {
        Recorder handler = new Recorder();
        api.call(TaiheApplication.getInstance(), params, handler);
        // settle idles the main looper while waiting up to 10 s; if onFinish never runs, the
        // assertion fails with "no reply".
        assertTrue("no reply", Screens.settle(10000, () -> handler.finished));
        return handler;
    }
}
