/*
 * Extends BaseESLResponse with one successResponse field that Gson fills as a TOCSendOtpDetails
 * from the JSON key of that name. It stays null when the key is absent, so readers check it first.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TOCSendOtpResponseBean extends BaseESLResponse {
    @SerializedName("successResponse")
    @Expose
    private TOCSendOtpDetails successResponse;

    public final TOCSendOtpDetails getSuccessResponse() {
        return successResponse;
    }

    public final void setSuccessResponse(TOCSendOtpDetails successResponse) {
        this.successResponse = successResponse;
    }
}
