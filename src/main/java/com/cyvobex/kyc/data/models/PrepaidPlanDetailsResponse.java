/*
 * Adds to BaseResponse a Data payload bound to the JSON key data; it stays null until it is set or
 * filled from that key.
 */
package com.cyvobex.kyc.data.models;

import com.cyvobex.utility.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PrepaidPlanDetailsResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
