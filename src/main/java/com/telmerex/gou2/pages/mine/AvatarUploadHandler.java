/*
 * Receives the raw response of an avatar upload for UserInfoActivity. onStart shows the activity's
 * loading dialog. A successful reply stores the returned icon path in activity.pendingIconPath and
 * passes it to updateIconUrl; the dialog is not dismissed on that path. Any other reply, an empty
 * body, or a failure dismisses the dialog, and a non-empty reply or a failure is also shown in a
 * centered toast.
 */
package com.telmerex.gou2.pages.mine;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.ApiBinaryResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;

class AvatarUploadHandler extends ApiBinaryResponseHandler {
    final UserInfoActivity activity;

    AvatarUploadHandler(UserInfoActivity a){
        activity = a;
    }
    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingDialog("上传图片中");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] result) {
        try {
            // The UTF-8 decoding exception and any other error in this block are only printed by
            // the catch below.
            String body = new String(result, "UTF-8");
            if (!TextUtils.isEmpty(body)){
                // Server replies "Successd|<icon path>" on success
                String[] items = body.split("\\|");
                // Example: "Successd|/img/a.png" splits into ["Successd", "/img/a.png"], so the
                // path is items[1]; a body without "|" gives one element and falls to the error
                // toast.
                if (items.length > 1 && items[0].equals("Successd")){
                    activity.pendingIconPath = items[1];
                    activity.updateIconUrl(activity.pendingIconPath);
                } else {
                    activity.loadDialog.dismiss();
                    MessageToast tipToast = new MessageToast(activity.context, body);
                    tipToast.setGravity(Gravity.CENTER, 0, 0);
                    tipToast.show();
                }

            } else {
                activity.loadDialog.dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] result, Throwable throwable) {
        activity.loadDialog.dismiss();
        try {
            String responseText = "上传失败";
            // result can be null on failure; the fallback text "上传失败" is used then.
            if (result != null){
                responseText = new String(result, "UTF-8");
            }
            TaiheApplication.getInstance().getLogger().log("onFailure2:"+responseText.toString());
            // The toast shows the response text with "onFailure" prepended.
            MessageToast tipToast = new MessageToast(activity.context, "onFailure"+responseText);
            tipToast.setGravity(Gravity.CENTER, 0, 0);
            tipToast.show();
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
