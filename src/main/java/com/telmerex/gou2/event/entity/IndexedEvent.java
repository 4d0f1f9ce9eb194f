package com.telmerex.gou2.event.entity;

/**
 * A keyed value at an index: the order at index has the new state key.
 */
public class IndexedEvent {

    private int index;
    private String key;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
