/*
 * Holds lead details as plain mutable properties with no logic between them. Five fields start as
 * empty strings while alternateEmail, cartId and cartSubItemId start as null, so readers must
 * handle both "" and null depending on the field. No setter checks its argument, so any field,
 * including those defaulted to "", can later be set to null.
 */
package com.cyvobex.cart.data.models;

public final class LeadData {
    private String alternateEmail;
    private String cartId;
    /**
     * Left null until set, unlike the string fields below that default to "".
     */
    private String cartSubItemId;
    /**
     * Defaults to "" so a fresh instance returns an empty string, not null, until setLeadId is
     * called.
     */
    private String leadId = "";
    private String product = "";
    private String customerName = "";
    private String customerMobileNumber = "";
    /**
     * Defaults to ""; setPinCode does not check length or format.
     */
    private String pinCode = "";

    public final String getAlternateEmail() {
        return alternateEmail;
    }

    public final String getCartId() {
        return cartId;
    }

    public final String getCartSubItemId() {
        return cartSubItemId;
    }

    public final String getCustomerMobileNumber() {
        return customerMobileNumber;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final String getLeadId() {
        return leadId;
    }

    public final String getPinCode() {
        return pinCode;
    }

    public final String getProduct() {
        return product;
    }

    public final void setAlternateEmail(String alternateEmail) {
        this.alternateEmail = alternateEmail;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final void setCartSubItemId(String cartSubItemId) {
        this.cartSubItemId = cartSubItemId;
    }

    public final void setCustomerMobileNumber(String customerMobileNumber) {
        this.customerMobileNumber = customerMobileNumber;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public final void setProduct(String product) {
        this.product = product;
    }
}
