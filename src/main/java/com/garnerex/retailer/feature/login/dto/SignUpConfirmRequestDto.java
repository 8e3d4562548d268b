/*
 * Request body that Gson serialises for the sign-up confirmation. It has the same keys as the
 * forgot-password confirm request, each written under its @SerializedName next to the
 * GenericRequestDTO fields. Setters only store values, so any validation must run before this
 * object is sent.
 */
package com.garnerex.retailer.feature.login.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * The mobile number, the OTP sent to it and the new password, with the place of the request.
 */
public class SignUpConfirmRequestDto extends GenericRequestDTO {

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("otp")
    private String otp;

    @SerializedName("password")
    private String password;

    /**
     * Passed through unchanged; this class never checks it against password.
     */
    @SerializedName("confirmPassword")
    private String confirmPassword;

    /**
     * Kept as strings, so latitude and longitude go out exactly as the caller formatted them.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
