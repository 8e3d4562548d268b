/*
 * Mutable holder for a service response: the raw response text with its signature and hashcode, an
 * HTTP status code, a status, error details and response headers. Each field has a plain getter
 * and setter that only store and return the value, with no checks.
 */
package com.cyvobex.utility;

import java.util.HashMap;

public class EcafBaseResponse {
    private Error error;
    private BaseEslErrorResponse errorResponse;
    private String hashcode;
    /**
     * -1 until setHttpStatusCode is called, so a value of -1 marks a response whose status code
     * was never recorded.
     */
    private int httpStatusCode =-1;
    private String response,signature;
    private Status status;
    private HashMap<String, String> _headers;

    public EcafBaseResponse() {
    }

    public final Error getError() {
        return this.error;
    }

    public final BaseEslErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public final String getHashcode() {
        return this.hashcode;
    }

    public final int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public final String getResponse() {
        return this.response;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final HashMap<String, String> get_headers() {
        return this._headers;
    }

    public final void setError(Error error) {
        this.error = error;
    }

    public final void setErrorResponse(BaseEslErrorResponse baseEslErrorResponse) {
        this.errorResponse = baseEslErrorResponse;
    }

    public final void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public final void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public final void setResponse(String response) {
        this.response = response;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setStatus(Status status) {
        this.status = status;
    }

    /**
     * The given map itself is stored, not a copy, so later changes made by the caller show through
     * get_headers.
     */
    public final void set_headers(HashMap<String, String> _headers) {
        this._headers = _headers;
    }
}
