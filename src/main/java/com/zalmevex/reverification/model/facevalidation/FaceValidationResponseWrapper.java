/*
 * Gson-mapped response body that adds a "result" list and a "status" object to the fields
 * inherited from ResponseData, with a getter and setter for each.
 */
package com.zalmevex.reverification.model.facevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.util.List;

public class FaceValidationResponseWrapper extends ResponseData {

    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    @SerializedName("status")
    @Expose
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
