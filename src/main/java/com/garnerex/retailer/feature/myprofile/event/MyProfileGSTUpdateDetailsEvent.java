package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileGSTUpdateDetailsResponse;

/**
 * Posted on the bus with the result of the profile's GST call, success or failure.
 */
public class MyProfileGSTUpdateDetailsEvent {

    private final MyProfileGSTUpdateDetailsResponse response;

    public MyProfileGSTUpdateDetailsEvent(MyProfileGSTUpdateDetailsResponse response) {
        this.response = response;
    }

    public MyProfileGSTUpdateDetailsResponse getResponse() {
        return response;
    }
}
