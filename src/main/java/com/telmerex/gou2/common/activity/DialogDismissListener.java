/*
 * Listener for BaseActivity's loading dialog; it keeps the activity but ignores view replacement.
 */
package com.telmerex.gou2.common.activity;

import com.telmerex.gou2.common.fragment.ADialogFragment;

class DialogDismissListener implements ADialogFragment.ViewReplacedListener {

    final BaseActivity activity;

    DialogDismissListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onViewReplaced() {
        // 无需处理
    }
}
