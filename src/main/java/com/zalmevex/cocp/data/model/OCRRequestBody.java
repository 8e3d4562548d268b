/*
 * Request body for an OCR submission, naming the document type, the front and back image types,
 * the interaction id and lob. All five strings default to empty, so an unset field reads as ""
 * rather than null.
 */
package com.zalmevex.cocp.data.model;

public final class OCRRequestBody {

    /**
     * Front and back image types are stored separately, and setting one leaves the other
     * unchanged.
     */
    private String backImageType = "";
    private String documentType = "";
    private String frontImageType = "";
    private String interactionId = "";
    private String lob = "";

    public final String getBackImageType() {
        return this.backImageType;
    }

    public final String getDocumentType() {
        return this.documentType;
    }

    public final String getFrontImageType() {
        return this.frontImageType;
    }

    public final String getInteractionId() {
        return this.interactionId;
    }

    public final String getLob() {
        return this.lob;
    }

    /**
     * Setters assign the argument as given, so passing null overrides the empty default and the
     * matching getter then returns null.
     */
    public final void setBackImageType(String backImageType) {
        this.backImageType = backImageType;
    }

    public final void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public final void setFrontImageType(String frontImageType) {
        this.frontImageType = frontImageType;
    }

    public final void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public final void setLob(String lob) {
        this.lob = lob;
    }
}
