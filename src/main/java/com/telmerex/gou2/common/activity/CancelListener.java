/*
 * Cancel listener for BaseActivity's loading dialog; it keeps the activity but does nothing on
 * cancel.
 */
package com.telmerex.gou2.common.activity;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;

    CancelListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // 加载dialog取消时无需处理
    }
}
