/*
 * Handles the reply to a courier-details submission from RefundOrderActivity.submitRefund, passing
 * the LoadingDialog to LoadingResponseHandler. On a non-null response it hides the save button,
 * reloads the refund list from the first page in replace mode, shows the response's
 * ClientAccessObject text and closes the courier dialog. On failure it logs the error body and
 * shows its Desc field.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class RefundSubmitHandler extends LoadingResponseHandler {

    final RefundOrderActivity activity;

    RefundSubmitHandler(RefundOrderActivity activity, LoadingDialog loading) {
        super(loading);
        this.activity = activity;
    }

    @Override
    public void handleStart() {
        super.handleStart();
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.handleSuccess(statusCode, headers, response);
        if (response != null) {

            String message = response.optString("ClientAccessObject");
            activity.saveButton.setVisibility(View.GONE);
            // pageIndex is reset because a replace load requests the current pageIndex; after two
            // pages it would be 3, and the list would show only page 3.
            activity.pageIndex = 1l;
            activity.loadRefunds(false);

            MessageToast toastMsg = new MessageToast(activity.context, message);
            toastMsg.applyGravity(Gravity.CENTER, 0, 0);
            toastMsg.display();
            // The dialog is closed only on success, so after a failure the user can correct the
            // input and save again.
            activity.expressDialog.dismiss();
        }
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.handleFailure(statusCode, headers, throwable, errorResponse);
        // A failure without an error body shows no toast.
        if (errorResponse != null) {
            TaiheApplication.getInstance().getLogger().logError("onFailure2:" + errorResponse.toString());
            String desc = errorResponse.optString("Desc");
            MessageToast msgToast = new MessageToast(activity.context, desc);
            msgToast.applyGravity(Gravity.CENTER, 0, 0);
            msgToast.display();
        }
    }

    @Override
    public void handleFinish() {
        super.handleFinish();
    }
}
