package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileIncomeUpdateDetailsResponse;

/**
 * Posted on the bus with the result of the profile's income call, success or failure.
 */
public class MyProfileIncomeUpdateDetailsEvent {

    private final MyProfileIncomeUpdateDetailsResponse response;

    public MyProfileIncomeUpdateDetailsEvent(MyProfileIncomeUpdateDetailsResponse response) {
        this.response = response;
    }

    public MyProfileIncomeUpdateDetailsResponse getResponse() {
        return response;
    }
}
