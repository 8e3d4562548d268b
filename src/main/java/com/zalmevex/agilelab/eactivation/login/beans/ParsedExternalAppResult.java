/*
 * Holds the parameters passed in by an external calling app (product, journey, tokens, pos and
 * lead details, bill plan and more) as one shared, process-wide object. getValue creates the
 * shared instance lazily, setValue swaps in another one, and resetAll drops it so that the next
 * getValue starts empty. The constructor is private, so code outside the class gets instances only
 * through getValue, while Gson, whose annotation the class uses, can still create instances
 * reflectively.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

import com.google.gson.annotations.SerializedName;

public class ParsedExternalAppResult {

    /**
     * Shared instance returned by every getValue call; it stays null until the first getValue or
     * setValue.
     */
    private static ParsedExternalAppResult sInstance;

    /**
     * These are all strings with no defaults, so each one reads null until it is set.
     */
    private String product, journey, token, userMsisdn, agencyName, posCode, posName,
            taskId, orderId, jwtToken, konnectId, submittingChannel;
    /**
     * Gson reads and writes this field under the JSON key omsystem rather than the field name
     * omSystem.
     */
    @SerializedName("omsystem")
    private String omSystem;
    private String leadProduct, leadId, appName, appId, userId, callerAppName, feature,billingAccountNumber, billPlanCode;
    private String b2bUrl;

    /**
     * Trims surrounding whitespace and stores the trimmed text back in the field. For example, a
     * stored "  app " reads as "app" here and on every later call; null passes through unchanged.
     */
    public String getAppName() {
        if (appName != null) {
            appName = appName.trim();
        }
        return appName;
    }

    /**
     * Creates the shared instance on first use. After resetAll or setValue(null), the next call
     * makes a fresh empty instance, so values set earlier are no longer reachable through it.
     */
    public static ParsedExternalAppResult getValue() {
        if (sInstance == null) {
            sInstance = new ParsedExternalAppResult();
        }

        return sInstance;
    }

    /**
     * Replaces the shared instance outright; passing null has the same effect as resetAll.
     */
    public static void setValue(ParsedExternalAppResult value) {
        sInstance = value;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAppId() {
        return appId;
    }

    public String getB2bUrl() {
        return b2bUrl;
    }

    public String getBillPlanCode() {
        return billPlanCode;
    }

    public String getBillingAccountNumber() {
        return billingAccountNumber;
    }

    public String getCallerAppName() {
        return callerAppName;
    }

    public String getFeature() {
        return feature;
    }

    public String getJourney() {
        return journey;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public String getKonnectId() {
        return konnectId;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getLeadProduct() {
        return leadProduct;
    }

    public String getOmSystem() {
        return omSystem;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosName() {
        return posName;
    }

    public String getProduct() {
        return product;
    }

    public String getSubmittingChannel() {
        return submittingChannel;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMsisdn() {
        return userMsisdn;
    }

    private ParsedExternalAppResult() {
    }

    /**
     * Although it is called on an instance, it clears the static shared reference, not this
     * object's fields; an object a caller already holds keeps its values.
     */
    public void resetAll() {
        sInstance = null;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setB2bUrl(String b2bUrl) {
        this.b2bUrl = b2bUrl;
    }

    public void setBillPlanCode(String billPlanCode) {
        this.billPlanCode = billPlanCode;
    }

    public void setBillingAccountNumber(String billingAccountNumber) {
        this.billingAccountNumber = billingAccountNumber;
    }

    public void setCallerAppName(String callerAppName) {
        this.callerAppName = callerAppName;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public void setKonnectId(String konnectId) {
        this.konnectId = konnectId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setLeadProduct(String leadProduct) {
        this.leadProduct = leadProduct;
    }

    public void setOmSystem(String omSystem) {
        this.omSystem = omSystem;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSubmittingChannel(String submittingChannel) {
        this.submittingChannel = submittingChannel;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMsisdn(String userMsisdn) {
        this.userMsisdn = userMsisdn;
    }
}
