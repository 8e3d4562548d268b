/*
 * Carries four string fields that Gson maps to JSON keys of the same names; with no constructor or
 * accessors, they are reached only by reflection.
 */
package com.android.postpaid_jk.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoggingParameters implements Serializable {
    @Expose
    @SerializedName("flowType")
    private String flowType;
    @Expose
    @SerializedName("subflowType")
    private String subflowType;
    @Expose
    @SerializedName("msisdn")
    private String msisdn;
    @Expose
    @SerializedName("interactionId")
    private String interactionId;
}
