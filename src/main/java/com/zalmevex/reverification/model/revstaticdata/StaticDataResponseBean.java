package com.zalmevex.reverification.model.revstaticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalmevex.reverification.model.Status;

/**
 * Answer of the re-verification static data call: the status and the lists of the DKYC form.
 */
public class StaticDataResponseBean {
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
