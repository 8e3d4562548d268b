package com.zalmevex.apblib.utility.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One of the amounts a biller offers to pay (a bill of one period): its due date, amount and period.
 */
public class RadioBillerModel {

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("amount")
    private String amount;

    @SerializedName("filler")
    private String filler;

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFiller() {
        return filler;
    }

    public void setFiller(String filler) {
        this.filler = filler;
    }
}
