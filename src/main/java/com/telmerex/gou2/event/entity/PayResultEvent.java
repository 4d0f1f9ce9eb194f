package com.telmerex.gou2.event.entity;

/**
 * Result of a payment; status 1 means paid. setState is another name for setStatus.
 */
public class PayResultEvent {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setState(int state) {
        this.status = state;
    }

}
