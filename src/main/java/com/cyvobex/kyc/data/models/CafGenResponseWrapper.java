/*
 * Gson-mapped response body that adds a "result" string and a "status" value to the common
 * ResponseData base. Each field carries @Expose, so it is still read and written when Gson is set
 * to skip unannotated fields.
 */
package com.cyvobex.kyc.data.models;

import com.cyvobex.utility.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

public final class CafGenResponseWrapper extends ResponseData {
    /**
     * Stays null when the JSON has no "result" key.
     */
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("status")
    private Status status;

    public final String getResult() {
        return this.result;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final void setStatus(Status status) {
        this.status = status;
    }
}
