package com.android.postpaid_jk.beans;


import com.android.postpaid_jk.posKyc.model.bean.ecaf.ResponseAadhaarKYCBean;

import java.io.Serializable;

/**
 * The retailer Aadhaar KYC answer: a status (code and message) and, on success, the result holding
 * the KYC details. Because this class is Serializable, result must also be Serializable whenever it
 * is non-null.
 */
public class KYCResponse extends BaseResponseBean implements Serializable{
    Status status;
    ResponseAadhaarKYCBean result;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ResponseAadhaarKYCBean getResult() {
        return result;
    }

    public void setResult(ResponseAadhaarKYCBean result) {
        this.result = result;
    }
}
