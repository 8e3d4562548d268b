/*
 * Gson target for verifyPkycAadhaarDetails: an overall status with an error code and message, plus
 * age and name validation reports as nested objects.
 */
package com.solvitec.sdk.webservice.parser;

public class VerifyPKycParser {

    /**
     * Boxed Boolean, so it stays null when the key is absent, and callers can tell missing apart
     * from false; unboxing a null throws NullPointerException.
     */
    private Boolean status;

    private String error_code;

    private String error_message;

    /**
     * Null unless the response has age_validation_report; the nested classes are non-static inner
     * classes used only as Gson targets.
     */
    public AgeValidation age_validation_report;

    public NameValidationReport name_validation_report;

    public String getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public class AgeValidation {
        private Boolean success;

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }
    }

    public class NameValidationReport {

        /**
         * Integer rather than int, so an absent score reads as null, not 0.
         */
        private Integer confidence_score;

        private Boolean success;

        public Integer getConfidence_score() {
            return confidence_score;
        }


        public Boolean getSuccess() {
            return success;
        }


        public void setConfidence_score(Integer confidence_score) {
            this.confidence_score = confidence_score;
        }


        public void setSuccess(Boolean success) {
            this.success = success;
        }
    }
}
