/*
 * Holds the fields of an OTP request: location as text, the subscriber and selected numbers, an
 * operation type and the OTP itself. A nested ID pairs an interaction id with an OTP type. All
 * fields are plain storage, with no checks, and start as null.
 */
package com.zalmevex.agilelab.nonAadhaar;

public class OtpRequestBean {
    /**
     * A nested object rather than flat fields; it stays null until setId is called.
     */
    private ID id;
    /**
     * Latitude and longitude are text, so no numeric range is enforced here.
     */
    private String latitude;
    private String longitude;
    private String msisdn;
    private String operationType;
    private String otp;
    private String selectedMsisdn;

    public static class ID {
        /**
         * Package-private, so code in this package can set these without the setters.
         */
        String interactionId;
        String otpType;

        public String getInteractionId() {
            return this.interactionId;
        }

        public String getOtpType() {
            return this.otpType;
        }

        public void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public void setOtpType(String otpType) {
            this.otpType = otpType;
        }
    }

    public ID getId() {
        return this.id;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public String getOperationType() {
        return this.operationType;
    }

    public String getOtp() {
        return this.otp;
    }

    public String getSelectedMsisdn() {
        return this.selectedMsisdn;
    }

    public void setId(ID id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSelectedMsisdn(String selectedMsisdn) {
        this.selectedMsisdn = selectedMsisdn;
    }
}
