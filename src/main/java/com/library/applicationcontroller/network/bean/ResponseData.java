/*
 * Holds one server reply as plain fields: the response text, a hashcode, a signature and a map of
 * headers, each set and read through matching accessors with no checks, so any of them is null
 * until its setter runs.
 */
package com.library.applicationcontroller.network.bean;

import java.util.HashMap;

public class ResponseData {

    private String response;
    private String hashcode;
    private String signature;
    protected HashMap<String, String> _headers;

    public String getHashcode() {
        return hashcode;
    }

    public String getResponse() {
        return response;
    }

    public String getSignature() {
        return signature;
    }

    public HashMap<String, String> get_headers() {
        return _headers;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void set_headers(HashMap<String, String> _headers) {
        this._headers = _headers;
    }
}
