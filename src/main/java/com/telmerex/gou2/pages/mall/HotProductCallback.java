/*
 * Handles the JSON reply of the hot product request for a HotProductItemView, writing the parsed
 * list into the view's products field, which the hot product click listeners read. On success the
 * list replaces products and, if it is non-empty, fills the adapter and shows the goods layout. On
 * failure the reply's Desc text is shown as a centred toast.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

class HotProductCallback extends JsonResponseHandler {
    final HotProductItemView itemView;

    HotProductCallback(HotProductItemView view) {
        super();
        itemView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject responseJson) {
        super.onSuccess(statusCode, headers, responseJson);
        if (responseJson != null) {
            // products is replaced even when the parsed list is empty. In that case the adapter
            // and the layout visibility keep their previous state.
            itemView.products = ApiResponseParser.parseProductSetsByKey(String.valueOf(responseJson), "ProductSet");
            if (itemView.products.size() > 0) {
                itemView.productAdapter.setItems(itemView.products);
                itemView.goodsItemLayout.setVisibility(LinearLayout.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject responseJson) {
        super.onFailure(statusCode, headers, throwable, responseJson);
        if (responseJson != null) {
            TaiheApplication.getInstance().getLogger().log("onFailure2:" + responseJson.toString());
            String str = responseJson.optString("Desc");
            // itemView.context must be an Activity for this cast to succeed.
            MessageToast toast = new MessageToast((Activity) itemView.context, str);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
