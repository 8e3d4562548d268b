/*
 * Holds the text details of one proof document, and NonAadhaarBean keeps a list of these beans.
 * Each setter stores its argument as given, with no trimming or format check, so an empty string
 * and null are both kept as they are.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

/**
 * Proof details for one document. Issue and expiry dates are kept as plain strings with no parsing
 * or ordering check between them. Every field is null until set.
 */
public class PoaPoiBean {
    private static final long serialVersionUID = 1 ;
    private String expiryDate;
    private String issuingDate;
    private String placeOfIssue;
    private String issueAuthority;
    private String proofImage;
    /**
     * proofName, proofNumber and proofType are separate strings, and setting one never changes
     * another.
     */
    private String proofName;
    private String proofNumber;
    /**
     * proofImage has no getter or setter, unlike every other field.
     */
    private String proofType;

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getIssuingDate() {
        return this.issuingDate;
    }

    public String getPlaceOfIssue() {
        return this.placeOfIssue;
    }

    public String getIssueAuthority() {
        return this.issueAuthority;
    }

    public String getProofName() {
        return this.proofName;
    }

    /**
     * proofNumber is a String, so leading zeros such as "0012" survive, which an int would lose.
     */
    public String getProofNumber() {
        return this.proofNumber;
    }

    public String getProofType() {
        return this.proofType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setProofName(String proofName) {
        this.proofName = proofName;
    }

    public void setProofNumber(String proofNumber) {
        this.proofNumber = proofNumber;
    }

    public void setProofType(String proofType) {
        this.proofType = proofType;
    }
}
