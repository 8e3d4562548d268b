/*
 * Holds one entry of an Aadhaar list as plain fields with getters and setters and no checks. The
 * retailer adapter shows aadhaarName, or userIdentifier when the name is blank.
 */
package com.android.postpaid_jk.posKyc.model.bean;

public class AadhaarListVO {
    private String aadhaarId;
    private String aadhaarName;
    private String id;
    /**
     * Kept as text rather than a boolean, so callers must compare string values to read it.
     */
    private String isAadhaarVerified;
    private String parentId;
    /**
     * Defaults to false; its getter uses the get prefix rather than is.
     */
    private boolean sendPasswordAgain;
    private String status;
    private String userIdentifier;

    public String getAadhaarId() {
        return aadhaarId;
    }

    public String getAadhaarName() {
        return aadhaarName;
    }

    public String getId() {
        return id;
    }

    public String getIsAadhaarVerified() {
        return isAadhaarVerified;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean getSendPasswordAgain() {
        return sendPasswordAgain;
    }

    public String getStatus() {
        return status;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setAadhaarId(String aadhaarId) {
        this.aadhaarId = aadhaarId;
    }

    public void setAadhaarName(String aadhaarName) {
        this.aadhaarName = aadhaarName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAadhaarVerified(String isAadhaarVerified) {
        this.isAadhaarVerified = isAadhaarVerified;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSendPasswordAgain(boolean sendPasswordAgain) {
        this.sendPasswordAgain = sendPasswordAgain;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
