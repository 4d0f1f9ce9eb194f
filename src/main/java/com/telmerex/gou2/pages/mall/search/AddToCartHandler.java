/*
 * Handles the JSON reply to an add-to-cart request made from the search product page. A successful
 * reply with a body posts a text-code event carrying its "ClientAccessObject" value and a
 * result-code event of 2, then toasts that the item was added. A failed reply with a body logs the
 * body and toasts its "Desc" text. A null body on either path gives no event and no toast, and the
 * fragment is kept only to supply the toast's activity.
 */
package com.telmerex.gou2.pages.mall.search;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;

import org.apache.http.Header;
import org.json.JSONObject;

class AddToCartHandler extends JsonResponseHandler {

    final SearchProductPageFragment fragment;

    AddToCartHandler(SearchProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        if (jsonObject != null) {
            EventPoster.postTextCodeEvent(jsonObject.optString("ClientAccessObject"), 0);
            EventPoster.postResultCodeEvent(2);

            MessageToast mToast = new MessageToast(fragment.getActivity(), "商品已添加到购物车");
            mToast.setGravity(Gravity.CENTER, 0, 50);
            mToast.show();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        super.onFailure(statusCode, headers, throwable, jsonObject);
        if (jsonObject != null) {
            TaiheApplication.getInstance().getLogger().log("onFailure2:" + jsonObject.toString());
            String desc = jsonObject.optString("Desc");

            MessageToast mToast = new MessageToast(fragment.getActivity(), desc);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
