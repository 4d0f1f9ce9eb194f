package com.telmerex.gou2.event.entity;

/**
 * Posted when the login status changes; subscribers refresh what depends on it.
 */
public class StatusEvent {
}
