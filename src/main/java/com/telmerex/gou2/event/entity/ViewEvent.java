package com.telmerex.gou2.event.entity;

/**
 * A changed cart item: tag is the item, eventType its index in the list, position the refresh
 * code (0 count changed, 1 selection changed).
 */
public class ViewEvent {

    private final Object tag;
    private final int position;
    private final int eventType;

    public ViewEvent(Object tag, int position, int eventType) {
        this.tag = tag;
        this.position = position;
        this.eventType = eventType;
    }

    public Object getTag() {
        return tag;
    }

    public int getPosition() {
        return position;
    }

    public int getEventType() {
        return eventType;
    }

}
