/*
 * Handles the final step of resetting the pay password. A success reply toasts its
 * ClientAccessObject text and finishes any open CheckUserMobileActivity and ModifyPasswordActivity
 * through the application. It then finishes this activity too, so the whole reset flow closes at
 * once. A failure with a JSON body is logged and its Desc shown, and the page stays open.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class ResetPayPasswordNextHandler extends LoadingResponseHandler {
    final ResetPayPasswordActivity activity;
    ResetPayPasswordNextHandler(ResetPayPasswordActivity a, LoadingDialog l){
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
        if (response != null){
            String message = response.optString("ClientAccessObject");
            MessageToast tipToast = new MessageToast(activity.context, message);
            tipToast.setGravity(Gravity.CENTER, 0, 0);
            tipToast.show();
            // The activities are matched by fully qualified class-name strings. Renaming or moving
            // those classes would leave them open without any compile error.
            TaiheApplication.getInstance().finishActivitiesByClass("com.telmerex.gou2.pages.mine.CheckUserMobileActivity");
            TaiheApplication.getInstance().finishActivitiesByClass("com.telmerex.gou2.pages.mine.ModifyPasswordActivity");
            // This screen closes last, after the earlier steps of the flow are finished.
            activity.finish();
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
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
