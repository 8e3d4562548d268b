/*
 * Abstract holder of plan-selection and catalog data: price, selected plan, parent plan links,
 * add-on limits, journey details, location codes, costs and flags, each with a final getter and
 * setter. Because it declares no abstract methods, it is abstract only to force use through a
 * subclass such as CartRequestBody. Final accessors mean subclasses cannot change how a field is
 * read or written. Several fields repeat ones on the nested AttributeData, but each copy is stored
 * separately.
 */
package com.cyvobex.cart.domain.model;

import androidx.annotation.Keep;

import com.cyvobex.cart.data.models.TocJourneyDetailData;

import java.util.HashMap;
import java.util.List;

@Keep
public abstract class CatalogData {

    /**
     * Separate object from this class's own activationCost, lcoFlag, planAllowed, city and similar
     * fields. Writing a value here does not change the same-named field on this class, and the
     * reverse holds too.
     */
    @Keep
    private AttributeData attributes;

    /**
     * Boxed Double, so null means no price was set and unboxing it would throw.
     */
    @Keep
    private Double unitPrice;

    @Keep
    private String selectedPlan;

    /**
     * Typed as Object, so any value can be stored and readers must check its type before casting.
     */
    @Keep
    private Object planDetails;

    @Keep
    private boolean isPlanChange;

    @Keep
    private boolean isAddOn;

    @Keep
    private String cPlanName;

    /**
     * Starts as "NEW" for each instance. Any setConnectionType call, including one with null,
     * replaces it.
     */
    @Keep
    private String connectionType = "NEW";

    @Keep
    private String serviceType;

    @Keep
    private String serviceSubType;

    @Keep
    private String city;

    @Keep
    private String parentId;

    @Keep
    private String parentMsisdn;

    /**
     * Primitive int, so it reads 0 when unset. Nothing here bounds it against maxAddonAllowed.
     */
    @Keep
    private int selectedCount;

    /**
     * Untyped map of String to Object; callers must know each key and cast its value.
     */
    @Keep
    private HashMap<String, Object> parentPlanItem;

    @Keep
    private List<String> planAllowed;

    /**
     * Boxed Integer, so null means no limit was given. Comparing it with selectedCount needs a
     * null check first.
     */
    @Keep
    private Integer maxAddonAllowed;

    @Keep
    private String uniquePlanId;

    @Keep
    private TocJourneyDetailData journeyDetails;

    /**
     * Boxed Boolean: null, true and false are distinct states.
     */
    @Keep
    private Boolean lcoFlag;

    @Keep
    private String ldapCode;

    /**
     * Separate from telemediaPincode below and from AttributeData's dthPincode and
     * telemediaPincode. Each must be set on its own.
     */
    @Keep
    private String pinCode;

    @Keep
    private String telemediaPincode;

    /**
     * Kept as strings with no parsing, and duplicated on AttributeData without any syncing.
     */
    @Keep
    private String activationCost;

    @Keep
    private String arpActivationCost;

    @Keep
    private String billingPortabilityFlag;

    public final String getActivationCost() {
        return activationCost;
    }

    public final String getArpActivationCost() {
        return arpActivationCost;
    }

    public final AttributeData getAttributes() {
        return attributes;
    }

    public final String getBillingPortabilityFlag() {
        return billingPortabilityFlag;
    }

    public final String getCPlanName() {
        return cPlanName;
    }

    public final String getCity() {
        return city;
    }

    public final String getConnectionType() {
        return connectionType;
    }

    public final TocJourneyDetailData getJourneyDetails() {
        return journeyDetails;
    }

    public final Boolean getLcoFlag() {
        return lcoFlag;
    }

    public final String getLdapCode() {
        return ldapCode;
    }

    public final Integer getMaxAddonAllowed() {
        return maxAddonAllowed;
    }

    public final String getParentId() {
        return parentId;
    }

    public final String getParentMsisdn() {
        return parentMsisdn;
    }

    public final HashMap<String, Object> getParentPlanItem() {
        return parentPlanItem;
    }

    public final String getPinCode() {
        return pinCode;
    }

    public final List<String> getPlanAllowed() {
        return planAllowed;
    }

    public final Object getPlanDetails() {
        return planDetails;
    }

    public final int getSelectedCount() {
        return selectedCount;
    }

    public final String getSelectedPlan() {
        return selectedPlan;
    }

    public final String getServiceSubType() {
        return serviceSubType;
    }

    public final String getServiceType() {
        return serviceType;
    }

    public final String getTelemediaPincode() {
        return telemediaPincode;
    }

    public final String getUniquePlanId() {
        return uniquePlanId;
    }

    public final Double getUnitPrice() {
        return unitPrice;
    }

    public final boolean isAddOn() {
        return isAddOn;
    }

    public final boolean isPlanChange() {
        return isPlanChange;
    }

    public final void setActivationCost(String activationCost) {
        this.activationCost = activationCost;
    }

    public final void setAddOn(boolean isAddOn) {
        this.isAddOn = isAddOn;
    }

    public final void setArpActivationCost(String arpActivationCost) {
        this.arpActivationCost = arpActivationCost;
    }

    public final void setAttributes(AttributeData attributes) {
        this.attributes = attributes;
    }

    public final void setBillingPortabilityFlag(String billingPortabilityFlag) {
        this.billingPortabilityFlag = billingPortabilityFlag;
    }

    public final void setCPlanName(String cPlanName) {
        this.cPlanName = cPlanName;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public final void setJourneyDetails(TocJourneyDetailData journeyDetails) {
        this.journeyDetails = journeyDetails;
    }

    public final void setLcoFlag(Boolean lcoFlag) {
        this.lcoFlag = lcoFlag;
    }

    public final void setLdapCode(String ldapCode) {
        this.ldapCode = ldapCode;
    }

    public final void setMaxAddonAllowed(Integer maxAddonAllowed) {
        this.maxAddonAllowed = maxAddonAllowed;
    }

    public final void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public final void setParentMsisdn(String parentMsisdn) {
        this.parentMsisdn = parentMsisdn;
    }

    public final void setParentPlanItem(HashMap<String, Object> parentPlanItem) {
        this.parentPlanItem = parentPlanItem;
    }

    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public final void setPlanAllowed(List<String> planAllowed) {
        this.planAllowed = planAllowed;
    }

    public final void setPlanChange(boolean isPlanChange) {
        this.isPlanChange = isPlanChange;
    }

    public final void setPlanDetails(Object planDetails) {
        this.planDetails = planDetails;
    }

    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public final void setSelectedPlan(String selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public final void setServiceSubType(String serviceSubType) {
        this.serviceSubType = serviceSubType;
    }

    public final void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public final void setTelemediaPincode(String telemediaPincode) {
        this.telemediaPincode = telemediaPincode;
    }

    public final void setUniquePlanId(String uniquePlanId) {
        this.uniquePlanId = uniquePlanId;
    }

    public final void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
