package com.zalmevex.reverification.model.pincode;

import java.util.ArrayList;
import java.util.List;

/**
 * What a pincode lookup found: the places of the pincode, and whether the pincode is outside the
 * agent's circle (outstation).
 */
public class Result {
    private boolean isOutstation;
    private List<CityState> cityStates = new ArrayList<>();

    public boolean isIsOutstation() {
        return isOutstation;
    }

    public void setIsOutstation(boolean isOutstation) {
        this.isOutstation = isOutstation;
    }

    public List<CityState> getCityStates() {
        return cityStates;
    }

    public void setCityStates(List<CityState> cityStates) {
        this.cityStates = cityStates;
    }
}
