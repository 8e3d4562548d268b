/*
 * Gson response holder whose "result" is a plain list of Strings and whose "error" reuses
 * AadhaarCreateCafResponseVO's Error type.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.util.List;

public class SimSwapGetCityResponseBean extends ResponseData {


    @SerializedName("error")
    @Expose
    private AadhaarCreateCafResponseVO.Error error;
    /**
     * Starts null, not empty, so check for null before iterating when the payload has no result.
     */
    @SerializedName("result")
    @Expose
    private List<String> result = null;

    public AadhaarCreateCafResponseVO.Error getError() {
        return error;
    }

    public void setError(AadhaarCreateCafResponseVO.Error error) {
        this.error = error;
    }

    public List<String> getResult() {
        return result;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getResult.
     */
    public void setResult(List<String> result) {
        this.result = result;
    }


}
