/*
 * Handles the profile update that follows an avatar upload for UserInfoActivity. On success it
 * applies activity.pendingIconPath, which AvatarUploadHandler stores, to the cached user info. It
 * saves that info in the session store and redraws the round head image, then toasts the reply
 * text. A failure with a JSON body is logged and toasted. onFinish dismisses the loading dialog in
 * every case.
 */
package com.telmerex.gou2.pages.mine;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.util.AppHelper;

import org.apache.http.Header;
import org.json.JSONObject;

class UserInfoUpdateHandler extends JsonResponseHandler {
    final UserInfoActivity activity;
    UserInfoUpdateHandler(UserInfoActivity a){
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

            // The icon is applied only when an upload left a non-empty path.
            if (!TextUtils.isEmpty(activity.pendingIconPath)){
                activity.myUserInfo.getBasicInfo().setIconUrl(activity.pendingIconPath);
                // The updated object is saved under "MYUser_info", so later reads of the session
                // see the new icon.
                TaiheApplication.getInstance().getSessionStore().put("MYUser_info", activity.myUserInfo);
                // The image is reloaded from activity.userInfo rather than from myUserInfo, which
                // was just changed. Rounded options use df_person as the default picture.
                TaiheApplication.getImageLoader().displayImage(activity.userInfo.getIconUrl(), activity.headImageView, AppHelper.createRoundedImageOptions(R.drawable.df_person));
            }

            String message = response.optString("ClientAccessObject");
            MessageToast tipToast = new MessageToast(activity.context, message);
            tipToast.setGravity(Gravity.CENTER, 0, 0);
            tipToast.show();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (errorResponse != null){
            TaiheApplication.getInstance().getLogger().log("onFailure2:"+errorResponse.toString());
            String message = errorResponse.optString("Desc");
            MessageToast tipToast = new MessageToast(activity.context, message);
            tipToast.setGravity(Gravity.CENTER, 0, 0);
            tipToast.show();
            // The dialog is dismissed here for an error body as well as again in onFinish below.
            activity.loadDialog.dismiss();
        }

    }

    @Override
    public void onFinish() {
        // Dismissing in onFinish closes the dialog that AvatarUploadHandler leaves open on a
        // successful upload.
        activity.loadDialog.dismiss();
        super.onFinish();
    }
}
