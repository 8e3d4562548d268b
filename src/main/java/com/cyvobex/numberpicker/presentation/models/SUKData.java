/*
 * Holds a SIM number, IMSI number and mobile number plus a qrData flag. Each string starts as "",
 * its setter rejects null and trims surrounding whitespace, so the getters never return null. For
 * example, setSimNo(" 8991 ") stores "8991".
 */
package com.cyvobex.numberpicker.presentation.models;

import kotlin.jvm.internal.Intrinsics;

public final class SUKData {
    private String simNo;
    private String imsiNo;
    private String mobileNo;
    private boolean qrData;

    public final void setSimNo(String simNo) {
        Intrinsics.checkNotNullParameter(simNo, "simNo");
        this.simNo = simNo.trim();
    }

    public final void setImsiNo(String imsiNo) {
        Intrinsics.checkNotNullParameter(imsiNo, "imsiNo");
        this.imsiNo = imsiNo.trim();
    }

    public final void setMobileNo(String mobileNo) {
        Intrinsics.checkNotNullParameter(mobileNo, "mobileNo");
        this.mobileNo = mobileNo.trim();
    }

    public final String getSimNo() {
        return this.simNo;
    }

    public final String getImsiNo() {
        return this.imsiNo;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final boolean getQrData() {
        return this.qrData;
    }

    public final void setQrData(boolean qrData) {
        this.qrData = qrData;
    }

    public SUKData() {
        this.simNo = "";
        this.imsiNo = "";
        this.mobileNo = "";
    }
}
