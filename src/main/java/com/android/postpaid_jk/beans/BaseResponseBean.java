package com.android.postpaid_jk.beans;

/**
 * Common envelope of the eCAF responses: the status block, and the hash and signature that
 * ResponseHandler sets when the response carries a "signature" header.
 */
public class BaseResponseBean {

    private Status status;
    private String hashcode;
    private String signature;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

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
