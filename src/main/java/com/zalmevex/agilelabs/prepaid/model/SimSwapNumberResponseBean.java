/*
 * Reply to a SIM swap number check as Gson maps it: an error object and a nested Result, each left
 * null when its key is absent from the JSON.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of validating the number of a SIM swap.
 */
public class SimSwapNumberResponseBean extends ResponseData {
    @SerializedName("error")
    @Expose
    private ErrorBean error;
    @SerializedName("result")
    @Expose
    private Result result;

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
    /** The CAF number of the swap and the customer's product. */

    public static class Result {
        @SerializedName("cafNumber")
        @Expose
        private String cafNumber;
        @SerializedName("productType")
        @Expose
        private String productType;
        /**
         * A primitive boolean defaults to false, so a reply that omits isJK10 reads the same as
         * one that sends false.
         */
        @SerializedName("isJK10")
        @Expose
        private boolean isJK10;

        public String getCafNumber() {
            return cafNumber;
        }

        public void setCafNumber(String cafNumber) {
            this.cafNumber = cafNumber;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public boolean isJK10() {
            return isJK10;
        }

        public void setJK10(boolean isJK10) {
            this.isJK10 = isJK10;
        }
    }
}
