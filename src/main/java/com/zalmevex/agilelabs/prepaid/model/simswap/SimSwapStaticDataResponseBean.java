/*
 * Gson response holder that pairs an AadhaarCreateCafResponseVO.Error with a Result object and
 * adds a toString that prints both.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

public class SimSwapStaticDataResponseBean extends ResponseData {

    @SerializedName("error")
    @Expose
    private AadhaarCreateCafResponseVO.Error error;
    @SerializedName("result")
    @Expose
    private Result result;

    public AadhaarCreateCafResponseVO.Error getError() {
        return error;
    }

    public void setError(AadhaarCreateCafResponseVO.Error error) {
        this.error = error;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // String concatenation prints a missing part as null; for example, with both unset the
        // result is SimSwapStaticDataResponseBean{error=null, result=null}, and otherwise each
        // part's own toString is used.
        return "SimSwapStaticDataResponseBean{" +
                "error=" + error +
                ", result=" + result +
                '}';
    }


}
