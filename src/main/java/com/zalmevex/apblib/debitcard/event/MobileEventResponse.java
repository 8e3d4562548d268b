/*
 * Carries one DebitMobileResponce so that result can be passed on as a single object; the setter
 * can replace it after construction.
 */
package com.zalmevex.apblib.debitcard.event;

import com.zalmevex.apblib.debitcard.dto.Validatemobile.DebitMobileResponce;

public class MobileEventResponse {
    private DebitMobileResponce response;

    public MobileEventResponse(DebitMobileResponce response) {
        this.response = response;
    }

    public DebitMobileResponce getResponse() {
        return response;
    }

    public void setResponse(DebitMobileResponce response) {
        this.response = response;
    }
}
