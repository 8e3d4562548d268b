/*
 * Body of a service request raise, built field by field through setters. The class only stores
 * values: it has no getters, checks or defaults, so every field left unset stays null. It carries
 * session and customer ids, two attachment lists and thirteen reference slots, alongside remarks,
 * status and type strings.
 */
package com.zalmevex.apblib.merchant.dto;

import java.util.ArrayList;

public class RaiseSRRequestDTO {
    private String adminRemark;
    /**
     * Both attachment lists take elements of any type, and nothing here ties the two lists' sizes
     * together. The setters store the caller's list itself, not a copy, so later edits to that
     * list show up in this object.
     */
    private ArrayList<Object> attachment;
    private ArrayList<Object> attachmentName;
    private String caseChannel;
    private String customerId;
    /**
     * The date and time are a plain string; this class sets no format, so the caller must supply
     * whatever form the server expects.
     */
    private String entryDateTime;
    private String feSessionId;
    /**
     * The reference slots are declared in text order, with reference10 to 13 right after
     * reference1; each is an independent string with no meaning fixed by this class.
     */
    private String reference1;
    private String reference10;
    private String reference11;
    private String reference12;
    private String reference13;
    private String reference2;
    private String reference3;
    private String reference4;
    private String reference5;
    private String reference6;
    private String reference7;
    private String reference8;
    private String reference9;
    private String requestType;
    /**
     * The status and request type are free strings set by the caller; nothing here restricts them
     * to known values.
     */
    private String status;
    private String transactionId;
    private String userRemarks;
    private String ver;

    public void setAdminRemark(String adminRemark) {
        this.adminRemark = adminRemark;
    }

    public void setAttachment(ArrayList<Object> attachment) {
        this.attachment = attachment;
    }

    public void setAttachmentName(ArrayList<Object> attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setCaseChannel(String caseChannel) {
        this.caseChannel = caseChannel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReference10(String reference10) {
        this.reference10 = reference10;
    }

    public void setReference11(String reference11) {
        this.reference11 = reference11;
    }

    public void setReference12(String reference12) {
        this.reference12 = reference12;
    }

    public void setReference13(String reference13) {
        this.reference13 = reference13;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public void setReference3(String reference3) {
        this.reference3 = reference3;
    }

    public void setReference4(String reference4) {
        this.reference4 = reference4;
    }

    public void setReference5(String reference5) {
        this.reference5 = reference5;
    }

    public void setReference6(String reference6) {
        this.reference6 = reference6;
    }

    public void setReference7(String reference7) {
        this.reference7 = reference7;
    }

    public void setReference8(String reference8) {
        this.reference8 = reference8;
    }

    public void setReference9(String reference9) {
        this.reference9 = reference9;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
