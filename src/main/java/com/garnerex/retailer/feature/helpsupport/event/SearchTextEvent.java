/*
 * Carries one SearchTextResponse as a mutable event object; the constructor stores it and the
 * setter can later swap in a different response.
 */
package com.garnerex.retailer.feature.helpsupport.event;

import com.garnerex.retailer.feature.helpsupport.response.SearchTextResponse;

public class SearchTextEvent {

    private SearchTextResponse response;

    public SearchTextEvent(SearchTextResponse response) {
        this.response = response;
    }

    public SearchTextResponse getResponse() {
        return response;
    }

    public void setResponse(SearchTextResponse response) {
        this.response = response;
    }
}
