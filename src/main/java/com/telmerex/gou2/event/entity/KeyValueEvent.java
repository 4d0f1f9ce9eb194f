package com.telmerex.gou2.event.entity;

/**
 * Posted when the server rejects the user's token; subscribers drop the saved login and open login.
 */
public class KeyValueEvent {
}
