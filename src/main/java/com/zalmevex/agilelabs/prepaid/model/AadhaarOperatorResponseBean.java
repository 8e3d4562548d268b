/*
 * Models an operator-lookup reply: on top of the inherited ResponseData fields it holds a Result
 * with a number's operator and circle details and an Error with a code and message. Both nested
 * types are inner, non-static classes, so code that creates one directly needs an enclosing
 * instance, as in response.new Result().
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.network.bean.ResponseData;

public class AadhaarOperatorResponseBean extends ResponseData {

    private Result result;
    /**
     * Inside this file Error means the nested class below, which shadows java.lang.Error for any
     * code written here.
     */
    private Error error;

    public Error getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Every field is kept as the String received; no date, code or circle value is parsed or
     * checked.
     */
    public class Result {

        private String mobileNumber;
        /**
         * The getter and setter hand over this array itself, so a caller that edits the returned
         * array changes the stored one.
         */
        private String[] existingProduct;
        private String operatorId ;
        private String operatorName;
        private String portInDate;
        private String upcCodePrefix;
        private String circle;
        private String  circleCode;

        public String getCircle() {
            return circle;
        }

        public String getCircleCode() {
            return circleCode;
        }

        public String[] getExistingProduct() {
            return existingProduct;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getPortInDate() {
            return portInDate;
        }

        public String getUpcCodePrefix() {
            return upcCodePrefix;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public void setCircleCode(String circleCode) {
            this.circleCode = circleCode;
        }

        public void setExistingProduct(String[] existingProduct) {
            this.existingProduct = existingProduct;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setPortInDate(String portInDate) {
            this.portInDate = portInDate;
        }

        public void setUpcCodePrefix(String upcCodePrefix) {
            this.upcCodePrefix = upcCodePrefix;
        }
    }


    /**
     * Holds only a code and a message, with no link to Result, so this class itself allows a reply
     * to carry both, either or neither.
     */
    public class Error {

        private String errorCode;
        private String errorMessage;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
