/*
 * Mutable holder for four device version strings: bluetooth, bootloader, hardware and SDK, nested
 * inside KeyInjectionRequest. Every field starts null and is read and written only through plain
 * getters and setters that do no checking, so empty or malformed values pass through unchanged.
 */
package com.garnerex.aeps.feature.microatm.modal.request.keyinjection;

public final class Meta {
    private String bluetoothVersion;
    private String bootloaderVersion;
    private String hardwareVersion;
    private String sdkVersion;

    public final String getBluetoothVersion() {
        return this.bluetoothVersion;
    }

    public final String getBootloaderVersion() {
        return this.bootloaderVersion;
    }

    public final String getHardwareVersion() {
        return this.hardwareVersion;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final void setBluetoothVersion(String bluetoothVersion) {
        this.bluetoothVersion = bluetoothVersion;
    }

    public final void setBootloaderVersion(String bootloaderVersion) {
        this.bootloaderVersion = bootloaderVersion;
    }

    public final void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public final void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
