/*
 * Preview row for a plan change, keyed by a lob fixed at construction. It carries a count, a
 * description and an optional BenefitsResponse.
 */
package com.cyvobex.cart.domain.model;

import androidx.annotation.Keep;

@Keep
public final class ChangePlanPreviewItemData {

    @Keep
    private BenefitsResponse benefitsResponse;

    /**
     * Primitive int that defaults to 0; nothing here prevents negative values.
     */
    @Keep
    private int count;

    /**
     * Starts as "" rather than null, so it can be used as text before any set;
     * setDescription(null) still makes it null.
     */
    @Keep
    private String description = "";

    /**
     * Final and set only by the constructor, so the lob cannot change over an instance's lifetime.
     */
    @Keep
    private final String lob;

    public ChangePlanPreviewItemData(String lob) {
        this.lob = lob;
    }

    public final BenefitsResponse getBenefitsResponse() {
        return benefitsResponse;
    }

    public final int getCount() {
        return count;
    }

    public final String getDescription() {
        return description;
    }

    public final String getLob() {
        return lob;
    }

    public final void setBenefitsResponse(BenefitsResponse benefitsResponse) {
        this.benefitsResponse = benefitsResponse;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
