/*
 * Wraps a DBTStatusResponse so the status result can be posted and received as a single typed
 * event object; setResponse can replace the wrapped response afterwards.
 */
package com.zalmevex.apblib.dbt.event;

import com.zalmevex.apblib.dbt.response.DBTStatusResponse;

public final class DBTStatusEvent {
    private DBTStatusResponse response;

    public DBTStatusEvent(DBTStatusResponse dbtStatusResponse) {
        this.response = dbtStatusResponse;
    }

    public final DBTStatusResponse getResponse() {
        return this.response;
    }

    public final void setResponse(DBTStatusResponse dBTStatusResponse) {
        this.response = dBTStatusResponse;
    }
}
