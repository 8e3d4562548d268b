/*
 * Keeps the IMSI, mobile and SIM numbers for a SIM, normalising each value as it is set.
 */
package com.cyvobex.kyc.data.models;

public final class QRSIMBean {
    private String imsiNo;
    private String mobileNo;
    private String simNo;

    public final String getImsiNo() {
        return imsiNo;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final String getSimNo() {
        return simNo;
    }

    /**
     * Trims surrounding whitespace and turns null into an empty string, so after any call the
     * field is never null. For example, " 12345 " is stored as "12345". Before the first call, the
     * getter returns null.
     */
    public final void setImsiNo(String imsiNo) {
        String trimmed;
        if (imsiNo != null) {
            trimmed = imsiNo.trim();
            if (trimmed == null) {
                trimmed = "";
            }
        } else {
            trimmed = "";
        }
        this.imsiNo = trimmed;
    }

    /**
     * Same normalisation as setImsiNo: null becomes "" and other values are trimmed.
     */
    public final void setMobileNo(String mobileNo) {
        String trimmed;
        if (mobileNo != null) {
            trimmed = mobileNo.trim();
            if (trimmed == null) {
                trimmed = "";
            }
        } else {
            trimmed = "";
        }
        this.mobileNo = trimmed;
    }

    /**
     * Same normalisation again, so all three fields follow one rule once they are set.
     */
    public final void setSimNo(String simNo) {
        String trimmed;
        if (simNo != null) {
            trimmed = simNo.trim();
            if (trimmed == null) {
                trimmed = "";
            }
        } else {
            trimmed = "";
        }
        this.simNo = trimmed;
    }
}
