// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: its one
// reader, and what it does, is api/impl/FTePayPosSdkImpl's.
package com.zenlevex.epaypos.sdk.bean;

/** A reader found by a Bluetooth scan. */
public class FTBluetoothDevice {

    private final String deviceName;
    private final String deviceMac;
    private final Integer deviceType;
    private String modelName;
    private Long deviceHandler;

    public FTBluetoothDevice(String deviceName, String deviceMac, Integer deviceType) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceType = deviceType;
        this.modelName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getModelName() {
        return modelName;
    }

    public Long getDeviceHandler() {
        return deviceHandler;
    }

    public void setDeviceHandler(Long deviceHandler) {
        this.deviceHandler = deviceHandler;
    }
}
