package com.zalmevex.apblib.base;

/**
 * A fragment that handles Back itself: onBackPress returns true when it did.
 */
public interface BackPressHandler {

    boolean onBackPress();
}
