package com.telmerex.gou2.event.entity;

/**
 * Result of a WeChat payment: state 0 paid, -1 failed, -2 cancelled (WeChat's errCode).
 */
public class PaymentWxEntity {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
