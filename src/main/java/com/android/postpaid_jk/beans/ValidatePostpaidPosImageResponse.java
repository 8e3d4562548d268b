/*
 * Models a response in which Gson maps a JSON "result" object into the inner Result, whose three
 * string fields come from the faceAuthMessage, imageType and status keys; the outer Status is held
 * beside it with its own getter and setter.
 */
package com.android.postpaid_jk.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatePostpaidPosImageResponse extends BaseResponseBean {

    @Expose
    @SerializedName("result")
    public Result result;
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
     * Non-static inner class, so each Result belongs to an enclosing response object.
     */
    public  class Result {
        @Expose
        @SerializedName("faceAuthMessage")
        private String faceAuthMessage;
        @Expose
        @SerializedName("imageType")
        private String imageType;
        @Expose
        @SerializedName("status")
        private String status;

        public String getFaceAuthMessage() {
            return faceAuthMessage;
        }

        public String getImageType() {
            return imageType;
        }

        public String getStatus() {
            return status;
        }

        public void setFaceAuthMessage(String faceAuthMessage) {
            this.faceAuthMessage = faceAuthMessage;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
