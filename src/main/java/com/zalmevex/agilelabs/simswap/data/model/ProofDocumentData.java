/*
 * Mutable holder for the details of one proof document: its type and number, where, when and by
 * whom it was issued, when it expires, and the names of its front and back images. All eight
 * fields are plain strings that start null and are read and written only through the matching
 * getters and setters, with no checks in between.
 */
package com.zalmevex.agilelabs.simswap.data.model;

public final class ProofDocumentData {
    private String imageNameBack;

    private String imageNameFront;

    private String issuingAuthority;

    /**
     * Both dates are kept as unparsed strings, and no format is enforced here, so the setters
     * accept any text or null and any parsing is left to whoever reads them.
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

    public final void setImageNameBack(String imageNameBack) {
        this.imageNameBack = imageNameBack;
    }

    public final void setImageNameFront(String imageNameFront) {
        this.imageNameFront = imageNameFront;
    }

    public final void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public final void setProofExpiryDate(String proofExpiryDate) {
        this.proofExpiryDate = proofExpiryDate;
    }

    public final void setProofIssuedDate(String proofIssuedDate) {
        this.proofIssuedDate = proofIssuedDate;
    }

    public final void setProofIssuedLocation(String proofIssuedLocation) {
        this.proofIssuedLocation = proofIssuedLocation;
    }

    public final void setProofNumber(String proofNumber) {
        this.proofNumber = proofNumber;
    }

    public final void setProofType(String proofType) {
        this.proofType = proofType;
    }
}
