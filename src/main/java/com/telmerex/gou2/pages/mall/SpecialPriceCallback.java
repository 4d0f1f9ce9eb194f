/*
 * Handles the JSON reply of the special price request for a MarketProposalProductItemView. The
 * parsed bean's TSet list replaces the view's products, which the proposal click listeners read,
 * and fills the adapter when non-empty. Failures are only logged with the reply body.
 */
package com.telmerex.gou2.pages.mall;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.SpecialPriceProductBean;

import org.apache.http.Header;
import org.json.JSONObject;

class SpecialPriceCallback extends JsonResponseHandler {

    final MarketProposalProductItemView itemView;

    SpecialPriceCallback(MarketProposalProductItemView view) {
        super();
        this.itemView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject responseJson) {
        super.onSuccess(statusCode, headers, responseJson);
        if (responseJson != null) {
            String jsonString= String.valueOf(responseJson);
            // The parser's result and its getTSet() must not be null, because both are
            // dereferenced without checks.
            SpecialPriceProductBean specialPriceProductBean = ApiResponseParser.parseSpecialPriceProduct(jsonString);
            itemView.products = specialPriceProductBean.getTSet();
            // Unlike HotProductCallback, no layout visibility changes here. An empty list leaves
            // the adapter's previous items in place.
            if (itemView.products.size() > 0) {
                itemView.productAdapter.setItems(itemView.products);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject responseJson) {
        super.onFailure(statusCode, headers, throwable, responseJson);
        if (responseJson != null) {
            TaiheApplication.getInstance().getLogger().log("onFailure2:" + responseJson.toString());
            responseJson.optString("Desc");
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
