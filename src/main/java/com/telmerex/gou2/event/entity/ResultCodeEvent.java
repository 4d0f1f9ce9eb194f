package com.telmerex.gou2.event.entity;

/**
 * A result code: 1 reload the product later, 2 reload it now.
 */
public class ResultCodeEvent {

    private final int resultCode;

    public ResultCodeEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

}
