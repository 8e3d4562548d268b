/*
 * Gson maps a response's "meta" and "data" JSON objects onto the two fields through their
 * SerializedName keys. The constructor and setters can replace either part, and the getters return
 * whatever was last set, null included.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public final class CustomerKycResponseDTO {
    @SerializedName("meta")
    private CustomerKycMetaData meta;
    @SerializedName("data")
    private CustomerKycAuthData data;

    public CustomerKycResponseDTO(CustomerKycMetaData meta, CustomerKycAuthData data
    ) {
        this.meta = meta;
        this.data = data;
    }

    public final CustomerKycAuthData getData() {
        return this.data;
    }

    public final CustomerKycMetaData getMeta() {
        return this.meta;
    }

    public final void setData(CustomerKycAuthData data) {
        this.data = data;
    }

    public final void setMeta(CustomerKycMetaData meta) {
        this.meta = meta;
    }

}
