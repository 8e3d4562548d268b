package com.zalmevex.reverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the OCR or QR scan of a proof document gave the re-verification form; isPOI tells whether
 * the scanned document is the proof of identity.
 */
public class OcrQrDataDto {
    @SerializedName("isPOI")
    @Expose
    private boolean isPOI;

    public boolean isPOI() {
        return isPOI;
    }

    public void setPOI(boolean isPOI) {
        this.isPOI = isPOI;
    }
}
