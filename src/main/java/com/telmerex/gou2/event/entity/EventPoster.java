package com.telmerex.gou2.event.entity;

import android.view.View;

import de.greenrobot.event.EventBus;

/**
 * Posts the app's events on the default EventBus.
 */
public class EventPoster {

    /**
     * The network is back: subscribers reload what they show from the session.
     */
    public static void postSelectEvent(int type) {
        EventBus.getDefault().post(new EmptyEvent());
    }

    public static void postTextCodeEvent(String text, int code) {
        EventBus.getDefault().post(new TextCodeEvent(text, code));
    }

    public static void postResultCodeEvent(int resultCode) {
        EventBus.getDefault().post(new ResultCodeEvent(resultCode));
    }

    public static void postTextEvent(int position, String text, int code) {
        EventBus.getDefault().post(new TextEvent(text, code));
    }

    public static void postAmountEvent(int amount) {
        EventBus.getDefault().post(new AmountEvent(amount));
    }

    /**
     * The cart page reads getEventType() as the item's index and getPosition() as the refresh
     * code, so position goes into eventType and code into position.
     */
    public static void postViewEvent(View view, Object item, int position, int code) {
        EventBus.getDefault().post(new ViewEvent(item, code, position));
    }

    public static void postStatusEvent(int status) {
        EventBus.getDefault().post(new StatusEvent());
    }

}
