package com.android.postpaid_jk.beans;

/**
 * Common envelope of the postpaid responses: the hash and signature that the response handler
 * sets when the response carries a "signature" header. Each response declares its own status and
 * error blocks.
 */
public class BaseResponseBean {

    private String hashcode;
    private String signature;

    public String getHashcode() {
        return hashcode;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
