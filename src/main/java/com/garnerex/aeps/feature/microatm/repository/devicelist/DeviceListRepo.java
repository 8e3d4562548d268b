/*
 * Declares device-list data access: the inherited terminal-details fetch, a synchronous list of
 * DeviceDetailEntity, and two suspend lookups returning the same list type, one keyed by device
 * id.
 */
package com.garnerex.aeps.feature.microatm.repository.devicelist;

import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DeviceListRepo extends TerminalDetailsRepo {

    /**
     * [getDevicesList] returns the list of device details
     * Returns List<DeviceDetailEntity>
     */
    public List<DeviceDetailEntity> getDevicesList();

    public Object getDeviceDetails(String deviceId, Continuation<? super List<DeviceDetailEntity>> continuation);

    public Object getAllDeviceFromDB(Continuation<? super List<DeviceDetailEntity>> continuation);
}
