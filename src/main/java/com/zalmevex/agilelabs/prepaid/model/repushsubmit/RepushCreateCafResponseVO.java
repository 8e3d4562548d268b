/*
 * Gson response holder for a repush submission. It reuses the Result type nested in
 * AadhaarCreateCafResponseVO, so the "result" JSON is parsed exactly as that class's Result, and
 * reads "status" into the cafgen Status type.
 */
package com.zalmevex.agilelabs.prepaid.model.repushsubmit;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.cafgen.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

public class RepushCreateCafResponseVO extends ResponseData {
    @SerializedName("result")
    @Expose
    private AadhaarCreateCafResponseVO.Result result;
    @SerializedName("status")
    @Expose
    private Status status;

    public AadhaarCreateCafResponseVO.Result getResult() {
        return result;
    }

    public void setResult(AadhaarCreateCafResponseVO.Result result) {
        this.result = result;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
