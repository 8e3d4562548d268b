/*
 * Holds a discount percent, a discount value and text for offers added and removed.
 * discountPercent has no setter, so it stays null unless assigned reflectively, while the three
 * strings can be replaced.
 */
package com.cyvobex.cart.domain.model;

import androidx.annotation.Keep;

@Keep
public final class BenefitsResponse {

    /**
     * Boxed Float: unboxing it when null throws, so readers must check it before using it as a
     * number.
     */
    @Keep
    private Float discountPercent;

    /**
     * The value is a String, not a number, so it is never parsed or range-checked here.
     */
    @Keep
    private String discountValue;

    @Keep
    private String offersAdded;

    @Keep
    private String offersRemoved;

    public final Float getDiscountPercent() {
        return discountPercent;
    }

    public final String getDiscountValue() {
        return discountValue;
    }

    public final String getOffersAdded() {
        return offersAdded;
    }

    public final String getOffersRemoved() {
        return offersRemoved;
    }

    public final void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public final void setOffersAdded(String offersAdded) {
        this.offersAdded = offersAdded;
    }

    public final void setOffersRemoved(String offersRemoved) {
        this.offersRemoved = offersRemoved;
    }
}
