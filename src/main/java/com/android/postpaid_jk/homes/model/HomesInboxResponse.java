/*
 * Maps the inbox call's JSON. The "result" object becomes a HomesInbox, and the fields inherited
 * from BaseESLResponse are read alongside it by Gson.
 */
package com.android.postpaid_jk.homes.model;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HomesInboxResponse extends BaseESLResponse implements Serializable {

    public HomesInboxResponse() {

    }

    @SerializedName("result")
    @Expose
    private HomesInbox result;

    /**
     * Null when the payload has no "result" key, so callers check before walking the parent
     * orders.
     */
    public final HomesInbox getResult() {
        return result;
    }

    public final void setResult(HomesInbox result) {
        this.result = result;
    }
}
