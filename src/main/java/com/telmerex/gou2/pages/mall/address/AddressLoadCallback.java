/*
 * Receives the address list response for AddressPageActivity. On success it parses the JSON into
 * the activity's addresses field and hands that same list to the activity's adapter; on a failure
 * that carries an error body, it logs the body and shows its Desc text in a centered toast.
 */
package com.telmerex.gou2.pages.mall.address;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

class AddressLoadCallback extends JsonResponseHandler {
    final AddressPageActivity activity;

    AddressLoadCallback(AddressPageActivity activitys) {
        super();
        activity = activitys;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (response != null) {
            // The activity's list is replaced before the adapter gets it, so
            // AddressItemClickListener, which indexes activity.addresses, reads the same list the
            // rows were drawn from.
            activity.addresses = ApiResponseParser.parseAddressList(String.valueOf(response));
            activity.adapter.setItems(activity.addresses);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (errorResponse != null) {
            TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
            String errorMessage = errorResponse.optString("Desc");
            MessageToast toast = new MessageToast(activity, errorMessage);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
