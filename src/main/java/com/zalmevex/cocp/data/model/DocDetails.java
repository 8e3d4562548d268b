/*
 * Serializable, final holder for one document's number, type, issue and expiry dates and place of
 * issue, all kept as strings. Each field starts as an empty string, so a fresh instance returns ""
 * rather than null from every getter until a setter overrides it.
 */
package com.zalmevex.cocp.data.model;

import java.io.Serializable;

public final class DocDetails implements Serializable {

    private String docNo = "";
    private String docType = "";
    /**
     * Dates are stored as plain text, and nothing here parses or checks their format.
     */
    private String docExpiryDate = "";
    private String docIssueDate = "";
    private String docPlaceOfIssue ="";

    public final String getDocExpiryDate() {
        return docExpiryDate;
    }

    public final String getDocIssueDate() {
        return docIssueDate;
    }

    public final String getDocNo() {
        return docNo;
    }

    public final String getDocPlaceOfIssue() {
        return docPlaceOfIssue;
    }

    public final String getDocType() {
        return docType;
    }

    /**
     * Setters store the argument as given, so passing null replaces the empty-string default.
     */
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
