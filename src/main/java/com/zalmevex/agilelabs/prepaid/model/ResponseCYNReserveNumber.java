/*
 * Holds the reply to a number reservation as Gson fills it: error and result come from the JSON
 * keys of the same name, alongside whatever ResponseData maps.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of reserving a chosen number.
 */
public class ResponseCYNReserveNumber extends ResponseData {
    @SerializedName("error")
    @Expose
    private ErrorBean error;
    /**
     * Plain string result; null when the reply has no result key.
     */
    @SerializedName("result")
    @Expose
    private String result;

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
