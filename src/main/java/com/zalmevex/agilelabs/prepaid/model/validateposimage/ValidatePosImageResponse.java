/*
 * Gson model of the image validation answer: a nested status block and a nested Result carrying
 * the image type, a status string and a face authentication message. Extending ResponseData lets
 * the network layer return it.
 */
package com.zalmevex.agilelabs.prepaid.model.validateposimage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

/**
 * Answer of the POS and customer image validation.
 */
public class ValidatePosImageResponse extends ResponseData {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Null when the JSON has no result key.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Status {
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("message")
        @Expose
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
    /** status "1" or "2" passes; "0" fails with faceAuthMessage. */

    public static class Result {
        @SerializedName("imageType")
        @Expose
        private String imageType;
        /**
         * A String, so checks compare text; Gson also accepts a JSON number here, turning 1 into
         * "1", though 1.0 would become "1.0" and match neither passing value.
         */
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Carries the reason when status is "0"; null when the key is absent.
         */
        @SerializedName("faceAuthMessage")
        @Expose
        private String faceAuthMessage;

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFaceAuthMessage() {
            return faceAuthMessage;
        }

        public void setFaceAuthMessage(String faceAuthMessage) {
            this.faceAuthMessage = faceAuthMessage;
        }
    }
}
