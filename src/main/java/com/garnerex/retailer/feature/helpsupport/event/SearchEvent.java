package com.garnerex.retailer.feature.helpsupport.event;

import com.garnerex.retailer.feature.helpsupport.response.SearchResponse;

/**
 * Holds a SearchResponse as an event payload; the setter lets it be replaced after construction.
 */
public class SearchEvent {

    private SearchResponse response;

    public SearchEvent(SearchResponse response) {
        this.response = response;
    }

    public SearchResponse getResponse() {
        return response;
    }

    public void setResponse(SearchResponse response) {
        this.response = response;
    }
}
