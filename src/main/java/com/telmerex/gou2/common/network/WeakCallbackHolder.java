package com.telmerex.gou2.common.network;

import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Holds f weakly so it can be collected while requests are pending.
 */
public class WeakCallbackHolder {

    private final WeakReference<f> ref;

    public WeakCallbackHolder(f ref) {
        this.ref = new WeakReference<f>(ref);
    }

    /**
     * On the main thread f.a runs on a new thread, otherwise on the caller's thread. Always
     * returns false.
     */
    public boolean dispatch(boolean flag) {

        f target = ref.get();

        if (target != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new DelegateRunnable(this, target, flag)).start();
            } else {
                target.a(flag);
            }
        }

        return false;
    }

    public boolean isReleasable() {

        f target = ref.get();
        return target == null || target.b();

    }

    public boolean isStopped() {
        f target = ref.get();
        return target == null || target.a();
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
