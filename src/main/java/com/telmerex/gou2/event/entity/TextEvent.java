package com.telmerex.gou2.event.entity;

/**
 * A SKU id to add to the cart; code names the list (adapter columns) it comes from.
 */
public class TextEvent {

    private final String text;
    private final int code;

    public TextEvent(String text, int code) {
        this.text = text;
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public int getCode() {
        return code;
    }

}
