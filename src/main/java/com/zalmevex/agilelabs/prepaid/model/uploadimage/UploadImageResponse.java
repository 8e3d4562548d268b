/*
 * Models the JSON reply to an image upload: a status plus a result whose faceAuthResults holds one
 * LIVENESS entry with a message, an image type and a status, all kept as strings. The result also
 * carries a message and three flags (uploaded, face matched, review required). The class extends
 * ResponseData so the response parser can cast it and set a hashcode and signature on it.
 */
package com.zalmevex.agilelabs.prepaid.model.uploadimage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

public class UploadImageResponse extends ResponseData {


    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    /**
     * Outcome of the liveness check, read from the "LIVENESS" key; status and imageType stay raw
     * strings with no validation or mapping to fixed values.
     */
    public class LIVENESS {

        @SerializedName("faceAuthMessage")
        @Expose
        private String faceAuthMessage;
        @SerializedName("imageType")
        @Expose
        private String imageType;
        @SerializedName("status")
        @Expose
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


    /**
     * Wrapper whose only content is the single LIVENESS entry under faceAuthResults.
     */
    public class FaceAuthResults {

        @SerializedName("LIVENESS")
        @Expose
        private LIVENESS lIVENESS;

        public LIVENESS getLIVENESS() {
            return lIVENESS;
        }

        public void setLIVENESS(LIVENESS lIVENESS) {
            this.lIVENESS = lIVENESS;
        }

    }

    /**
     * Only faceAuthResults has an explicit JSON key here; the three boolean flags are primitives,
     * so each stays false when the reply does not set it.
     */
    public class Result {

        @SerializedName("faceAuthResults")
        @Expose
        private FaceAuthResults faceAuthResults;
        private String faceAuthMessage;

        private boolean is_UPLOADED;

        private boolean is_FACE_MATCHED;

        private boolean is_REVIEW_REQUIRED;

        public String getFaceAuthMessage() {
            return faceAuthMessage;
        }

        public FaceAuthResults getFaceAuthResults() {
            return faceAuthResults;
        }

        /**
         * The getter names read isIs_ because the is prefix is added to field names that already
         * start with is_.
         */
        public boolean isIs_FACE_MATCHED() {
            return is_FACE_MATCHED;
        }

        public boolean isIs_REVIEW_REQUIRED() {
            return is_REVIEW_REQUIRED;
        }

        public boolean isIs_UPLOADED() {
            return is_UPLOADED;
        }

        public void setFaceAuthMessage(String faceAuthMessage) {
            this.faceAuthMessage = faceAuthMessage;
        }

        public void setFaceAuthResults(FaceAuthResults faceAuthResults) {
            this.faceAuthResults = faceAuthResults;
        }

        public void setIs_FACE_MATCHED(boolean is_FACE_MATCHED) {
            this.is_FACE_MATCHED = is_FACE_MATCHED;
        }

        public void setIs_REVIEW_REQUIRED(boolean is_REVIEW_REQUIRED) {
            this.is_REVIEW_REQUIRED = is_REVIEW_REQUIRED;
        }

        public void setIs_UPLOADED(boolean is_UPLOADED) {
            this.is_UPLOADED = is_UPLOADED;
        }
    }

}
