/*
 * Carries the fields of a card order: address type, card type, number of cards, and a latitude and
 * longitude, under the JSON keys named by @SerializedName. Unlike the reply classes around it, it
 * does not implement Serializable. Gson can still write it to JSON with toJson.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.PaymentResponce;

import com.google.gson.annotations.SerializedName;

public class DebitRequestPayment {

    @SerializedName("addressType")
    private String addressType;
    @SerializedName("cardType")
    private String cardType;
    /**
     * Near 77, floats are spaced about 0.0000076 apart, so a coordinate given to six decimal
     * places does not keep its last digit exactly.
     */
    @SerializedName("latitude")
    private Float latitude;
    @SerializedName("longitude")
    private Float longitude;
    /**
     * An unset count stays null, and a default Gson leaves it out of the written JSON instead of
     * sending 0.
     */
    @SerializedName("noOfCards")
    private Integer noOfCards;

    public String getAddressType() {
        return addressType;
    }

    public String getCardType() {
        return cardType;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public Integer getNoOfCards() {
        return noOfCards;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setNoOfCards(Integer noOfCards) {
        this.noOfCards = noOfCards;
    }

}
