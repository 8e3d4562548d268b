package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobDataResponse;

/**
 * Posted on the bus with the result of the profile's nature-of-business call, success or failure.
 */
public class MyProfileNobDataEvent {

    private final MyProfileNobDataResponse response;

    public MyProfileNobDataEvent(MyProfileNobDataResponse response) {
        this.response = response;
    }

    public MyProfileNobDataResponse getResponse() {
        return response;
    }
}
