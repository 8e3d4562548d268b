package com.garnerex.retailer.feature.login.response;

import com.garnerex.retailer.feature.login.dto.UpgradeConsentDataDto;
import com.google.gson.annotations.SerializedName;

/**
 * The upgrade-consent answer: its data is the consent pop-up that UpgradeConsentDataDto describes.
 */
public class UpgradeConsentDto {

    @SerializedName("data")
    private UpgradeConsentDataDto data;

    public UpgradeConsentDataDto getData() {
        return data;
    }
}
