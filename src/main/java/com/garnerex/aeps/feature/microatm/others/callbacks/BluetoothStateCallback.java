package com.garnerex.aeps.feature.microatm.others.callbacks;

/**
 * Called once Bluetooth has been switched on.
 */
public interface BluetoothStateCallback {
    void enabled();
}
