/*
 * Carries the same twelve address slots as AddressDetails (billing, registered and ten local
 * ones), but typed as CommonAddressData and marked Serializable so a filled instance can pass
 * through Java serialization. Slots are independent: each getter returns exactly what its setter
 * last stored, and nothing here maps values between this class and AddressDetails.
 */
package com.zalmevex.cocp.data.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a member changes it, and bytes written before the change no longer read
 * back. Writing an instance only succeeds when every non-null slot's CommonAddressData object is
 * serializable as well.
 */
public final class AddressDetailsResponse implements Serializable {
    /**
     * All slots default to null, so a response with no billing or local address data returns null
     * from those getters, not an empty object.
     */
    private CommonAddressData billingAddress;
    private CommonAddressData localAddress;
    private CommonAddressData localAddress10;
    private CommonAddressData localAddress2;
    private CommonAddressData localAddress3;
    private CommonAddressData localAddress4;
    private CommonAddressData localAddress5;
    private CommonAddressData localAddress6;
    private CommonAddressData localAddress7;
    private CommonAddressData localAddress8;
    private CommonAddressData localAddress9;
    private CommonAddressData regAddress;

    public final CommonAddressData getBillingAddress() {
        return this.billingAddress;
    }

    public final CommonAddressData getLocalAddress() {
        return this.localAddress;
    }

    public final CommonAddressData getLocalAddress10() {
        return this.localAddress10;
    }

    public final CommonAddressData getLocalAddress2() {
        return this.localAddress2;
    }

    public final CommonAddressData getLocalAddress3() {
        return this.localAddress3;
    }

    public final CommonAddressData getLocalAddress4() {
        return this.localAddress4;
    }

    public final CommonAddressData getLocalAddress5() {
        return this.localAddress5;
    }

    public final CommonAddressData getLocalAddress6() {
        return this.localAddress6;
    }

    public final CommonAddressData getLocalAddress7() {
        return this.localAddress7;
    }

    public final CommonAddressData getLocalAddress8() {
        return this.localAddress8;
    }

    public final CommonAddressData getLocalAddress9() {
        return this.localAddress9;
    }

    public final CommonAddressData getRegAddress() {
        return this.regAddress;
    }

    /**
     * Setters store the given reference as is, null included, with no validation and no copy, so
     * the caller and this response share the same CommonAddressData object.
     */
    public final void setBillingAddress(CommonAddressData commonAddressData) {
        this.billingAddress = commonAddressData;
    }

    public final void setLocalAddress(CommonAddressData commonAddressData) {
        this.localAddress = commonAddressData;
    }

    public final void setLocalAddress10(CommonAddressData commonAddressData) {
        this.localAddress10 = commonAddressData;
    }

    public final void setLocalAddress2(CommonAddressData commonAddressData) {
        this.localAddress2 = commonAddressData;
    }

    public final void setLocalAddress3(CommonAddressData commonAddressData) {
        this.localAddress3 = commonAddressData;
    }

    public final void setLocalAddress4(CommonAddressData commonAddressData) {
        this.localAddress4 = commonAddressData;
    }

    public final void setLocalAddress5(CommonAddressData commonAddressData) {
        this.localAddress5 = commonAddressData;
    }

    public final void setLocalAddress6(CommonAddressData commonAddressData) {
        this.localAddress6 = commonAddressData;
    }

    public final void setLocalAddress7(CommonAddressData commonAddressData) {
        this.localAddress7 = commonAddressData;
    }

    public final void setLocalAddress8(CommonAddressData commonAddressData) {
        this.localAddress8 = commonAddressData;
    }

    public final void setLocalAddress9(CommonAddressData commonAddressData) {
        this.localAddress9 = commonAddressData;
    }

    public final void setRegAddress(CommonAddressData commonAddressData) {
        this.regAddress = commonAddressData;
    }
}
