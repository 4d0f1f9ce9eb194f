package com.telmerex.gou2.event.entity;

/**
 * Posted when an order changed on the server (refund applied); subscribers reload it.
 */
public class SignalEvent {
}
