package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.ProfileResponse;

/**
 * Posted on the bus with the result of the request: its ProfileResponse.
 */
public class ProfileFetchEvent {

    private final ProfileResponse response;

    public ProfileFetchEvent(ProfileResponse response) {
        this.response = response;
    }

    public ProfileResponse getResponse() {
        return response;
    }
}
