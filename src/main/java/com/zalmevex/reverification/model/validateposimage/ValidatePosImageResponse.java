/*
 * Gson fills the status and the result from the JSON keys of the same names, and either stays null
 * when its key is missing. With no import, the unqualified Result resolves to the class of this
 * same package, not the pincode one.
 */
package com.zalmevex.reverification.model.validateposimage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalmevex.reverification.model.Status;

/**
 * Answer of the POS and customer image validation.
 */
public class ValidatePosImageResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("result")
    @Expose
    private Result result;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
