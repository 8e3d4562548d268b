package com.garnerex.retailer.feature.login.response;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the upgrade consent the retailer is asked to accept: its name and its description.
 */
public class PopupResult {

    @SerializedName("popupName")
    private String popupName;

    @SerializedName("popupDescription")
    private String popupDescription;

    public String getPopupName() {
        return popupName;
    }

    public void setPopupName(String popupName) {
        this.popupName = popupName;
    }

    public String getPopupDescription() {
        return popupDescription;
    }

    public void setPopupDescription(String popupDescription) {
        this.popupDescription = popupDescription;
    }
}
