/*
 * Handles the payment-options response for PaymentOrderFragment and passes the LoadingDialog to
 * LoadingResponseHandler. On success it parses the body into payOpenBean, derives the default pay
 * method from it, updates which pay methods are visible and then selects the default. On failure
 * it logs the error body and shows its Desc field in a centered toast.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.LoadingResponseHandler;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

class PaymentOrderHandler extends LoadingResponseHandler {

    final PaymentOrderFragment fragment;

    PaymentOrderHandler(PaymentOrderFragment fragment, LoadingDialog loading) {
        super(loading);
        this.fragment = fragment;
    }

    @Override
    public void handleStart() {
        super.handleStart();
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.handleSuccess(statusCode, headers, response);
        if (null != response) {
            fragment.payOpenBean = ApiResponseParser.parsePayOpen(response.toString());
            // If parsing returns null, payMethod and the pay-method views stay as they were.
            if (fragment.payOpenBean != null) {
                fragment.payMethod = fragment.getDefaultPayType(fragment.payOpenBean);

                fragment.updatePayMethodVisibility(fragment.payOpenBean);

                // This runs after payMethod is set and visibility is updated, so the selected
                // method is the derived default among the methods now shown.
                fragment.selectPayMethod(fragment.payMethod);
            }
        }
    }

    @Override
    public void handleFailure(int i, Header[] headers, Throwable throwable, JSONObject errorRe) {
        super.handleFailure(i, headers, throwable, errorRe);
        // A failure without an error body shows nothing.
        if (errorRe != null) {
            TaiheApplication.getInstance().getLogger().logError("onFailure2:" + errorRe.toString());
            String desc = errorRe.optString("Desc");
            MessageToast msgToast = new MessageToast(fragment.getActivity(), desc);
            msgToast.applyGravity(Gravity.CENTER, 0, 0);
            msgToast.display();
        }
    }

    @Override
    public void handleFinish() {
        super.handleFinish();
    }
}
