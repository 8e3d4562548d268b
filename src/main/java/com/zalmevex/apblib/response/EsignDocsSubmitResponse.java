package com.zalmevex.apblib.response;

import org.json.JSONObject;

/**
 * The reply to the signed documents' submission: its code and message, or the error that stopped it.
 */
public class EsignDocsSubmitResponse extends com.zalmevex.apblib.response.meta.MetaResponse {

    public EsignDocsSubmitResponse(Exception error) {
        super(error);
    }

    public EsignDocsSubmitResponse(JSONObject response) {
        super(response);
    }
}
