/*
 * Bundles a list of country names with a map from string keys to CountryData. The constructor
 * requires both and rejects null for either one by name.
 */
package com.cyvobex.kyc.domain.models;

import com.cyvobex.kyc.data.models.CountryData;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CountryDetails {
    private final ArrayList<String> contryName;
    private final HashMap<String, CountryData> countryDetailsMap;

    public CountryDetails(ArrayList<String> contryName, HashMap<String, CountryData> countryDetailsMap) {
        Intrinsics.checkNotNullParameter(contryName, "contryName");
        Intrinsics.checkNotNullParameter(countryDetailsMap, "countryDetailsMap");
        // Both collections are stored as passed and returned as is by the getters, so a change
        // made through any reference is seen by every holder. The final fields fix only the
        // references, not the contents.
        this.contryName = contryName;
        this.countryDetailsMap = countryDetailsMap;
    }

    public final ArrayList<String> getContryName() {
        return this.contryName;
    }

    public final HashMap<String, CountryData> getCountryDetailsMap() {
        return this.countryDetailsMap;
    }
}
