/*
 * Holds one public boolean constant whose value is fixed at true.
 */
package com.telmerex.gou2;

/**
 * 应用标志
 *
 */
public class AppFlags {
    public static final Boolean enabled = true;
}
