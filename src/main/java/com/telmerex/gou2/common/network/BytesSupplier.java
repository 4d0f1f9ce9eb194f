/*
 * Hands out a byte array on demand through one getBytes call.
 */
package com.telmerex.gou2.common.network;

public interface BytesSupplier {
    byte[] getBytes();
}
