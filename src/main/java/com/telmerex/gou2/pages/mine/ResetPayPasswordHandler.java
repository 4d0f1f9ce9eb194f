/*
 * Handles the reset-pay-password submit for ResetPayPasswordActivity and passes the loading dialog
 * to LoadingResponseHandler. A success reply toasts its ClientAccessObject text and closes the
 * activity. A failure with a JSON body is logged and its Desc shown in a centered toast, and the
 * user stays on the page to retry.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class ResetPayPasswordHandler extends LoadingResponseHandler {
    final ResetPayPasswordActivity activity;
    ResetPayPasswordHandler (ResetPayPasswordActivity a, LoadingDialog l){
        super(l);
        activity = a;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // The activity is closed on any non-null success reply; the content of the reply is not
        // checked.
        if (response != null){
            String message = response.optString("ClientAccessObject");
            MessageToast tipToast = new MessageToast(activity.context, message);
            tipToast.setGravity(Gravity.CENTER, 0, 0);
            tipToast.show();
            // finish comes after show, so the toast is already queued when the page closes.
            activity.finish();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // Without an error body the failure is not reported to the user here.
        if (errorResponse != null){
            TaiheApplication.getInstance().getLogger().log("onFailure2:"+errorResponse.toString());
            String message = errorResponse.optString("Desc");
            MessageToast tipToast = new MessageToast(activity.context, message);
            tipToast.setGravity(Gravity.CENTER, 0, 0);
            tipToast.show();
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
