/*
 * Models a response that holds an operator lookup result, an error, or both, each as a mutable
 * member class with getters and setters. It extends ResponseData, so it can be passed wherever
 * that base type is expected.
 */
package com.zalmevex.reverification.model;

import com.library.applicationcontroller.network.bean.ResponseData;

public class AadhaarOperatorResponseBean extends ResponseData {
    /**
     * Inside this class, Error resolves to the member class declared below, which hides
     * java.lang.Error.
     */
    private Error error;
    private Result result;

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
     * Result and Error are inner classes, not static ones. Creating one in Java code therefore
     * needs an existing AadhaarOperatorResponseBean, as in bean.new Result().
     */
    public class Result {
        private String circle;
        private String circleCode;
        private String[] existingProduct;
        private String mobileNumber;
        private String operatorId;
        private String operatorName;
        private String portInDate;
        private String upcCodePrefix;

        public String getCircle() {
            return circle;
        }

        public String getCircleCode() {
            return circleCode;
        }

        /**
         * Returns the stored array itself, so any change a caller makes to its elements is seen by
         * this object.
         */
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

        /**
         * Keeps the given array reference without copying it.
         */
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
     * Has the same two string fields as the enduserverification Error model but is a separate
     * type, so a value of one cannot be assigned to the other.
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
