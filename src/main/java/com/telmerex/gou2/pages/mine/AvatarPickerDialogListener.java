/*
 * Handles the avatar source dialog. Index 0 dismisses the dialog and asks any app to pick an
 * image. Index 1 dismisses it and hands off to the activity's storage check before capture.
 */
package com.telmerex.gou2.pages.mine;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.telmerex.gou2.util.ToastUtil;

class AvatarPickerDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;
    AvatarPickerDialogListener(UserInfoActivity a){
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case 0:
                dialog.dismiss();
                try {
                    Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT, null);
                    intent1.setType("image/*");
                    // The picked image comes back to the activity's onActivityResult under request
                    // code 3021.
                    activity.startActivityForResult(intent1, 3021);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(activity, "没有找到照片");
                }
                break;
            case 1:
                dialog.dismiss();
                activity.checkStorageAndCapture();
                break;
            default:
                break;
        }
    }
}
