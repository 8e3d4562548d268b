/*
 * Carries one IssuenceResponce so an issuance result can be passed on as a single object; the
 * setter can replace it after construction.
 */
package com.zalmevex.apblib.debitcard.event;

import com.zalmevex.apblib.debitcard.task.IssuenceResponce;

public class DebitCardIssuenceevent {
    private IssuenceResponce response;

    public DebitCardIssuenceevent(IssuenceResponce response) {
        this.response = response;
    }

    public IssuenceResponce getResponse() {
        return response;
    }

    public void setResponse(IssuenceResponce response) {
        this.response = response;
    }
}
