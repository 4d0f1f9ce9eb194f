/*
 * Handles taps on the refund photo grid. Only a tap on the last grid position can add a photo: it
 * opens the image-source dialog while imageList holds fewer than five entries, and otherwise shows
 * a toast about the five-photo limit.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.common.views.MessageToast;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

    final RefundOrderInfoActivity activity;

    ImageItemClickListener(RefundOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.clickedPosition = position;
        // The last position is size - 1, and an empty list counts as position 0; for example, with
        // 3 entries only a tap on position 2 passes.
        if (position == (activity.imageList.size() == 0 ? 0 : activity.imageList.size() - 1)) {
            if (activity.imageList.size() < 5) {
                activity.showAvatarDialog();
            } else {
                MessageToast msgToast = new MessageToast(activity, "无法添加,最多选择5张照片");
                msgToast.applyGravity(Gravity.CENTER, 0, 0);
                msgToast.display();
            }
        }
    }
}
