package com.android.postpaid_jk.beans;

import java.util.List;

/**
 * One country of the master list of values: the nationalities it offers and whether its
 * citizens need a visa.
 */
public class CountryDetailsBean {

    private List<String> nationalities;
    private boolean visaRequired;

    public List<String> getNationalities() {
        return nationalities;
    }

    public boolean isVisaRequired() {
        return visaRequired;
    }
}
