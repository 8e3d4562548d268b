/*
 * Callback that receives an event name string when an item is clicked.
 */
package com.garnerex.core.apbinterface;

public interface RetHomeClick {

    void onItemclick(String eventName);

}
