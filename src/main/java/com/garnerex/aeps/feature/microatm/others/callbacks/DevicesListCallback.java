/*
 * Single-method callback that receives a DeviceDetailModal through deviceList.
 */
package com.garnerex.aeps.feature.microatm.others.callbacks;

import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal;

public interface DevicesListCallback {
    void deviceList(DeviceDetailModal modal);
}
