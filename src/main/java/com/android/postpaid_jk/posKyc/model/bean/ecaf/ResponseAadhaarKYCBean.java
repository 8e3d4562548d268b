/*
 * Adds an AadhaarKYCBean payload, stored in a field named result, to the base response fields, and
 * is Serializable.
 */
package com.android.postpaid_jk.posKyc.model.bean.ecaf;

import com.android.postpaid_jk.beans.AadhaarKYCBean;

import java.io.Serializable;

public class ResponseAadhaarKYCBean extends BaseResponseBean implements Serializable {

    private AadhaarKYCBean result;

        /**
         * Reads and writes the result field despite the accessor name.
         */
        public AadhaarKYCBean getAadhaarKYCBean() {
        return this.result;
    }

        public void setAadhaarKYCBean(AadhaarKYCBean aadhaarKYCBean) {
        this.result = aadhaarKYCBean;
    }
}
