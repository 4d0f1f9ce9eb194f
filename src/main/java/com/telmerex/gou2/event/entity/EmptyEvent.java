package com.telmerex.gou2.event.entity;

/**
 * Posted when the network is back; subscribers reload the logo and banners from the session config.
 */
public class EmptyEvent {
}
