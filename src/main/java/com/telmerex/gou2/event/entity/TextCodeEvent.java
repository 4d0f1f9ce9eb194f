package com.telmerex.gou2.event.entity;

/**
 * A text with a code; code 0 and 1 carry the cart count as text.
 */
public class TextCodeEvent {

    private final String text;
    private final int code;

    public TextCodeEvent(String text, int code) {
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
