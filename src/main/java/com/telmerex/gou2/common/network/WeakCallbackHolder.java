package com.telmerex.gou2.common.network;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpRequest;

import java.lang.ref.WeakReference;

/**
 * Holds the AsyncHttpRequest weakly so it can be collected while requests are pending.
 */
public class WeakCallbackHolder {

    private final WeakReference<AsyncHttpRequest> ref;

    public WeakCallbackHolder(AsyncHttpRequest ref) {
        this.ref = new WeakReference<AsyncHttpRequest>(ref);
    }

    /**
     * On the main thread cancel runs on a new thread, otherwise on the caller's thread. Always
     * returns false.
     */
    public boolean dispatch(boolean flag) {

        AsyncHttpRequest target = ref.get();

        if (target != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new DelegateRunnable(this, target, flag)).start();
            } else {
                target.cancel(flag);
            }
        }

        return false;
    }

    public boolean isReleasable() {

        AsyncHttpRequest target = ref.get();
        return target == null || target.isDone();

    }

    public boolean isStopped() {
        AsyncHttpRequest target = ref.get();
        return target == null || target.isCancelled();
    }

    /**
     * Once cleared, dispatch does nothing and both checks report true.
     */
    public boolean clearIfStale() {

        if (isStopped() || isReleasable()) {
            ref.clear();
            return true;
        } else {
            return false;
        }
    }

}
