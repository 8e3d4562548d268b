package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.task.EsignXmlResponseParseTask;

/**
 * The outcome of an eSign: the status of the EsignResp tag (1 signed, 0 failed, -1 unreadable),
 * the signed XML and the journey it belongs to.
 */
public class EsignXmlResponse {

    private final int status;
    private final String esignResponse;
    private final EsignXmlResponseParseTask.UCID mode;

    public EsignXmlResponse(int status, String esignResponse, EsignXmlResponseParseTask.UCID mode) {
        this.status = status;
        this.esignResponse = esignResponse;
        this.mode = mode;
    }

    public boolean isSuccess() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    /** "0" when the document was signed, else "1". */
    public String getErrorFlag() {
        return isSuccess() ? "0" : "1";
    }

    public String getEsignResponse() {
        return esignResponse;
    }

    public EsignXmlResponseParseTask.UCID getMode() {
        return mode;
    }
}
