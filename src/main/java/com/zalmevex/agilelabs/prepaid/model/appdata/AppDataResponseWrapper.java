/*
 * Gson-mapped response body that puts the JSON "result" object into an AadhaarCreateCafRequestVO
 * and "status" into the cafgen Status, alongside whatever ResponseData supplies.
 */
package com.zalmevex.agilelabs.prepaid.model.appdata;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

public class AppDataResponseWrapper extends ResponseData {
    @SerializedName("result")
    @Expose
    private AadhaarCreateCafRequestVO result;
    @SerializedName("status")
    @Expose
    private com.zalmevex.agilelabs.prepaid.model.cafgen.Status status;

    public AadhaarCreateCafRequestVO getResult() {
        return result;
    }

    public com.zalmevex.agilelabs.prepaid.model.cafgen.Status getStatus() {
        return status;
    }

    public void setResult(AadhaarCreateCafRequestVO result) {
        this.result = result;
    }

    public void setStatus(com.zalmevex.agilelabs.prepaid.model.cafgen.Status status) {
        this.status = status;
    }
}
