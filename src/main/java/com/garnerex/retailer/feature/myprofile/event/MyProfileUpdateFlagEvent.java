package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateFlagResponse;

/**
 * Posted on the bus with the result of the profile's editable-sections call, success or failure.
 */
public class MyProfileUpdateFlagEvent {

    private final MyProfileUpdateFlagResponse response;

    public MyProfileUpdateFlagEvent(MyProfileUpdateFlagResponse response) {
        this.response = response;
    }

    public MyProfileUpdateFlagResponse getResponse() {
        return response;
    }
}
