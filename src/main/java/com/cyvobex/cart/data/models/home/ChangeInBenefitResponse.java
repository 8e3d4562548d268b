/*
 * Reports benefit changes at two levels: bundle-wide Benefits, and per-service ServiceBenefits
 * that each nest their own Benefits lists. These are read alongside correlation, homes and
 * response-code strings. Only the two lists have setters, so callers can replace them while the
 * identifiers stay read-only.
 */
package com.cyvobex.cart.data.models.home;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class ChangeInBenefitResponse {

    @Keep
    private List<Benefits> bundleBenefits;

    @Keep
    private String correlationId;

    @Keep
    private String homesId;

    @Keep
    private String responseCode;

    @Keep
    private List<ServiceBenefits> serviceBenefits;

    public final List<Benefits> getBundleBenefits() {
        return bundleBenefits;
    }

    public final String getCorrelationId() {
        return correlationId;
    }

    public final String getHomesId() {
        return homesId;
    }

    public final String getResponseCode() {
        return responseCode;
    }

    public final List<ServiceBenefits> getServiceBenefits() {
        return serviceBenefits;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getBundleBenefits; passing null clears it.
     */
    public final void setBundleBenefits(List<Benefits> bundleBenefits) {
        this.bundleBenefits = bundleBenefits;
    }

    public final void setServiceBenefits(List<ServiceBenefits> serviceBenefits) {
        this.serviceBenefits = serviceBenefits;
    }
}
