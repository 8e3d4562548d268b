/*
 * Holds twelve CommonAddress slots for one record: a billing address, a registered address and ten
 * local addresses, which are the unsuffixed localAddress plus localAddress2 through
 * localAddress10. Each slot is written and read on its own through a plain setter and getter pair.
 * There are no checks, defaults or links between slots, so filling one never fills or clears
 * another. The class is final and keeps no other state.
 */
package com.zalmevex.cocp.data.model;

import com.zalmevex.cocp.data.model.CASubmitResponse.CommonAddress;

public final class AddressDetails {
    /**
     * Every slot starts as null and stays null until its setter runs, so a caller reading an
     * address that was never supplied gets null rather than an empty address.
     */
    private CommonAddress billingAddress;
    private CommonAddress localAddress;
    /**
     * Fields sit in string order, which puts localAddress10 between localAddress and
     * localAddress2; only the numeric suffix ties a field to its getter and setter, not its
     * position.
     */
    private CommonAddress localAddress10;
    private CommonAddress localAddress2;
    private CommonAddress localAddress3;
    private CommonAddress localAddress4;
    private CommonAddress localAddress5;
    private CommonAddress localAddress6;
    private CommonAddress localAddress7;
    private CommonAddress localAddress8;
    private CommonAddress localAddress9;
    private CommonAddress regAddress;

    public final CommonAddress getBillingAddress() {
        return this.billingAddress;
    }

    public final CommonAddress getLocalAddress() {
        return this.localAddress;
    }

    public final CommonAddress getLocalAddress10() {
        return this.localAddress10;
    }

    public final CommonAddress getLocalAddress2() {
        return this.localAddress2;
    }

    public final CommonAddress getLocalAddress3() {
        return this.localAddress3;
    }

    public final CommonAddress getLocalAddress4() {
        return this.localAddress4;
    }

    public final CommonAddress getLocalAddress5() {
        return this.localAddress5;
    }

    public final CommonAddress getLocalAddress6() {
        return this.localAddress6;
    }

    public final CommonAddress getLocalAddress7() {
        return this.localAddress7;
    }

    public final CommonAddress getLocalAddress8() {
        return this.localAddress8;
    }

    public final CommonAddress getLocalAddress9() {
        return this.localAddress9;
    }

    public final CommonAddress getRegAddress() {
        return this.regAddress;
    }

    /**
     * Each setter keeps the reference it is given, null included, so later changes made to that
     * CommonAddress object through another reference are seen by the matching getter.
     */
    public final void setBillingAddress(CommonAddress commonAddress) {
        this.billingAddress = commonAddress;
    }

    public final void setLocalAddress(CommonAddress commonAddress) {
        this.localAddress = commonAddress;
    }

    public final void setLocalAddress10(CommonAddress commonAddress) {
        this.localAddress10 = commonAddress;
    }

    public final void setLocalAddress2(CommonAddress commonAddress) {
        this.localAddress2 = commonAddress;
    }

    public final void setLocalAddress3(CommonAddress commonAddress) {
        this.localAddress3 = commonAddress;
    }

    public final void setLocalAddress4(CommonAddress commonAddress) {
        this.localAddress4 = commonAddress;
    }

    public final void setLocalAddress5(CommonAddress commonAddress) {
        this.localAddress5 = commonAddress;
    }

    public final void setLocalAddress6(CommonAddress commonAddress) {
        this.localAddress6 = commonAddress;
    }

    public final void setLocalAddress7(CommonAddress commonAddress) {
        this.localAddress7 = commonAddress;
    }

    public final void setLocalAddress8(CommonAddress commonAddress) {
        this.localAddress8 = commonAddress;
    }

    public final void setLocalAddress9(CommonAddress commonAddress) {
        this.localAddress9 = commonAddress;
    }

    public final void setRegAddress(CommonAddress commonAddress) {
        this.regAddress = commonAddress;
    }
}
