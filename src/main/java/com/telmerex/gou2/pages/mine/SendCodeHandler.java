/*
 * Handles the request that sends a verification code for CheckUserMobileActivity. A success reply
 * toasts its ClientAccessObject text and starts a new SendCodeTimer in the activity. A failure
 * with a JSON body is logged and its Desc toasted, and any existing timer is cancelled.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class SendCodeHandler extends JsonResponseHandler {
    final CheckUserMobileActivity activity;
    SendCodeHandler(CheckUserMobileActivity a){
        activity = a;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (response != null){
            String message = response.optString("ClientAccessObject");
            MessageToast tipToast = new MessageToast(activity.context, message);
            tipToast.setGravity(Gravity.CENTER, 0, 0);
            tipToast.show();
            // SendCodeTimer is an inner class of the activity, hence activity.new. It runs for 60
            // 000 ms and ticks every 1 000 ms, so 60 ticks.
            activity.sendCodeTimer = activity.new SendCodeTimer(60 * 1000, 1 * 1000);
            activity.sendCodeTimer.start();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (errorResponse != null){
            TaiheApplication.getInstance().getLogger().log("onFailure2:"+errorResponse.toString());
            String message = errorResponse.optString("Desc");
            MessageToast tipToast = new MessageToast(activity.context, message);
            tipToast.setGravity(Gravity.CENTER, 0, 0);
            tipToast.show();
            // The timer is null when no code has ever been sent successfully, hence the check
            // before cancel.
            if (activity.sendCodeTimer != null){
                activity.sendCodeTimer.cancel();
            }
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
