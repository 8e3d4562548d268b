/*
 * Gson model of the pincode answer. Unlike the other answers it has no status block; the outcome
 * sits in a nested Error with errorCode and errorMessage, and the data in a nested Result holding
 * the outstation flag and the list of CityState entries.
 */
package com.zalmevex.agilelabs.prepaid.model.pincode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of a pincode lookup: its outcome and what was found.
 */
public class PincodeWrapper extends ResponseData {
    /**
     * Inside this class the simple name Error means the nested class, not java.lang.Error.
     */
    @SerializedName("error")
    @Expose
    private Error error;
    @SerializedName("result")
    @Expose
    private Result result;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Error {
        @SerializedName("errorCode")
        @Expose
        private String errorCode;
        @SerializedName("errorMessage")
        @Expose
        private String errorMessage;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
    /** The places of the pincode, and whether it is outside the agent's circle. */

    public static class Result {
        /**
         * A primitive, so an absent key leaves false, which reads as within the circle.
         */
        @SerializedName("isOutstation")
        @Expose
        private boolean isOutstation;
        /**
         * No initial value: null when the key is absent, and possibly empty; each entry's city is
         * the label the picker shows.
         */
        @SerializedName("cityStates")
        @Expose
        private java.util.List<CityState> cityStates;

        public boolean isIsOutstation() {
            return isOutstation;
        }

        public void setIsOutstation(boolean isOutstation) {
            this.isOutstation = isOutstation;
        }

        public java.util.List<CityState> getCityStates() {
            return cityStates;
        }

        public void setCityStates(java.util.List<CityState> cityStates) {
            this.cityStates = cityStates;
        }
    }
}
