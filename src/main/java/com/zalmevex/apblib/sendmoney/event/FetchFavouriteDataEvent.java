package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchFavouritesDataResponse;

/**
 * Posted on the bus with the result of the FetchFavouriteData call: the response, which holds either the
 * parsed reply or the error.
 */
public class FetchFavouriteDataEvent {

    private final FetchFavouritesDataResponse response;

    public FetchFavouriteDataEvent(FetchFavouritesDataResponse response) {
        this.response = response;
    }

    public FetchFavouritesDataResponse getResponse() {
        return response;
    }
}
