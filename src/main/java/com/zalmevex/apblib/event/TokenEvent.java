package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.TokenResponse;

/**
 * Posted on the bus with the result of the request: its TokenResponse.
 */
public class TokenEvent {

    private final TokenResponse response;

    public TokenEvent(TokenResponse response) {
        this.response = response;
    }

    public TokenResponse getResponse() {
        return response;
    }
}
