/*
 * Handles the mobile-check request for CheckUserMobileActivity and passes the loading dialog to
 * LoadingResponseHandler through the constructor. A success reply opens the reset-pay-password
 * page with an empty string argument, but only when Status.Code equals 100. A failure with a JSON
 * body is logged and its Desc text shown in a centered toast. A failure without a body shows
 * nothing here.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.util.PageNavigator;

import org.apache.http.Header;
import org.json.JSONObject;

class CheckUserMobileHandler extends LoadingResponseHandler {
    final CheckUserMobileActivity activity;
    CheckUserMobileHandler(CheckUserMobileActivity a, LoadingDialog l){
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
            JSONObject statusObj = response.optJSONObject("Status");
            // optInt yields 0 for a missing Code, so only a reply such as {"Status":{"Code":100}}
            // navigates. A missing Status object or any other code leaves the user on this page
            // without a message.
            if (statusObj != null && statusObj.optInt("Code") == 100){
                PageNavigator.openResetPayPassword(activity, "");
            }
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
