package com.telmerex.gou2.event.entity;

/**
 * A tab to show: label is the tab tag ("tab_home" leaves the host), level and message the
 * classify row and id, code the sender's code.
 */
public class ItemEvent {

    private String label;
    private int level;
    private String message;
    private int code;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
