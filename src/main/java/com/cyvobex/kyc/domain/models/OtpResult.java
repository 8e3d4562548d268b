/*
 * Adds an OtpRequestModel to the result type inherited from BaseResult; the model stays null until
 * setOtpRequestModel stores one.
 */
package com.cyvobex.kyc.domain.models;

import com.cyvobex.kyc.data.models.OtpRequestModel;

public final class OtpResult extends BaseResult {

    private OtpRequestModel otpRequestModel;

    public final OtpRequestModel getOtpRequestModel() {
        return otpRequestModel;
    }

    public final void setOtpRequestModel(OtpRequestModel otpRequestModel) {
        this.otpRequestModel = otpRequestModel;
    }
}
