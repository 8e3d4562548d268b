/*
 * Holds one DebitCardResponce, set by the constructor and read or replaced through the getter and
 * setter; the class stores nothing else.
 */
package com.zalmevex.apblib.debitCardRetailer.event;

import com.zalmevex.apblib.debitCardRetailer.dto.DebitCardResponce;

public class DebitCardevent {
    private DebitCardResponce response;

    public DebitCardevent(DebitCardResponce response) {
        this.response = response;
    }

    public DebitCardResponce getResponse() {
        return response;
    }

    public void setResponse(DebitCardResponce response) {
        this.response = response;
    }
}
