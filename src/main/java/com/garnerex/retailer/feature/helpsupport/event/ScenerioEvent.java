/*
 * Holds a single ScenarioResponse in a mutable wrapper, so the response can travel as one event
 * object and be replaced through its setter afterwards.
 */
package com.garnerex.retailer.feature.helpsupport.event;

import com.garnerex.retailer.feature.helpsupport.response.ScenarioResponse;

public class ScenerioEvent {

    private ScenarioResponse response;

    public ScenerioEvent(ScenarioResponse response) {
        this.response = response;
    }

    public ScenarioResponse getResponse() {
        return response;
    }

    public void setResponse(ScenarioResponse response) {
        this.response = response;
    }
}
