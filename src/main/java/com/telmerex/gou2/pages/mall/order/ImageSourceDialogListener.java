/*
 * Acts on the choice made in the image-source dialog. Item 0 opens a picker for any image type
 * with request code 3021, and item 1 hands over to openCameraIfMounted. The dialog is dismissed
 * before either action.
 */
package com.telmerex.gou2.pages.mall.order;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.telmerex.gou2.util.ToastUtil;

class ImageSourceDialogListener implements DialogInterface.OnClickListener {

    final RefundOrderInfoActivity activity;

    ImageSourceDialogListener(RefundOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 3021);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(activity, "没有找到照片");
                }
                break;
            case 1:
                dialog.dismiss();
                activity.openCameraIfMounted();
                break;
            // Any other index does nothing.
            default:
                break;
        }
    }
}
