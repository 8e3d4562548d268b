/*
 * A mutable holder for the attributes of one DTH cart item: costs, plan and subscriber
 * identifiers, location codes, flags and channel counts, each behind a plain getter and setter.
 * Nothing here derives one field from another or checks them against each other, so callers must
 * keep related values such as the costs and totalPrice consistent themselves. Five string fields
 * (installationType, oldDthSTBType, flowType, stateCode, cityCode) start non-null and their
 * setters reject null, so they stay non-null. The other string fields, including those that start
 * as "", accept null.
 */
package com.cyvobex.cart.domain.model.dth;

import com.cyvobex.cart.data.models.dth_models.AddTopUpDetails;

import kotlin.jvm.internal.Intrinsics;

public final class DthAttributes {

    /**
     * The money fields are boxed Double, so null means "not set" and differs from 0.0; unboxing an
     * unset one throws.
     */
    private Double activationCost;
    private Double engineerVisitFees;
    private Double totalPrice;
    /**
     * customerAccountId, planCode, planLdapCode and planName start as "" but their setters take
     * null, so after a set a reader can get null back.
     */
    private String customerAccountId = "";
    private String customerMobileNumber;
    private String dthCardGroup;
    private DthCartSummaryData dthCartSummaryData;
    private String dthPincode;
    /**
     * flowType starts as "ACQ". Because its setter rejects null, a new object reports "ACQ" until
     * a caller overwrites it.
     */
    private String flowType = "ACQ";
    private String installationType = "";
    private Double installationCost;
    private AddTopUpDetails addTopUpDetails;
    private String planCode = "";
    private String planLdapCode = "";
    private String planName = "";
    private String subscriberId;
    private Double setTopBoxCost;
    private String oldDthSTBType = "";
    /**
     * This flag is stored and returned as a String, not a boolean, so callers compare text rather
     * than test truth.
     */
    private String isPrimaryDth;
    /**
     * Boxed Boolean, so it has three states: null (not set), true and false.
     */
    private Boolean isCrossSellProduct;
    private String orderExecutionId;
    /**
     * A primitive that starts false; sdChannelCount and hdChannelCount below likewise start at 0,
     * so "unset" cannot be told apart from false or zero.
     */
    private boolean isStbUpgrade;
    private int sdChannelCount;
    private int hdChannelCount;
    private String stateCode = "";
    private String cityCode = "";

    public final Double getTotalPrice() {
        return totalPrice;
    }

    public final void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public final String getCustomerMobileNumber() {
        return customerMobileNumber;
    }

    public final void setCustomerMobileNumber(String customerMobileNumber) {
        this.customerMobileNumber = customerMobileNumber;
    }

    public final DthCartSummaryData getDthCartSummaryData() {
        return dthCartSummaryData;
    }

    public final void setDthCartSummaryData(DthCartSummaryData dthCartSummaryData) {
        this.dthCartSummaryData = dthCartSummaryData;
    }

    public final String getDthPincode() {
        return dthPincode;
    }

    public final void setDthPincode(String dthPincode) {
        this.dthPincode = dthPincode;
    }

    public final String getInstallationType() {
        return installationType;
    }

    public final void setInstallationType(String installationType) {
        // Throws on null, which keeps the non-null invariant for installationType; the same check
        // guards oldDthSTBType, flowType, stateCode and cityCode.
        Intrinsics.checkNotNullParameter(installationType, "<set-?>");
        this.installationType = installationType;
    }

    public final Double getInstallationCost() {
        return installationCost;
    }

    public final void setInstallationCost(Double installationCost) {
        this.installationCost = installationCost;
    }

    public final String getCustomerAccountId() {
        return customerAccountId;
    }

    public final void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public final String getPlanName() {
        return planName;
    }

    public final void setPlanName(String planName) {
        this.planName = planName;
    }

    public final String getPlanCode() {
        return planCode;
    }

    public final void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public final String getPlanLdapCode() {
        return planLdapCode;
    }

    public final void setPlanLdapCode(String planLdapCode) {
        this.planLdapCode = planLdapCode;
    }

    public final String getSubscriberId() {
        return subscriberId;
    }

    public final void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public final Double getSetTopBoxCost() {
        return setTopBoxCost;
    }

    public final void setSetTopBoxCost(Double setTopBoxCost) {
        this.setTopBoxCost = setTopBoxCost;
    }

    public final String getOldDthSTBType() {
        return oldDthSTBType;
    }

    public final void setOldDthSTBType(String oldDthSTBType) {
        Intrinsics.checkNotNullParameter(oldDthSTBType, "<set-?>");
        this.oldDthSTBType = oldDthSTBType;
    }

    /**
     * Returns the raw String flag, which may be null when never set.
     */
    public final String isPrimaryDth() {
        return isPrimaryDth;
    }

    public final void setPrimaryDth(String isPrimaryDth) {
        this.isPrimaryDth = isPrimaryDth;
    }

    public final Boolean isCrossSellProduct() {
        return isCrossSellProduct;
    }

    public final void setCrossSellProduct(Boolean isCrossSellProduct) {
        this.isCrossSellProduct = isCrossSellProduct;
    }

    public final String getDthCardGroup() {
        return dthCardGroup;
    }

    public final void setDthCardGroup(String dthCardGroup) {
        this.dthCardGroup = dthCardGroup;
    }

    public final Double getActivationCost() {
        return activationCost;
    }

    public final void setActivationCost(Double activationCost) {
        this.activationCost = activationCost;
    }

    public final Double getEngineerVisitFees() {
        return engineerVisitFees;
    }

    public final void setEngineerVisitFees(Double engineerVisitFees) {
        this.engineerVisitFees = engineerVisitFees;
    }

    public final String getOrderExecutionId() {
        return orderExecutionId;
    }

    public final void setOrderExecutionId(String orderExecutionId) {
        this.orderExecutionId = orderExecutionId;
    }

    public final boolean isStbUpgrade() {
        return isStbUpgrade;
    }

    public final void setStbUpgrade(boolean isStbUpgrade) {
        this.isStbUpgrade = isStbUpgrade;
    }

    public final int getSdChannelCount() {
        return sdChannelCount;
    }

    public final void setSdChannelCount(int sdChannelCount) {
        this.sdChannelCount = sdChannelCount;
    }

    public final int getHdChannelCount() {
        return hdChannelCount;
    }

    public final void setHdChannelCount(int hdChannelCount) {
        this.hdChannelCount = hdChannelCount;
    }

    public final String getFlowType() {
        return flowType;
    }

    public final void setFlowType(String flowType) {
        Intrinsics.checkNotNullParameter(flowType, "<set-?>");
        this.flowType = flowType;
    }

    public final String getStateCode() {
        return stateCode;
    }

    public final void setStateCode(String stateCode) {
        Intrinsics.checkNotNullParameter(stateCode, "<set-?>");
        this.stateCode = stateCode;
    }

    public final String getCityCode() {
        return cityCode;
    }

    public final void setCityCode(String cityCode) {
        Intrinsics.checkNotNullParameter(cityCode, "<set-?>");
        this.cityCode = cityCode;
    }

    public final void setAddTopUpDetails(AddTopUpDetails addTopUpDetails) {
        this.addTopUpDetails = addTopUpDetails;
    }

    public final AddTopUpDetails getAddTopUpDetails() {
        return addTopUpDetails;
    }
}
