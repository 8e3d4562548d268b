package com.zalmevex.apblib.debitcard.dto.PaymentResponce;

import com.google.gson.annotations.SerializedName;

/**
 * Boxed types let each field stay null when unset, and Gson's default serializer omits null fields
 * from the output.
 */
public class DebitRequestPayment {
    @SerializedName("addressType")
    private String addressType;
    @SerializedName("cardType")
    private String cardType;
    /**
     * A float keeps about 7 significant digits. Near 28 degrees, adjacent float values are about
     * 0.0000019 apart, so coordinates are rounded to that step.
     */
    @SerializedName("latitude")
    private Float latitude;
    @SerializedName("longitude")
    private Float longitude;
    /**
     * Null means the count was never set. Zero is not used as a default.
     */
    @SerializedName("noOfCards")
    private Integer noOfCards;

    /**
     * No args constructor for use in serialization
     *
     */
    public DebitRequestPayment() {
    }

    /**
     *
     * @return
     * The addressType
     */
    public String getAddressType() {
        return addressType;
    }

    /**
     *
     * @param addressType
     * The addressType
     */
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     *
     * @return
     * The cardType
     */
    public String getCardType() {
        return cardType;
    }

    /**
     *
     * @param cardType
     * The cardType
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     *
     * @return
     * The latitude
     */
    public Float getLatitude() {
        return latitude;
    }

    /**
     *
     * @param latitude
     * The latitude
     */
    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    /**
     *
     * @return
     * The longitude
     */
    public Float getLongitude() {
        return longitude;
    }

    /**
     *
     * @param longitude
     * The longitude
     */
    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    /**
     *
     * @return
     * The noOfCards
     */
    public Integer getNoOfCards() {
        return noOfCards;
    }

    /**
     *
     * @param noOfCards
     * The noOfCards
     */
    public void setNoOfCards(Integer noOfCards) {
        this.noOfCards = noOfCards;
    }

}
