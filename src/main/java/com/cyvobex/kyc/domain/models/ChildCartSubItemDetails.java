/*
 * Describes one sub-item of a cart: its identifiers, service and sub-service names, plan, lead and
 * source, plus a discount, two prices and a nested ChildSubItemPlanDetails. The eight identifying
 * strings start empty and reject null in their setters. The discount, both prices and the nested
 * details start null and accept null, so callers must null-check only those four.
 */
package com.cyvobex.kyc.domain.models;

import kotlin.jvm.internal.Intrinsics;

public final class ChildCartSubItemDetails {
    private String cartSubItemId;
    private String connectionType;
    /**
     * The discount is text, not a number; nothing here parses it or relates it to the prices.
     */
    private String discount;
    /**
     * A boxed Double, so an unknown price stays null instead of reading as 0.0; unboxing a null
     * value into a double throws NullPointerException.
     */
    private Double itemPrice;
    private String leadId;
    private String planId;
    private String planUpdateType;
    private String serviceName;
    private String source;
    /**
     * Null until setSubItemPlanDetails is called; the reference is stored as passed, so later
     * changes to that object show through here.
     */
    private ChildSubItemPlanDetails subItemPlanDetails;
    private String subServiceName;
    /**
     * Kept separate from itemPrice; no code here derives one from the other or from the discount.
     */
    private Double totalPrice;

    /**
     * Only the string fields are filled in; the four nullable fields keep their default null.
     */
    public ChildCartSubItemDetails() {
        this.cartSubItemId = "";
        this.connectionType = "";
        this.serviceName = "";
        this.subServiceName = "";
        this.planId = "";
        this.leadId = "";
        this.planUpdateType = "";
        this.source = "";
    }

    public final String getCartSubItemId() {
        return this.cartSubItemId;
    }

    public final String getConnectionType() {
        return this.connectionType;
    }

    public final String getDiscount() {
        return this.discount;
    }

    public final Double getItemPrice() {
        return this.itemPrice;
    }

    public final String getLeadId() {
        return this.leadId;
    }

    public final String getPlanId() {
        return this.planId;
    }

    public final String getPlanUpdateType() {
        return this.planUpdateType;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final String getSource() {
        return this.source;
    }

    public final ChildSubItemPlanDetails getSubItemPlanDetails() {
        return this.subItemPlanDetails;
    }

    public final String getSubServiceName() {
        return this.subServiceName;
    }

    public final Double getTotalPrice() {
        return this.totalPrice;
    }

    public final void setCartSubItemId(String cartSubItemId) {
        // Throws on null before assigning, which keeps the previous value; every setter below that
        // guards a string uses the same check.
        Intrinsics.checkNotNullParameter(cartSubItemId, "<set-?>");
        this.cartSubItemId = cartSubItemId;
    }

    public final void setConnectionType(String connectionType) {
        Intrinsics.checkNotNullParameter(connectionType, "<set-?>");
        this.connectionType = connectionType;
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    public final void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public final void setLeadId(String leadId) {
        Intrinsics.checkNotNullParameter(leadId, "<set-?>");
        this.leadId = leadId;
    }

    public final void setPlanId(String planId) {
        Intrinsics.checkNotNullParameter(planId, "<set-?>");
        this.planId = planId;
    }

    public final void setPlanUpdateType(String planUpdateType) {
        Intrinsics.checkNotNullParameter(planUpdateType, "<set-?>");
        this.planUpdateType = planUpdateType;
    }

    public final void setServiceName(String serviceName) {
        Intrinsics.checkNotNullParameter(serviceName, "<set-?>");
        this.serviceName = serviceName;
    }

    public final void setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }

    public final void setSubItemPlanDetails(ChildSubItemPlanDetails subItemPlanDetails) {
        this.subItemPlanDetails = subItemPlanDetails;
    }

    public final void setSubServiceName(String subServiceName) {
        Intrinsics.checkNotNullParameter(subServiceName, "<set-?>");
        this.subServiceName = subServiceName;
    }

    public final void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
