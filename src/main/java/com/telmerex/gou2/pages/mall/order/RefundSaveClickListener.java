/*
 * Validates the courier dialog's company name and tracking number, then submits them for the
 * refund at the list position given when the dialog was opened.
 */
package com.telmerex.gou2.pages.mall.order;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.util.ContextUtil;

class RefundSaveClickListener implements View.OnClickListener {

    final RefundOrderActivity activity;

    final int index;

    RefundSaveClickListener(RefundOrderActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String name = activity.expressNameInput.getText().toString().trim();
        String code = activity.expressNoInput.getText().toString().trim();

        // The company name is checked before the number, so one click shows at most one toast.
        // Inputs are trimmed, so whitespace alone counts as empty.
        if (TextUtils.isEmpty(name)) {
            MessageToast msgToast = new MessageToast(activity.context, "快递公司名称不能是空");
            msgToast.applyGravity(Gravity.CENTER, 0, 0);
            msgToast.display();
        } else if (TextUtils.isEmpty(code)) {
            MessageToast msgToast = new MessageToast(activity.context, "快递单号不能是空");
            msgToast.applyGravity(Gravity.CENTER, 0, 0);
            msgToast.display();
        } else {
            ContextUtil.hideSoftKeyboard(activity.context);
            // Index selects the refund in activity.refunds whose RefundID is sent; the keyboard is
            // hidden before submitting.
            activity.submitRefund(String.valueOf(activity.refunds.get(index).getRefundID()), name, code, index);
        }
    }
}
