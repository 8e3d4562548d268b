/*
 * Holds the retailer's postal address from the inventory data, with one String per JSON key: three
 * address lines, city, state, country and zip. Gson fills the fields by their @SerializedName
 * keys. The accessors only read and replace them, with no formatting or validation.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetailerAddress implements Serializable {

    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    /**
     * The three lines are independent, and any of them is null when its key is absent, so joining
     * them for display needs null checks.
     */
    @SerializedName("line1")
    private String line1;
    @SerializedName("line2")
    private String line2;

    @SerializedName("line3")
    private String line3;
    @SerializedName("state")
    private String state;
    /**
     * As a String, a zip sent as a JSON string keeps any leading zeros. A numeric JSON value is
     * also accepted and stored as its text, so 110001 becomes "110001".
     */
    @SerializedName("zip")
    private String zip;
    /**
     * Gson skips this static field by default. Changing it breaks reading instances that were
     * Java-serialized earlier.
     */
    private final static long serialVersionUID = 2188480975677907220L;

    @SerializedName("city")
    public String getCity() {
        return city;
    }

    @SerializedName("country")
    public String getCountry() {
        return country;
    }

    @SerializedName("line1")
    public String getLine1() {
        return line1;
    }

    @SerializedName("line2")
    public String getLine2() {
        return line2;
    }

    @SerializedName("line3")
    public String getLine3() {
        return line3;
    }

    @SerializedName("state")
    public String getState() {
        return state;
    }

    @SerializedName("zip")
    public String getZip() {
        return zip;
    }

    @SerializedName("city")
    public void setCity(String city) {
        this.city = city;
    }

    @SerializedName("country")
    public void setCountry(String country) {
        this.country = country;
    }

    @SerializedName("line1")
    public void setLine1(String line1) {
        this.line1 = line1;
    }

    @SerializedName("line2")
    public void setLine2(String line2) {
        this.line2 = line2;
    }

    @SerializedName("line3")
    public void setLine3(String line3) {
        this.line3 = line3;
    }

    @SerializedName("state")
    public void setState(String state) {
        this.state = state;
    }

    @SerializedName("zip")
    public void setZip(String zip) {
        this.zip = zip;
    }

}
