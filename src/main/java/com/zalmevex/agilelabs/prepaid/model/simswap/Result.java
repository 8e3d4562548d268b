/*
 * Gson model of the SIM swap static data: lists of states and devices as plain strings, recreation
 * reasons of this package and SIM swap reasons of the staticdata package. No list has an initial
 * value, so each is null when its key is absent.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Static data of the SIM swap screens.
 */
public class Result {
    /**
     * The key is the literal string state.list with a dot; Gson matches it as one member name, not
     * as a nested path. The same holds for device.list.
     */
    @SerializedName("state.list")
    @Expose
    private java.util.List<String> stateList;
    @SerializedName("device.list")
    @Expose
    private java.util.List<String> deviceList;
    @SerializedName("recreationReasons")
    @Expose
    private java.util.List<RecreationReason> recreationReasons;
    @SerializedName("simSwapReasons")
    @Expose
    private java.util.List<com.zalmevex.agilelabs.prepaid.model.staticdata.SimSwapReason> simSwapReasons;

    public java.util.List<String> getStateList() {
        return stateList;
    }

    public void setStateList(java.util.List<String> stateList) {
        this.stateList = stateList;
    }

    public java.util.List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(java.util.List<String> deviceList) {
        this.deviceList = deviceList;
    }

    public java.util.List<RecreationReason> getRecreationReasons() {
        return recreationReasons;
    }

    public void setRecreationReasons(java.util.List<RecreationReason> recreationReasons) {
        this.recreationReasons = recreationReasons;
    }

    public java.util.List<com.zalmevex.agilelabs.prepaid.model.staticdata.SimSwapReason> getSimSwapReasons() {
        return simSwapReasons;
    }

    public void setSimSwapReasons(java.util.List<com.zalmevex.agilelabs.prepaid.model.staticdata.SimSwapReason> simSwapReasons) {
        this.simSwapReasons = simSwapReasons;
    }
}
