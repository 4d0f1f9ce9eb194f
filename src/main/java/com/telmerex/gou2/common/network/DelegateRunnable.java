package com.telmerex.gou2.common.network;

/**
 * Keeps a strong reference to target, so it stays reachable until run finishes.
 */
class DelegateRunnable implements Runnable {

    final WeakCallbackHolder outer;
    final f target;
    final boolean flag;

    DelegateRunnable(WeakCallbackHolder outer, f target, boolean flag) {
        this.outer = outer;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        target.a(flag);
    }

}
