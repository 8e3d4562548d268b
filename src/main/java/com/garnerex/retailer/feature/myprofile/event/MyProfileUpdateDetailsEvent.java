package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateDetailsResponse;

/**
 * Posted on the bus with the result of the profile's PAN call, success or failure.
 */
public class MyProfileUpdateDetailsEvent {

    private final MyProfileUpdateDetailsResponse response;

    public MyProfileUpdateDetailsEvent(MyProfileUpdateDetailsResponse response) {
        this.response = response;
    }

    public MyProfileUpdateDetailsResponse getResponse() {
        return response;
    }
}
