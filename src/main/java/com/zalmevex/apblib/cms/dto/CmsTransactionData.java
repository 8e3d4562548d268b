/*
 * Mutable, non-serialised holder for one transaction as it moves through the screens. It keeps two
 * ordered field maps, the result-screen header and value, ids, status, error details, the ph flags
 * and a checked flag. Two getters replace null with a default: the status reads "init" and the
 * checked flag reads false, so callers never see null from them.
 */
package com.zalmevex.apblib.cms.dto;

import java.util.LinkedHashMap;

public class CmsTransactionData {

    /**
     * A LinkedHashMap keeps the order in which entries are put, so iterating the map returns
     * fields in the order they were added. Both maps are package-private and are handed out by
     * reference, so changes made through a getter change this object.
     */
    LinkedHashMap<String, String> fieldFormData = new LinkedHashMap<>();
    LinkedHashMap<String, String> fieldMsgFormData = new LinkedHashMap<>();
    String headerResultScreen;
    String uniqueRefNo;
    String valueResultScreen;
    /**
     * A boxed Boolean that stays null until set; isChecked() hides that null from callers.
     */
    private Boolean isChecked;
    private String errorCode;
    private String errorMessage;
    private String phDescription;
    private String phEnabledFlag;
    private String prId;
    private String txnId;
    private String txnStatus;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public LinkedHashMap<String, String> getFieldFormData() {
        return fieldFormData;
    }

    public LinkedHashMap<String, String> getFieldMsgFormData() {
        return fieldMsgFormData;
    }

    public String getHeaderResultScreen() {
        return headerResultScreen;
    }

    public String getPrId() {
        return prId;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getTxnStatus() {
        // A status never set, or set back to null through setTxnStatus(null), reads as "init".
        if (txnStatus == null) {
            return "init";
        }
        return txnStatus;
    }

    public String getUniqueRefNo() {
        return uniqueRefNo;
    }

    public String getValueResultScreen() {
        return valueResultScreen;
    }

    /**
     * The lower-case "ph" after get/set is part of these method names and must be matched exactly
     * by callers.
     */
    public String getphDescription() {
        return phDescription;
    }

    public String getphEnabledFlag() {
        return phEnabledFlag;
    }

    /**
     * Gives false both when the flag was never set and when it was set to null.
     */
    public Boolean isChecked() {
        if (isChecked != null)
            return isChecked;
        else
            return false;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFieldFormData(LinkedHashMap<String, String> fieldFormData) {
        this.fieldFormData = fieldFormData;
    }

    public void setFieldMsgFormData(LinkedHashMap<String, String> fieldMsgFormData) {
        this.fieldMsgFormData = fieldMsgFormData;
    }

    public void setHeaderResultScreen(String headerResultScreen) {
        this.headerResultScreen = headerResultScreen;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setUniqueRefNo(String uniqueRefNo) {
        this.uniqueRefNo = uniqueRefNo;
    }

    public void setValueResultScreen(String valueResultScreen) {
        this.valueResultScreen = valueResultScreen;
    }

    public void setphDescription(String phDescription) {
        this.phDescription = phDescription;
    }

    public void setphEnabledFlag(String phEnabledFlag) {
        this.phEnabledFlag = phEnabledFlag;
    }
}
