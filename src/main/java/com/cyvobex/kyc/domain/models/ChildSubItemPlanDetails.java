/*
 * Holds plan details for a cart sub-item: scheme name, product serial number and type as text,
 * plus offering, base and rental prices and a selected count. The three strings start empty and
 * their setters reject null; the four Double values start null and accept null.
 */
package com.cyvobex.kyc.domain.models;

import kotlin.jvm.internal.Intrinsics;

public final class ChildSubItemPlanDetails {
    /**
     * The three prices are separate, with no relation enforced here, and any of them may be null
     * on its own.
     */
    private Double offeringPrice;
    private Double price;
    private String productSerialNumber;
    private Double rentalPrice;
    private String schemeName;
    /**
     * The count is kept as a boxed Double rather than an integer, so fractional or null values are
     * possible, and callers converting it must handle both.
     */
    private Double selectedCount;
    private String type;

    public ChildSubItemPlanDetails() {
        this.schemeName = "";
        this.productSerialNumber = "";
        this.type = "";
    }

    public final Double getOfferingPrice() {
        return this.offeringPrice;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final String getProductSerialNumber() {
        return this.productSerialNumber;
    }

    public final Double getRentalPrice() {
        return this.rentalPrice;
    }

    public final String getSchemeName() {
        return this.schemeName;
    }

    public final Double getSelectedCount() {
        return this.selectedCount;
    }

    public final String getType() {
        return this.type;
    }

    public final void setOfferingPrice(Double offeringPrice) {
        this.offeringPrice = offeringPrice;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    public final void setProductSerialNumber(String productSerialNumber) {
        // Rejects null before the assignment, as do the schemeName and type setters.
        Intrinsics.checkNotNullParameter(productSerialNumber, "<set-?>");
        this.productSerialNumber = productSerialNumber;
    }

    public final void setRentalPrice(Double rentalPrice) {
        this.rentalPrice = rentalPrice;
    }

    public final void setSchemeName(String schemeName) {
        Intrinsics.checkNotNullParameter(schemeName, "<set-?>");
        this.schemeName = schemeName;
    }

    public final void setSelectedCount(Double selectedCount) {
        this.selectedCount = selectedCount;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
