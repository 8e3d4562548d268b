package com.zalmevex.agilelabs.simswap.data.model;

/**
 * Mutable holder for one proof document. Every field starts null and no setter checks its input,
 * so readers must handle null and empty values.
 */
public final class ProofDocumentData {
    private String imageNameBack;

    private String imageNameFront;

    private String issuingAuthority;

    /**
     * Dates are stored as raw strings, with no parsing or format check. Any check of issue date
     * against expiry date is up to callers.
     */
    private String proofExpiryDate;

    private String proofIssuedDate;

    private String proofIssuedLocation;

    private String proofNumber;

    private String proofType;

    public final String getImageNameBack() {
        return this.imageNameBack;
    }

    public final String getImageNameFront() {
        return this.imageNameFront;
    }

    public final String getIssuingAuthority() {
        return this.issuingAuthority;
    }

    public final String getProofExpiryDate() {
        return this.proofExpiryDate;
    }

    public final String getProofIssuedDate() {
        return this.proofIssuedDate;
    }

    public final String getProofIssuedLocation() {
        return this.proofIssuedLocation;
    }

    public final String getProofNumber() {
        return this.proofNumber;
    }

    public final String getProofType() {
        return this.proofType;
    }

    public final void setImageNameBack(String str) {
        this.imageNameBack = str;
    }

    public final void setImageNameFront(String str) {
        this.imageNameFront = str;
    }

    public final void setIssuingAuthority(String str) {
        this.issuingAuthority = str;
    }

    public final void setProofExpiryDate(String str) {
        this.proofExpiryDate = str;
    }

    public final void setProofIssuedDate(String str) {
        this.proofIssuedDate = str;
    }

    public final void setProofIssuedLocation(String str) {
        this.proofIssuedLocation = str;
    }

    public final void setProofNumber(String str) {
        this.proofNumber = str;
    }

    public final void setProofType(String str) {
        this.proofType = str;
    }
}
