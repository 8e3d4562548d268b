/*
 * Gson-mapped response body that reads "result" as a list of Result entries and "status" as a
 * Status, extending ResponseData.
 */
package com.zalmevex.agilelabs.prepaid.model.facevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.util.List;

public class FaceValidationResponseWrapper extends ResponseData {

    @Expose
    @SerializedName("result")
    private List<Result> result = null;
    @Expose
    @SerializedName("status")
    private Status status;

    public List<Result> getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
