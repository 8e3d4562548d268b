/*
 * Mutable base for service responses that keeps the parsed error and status next to the raw
 * response text, its hashcode and signature, the HTTP status code, an error body and the headers.
 * Subclasses inherit these fields but cannot override the accessors, which are all final.
 */
package com.zalmevex.agilelabs.simswap.data.model;

import com.cyvobex.utility.BaseEslErrorResponse;

import java.util.HashMap;

public class SimswapBaseResponse {

    private ErrorStatus error;

    private BaseEslErrorResponse errorResponse;

    private String hashcode;

    /**
     * Starts at -1 so an instance whose code was never set can be told apart from any real HTTP
     * status, which is always positive.
     */
    private int httpStatusCode = -1;

    private String response;

    private String signature;

    private Status status;

    private HashMap<String, String> _headers;

    public final ErrorStatus getError() {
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

    public final void setError(ErrorStatus errorStatus) {
        this.error = errorStatus;
    }

    public final void setErrorResponse(BaseEslErrorResponse baseEslErrorResponse) {
        this.errorResponse = baseEslErrorResponse;
    }

    public final void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public final void setHttpStatusCode(int i) {
        this.httpStatusCode = i;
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
     * Stores the given map reference itself, so later changes the caller makes to that map show
     * through get_headers.
     */
    public final void set_headers(HashMap<String, String> hashMap) {
        this._headers = hashMap;
    }
}
