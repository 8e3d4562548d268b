/*
 * Gson-mapped body of an OTP-generation reply: the JSON "data" and "meta" objects bind to DataOtp
 * and MetaOtp, and either field stays null when its key is missing.
 */
package com.zalmevex.apblib.debitcard.dto.Debitotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenerateOtp implements Serializable {
    @SerializedName("data")
    @Expose
    private DataOtp data;
    @SerializedName("meta")
    @Expose
    private MetaOtp meta;

    public DataOtp getData() {
        return data;
    }

    public MetaOtp getMeta() {
        return meta;
    }

    public void setData(DataOtp data) {
        this.data = data;
    }

    public void setMeta(MetaOtp meta) {
        this.meta = meta;
    }
}
