/*
 * Extends BaseESLResponse with a single body field that Gson fills from the JSON key "result" as a
 * ReconnectionResult; it stays null when that key is absent.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ReconnectionValidationResponseBean extends BaseESLResponse {

    @Expose
    @SerializedName("result")
    private ReconnectionResult result;

    public final ReconnectionResult getResult() {
        return result;
    }

    public final void setResult(ReconnectionResult reconnectionResult) {
        result = reconnectionResult;
    }
}
