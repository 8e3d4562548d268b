/*
 * Models a reply that nests the OTP's token and transaction id in Data and the offer flags in
 * Offers, with sweep, charge and minimum-amount fields at the top level. Each field has a getter
 * and setter except Data.ivrEnabled, which has only a getter. Nested objects and lists stay null
 * until set, so callers must check getData() and getOffers() before reading inside them.
 */
package com.zalmevex.apblib.dto;

import java.util.List;

/**
 * The reply to an onboarding OTP request: the OTP's token and the account opening offers and amounts.
 */
public class GenerateOtpRestResponseDto {

    private Data data;

    private Offers offers;

    /**
     * A primitive, so false when never set; sweepOutConsentText is a separate field that nothing
     * here clears or checks against it.
     */
    private boolean sweepEnabled;

    private String sweepOutConsentText;

    private String activationChargeText;

    /**
     * An amount kept as text; nothing here parses it or compares it with the entries of fcivalues.
     */
    private String minFCIAmount;

    /**
     * The setters store the list reference as given, without copying, so later changes to the
     * passed list show through the getter.
     */
    private List<String> fcivalues;

    private List<String> activationChargesvalues;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Offers getOffers() {
        return offers;
    }

    public void setOffers(Offers offers) {
        this.offers = offers;
    }

    public boolean isSweepEnabled() {
        return sweepEnabled;
    }

    public void setSweepEnabled(boolean sweepEnabled) {
        this.sweepEnabled = sweepEnabled;
    }

    public String getSweepOutConsentText() {
        return sweepOutConsentText;
    }

    public void setSweepOutConsentText(String sweepOutConsentText) {
        this.sweepOutConsentText = sweepOutConsentText;
    }

    public String getActivationChargeText() {
        return activationChargeText;
    }

    public void setActivationChargeText(String activationChargeText) {
        this.activationChargeText = activationChargeText;
    }

    public String getMinFCIAmount() {
        return minFCIAmount;
    }

    public void setMinFCIAmount(String minFCIAmount) {
        this.minFCIAmount = minFCIAmount;
    }

    public List<String> getFcivalues() {
        return fcivalues;
    }

    public void setFcivalues(List<String> fcivalues) {
        this.fcivalues = fcivalues;
    }

    public List<String> getActivationChargesvalues() {
        return activationChargesvalues;
    }

    public void setActivationChargesvalues(List<String> activationChargesvalues) {
        this.activationChargesvalues = activationChargesvalues;
    }

    public static class Data {

        private String verificationToken;

        private String txnId;

        /** Whether the OTP can also be had by an IVR call; absent in some replies. */
        private Boolean ivrEnabled;

        /**
         * Returns the wrapper Boolean, which is null when the value was never set, and unboxing
         * null straight into a boolean throws NullPointerException, so compare with Boolean.TRUE.
         * With no setter, only direct field access can give it a value.
         */
        public Boolean isIvrEnabled() {
            return ivrEnabled;
        }

        public String getVerificationToken() {
            return verificationToken;
        }

        public void setVerificationToken(String verificationToken) {
            this.verificationToken = verificationToken;
        }

        public String getTxnId() {
            return txnId;
        }

        public void setTxnId(String txnId) {
            this.txnId = txnId;
        }
    }

    public static class Offers {

        private boolean rewards123;

        private boolean travellerPack;

        public boolean isRewards123() {
            return rewards123;
        }

        public void setRewards123(boolean rewards123) {
            this.rewards123 = rewards123;
        }

        public boolean isTravellerPack() {
            return travellerPack;
        }

        public void setTravellerPack(boolean travellerPack) {
            this.travellerPack = travellerPack;
        }
    }
}
