/*
 * Holds the body of an insurance premium payment. It carries the amount, the customer number, the
 * insurance and product ids, the payment mode and type, and the channel, session and version data.
 * It also carries the payer's mobile number and, optionally, a captured fingerprint. It is filled
 * only through setters and has no getters, so no caller can read a value back from it once it is
 * set.
 */
package com.zalmevex.apblib.payments.dto;

import com.garnerex.core.biometric.pidblock.PIDDataClass;

public class InsurancePaymentRequestDto {
    private AadhaarDetailsBean aadhaarDetails;
    private String amount;
    private String biometricConsent;
    /**
     * A primitive, so it reads false until setBiometricRequired is called.
     */
    private boolean biometricRequired;
    private String channel;
    private String custNumber;
    private String feSessionId;
    private FromDetailsBean fromDetails;
    private String insuranceId;
    private String insuranceProductId;
    private String langId;
    private String paymentMode;
    private String paymentType;
    private String retailerAuthValue;
    private String sourceId;
    /**
     * Separate from the ts inside AadhaarDetailsBean; each one is set on its own.
     */
    private String ts;
    private String ver;

    public void setAadhaarDetails(AadhaarDetailsBean aadhaarDetails) {
        this.aadhaarDetails = aadhaarDetails;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBiometricConsent(String biometricConsent) {
        this.biometricConsent = biometricConsent;
    }

    public void setBiometricRequired(boolean biometricRequired) {
        this.biometricRequired = biometricRequired;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustNumber(String custNumber) {
        this.custNumber = custNumber;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setFromDetails(FromDetailsBean fromDetails) {
        this.fromDetails = fromDetails;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRetailerAuthValue(String retailerAuthValue) {
        this.retailerAuthValue = retailerAuthValue;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * Groups the fingerprint capture with its own timestamp.
     */
    public static class AadhaarDetailsBean {
        private String ts;

        public void setTs(String ts) {
            this.ts = ts;
        }
        private PIDDataClass biometricData;

        /**
         * Stays 0 until setBiometricDData runs.
         */
        private int pidType;

        /**
         * The captured fingerprint and the kind of capture it is (pidType).
         */
        public void setBiometricDData(PIDDataClass biometricData, int pidType) {
            // The capture and its pidType are set in one call, so this class never sets one
            // without the other.
            this.biometricData = biometricData;
            this.pidType = pidType;
        }
    }

    /**
     * Carries only the payer's mobile number, set through setMobileNo.
     */
    public static class FromDetailsBean {
        private String mobileNo;

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }
}
