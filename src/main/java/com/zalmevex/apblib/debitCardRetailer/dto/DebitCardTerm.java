/*
 * Gson-mapped terms for a debit card pack: price, status, card type, card limit, artwork link,
 * pack text and terms. Each field is filled from the JSON key named in its SerializedName, and
 * plain getters and setters expose the values.
 */
package com.zalmevex.apblib.debitCardRetailer.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DebitCardTerm implements Serializable
{

    /**
     * Boxed Integer, so a missing or null key gives null rather than 0. The Expose marks only
     * matter with a Gson built to require them; the plain new Gson() in DebitCardResponce maps
     * every field either way.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("maxCardLimit")
    @Expose
    private Integer maxCardLimit;
    @SerializedName("packCardImgUrl")
    @Expose
    private String packCardImgUrl;
    @SerializedName("packInfo")
    @Expose
    private String packInfo;
    /**
     * Typed as Object, so Gson fills it with whatever generic value the JSON holds, such as a
     * string, number, list or map.
     */
    @SerializedName("desc")
    @Expose
    private Object desc;
    @SerializedName("termAndCond")
    @Expose
    private String termAndCond;
    @SerializedName("termAndCondiLink")
    @Expose
    private String termAndCondiLink;
    /**
     * A fixed ID keeps Java-serialized instances readable across builds, as long as the fields
     * stay compatible.
     */
    private final static long serialVersionUID = -1817415812633758477L;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Integer getMaxCardLimit() {
        return maxCardLimit;
    }

    public void setMaxCardLimit(Integer maxCardLimit) {
        this.maxCardLimit = maxCardLimit;
    }

    public String getPackCardImgUrl() {
        return packCardImgUrl;
    }

    public void setPackCardImgUrl(String packCardImgUrl) {
        this.packCardImgUrl = packCardImgUrl;
    }

    public String getPackInfo() {
        return packInfo;
    }

    public void setPackInfo(String packInfo) {
        this.packInfo = packInfo;
    }

    public Object getDesc() {
        return desc;
    }

    public void setDesc(Object desc) {
        this.desc = desc;
    }

    public String getTermAndCond() {
        return termAndCond;
    }

    public void setTermAndCond(String termAndCond) {
        this.termAndCond = termAndCond;
    }

    public String getTermAndCondiLink() {
        return termAndCondiLink;
    }

    public void setTermAndCondiLink(String termAndCondiLink) {
        this.termAndCondiLink = termAndCondiLink;
    }

}
