/*
 * Maps the order-details call's JSON. Its "result" object becomes a HomesOrderDetails, and the
 * fields inherited from BaseESLResponse are read with it.
 */
package com.android.postpaid_jk.homes.model;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HomesOrderResponse extends BaseESLResponse implements Serializable {

    public HomesOrderResponse() {

    }

    @SerializedName("result")
    @Expose
    private HomesOrderDetails result;

    /**
     * Null when the payload carries no "result" key.
     */
    public final HomesOrderDetails getResult() {
        return result;
    }

    public final void setResult(HomesOrderDetails result) {
        this.result = result;
    }
}
