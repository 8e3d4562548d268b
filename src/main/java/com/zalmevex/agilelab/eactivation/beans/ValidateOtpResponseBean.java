/*
 * Response to an OTP check, carrying BaseResponseBean's envelope plus a result.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ValidateOtpResponseBean extends BaseResponseBean {

    /**
     * Typed as Object, so nothing here ties the value to Result. A reader has to check or convert
     * its type before reading registeredMsisdn from it.
     */
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    /** The result of a validated OTP: the number registered on the device. */
    public static class Result {

        private String registeredMsisdn;

        public String getRegisteredMsisdn() {
            return registeredMsisdn;
        }

        public void setRegisteredMsisdn(String registeredMsisdn) {
            this.registeredMsisdn = registeredMsisdn;
        }
    }

}
