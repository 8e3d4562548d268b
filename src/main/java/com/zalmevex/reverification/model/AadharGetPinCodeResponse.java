/*
 * Carries the list of places a pincode lookup returns, on top of whatever ResponseData adds. Gson
 * reads the list from the JSON key result, and each Result from cityName, districtName and
 * stateName.
 */
package com.zalmevex.reverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Places found for a pincode.
 */
public class AadharGetPinCodeResponse extends ResponseData {
    /**
     * The JSON key is fixed by SerializedName, so renaming the field keeps the wire format. Expose
     * only matters when Gson is built to skip fields without it.
     */
    @SerializedName("result")
    @Expose
    private java.util.List<Result> result;

    /**
     * Null when the JSON has no result key; otherwise the list as parsed, which may be empty.
     */
    public java.util.List<Result> getResult() {
        return result;
    }

    public void setResult(java.util.List<Result> result) {
        this.result = result;
    }
    /** One city of the pincode with its district and state. */

    public static class Result {
        /**
         * Result is a static nested class, so Gson can build it without an outer instance.
         */
        @SerializedName("cityName")
        @Expose
        private String cityName;
        @SerializedName("districtName")
        @Expose
        private String districtName;
        @SerializedName("stateName")
        @Expose
        private String stateName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }
}
