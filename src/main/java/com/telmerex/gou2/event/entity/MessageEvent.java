package com.telmerex.gou2.event.entity;

/**
 * A named message; "tab_home" is posted when the mall host closes to go home.
 */
public class MessageEvent {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

}
