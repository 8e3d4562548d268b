/*
 * Holds the four values of a request for a customer's proof download. It extends
 * GenericRequestDTO, and each field's @SerializedName key sets the JSON name that Gson reads and
 * writes. The fields are mutable through setters, so the object can be built with the constructor
 * and then adjusted before it is serialized.
 */
package com.zalmevex.apblib.physicalproof.data;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public final class DownloadCustomerProofRequestDto extends GenericRequestDTO {
    @SerializedName("languageCode")
    private String languageCode;
    @SerializedName("customerid")
    private String customerid;
    @SerializedName("downloadRequired")
    private boolean downloadRequired;
    /**
     * The JSON key is spelled "customerhandleNumber" with a lowercase h, unlike the field name.
     * The payload uses this key, so renaming the field does not change what is sent or parsed.
     */
    @SerializedName("customerhandleNumber")
    private String customerHandleNumber;

    /**
     * Runs the parent constructor first and then assigns all four fields. None of them is checked,
     * so null strings are kept as given.
     */
    public DownloadCustomerProofRequestDto(String languageCode, String customerid, boolean downloadRequired, String customerHandleNumber) {
        super();
        this.languageCode = languageCode;
        this.customerid = customerid;
        this.downloadRequired = downloadRequired;
        this.customerHandleNumber = customerHandleNumber;
    }

    public final String getCustomerHandleNumber() {
        return this.customerHandleNumber;
    }

    public final String getCustomerid() {
        return this.customerid;
    }

    public final boolean getDownloadRequired() {
        return this.downloadRequired;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final void setCustomerHandleNumber(String customerHandleNumber) {
        this.customerHandleNumber = customerHandleNumber;
    }

    public final void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public final void setDownloadRequired(boolean downloadRequired) {
        this.downloadRequired = downloadRequired;
    }

    public final void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
