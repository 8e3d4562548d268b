/*
 * Holds the card charge figures and the terms text, read from a charges reply. Both costs are kept
 * as strings, exactly as sent, so turning them into numbers is left to whoever reads them.
 */
package com.zalmevex.apblib.debitcard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCharegesData {

    @Expose
    @SerializedName("cardAmcCost")
    private String cardAmcCost;

    @Expose
    @SerializedName("cardIssuanceCost")
    private String cardIssuanceCost;

    /**
     * Holds the terms text as delivered; nothing here trims or checks it.
     */
    @Expose
    @SerializedName("termsAndConditionsText")
    private String termsAndConditionsText;

    public String getCardAmcCost(){
        return cardAmcCost;
    }

    public String getCardIssuanceCost(){
        return cardIssuanceCost;
    }

    public String getTermsAndConditionsText(){
        return termsAndConditionsText;
    }

    public void setCardAmcCost(String cardAmcCost){
        this.cardAmcCost = cardAmcCost;
    }

    public void setCardIssuanceCost(String cardIssuanceCost){
        this.cardIssuanceCost = cardIssuanceCost;
    }

    public void setTermsAndConditionsText(String termsAndConditionsText){
        this.termsAndConditionsText = termsAndConditionsText;
    }
}
