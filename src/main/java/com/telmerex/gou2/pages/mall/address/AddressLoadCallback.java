package com.telmerex.gou2.pages.mall.address;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Loads the address list for AddressPageActivity.
 */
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
    public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
        super.onSuccess(arg0, arg1, arg2);
        if (arg2 != null) {
            // The same list is given to the activity and the adapter, so click positions match the
            // rows shown.
            activity.addresses = ApiResponseParser.parseAddressList(String.valueOf(arg2));
            activity.adapter.setItems(activity.addresses);
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {
        super.onFailure(arg0, arg1, arg2, arg3);
        // Only a JSON error body produces a message. It shows "Desc", or an empty toast if that is
        // missing.
        if (arg3 != null) {
            TaiheApplication.getInstance().getLogger().log("onFailure2:" + arg3.toString());
            String errorMessage = arg3.optString("Desc");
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
