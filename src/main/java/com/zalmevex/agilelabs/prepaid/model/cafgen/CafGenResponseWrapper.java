/*
 * Gson-mapped response body whose "result" is kept as a raw string and whose "status" maps to the
 * cafgen Status type, on top of ResponseData.
 */
package com.zalmevex.agilelabs.prepaid.model.cafgen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

public class CafGenResponseWrapper extends ResponseData {
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("status")
    private com.zalmevex.agilelabs.prepaid.model.cafgen.Status status;


    public String getResult() {
        return result;
    }


    public Status getStatus() {
        return status;
    }


    public void setResult(String result) {
        this.result = result;
    }


    public void setStatus(Status status) {
        this.status = status;
    }

}
