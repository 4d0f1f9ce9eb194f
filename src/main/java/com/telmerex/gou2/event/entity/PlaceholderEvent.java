package com.telmerex.gou2.event.entity;

/**
 * Event of the settings screen; it carries nothing.
 */
public class PlaceholderEvent {
}
