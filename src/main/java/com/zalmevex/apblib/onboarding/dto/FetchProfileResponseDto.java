package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.GenerateOtpRestResponseDto;

import java.util.List;

/**
 * The customer's profile as the onboarding fetches it after the mobile number is verified: the
 * customer's existing profile (an SBA customer has an account already), and the account opening
 * offers, amounts and texts that the next screens use.
 */
public class FetchProfileResponseDto {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private ProfileInfo profileInfo;
        private GenerateOtpRestResponseDto.Offers offers;
        private boolean sweepEnabled;
        private String sweepOutConsentText;
        private String activationChargeText;
        private String minFCIAmount;
        private List<String> fcivalues;
        private List<String> activationChargesvalues;

        public ProfileInfo getProfileInfo() {
            return profileInfo;
        }

        public GenerateOtpRestResponseDto.Offers getOffers() {
            return offers;
        }

        public boolean isSweepEnabled() {
            return sweepEnabled;
        }

        public String getSweepOutConsentText() {
            return sweepOutConsentText;
        }

        public String getActivationChargeText() {
            return activationChargeText;
        }

        public String getMinFCIAmount() {
            return minFCIAmount;
        }

        public List<String> getFcivalues() {
            return fcivalues;
        }

        public List<String> getActivationChargesvalues() {
            return activationChargesvalues;
        }
    }

    public static class ProfileInfo {
        private CustDetails custDetails;

        public CustDetails getCustDetails() {
            return custDetails;
        }
    }

    public static class CustDetails {
        /** "SBA" for a customer who has a savings account already. */
        private String customerType;

        public String getCustomerType() {
            return customerType;
        }
    }
}
