/*
 * Holds one document's type, number, place of issue, and issue and expiry dates as plain strings,
 * stored and returned unchanged.
 */
package com.zalmevex.cocp.data.model;

public final class BASubmitDocDetails {
    /**
     * Unlike the B2B address classes, these fields have no initializer, so each starts null; dates
     * are kept as text with no parsing or check that expiry follows issue.
     */
    private String docExpiryDate;
    private String docIssueDate;
    private String docNo;
    private String docPlaceOfIssue;
    private String docType;

    public final String getDocExpiryDate() {
        return this.docExpiryDate;
    }

    public final String getDocIssueDate() {
        return this.docIssueDate;
    }

    public final String getDocNo() {
        return this.docNo;
    }

    public final String getDocPlaceOfIssue() {
        return this.docPlaceOfIssue;
    }

    public final String getDocType() {
        return this.docType;
    }

    public final void setDocExpiryDate(String docExpiryDate) {
        this.docExpiryDate = docExpiryDate;
    }

    public final void setDocIssueDate(String docIssueDate) {
        this.docIssueDate = docIssueDate;
    }

    public final void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public final void setDocPlaceOfIssue(String docPlaceOfIssue) {
        this.docPlaceOfIssue = docPlaceOfIssue;
    }

    public final void setDocType(String docType) {
        this.docType = docType;
    }
}
