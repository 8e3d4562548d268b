/*
 * Gson response holder that carries an error object and a plain String result under the JSON keys
 * "error" and "result". Either field stays null when the payload omits its key, so callers check
 * both before use.
 */
package com.zalmevex.agilelabs.prepaid.model.recreationinitiate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

public class RecreationInitiateResponse extends ResponseData {

    @SerializedName("error")
    @Expose
    private Error error;
    @SerializedName("result")
    @Expose
    private String result;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
