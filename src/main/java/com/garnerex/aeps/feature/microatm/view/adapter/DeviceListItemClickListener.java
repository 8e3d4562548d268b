/*
 * Callback that carries the device model of a tapped row in the device list.
 */
package com.garnerex.aeps.feature.microatm.view.adapter;

public interface DeviceListItemClickListener {
    void onClick(DeviceDetailModal deviceDetailResult);
}
