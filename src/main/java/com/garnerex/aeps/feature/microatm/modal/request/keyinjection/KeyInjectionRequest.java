/*
 * Mutable request carrying a device's identity and key data: name, model, serial number, MAC
 * address, firmware version, public key, an id, and a nested Meta with further version strings. It
 * has no constructor arguments, so every field starts null until its setter is called. Each getter
 * returns exactly what was last set, with no validation or copying of values.
 */
package com.garnerex.aeps.feature.microatm.modal.request.keyinjection;

public final class KeyInjectionRequest {
    private String firmwareVersion;
    private String id;
    private String macAddress;
    /**
     * This is the Meta from this same package, with four version strings, not the Meta from the
     * response package that MAtmConfigResponse uses.
     */
    private Meta meta;
    private String model;
    private String name;
    private String publicKey;
    private String serialNumber;

    public final String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    public final Meta getMeta() {
        return this.meta;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public final void setMeta(Meta meta) {
        this.meta = meta;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
