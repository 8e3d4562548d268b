/*
 * Holds the request body for creating a cart: every field is a plain mutable property with a
 * getter and setter, and no method reads or combines other fields. Three fields start with values
 * (action, cartSource, isFromPostpaidAddonJourney), so a request built with only the no-argument
 * constructor already carries them. Only the cartSource setter checks its argument; every other
 * setter stores whatever it is given, null included. The object is also carried inside
 * UpgradeBundleReq as its cartBean.
 */
package com.cyvobex.cart.data.models;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CartCreationRequestModel {
    private String action;
    private String alternateEmail;
    private String alternatePhoneNo;
    private String cartId;
    private TocJourneyDetailData journeyDetails;
    private String customerName;
    private Boolean fromCrossSell;
    private String leadId;
    private String leadProduct;
    private ArrayList<Object> newPlans;
    private String omSystem;
    private String channel;
    /**
     * Starts as "eCaf" and can never become null, because setCartSource rejects a null argument.
     */
    private String cartSource = "eCaf";
    private Double totalRental;
    private Integer totalServicesAdded;
    /**
     * Starts as false, but setFromPostpaidAddonJourney accepts null, so callers of the getter must
     * handle null as well as true and false.
     */
    private Boolean isFromPostpaidAddonJourney = false;

    public CartCreationRequestModel() {
        // Action is set here rather than at the field, so every new instance begins as "New" until
        // setAction overrides it.
        action = "New";
    }

    public final String getAction() {
        return action;
    }

    public final String getAlternateEmail() {
        return alternateEmail;
    }

    public final String getAlternatePhoneNo() {
        return alternatePhoneNo;
    }

    public final String getCartId() {
        return cartId;
    }

    public final TocJourneyDetailData getJourneyDetails() {
        return journeyDetails;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final Boolean getFromCrossSell() {
        return fromCrossSell;
    }

    public final String getLeadId() {
        return leadId;
    }

    public final String getLeadProduct() {
        return leadProduct;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this request.
     */
    public final ArrayList<Object> getNewPlans() {
        return newPlans;
    }

    public final String getOmSystem() {
        return omSystem;
    }

    public final String getChannel() {
        return channel;
    }

    public final String getCartSource() {
        return cartSource;
    }

    public final Double getTotalRental() {
        return totalRental;
    }

    public final Integer getTotalServicesAdded() {
        return totalServicesAdded;
    }

    public final Boolean isFromPostpaidAddonJourney() {
        return isFromPostpaidAddonJourney;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setAlternateEmail(String alternateEmail) {
        this.alternateEmail = alternateEmail;
    }

    public final void setAlternatePhoneNo(String alternatePhoneNo) {
        this.alternatePhoneNo = alternatePhoneNo;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final void setJourneyDetails(TocJourneyDetailData journeyDetails) {
        this.journeyDetails = journeyDetails;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setFromCrossSell(Boolean fromCrossSell) {
        this.fromCrossSell = fromCrossSell;
    }

    public final void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public final void setLeadProduct(String leadProduct) {
        this.leadProduct = leadProduct;
    }

    public final void setNewPlans(ArrayList<Object> newPlans) {
        this.newPlans = newPlans;
    }

    public final void setOmSystem(String omSystem) {
        this.omSystem = omSystem;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final void setCartSource(String cartSource) {
        // Intrinsics.checkNotNullParameter throws if cartSource is null, which keeps the non-null
        // default rule for this field.
        Intrinsics.checkNotNullParameter(cartSource, "<set-?>");
        this.cartSource = cartSource;
    }

    public final void setTotalRental(Double totalRental) {
        this.totalRental = totalRental;
    }

    public final void setTotalServicesAdded(Integer totalServicesAdded) {
        this.totalServicesAdded = totalServicesAdded;
    }

    /**
     * Unlike setCartSource, this setter accepts null and stores it.
     */
    public final void setFromPostpaidAddonJourney(Boolean isFromPostpaidAddonJourney) {
        this.isFromPostpaidAddonJourney = isFromPostpaidAddonJourney;
    }
}
