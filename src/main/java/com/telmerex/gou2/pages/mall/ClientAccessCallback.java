/*
 * Reports the server's cart count to the mall host. On success the raw ClientAccessObject string
 * is posted as a code 0 event. On failure with a JSON body, the body is logged and its Desc is
 * shown in a centred toast over the host activity.
 */
package com.telmerex.gou2.pages.mall;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Cart count for the mall host: the count in ClientAccessObject goes out as a code 0 TextCodeEvent,
 * which HomeMallPageActivity turns into its cart badge.
 */
class ClientAccessCallback extends JsonResponseHandler {
    /**
     * The host activity is only used as the toast's context on failure.
     */
    final HomeMallPageActivity activity;

    ClientAccessCallback(HomeMallPageActivity mallActivity) {
        super();
        activity = mallActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // A null body posts nothing. A body without ClientAccessObject posts the empty string,
        // since optString returns "" for an absent key.
        if (response != null) {
            EventPoster.postTextCodeEvent(response.optString("ClientAccessObject"), 0);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        // A failure without a JSON body goes only to the base handler, with no log or toast.
        if (response != null) {
            TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
            MessageToast toast = new MessageToast(activity, response.optString("Desc"));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
