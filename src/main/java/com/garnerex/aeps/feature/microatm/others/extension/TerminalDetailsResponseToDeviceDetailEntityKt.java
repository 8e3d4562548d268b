/*
 * Maps a terminal details response into the DeviceDetailEntity row kept for the device.
 */
package com.garnerex.aeps.feature.microatm.others.extension;

import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity;
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.Data;
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalDetailsResponseToDeviceDetailEntityKt {
    /**
     * getData() is read again for each column. When it is null, every text column becomes null and
     * active becomes false. Otherwise name, model, MAC address, serial number, firmware version
     * and the active flag are copied in that order.
     */
    public static final DeviceDetailEntity toDeviceDetailEntity(TerminalDetailResponse terminalDetailResponse) {
        // Throws if the response itself is null.
        Intrinsics.checkNotNullParameter(terminalDetailResponse, "<this>");
        // The device detail entity is always stored under the fixed id 1
        return new DeviceDetailEntity(1L, terminalDetailResponse.getData() == null ? null : terminalDetailResponse.getData().getName(), terminalDetailResponse.getData() == null ? null : terminalDetailResponse.getData().getModel(), terminalDetailResponse.getData() == null ? null : terminalDetailResponse.getData().getMacAddress(), terminalDetailResponse.getData() == null ? null : terminalDetailResponse.getData().getSerialNumber(), terminalDetailResponse.getData() == null ? null : terminalDetailResponse.getData().getFirmwareVersion(), terminalDetailResponse.getData() != null && terminalDetailResponse.getData().getActive());
    }
}
