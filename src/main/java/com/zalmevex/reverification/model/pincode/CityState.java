package com.zalmevex.reverification.model.pincode;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;

/**
 * One place a pincode belongs to: its city, district and state. The city is what the city picker
 * shows.
 */
public class CityState implements ClickToSelectEditTextReverification.Labeled {
    private String city;
    private String district;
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

    @Override
    public String getLabel() {
        return city;
    }
}
