/*
 * Adds an app version and a mode string to the fields inherited from GenericRequestDTO. Both start
 * null and change only through their setters.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * The request for the retailer's profile and distributor chain.
 */
public class RetailerProfileRequestDTO extends GenericRequestDTO {

    private String appVersion;

    private String mode;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
