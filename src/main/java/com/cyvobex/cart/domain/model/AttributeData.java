/*
 * Mutable attribute bag of costs, flags, pincodes, existing-account identifiers, free add-on
 * counts, allowed plans, city and email, with a plain getter and setter per field. CatalogData
 * holds one of these in its attributes field but also declares its own activationCost,
 * arpActivationCost, billingPortabilityFlag, lcoFlag, planAllowed, city and telemediaPincode. The
 * two copies are independent, so setting one never updates the other and a caller must write
 * whichever copy its reader uses. Unlike the @Keep models, nothing here is annotated, and the
 * accessors are not final.
 */
package com.cyvobex.cart.domain.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AttributeData {
    /**
     * Both costs are kept as strings, so nothing here parses or validates them; a caller doing
     * arithmetic must parse them and handle null or non-numeric text.
     */
    private String activationCost;
    private String arpActivationCost;
    /**
     * Declared as the Map interface, whereas freeAddons is declared as a HashMap. The setter
     * stores whatever implementation it receives, including an unmodifiable one, so code that
     * later puts into it may fail.
     */
    private Map<String, Boolean> gtmLiveMap;
    private String billingPortabilityFlag;
    /**
     * Boxed Boolean with three states. Null means unset, so testing it directly in a condition
     * unboxes it and throws NullPointerException when no value was set.
     */
    private Boolean lcoFlag;
    private String dthPincode;
    private String existingMobileNo;
    private String existingHomesMsisdn;
    private String homesName;
    private String existingPlanId;
    private String coipAccountNo;
    /**
     * Integer values are boxed, and get on a key that is absent returns null. Reading a count as
     * an int therefore needs a null check or getOrDefault.
     */
    private HashMap<String, Integer> freeAddons;
    private String telemediaPincode;
    private String telemediaPlanSelected;
    /**
     * Stored by reference, so the setter's caller and every getter caller share and can mutate the
     * same list.
     */
    private List<String> planAllowed;
    private String city;
    private String emailId;


    public String getActivationCost() {
        return activationCost;
    }

    public void setActivationCost(String activationCost) {
        this.activationCost = activationCost;
    }

    public String getArpActivationCost() {
        return arpActivationCost;
    }

    public void setArpActivationCost(String arpActivationCost) {
        this.arpActivationCost = arpActivationCost;
    }

    public Map<String, Boolean> getGtmLiveMap() {
        return gtmLiveMap;
    }

    public void setGtmLiveMap(Map<String, Boolean> gtmLiveMap) {
        this.gtmLiveMap = gtmLiveMap;
    }

    public String getBillingPortabilityFlag() {
        return billingPortabilityFlag;
    }

    public void setBillingPortabilityFlag(String billingPortabilityFlag) {
        this.billingPortabilityFlag = billingPortabilityFlag;
    }

    public Boolean getLcoFlag() {
        return lcoFlag;
    }

    public void setLcoFlag(Boolean lcoFlag) {
        this.lcoFlag = lcoFlag;
    }

    public String getDthPincode() {
        return dthPincode;
    }

    public void setDthPincode(String dthPincode) {
        this.dthPincode = dthPincode;
    }

    public String getExistingMobileNo() {
        return existingMobileNo;
    }

    public void setExistingMobileNo(String existingMobileNo) {
        this.existingMobileNo = existingMobileNo;
    }

    public String getHomesName() {
        return homesName;
    }

    public void setHomesName(String homesName) {
        this.homesName = homesName;
    }

    public String getCoipAccountNo() {
        return coipAccountNo;
    }

    public void setCoipAccountNo(String coipAccountNo) {
        this.coipAccountNo = coipAccountNo;
    }

    public HashMap<String, Integer> getFreeAddons() {
        return freeAddons;
    }

    public void setFreeAddons(HashMap<String, Integer> freeAddons) {
        this.freeAddons = freeAddons;
    }

    public String getExistingHomesMsisdn() {
        return existingHomesMsisdn;
    }

    public void setExistingHomesMsisdn(String existingHomesMsisdn) {
        this.existingHomesMsisdn = existingHomesMsisdn;
    }

    public String getExistingPlanId() {
        return existingPlanId;
    }

    public void setExistingPlanId(String existingPlanId) {
        this.existingPlanId = existingPlanId;
    }
    public String getTelemediaPincode() {
        return telemediaPincode;
    }

    public void setTelemediaPincode(String telemediaPincode) {
        this.telemediaPincode = telemediaPincode;
    }

    public String getTelemediaPlanSelected() {
        return telemediaPlanSelected;
    }

    public void setTelemediaPlanSelected(String telemediaPlanSelected) {
        this.telemediaPlanSelected = telemediaPlanSelected;
    }

    public List<String> getPlanAllowed() {
        return planAllowed;
    }

    public void setPlanAllowed(List<String> planAllowed) {
        this.planAllowed = planAllowed;
    }
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
