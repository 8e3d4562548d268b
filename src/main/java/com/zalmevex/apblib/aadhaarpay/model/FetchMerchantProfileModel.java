/*
 * Mutable holder of a merchant's profile. The balance stays as unparsed text, and the retailer
 * flag reads false until it is set.
 */
package com.zalmevex.apblib.aadhaarpay.model;

public class FetchMerchantProfileModel {
    private String merchantBalance;
    private boolean retailerMerchant;

    public String getMerchantBalance() {
        return merchantBalance;
    }

    public void setMerchantBalance(String merchantBalance) {
        this.merchantBalance = merchantBalance;
    }

    public boolean isRetailerMerchant() {
        return retailerMerchant;
    }

    public void setRetailerMerchant(boolean retailerMerchant) {
        this.retailerMerchant = retailerMerchant;
    }
}
