/*
 * Models a response with a Result and a Status as Serializable beans extending BaseResponseBean.
 * Result pairs an Attributes object with an AadhaarKYCBean; Attributes holds circle name and code,
 * father's name and three Boolean customer flags. Status carries a code and a message string. The
 * three nested classes are inner, non-static classes, so each instance keeps a hidden reference to
 * an enclosing ResponseAadhaarKYCBean, must be created through one, and takes that outer object
 * along when Java-serialized.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class ResponseAadhaarKYCBean extends BaseResponseBean implements Serializable {
    private Result result;
    private Status status;

    public Result getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    /**
     * The Boolean flags are boxed, so each can be null as well as true or false. Unboxing a null
     * flag throws NullPointerException.
     */
    public class Attributes implements Serializable
     {
        private String aadhaarCircle;

        private String circleCode;

        private Boolean eBillCustomer;

        private String fatherName;

        private Boolean localCustomer;

        private Boolean roamingCustomer;

        public String getAadhaarCircle ()
        {
            return aadhaarCircle;
        }

        public String getCircleCode ()
        {
            return circleCode;
        }

        public Boolean getEBillCustomer ()
        {
            return eBillCustomer;
        }

        public String getFatherName ()
        {
            return fatherName;
        }

        public Boolean getLocalCustomer ()
        {
            return localCustomer;
        }

        public Boolean getRoamingCustomer ()
        {
            return roamingCustomer;
        }

        public void setAadhaarCircle(String aadhaarCircle) {
            this.aadhaarCircle = aadhaarCircle;
        }

        public void setCircleCode(String circleCode) {
            this.circleCode = circleCode;
        }

        /**
         * The parameter is capitalised, so the plain assignment below reaches the field
         * eBillCustomer without needing this.
         */
        public void setEBillCustomer(Boolean EBillCustomer) {
            eBillCustomer = EBillCustomer;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public void setLocalCustomer(Boolean localCustomer) {
            this.localCustomer = localCustomer;
        }

        public void setRoamingCustomer(Boolean roamingCustomer) {
            this.roamingCustomer = roamingCustomer;
        }
    }



    public class Status implements Serializable {
        private String code;

        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Links the two parts of the payload. Either part may be null if never set, so callers check
     * before reading attributes or KYC data.
     */
    public class Result implements Serializable {
        private Attributes attributes;

        private AadhaarKYCBean kycResponse;

        public Attributes getAttributes() {
            return attributes;
        }

        public AadhaarKYCBean getKycResponse() {
            return kycResponse;
        }

        public void setAttributes(Attributes attributes) {
            this.attributes = attributes;
        }

        public void setKycResponse(AadhaarKYCBean kycResponse) {
            this.kycResponse = kycResponse;
        }
    }

}
