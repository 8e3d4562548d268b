package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobUpdateDetailsResponse;

/**
 * Posted on the bus with the result of the profile's nature-of-business call, success or failure.
 */
public class MyProfileNobUpdateDetailsEvent {

    private final MyProfileNobUpdateDetailsResponse response;

    public MyProfileNobUpdateDetailsEvent(MyProfileNobUpdateDetailsResponse response) {
        this.response = response;
    }

    public MyProfileNobUpdateDetailsResponse getResponse() {
        return response;
    }
}
