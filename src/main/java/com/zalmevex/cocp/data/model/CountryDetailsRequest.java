/*
 * Mutable holder that pairs a list of nationalities with a visa-required flag; it is filled
 * through setters and read back through getters.
 */
package com.zalmevex.cocp.data.model;

import java.util.List;

public class CountryDetailsRequest {
    private List<String> nationalities;
    /**
     * Defaults to false until setVisaRequired is called.
     */
    private boolean isVisaRequired;

    public List<String> getNationalities() {
        return nationalities;
    }

    public boolean isVisaRequired() {
        return isVisaRequired;
    }

    public void setNationalities(List<String> nationalities) {
        this.nationalities = nationalities;
    }

    public void setVisaRequired(boolean visaRequired) {
        isVisaRequired = visaRequired;
    }
}
