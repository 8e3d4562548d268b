package com.android.postpaid_jk.beans;


import java.io.Serializable;

/**
 * Because this class is Serializable, result must also be Serializable whenever it is non-null.
 */
public class KYCResponse extends BaseResponseBean implements Serializable{
    ResponseAadhaarKYCBean result;

    public ResponseAadhaarKYCBean getResult() {
        return result;
    }

    public void setResult(ResponseAadhaarKYCBean result) {
        this.result = result;
    }
}
