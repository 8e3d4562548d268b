/*
 * Extends BaseESLResponse with a successResponse field that Gson fills as a TOCValidationDetails
 * from the JSON key of that name. It stays null when that key is missing.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TOCValidationResponseBean extends BaseESLResponse {
    @SerializedName("successResponse")
    @Expose
    private TOCValidationDetails successResponse;

    public final TOCValidationDetails getSuccessResponse() {
        return successResponse;
    }

    public final void setSuccessResponse(TOCValidationDetails successResponse) {
        this.successResponse = successResponse;
    }
}
