/*
 * Handles the captcha request for CheckUserMobileActivity. On success it reads ClientAccessObject
 * and stores ImgURL in captchaKey and VCID in captchaId. It then loads the image from captchaKey
 * into captchaImage, with display options built from refresh_icon_bg. On failure with a JSON error
 * body it logs the body and toasts its Desc text.
 */
package com.telmerex.gou2.pages.mine;

import android.view.Gravity;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;
import org.json.JSONObject;

class CaptchaImageHandler extends JsonResponseHandler {
    final CheckUserMobileActivity activity;
    CaptchaImageHandler(CheckUserMobileActivity a){
        activity = a;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (response != null){
            JSONObject object = response.optJSONObject("ClientAccessObject");
            // A reply without ClientAccessObject leaves the stored key, id and image unchanged.
            if (object != null){
                activity.captchaKey = object.optString("ImgURL");
                // captchaId keeps the VCID so it can be sent along with the code the user types.
                activity.captchaId = object.optString("VCID");
                TaiheApplication.getImageLoader().displayImage(activity.captchaKey, activity.captchaImage, TaiheApplication.buildDisplayOptions(R.drawable.refresh_icon_bg));
            }


        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // A failure without a JSON body is neither logged nor shown here.
        if (errorResponse != null){
            TaiheApplication.getInstance().getLogger().log("onFailure2:"+errorResponse.toString());
            // optString returns "" when Desc is missing, so the toast can appear empty.
            String message = errorResponse.optString("Desc");
            MessageToast tipToast = new MessageToast(activity.context, message);
            tipToast.setGravity(Gravity.CENTER, 0, 0);
            tipToast.show();
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
