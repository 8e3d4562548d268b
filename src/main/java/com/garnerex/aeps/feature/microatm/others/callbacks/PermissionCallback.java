package com.garnerex.aeps.feature.microatm.others.callbacks;

/**
 * Called when the permission asked for has been granted.
 */
public interface PermissionCallback {
    void onLocationPermissionSuccess();

    void onBluetoothPermissionSuccess();

    void onExternalPermissionSuccess();
}
