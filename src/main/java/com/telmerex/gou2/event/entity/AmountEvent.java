package com.telmerex.gou2.event.entity;

/**
 * A number; the photo grid posts the index of the photo to remove.
 */
public class AmountEvent {

    private final int amount;

    public AmountEvent(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

}
