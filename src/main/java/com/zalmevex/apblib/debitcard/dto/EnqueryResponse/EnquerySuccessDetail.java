package com.zalmevex.apblib.debitcard.dto.EnqueryResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of the debit-card fulfilment enquiry: its meta (status 0 when done) and the order's data.
 */
public class EnquerySuccessDetail {

    @SerializedName("data")
    private Data data;

    @SerializedName("meta")
    private EnqueryMeta meta;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public EnqueryMeta getMeta() {
        return meta;
    }

    public void setMeta(EnqueryMeta meta) {
        this.meta = meta;
    }
}
