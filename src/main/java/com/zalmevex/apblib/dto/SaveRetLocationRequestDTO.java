/*
 * Adds a customer id, transaction id, ucId, coordinates, street, city and state to
 * GenericRequestDTO's fields. Each setter stores its string unchanged and nothing is validated.
 */
package com.zalmevex.apblib.dto;

/**
 * Where a transaction was made, for the retailer's location record.
 */
public class SaveRetLocationRequestDTO extends GenericRequestDTO {

    private String customerId;

    private String txnId;

    private String ucId;

    /**
     * lat and longt are kept as strings, so their precision and format pass through exactly as the
     * caller supplies them, and no range check is made.
     */
    private String lat;

    private String longt;

    /**
     * Street, city and state are independent of lat and longt, and nothing here keeps the text
     * address consistent with the coordinates.
     */
    private String street;

    private String city;

    private String state;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongt() {
        return longt;
    }

    public void setLongt(String longt) {
        this.longt = longt;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
