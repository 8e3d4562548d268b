/*
 * Holds a JSON response made of a status and a result typed only as Object. Whoever reads
 * getResult must check the result's runtime type before using it.
 */
package com.zalmevex.reverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

public class CommonsOtpWrapper extends ResponseData {
    @Expose
    @SerializedName("result")
    private Object result;
    @Expose
    @SerializedName("status")
    private com.zalmevex.reverification.data.Status status;

    public Object getResult() {
        return result;
    }

    public com.zalmevex.reverification.data.Status getStatus() {
        return status;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setStatus(com.zalmevex.reverification.data.Status status) {
        this.status = status;
    }
}
