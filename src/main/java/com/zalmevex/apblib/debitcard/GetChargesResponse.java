/*
 * Gson model for a charges response that maps the top-level "data" and "meta" JSON keys to
 * GetCharegesData and Meta; either field stays null when its key is absent.
 */
package com.zalmevex.apblib.debitcard;

import com.zalmevex.apblib.debitcard.dto.GetCharegesData;
import com.zalmevex.apblib.debitcard.dto.Meta;
import com.google.gson.annotations.SerializedName;

public class GetChargesResponse {

    @SerializedName("data")
    private GetCharegesData data;
    @SerializedName("meta")
    private Meta meta;


    public GetCharegesData getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(GetCharegesData data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
