/*
 * Mutable carrier of plan, number, customer and cart details gathered before a KYC step. There is
 * no constructor logic: every object field starts as null and every primitive flag as false. Each
 * field is filled one at a time through a plain setter that stores whatever it is given. Nothing
 * here requires any field to be set, so readers must handle null for every object field.
 * Collections and nested objects are held by reference, so changes made through a returned list or
 * object are seen by every holder of this instance.
 */
package com.cyvobex.kyc.domain.models;

import com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob;
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails;

import java.util.ArrayList;
import java.util.List;

public final class PrerequisitePlanDataForKyc {
    private String planName;
    private String planDescription;
    /**
     * The plan price and the discount are kept as text, while chosenNumberPrice is a boxed Double.
     * Any arithmetic needs parsing or unboxing by the caller, and a null value makes either step
     * fail.
     */
    private String planPrice;
    private PlanDetails planDetails;
    /**
     * Set and read independently of chosenNumberPrice; no code here keeps the two in step.
     */
    private String chosenMsisdn;
    private Double chosenNumberPrice;
    private String eid;
    private String serviceSubType;
    private String cafNumber;
    /**
     * Stored by reference with no copy; setInstallationAddress swaps the whole object.
     */
    private Address installationAddress;
    /**
     * Primitive flags default to false when never set, so false cannot be told apart from "not
     * set".
     */
    private boolean isJk10;
    private GSTTaskClob gstDetails;
    private String customerName;
    private String customerEmail;
    private String organizationName;
    private boolean isMnpCorporate;
    private boolean isHome;
    private boolean isCommercial;
    private String leadId;
    private String connectionType;
    /**
     * Kept separately from installationAddress; neither setter touches the other field.
     */
    private String bbInstallationAddString;
    private String planId;
    private String discount;
    private List<ChildCartSubItemDetails> childCartSubItems;
    /**
     * parentId and parentMsisdn are plain strings. Nothing here links them to each other or to
     * combinedJourneyWithP2pOrMnpParent.
     */
    private String parentId;
    private String parentMsisdn;
    private boolean combinedJourneyWithP2pOrMnpParent;
    /**
     * Boxed, so it has three states: true, false, and null when never set.
     */
    private Boolean onlineKycEnabled;
    private ArrayList<TopUpDetails> topUpDetailsItems;
    private String previousOperatorName;
    private String tocJourneyType;
    private String tocCustomerName;

    public String getConnectionType() {
        return this.connectionType;
    }

    /**
     * Like every setter in this class, stores the argument as is, with no trimming, null check or
     * format check.
     */
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrganizationName() {
        return this.organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getCustomerEmail() {
        return this.customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public PlanDetails getPlanDetails() {
        return this.planDetails;
    }

    public void setPlanDetails(PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    public String getPlanDescription() {
        return this.planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public String getChosenMsisdn() {
        return this.chosenMsisdn;
    }

    public void setChosenMsisdn(String chosenMsisdn) {
        this.chosenMsisdn = chosenMsisdn;
    }

    /**
     * Returns null until setChosenNumberPrice is called; unboxing that null to double throws
     * NullPointerException.
     */
    public Double getChosenNumberPrice() {
        return this.chosenNumberPrice;
    }

    public void setChosenNumberPrice(Double chosenNumberPrice) {
        this.chosenNumberPrice = chosenNumberPrice;
    }

    public String getServiceSubType() {
        return this.serviceSubType;
    }

    public void setServiceSubType(String serviceSubType) {
        this.serviceSubType = serviceSubType;
    }

    public String getEid() {
        return this.eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getCafNumber() {
        return this.cafNumber;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public Address getInstallationAddress() {
        return this.installationAddress;
    }

    public void setInstallationAddress(Address installationAddress) {
        this.installationAddress = installationAddress;
    }

    public boolean isJk10() {
        return this.isJk10;
    }

    public void setJk10(boolean jk10) {
        this.isJk10 = jk10;
    }

    public GSTTaskClob getGstDetails() {
        return this.gstDetails;
    }

    public void setGstDetails(GSTTaskClob gstDetails) {
        this.gstDetails = gstDetails;
    }

    public String getLeadId() {
        return this.leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getPlanId() {
        return this.planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return this.planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public boolean isMnpCorporate() {
        return this.isMnpCorporate;
    }

    public void setMnpCorporate(boolean mnpCorporate) {
        this.isMnpCorporate = mnpCorporate;
    }

    public String getPlanPrice() {
        return this.planPrice;
    }

    public void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public boolean isHome() {
        return this.isHome;
    }

    public void setHome(boolean home) {
        this.isHome = home;
    }

    public boolean isCommercial() {
        return this.isCommercial;
    }

    public void setCommercial(boolean commercial) {
        this.isCommercial = commercial;
    }

    public String getBbInstallationAddString() {
        return this.bbInstallationAddString;
    }

    public void setBbInstallationAddString(String bbInstallationAddString) {
        this.bbInstallationAddString = bbInstallationAddString;
    }

    public String getDiscount() {
        return this.discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns the stored list itself, not a copy, or null if no list was set.
     */
    public List<ChildCartSubItemDetails> getChildCartSubItems() {
        return this.childCartSubItems;
    }

    public void setChildCartSubItems(List<ChildCartSubItemDetails> childCartSubItems) {
        this.childCartSubItems = childCartSubItems;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentMsisdn() {
        return this.parentMsisdn;
    }

    public void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }

    public boolean getCombinedJourneyWithP2pOrMnpParent() {
        return this.combinedJourneyWithP2pOrMnpParent;
    }

    public void setCombinedJourneyWithP2pOrMnpParent(boolean combinedJourneyWithP2pOrMnpParent) {
        this.combinedJourneyWithP2pOrMnpParent = combinedJourneyWithP2pOrMnpParent;
    }

    /**
     * Callers using this in a boolean condition must handle null first, since auto-unboxing a null
     * Boolean throws NullPointerException.
     */
    public Boolean getOnlineKycEnabled() {
        return this.onlineKycEnabled;
    }

    public void setOnlineKycEnabled(Boolean onlineKycEnabled) {
        this.onlineKycEnabled = onlineKycEnabled;
    }

    /**
     * Returns the stored reference, so adding to the returned list changes this object's top-up
     * items.
     */
    public ArrayList<TopUpDetails> getTopUpDetailsItems() {
        return this.topUpDetailsItems;
    }

    /**
     * Accepts null, after which getTopUpDetailsItems returns null.
     */
    public void setTopUpDetailsItems(ArrayList<TopUpDetails> topUpDetailsItems) {
        this.topUpDetailsItems = topUpDetailsItems;
    }

    public String getPreviousOperatorName() {
        return this.previousOperatorName;
    }

    public void setPreviousOperatorName(String previousOperatorName) {
        this.previousOperatorName = previousOperatorName;
    }

    public String getTocJourneyType() {
        return this.tocJourneyType;
    }

    public void setTocJourneyType(String tocJourneyType) {
        this.tocJourneyType = tocJourneyType;
    }

    public String getTocCustomerName() {
        return this.tocCustomerName;
    }

    public void setTocCustomerName(String tocCustomerName) {
        this.tocCustomerName = tocCustomerName;
    }
}
