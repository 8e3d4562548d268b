package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileShopAddressUpdateDetailsResponse;

/**
 * Posted on the bus with the result of the profile's shop-address call, success or failure.
 */
public class MyProfileShopAddressUpdateDetailsEvent {

    private final MyProfileShopAddressUpdateDetailsResponse response;

    public MyProfileShopAddressUpdateDetailsEvent(MyProfileShopAddressUpdateDetailsResponse response) {
        this.response = response;
    }

    public MyProfileShopAddressUpdateDetailsResponse getResponse() {
        return response;
    }
}
