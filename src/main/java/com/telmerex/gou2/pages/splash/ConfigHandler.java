/*
 * Handles the company config response that SplashActivity.login requests. A success stores the
 * parsed config in the session store and chains the product load. A failure with a JSON body logs
 * it, shows its Desc as a centered toast and shows the full body in an alert. A failure without a
 * body does nothing, so the splash screen stays as it is.
 */
package com.telmerex.gou2.pages.splash;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.TaiheConfigBean;

import org.apache.http.Header;
import org.json.JSONObject;

class ConfigHandler extends JsonResponseHandler {
    private final SplashActivity activity;

    ConfigHandler(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {

        super.onSuccess(i, headers, jsonObject);
        // loadProducts below runs even when the body is null, so startup continues without a
        // stored config.
        if (jsonObject != null) {
            TaiheConfigBean taiheConfigBean = ApiResponseParser.parseTaiheConfig(jsonObject.toString());
            TaiheApplication.getInstance().getSessionStore().put("TaiheConfigBean", taiheConfigBean);
        }


        // 加载商品列表
        activity.loadProducts();

    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        super.onFailure(i, headers, throwable, jsonObject);
        if (jsonObject != null) {
            TaiheApplication.getInstance().getLogger().log("onFailure2:" + jsonObject.toString());
            // optString yields an empty string when Desc is absent, so the toast may be blank.
            String errorDesc = jsonObject.optString("Desc");
            final MessageToast mt = new MessageToast(activity, errorDesc);
            mt.setGravity(Gravity.CENTER, 0, 0);
            mt.show();
            activity.showAlert(jsonObject.toString());

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

}
