/*
 * Adds an OtpRequestModel to BaseResult's status, message and code. A new instance therefore has
 * status "200" and a null model until setOtpRequestModel runs.
 */
package com.cyvobex.cart.domain.model;

import androidx.annotation.Keep;

@Keep
public final class OtpResult extends BaseResult {

    @Keep
    private OtpRequestModel otpRequestModel;

    public final OtpRequestModel getOtpRequestModel() {
        return otpRequestModel;
    }

    public final void setOtpRequestModel(OtpRequestModel otpRequestModel) {
        this.otpRequestModel = otpRequestModel;
    }
}
