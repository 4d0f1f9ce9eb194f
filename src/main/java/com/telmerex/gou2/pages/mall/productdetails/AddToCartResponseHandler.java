/*
 * Handles the JSON reply to an add-to-cart request for the product details fragment it was given.
 * On a non-null reply it reads the cart count from the ClientAccessObject field. The fragment's
 * cart badge shows that text when the count is positive and is hidden otherwise. It then posts the
 * count and a result-code event and shows a confirmation toast near the bottom of the screen. A
 * failure reply that has a body is logged, and its Desc field is shown as a centred toast.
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

class AddToCartResponseHandler extends JsonResponseHandler {
    /**
     * Supplies the cartBadge and the activity used for toasts; set once in the constructor.
     */
    ProductDetailsPageFragment fragment;

    AddToCartResponseHandler(ProductDetailsPageFragment pp) {
        super();
        fragment = pp;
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
            if (!TextUtils.isEmpty(succCode)) {
                // Integer.valueOf throws NumberFormatException for text that is not a whole
                // number. "3" gives 3 and shows the badge; "0" or "-2" hides it.
                int count = Integer.valueOf(succCode);
                if (count > 0) {

                    fragment.cartBadge.setText(succCode);
                    fragment.cartBadge.show();
                } else {
                    fragment.cartBadge.setText(succCode);
                    fragment.cartBadge.hide();
                }
            } else {

                // Reached when the field is absent or empty: optString then returns an empty
                // string, so the badge gets empty text and is hidden.
                fragment.cartBadge.setText(succCode);
                fragment.cartBadge.hide();

            }

            // Posted on every non-null reply, including one with an empty count.
            EventPoster.postTextCodeEvent(succCode, 0);

            EventPoster.postResultCodeEvent(2);

            // Shown after the badge update whatever the count was.
            MessageToast mt = new MessageToast(fragment.getActivity(), "商品已添加到购物车");
            mt.setGravity(Gravity.BOTTOM, 0, 50);
            mt.show();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        if (null != response) {

            TaiheApplication.getInstance().getLogger().debug("onFailure2:" + response.toString());

            // optString gives an empty string when Desc is absent, so the toast may be blank.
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
