/*
 * Cancels one AsyncHttpRequest when run; WeakCallbackHolder.dispatch runs it on a fresh thread
 * when it is called from the main looper.
 */
package com.telmerex.gou2.common.network;

import com.loopj.android.http.AsyncHttpRequest;

class DelegateRunnable implements Runnable {

    final WeakCallbackHolder outer;
    final AsyncHttpRequest target;
    final boolean flag;

    DelegateRunnable(WeakCallbackHolder outer, AsyncHttpRequest target, boolean flag) {
        this.outer = outer;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The flag reaches cancel unchanged, so the caller decides whether a running request may
        // be interrupted.
        target.cancel(flag);
    }

}
