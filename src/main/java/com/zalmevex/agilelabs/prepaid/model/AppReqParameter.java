/*
 * Groups the identifiers and switches attached to an enrolment request. The constructor fixes
 * circle code, request ID and request type, which have no setters and so cannot change afterwards,
 * while the user identifier and the upload flag can be reset later.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class AppReqParameter {
    private String circleCode;
    private String requestID;
    private String requestType;
    private String userIdentifier;
    /**
     * Default name sent unless setAppName replaces it.
     */
    private String appName="Mitra-App";
    private boolean isCorporateLetterUploadEnabled;
    private boolean dedupeActive;
    private boolean refreeDisable;
    /**
     * agentId, storeId, dedupeActive and refreeDisable are not set by the constructor, so they
     * stay null or false until their setters are called.
     */
    private String agentId;
    private String storeId;

    public AppReqParameter(String circleCode, String requestID, String requestType, String userIdentifier, boolean isCorporateLetterUploadEnabled) {
        this.circleCode = circleCode;
        this.requestID = requestID;
        this.requestType = requestType;
        this.userIdentifier = userIdentifier;
        this.isCorporateLetterUploadEnabled = isCorporateLetterUploadEnabled;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }


    public boolean isCorporateLetterUploadEnabled() {
        return isCorporateLetterUploadEnabled;
    }

    public boolean isDedupeActive() {
        return dedupeActive;
    }

    public boolean isRefreeDisable() {
        return refreeDisable;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The setter drops the is prefix, while the getter keeps it as isCorporateLetterUploadEnabled;
     * both touch the same field.
     */
    public void setCorporateLetterUploadEnabled(boolean corporateLetterUploadEnabled) {
        isCorporateLetterUploadEnabled = corporateLetterUploadEnabled;
    }

    public void setDedupeActive(boolean dedupeActive) {
        this.dedupeActive = dedupeActive;
    }

    public void setRefreeDisable(boolean refreeDisable) {
        this.refreeDisable = refreeDisable;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
