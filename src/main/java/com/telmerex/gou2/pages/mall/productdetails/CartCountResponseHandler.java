/*
 * Updates the product details fragment's cart badge from a cart-count reply. The count string
 * comes from the ClientAccessObject field and is posted as a text-code event first. The badge then
 * shows that text when the number is positive and is hidden when it is zero, negative or empty. A
 * successful reply shows no toast. A failure reply with a body is logged, and its Desc text is
 * shown as a centred toast.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;

import org.apache.http.Header;
import org.json.JSONObject;

class CartCountResponseHandler extends JsonResponseHandler {
    ProductDetailsPageFragment fragment;

    CartCountResponseHandler(ProductDetailsPageFragment fm) {
        super();
        fragment = fm;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        String succCode;

        if (null != response) {
            succCode = response.optString("ClientAccessObject");
            // Posted before parsing, so the event goes out even when the value is empty or later
            // fails to parse.
            EventPoster.postTextCodeEvent(succCode, 0);

            if (!TextUtils.isEmpty(succCode)) {


                // "5" shows the badge with 5, "0" hides it, and text that is not a whole number
                // makes valueOf throw NumberFormatException.
                int count = Integer.valueOf(succCode);

                if (count > 0) {
                    fragment.cartBadge.setText(succCode);
                    fragment.cartBadge.show();
                } else {

                    fragment.cartBadge.setText(succCode);
                    fragment.cartBadge.hide();
                }

            } else {

                // optString returns an empty string for a missing field, so this clears the badge
                // text and hides it.
                fragment.cartBadge.setText(succCode);
                fragment.cartBadge.hide();
            }


        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        if (null != response) {

            TaiheApplication.getInstance().getLogger().debug("onFailure2:" + response.toString());

            String desc = response.optString("Desc");
            MessageToast mt = new MessageToast(fragment.getActivity(), desc);
            mt.setGravity(Gravity.CENTER, 0, 0);
            mt.show();

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }


}
