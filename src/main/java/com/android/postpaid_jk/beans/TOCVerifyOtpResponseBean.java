/*
 * Extends BaseESLResponse with a successResponse field that Gson fills as a TOCVerifyOtpDetails
 * from the JSON key of that name. It stays null when that key is missing.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TOCVerifyOtpResponseBean extends BaseESLResponse {
    @SerializedName("successResponse")
    @Expose
    private TOCVerifyOtpDetails successResponse;

    public final TOCVerifyOtpDetails getSuccessResponse() {
        return successResponse;
    }

    public final void setSuccessResponse(TOCVerifyOtpDetails successResponse) {
        this.successResponse = successResponse;
    }
}
