/*
 * Gson-mapped block for one connection: connection type, SIM and IMSI numbers, eid, a prepaid
 * flag, request type and nested number and MNP details. Every field is @Expose-annotated with an
 * explicit JSON name, so renaming a Java field does not change the wire format.
 */
package com.cyvobex.kyc.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Clob{
    @Expose
    @SerializedName("connectionType")
    private String connectionType;
    @Expose
    @SerializedName("eid")
    private String eid;
    @Expose
    @SerializedName("imsiNo")
    private String imsiNo;
    /**
     * A primitive, so a missing or null "isPrepaid" key leaves it false rather than null.
     */
    @Expose
    @SerializedName("isPrepaid")
    private boolean isPrepaid;
    /**
     * Nested object mapped by Gson; null when the key is absent.
     */
    @Expose
    @SerializedName("mnpInfo")
    private com.cyvobex.kyc.data.models.MnpInfo mnpInfo;
    /**
     * Like mnpInfo, stays null when the JSON has no "numberInfo".
     */
    @Expose
    @SerializedName("numberInfo")
    private com.cyvobex.kyc.data.models.NumberInfo numberInfo;
    @Expose
    @SerializedName("requestType")
    private String requestType;
    @Expose
    @SerializedName("simNumber")
    private String simNumber;

    public final String getConnectionType() {
        return this.connectionType;
    }

    public final String getEid() {
        return this.eid;
    }

    public final String getImsiNo() {
        return this.imsiNo;
    }

    public final MnpInfo getMnpInfo() {
        return this.mnpInfo;
    }

    public final NumberInfo getNumberInfo() {
        return this.numberInfo;
    }

    public final String getRequestType() {
        return this.requestType;
    }

    public final String getSimNumber() {
        return this.simNumber;
    }

    /**
     * The doubled "Is" comes from the field being named isPrepaid; JSON mapping uses the field,
     * not this name.
     */
    public final boolean isIsPrepaid() {
        return this.isPrepaid;
    }

    public final void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public final void setEid(String eid) {
        this.eid = eid;
    }

    public final void setImsiNo(String imsiNo) {
        this.imsiNo = imsiNo;
    }

    /**
     * Sets the same primitive that is serialized under "isPrepaid".
     */
    public final void setIsPrepaid(boolean isPrepaid) {
        this.isPrepaid = isPrepaid;
    }

    public final void setMnpInfo(MnpInfo mnpInfo) {
        this.mnpInfo = mnpInfo;
    }

    public final void setNumberInfo(NumberInfo numberInfo) {
        this.numberInfo = numberInfo;
    }

    public final void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public final void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }
}
