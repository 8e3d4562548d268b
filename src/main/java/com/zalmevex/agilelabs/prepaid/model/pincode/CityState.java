/*
 * Gson model of one city, district and state triple from a pincode lookup, and a Listable whose
 * label is the city; each field is null when its key is absent.
 */
package com.zalmevex.agilelabs.prepaid.model.pincode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;

/**
 * One place a pincode belongs to: its city, district and state. The city is what the city picker
 * shows.
 */
public class CityState implements ClickToSelectEditText.Listable {
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("state")
    @Expose
    private String state;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the city as is: null when the JSON lacked it, and the same label for two entries
     * that differ only in district or state.
     */
    @Override
    public String getLabel() {
        return city;
    }
}
