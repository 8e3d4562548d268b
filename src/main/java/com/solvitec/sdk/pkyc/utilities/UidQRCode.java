package com.solvitec.sdk.pkyc.utilities;

/**
 * The name and date of birth read from the QR code printed on an Aadhaar card.
 */
public class UidQRCode {

    private String uidQRName;
    private String uidQRDob;

    public String getUidQRName() {
        return uidQRName;
    }

    public void setUidQRName(String uidQRName) {
        this.uidQRName = uidQRName;
    }

    public String getUidQRDob() {
        return uidQRDob;
    }

    public void setUidQRDob(String uidQRDob) {
        this.uidQRDob = uidQRDob;
    }
}
