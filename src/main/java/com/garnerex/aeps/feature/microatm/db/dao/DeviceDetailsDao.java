/*
 * Declares storage operations for device detail rows: list all, find by MAC address, insert,
 * update, and delete every row.
 */
package com.garnerex.aeps.feature.microatm.db.dao;

import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity;

import java.util.List;

public interface DeviceDetailsDao {
    List<DeviceDetailEntity> getAll();

    void insert(DeviceDetailEntity deviceDetailEntity);

    void nukeTable();

    List<DeviceDetailEntity> getDeviceDetailsEntity(String macAddress);

    void update(DeviceDetailEntity deviceDetailEntity);
}
