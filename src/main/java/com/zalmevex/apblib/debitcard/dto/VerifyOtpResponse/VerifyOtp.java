/*
 * Gson shape of an OTP-verification reply: "data" maps to DataVerify and "meta" to MetaVerify, and
 * a missing key leaves its field null.
 */
package com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyOtp implements Serializable {
    @SerializedName("data")
    @Expose
    private DataVerify data;
    @SerializedName("meta")
    @Expose
    private MetaVerify meta;

    public DataVerify getData() {
        return data;
    }

    public MetaVerify getMeta() {
        return meta;
    }

    public void setData(DataVerify data) {
        this.data = data;
    }

    public void setMeta(MetaVerify meta) {
        this.meta = meta;
    }
}
