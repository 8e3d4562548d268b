/*
 * Callback interface that receives one DeviceInfoModal per deviceData call.
 */
package com.garnerex.aeps.feature.microatm.acpl.others;

public interface IDeviceList {
    void deviceData(DeviceInfoModal data);
}
