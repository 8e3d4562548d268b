/*
 * Carries one document-parse request to the server as JSON, with Gson reading and writing the
 * private fields directly by their @SerializedName keys, so the getters and setters serve only
 * Java callers. A caller fills the string fields and the front and back captured-document objects,
 * then hands the whole object to Gson. Nothing here checks that any field is set; unset fields
 * stay null and a default Gson instance leaves them out of the JSON.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OCR request of a proof document: its images (and QR text when it was scanned).
 */
public class ParseAadhaarRequest {
    @SerializedName("interactionId")
    @Expose
    private String interactionId;
    @SerializedName("frontImageType")
    @Expose
    private String frontImageType;
    @SerializedName("backImageType")
    @Expose
    private String backImageType;
    @SerializedName("documentType")
    @Expose
    private String documentType;
    /**
     * Raw text of a scanned QR code, null unless a caller sets it, in which case a default Gson
     * instance omits the key.
     */
    @SerializedName("qrScanXMLString")
    @Expose
    private String qrScanXMLString;
    @SerializedName("lob")
    @Expose
    private String lob;
    /**
     * Nested object that Gson serializes through its own fields; front and back are set
     * independently, so either may be null while the other is filled.
     */
    @SerializedName("frontOCRData")
    @Expose
    private unnamed.CapturedDocument frontOCRData;
    @SerializedName("backOCRData")
    @Expose
    private unnamed.CapturedDocument backOCRData;

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getFrontImageType() {
        return frontImageType;
    }

    public void setFrontImageType(String frontImageType) {
        this.frontImageType = frontImageType;
    }

    public String getBackImageType() {
        return backImageType;
    }

    public void setBackImageType(String backImageType) {
        this.backImageType = backImageType;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getQrScanXMLString() {
        return qrScanXMLString;
    }

    public void setQrScanXMLString(String qrScanXMLString) {
        this.qrScanXMLString = qrScanXMLString;
    }

    public String getLob() {
        return lob;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public unnamed.CapturedDocument getFrontOCRData() {
        return frontOCRData;
    }

    public void setFrontOCRData(unnamed.CapturedDocument frontOCRData) {
        this.frontOCRData = frontOCRData;
    }

    public unnamed.CapturedDocument getBackOCRData() {
        return backOCRData;
    }

    public void setBackOCRData(unnamed.CapturedDocument backOCRData) {
        this.backOCRData = backOCRData;
    }
}
