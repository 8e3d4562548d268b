/*
 * Holds one DebitCardDetailResponce, set by the constructor and read or replaced through the
 * getter and setter; the class has no other state or behaviour.
 */
package com.zalmevex.apblib.debitCardRetailer.event;

import com.zalmevex.apblib.debitCardRetailer.dto.DebitCardDetailResponce;

public class DebitCardeventDetail {
    private DebitCardDetailResponce response;

    public DebitCardeventDetail(DebitCardDetailResponce response) {
        this.response = response;
    }

    public DebitCardDetailResponce getResponse() {
        return response;
    }

    public void setResponse(DebitCardDetailResponce response) {
        this.response = response;
    }
}
