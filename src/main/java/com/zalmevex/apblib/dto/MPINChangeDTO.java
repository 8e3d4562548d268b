package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an mPIN change request: the retailer's current mPIN and the new one.
 */
public class MPINChangeDTO extends GenericRequestDTO {

    @SerializedName("oldMpin")
    private String oldMpin;

    @SerializedName("newMpin")
    private String newMpin;

    public String getOldMpin() {
        return oldMpin;
    }

    public void setOldMpin(String oldMpin) {
        this.oldMpin = oldMpin;
    }

    public String getNewMpin() {
        return newMpin;
    }

    public void setNewMpin(String newMpin) {
        this.newMpin = newMpin;
    }
}
