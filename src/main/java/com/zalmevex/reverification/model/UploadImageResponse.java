/*
 * Maps the JSON body returned for an image upload onto objects through Gson, adding a result and a
 * status to whatever ResponseData carries. Result holds the outcome flags and a FaceAuthResults,
 * which in turn holds two UserUidaiScore entries and one LIVENESS entry. Callers read a response
 * by walking down that chain with the getters, and any level can be null when its key is absent
 * from the JSON. LIVENESS and UserUidaiScore declare the same three string fields under the same
 * JSON keys, so each face check comes back in the same status, message and image type shape.
 */
package com.zalmevex.reverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.applicationcontroller.network.bean.ResponseData;

public class UploadImageResponse
        extends ResponseData {

    @SerializedName("result")
    @Expose
    private Result result;
    /**
     * This is the Status type from the same package, so its code and message come from the nested
     * "status" object.
     */
    @SerializedName("status")
    @Expose
    private Status status;


    public UploadImageResponse() {
    }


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

    public class FaceAuthResults {
        /**
         * Gson treats the dotted key as one literal JSON name, not as a path into nested objects,
         * so the JSON must contain a property spelled exactly "user.vs.user_uidai".
         */
        @SerializedName("user.vs.user_uidai")
        @Expose
        private UserUidaiScore uidaiScore;

        /**
         * This uses the same UserUidaiScore shape as uidaiScore, so both comparisons are read
         * through identical getters.
         */
        @SerializedName("user.vs.pos_uidai")
        @Expose
        private UserUidaiScore posUidaiScore;

        /**
         * The JSON key is the upper-case "LIVENESS", while the Java field is lIVENESS; the
         * annotation links the two.
         */
        @SerializedName("LIVENESS")
        @Expose
        private LIVENESS lIVENESS;

        public FaceAuthResults() {
        }


        public LIVENESS getLIVENESS() {
            return lIVENESS;
        }

        public UserUidaiScore getPosUidaiScore() {
            return posUidaiScore;
        }

        public UserUidaiScore getUidaiScore() {
            return uidaiScore;
        }

        public void setLIVENESS(LIVENESS lIVENESS) {
            this.lIVENESS = lIVENESS;
        }

        public void setPosUidaiScore(UserUidaiScore posUidaiScore) {
            this.posUidaiScore = posUidaiScore;
        }

        public void setUidaiScore(UserUidaiScore uidaiScore) {
            this.uidaiScore = uidaiScore;
        }
    }


    public class Result {

        @SerializedName("faceAuthResults")
        @Expose
        private FaceAuthResults faceAuthResults;
        private boolean is_FACE_MATCHED;
        private String faceAuthMessage;
        private boolean is_REVIEW_REQUIRED;
        private boolean is_UPLOADED;

        public Result() {
        }

        public String getFaceAuthMessage() {
            return faceAuthMessage;
        }

        public FaceAuthResults getFaceAuthResults() {
            return faceAuthResults;
        }

        /**
         * The getter name adds "is" before the field name, giving isIs_FACE_MATCHED; the same
         * pattern holds for the other two flags.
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


    public class LIVENESS {
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("faceAuthMessage")
        @Expose
        private String faceAuthMessage;

        @SerializedName("imageType")
        @Expose
        private String imageType;

        public LIVENESS() {
        }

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
     * The fields and JSON keys match LIVENESS one for one, so a change to one response shape
     * usually needs the same change here.
     */
    public class UserUidaiScore {
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("faceAuthMessage")
        @Expose
        private String faceAuthMessage;

        @SerializedName("imageType")
        @Expose
        private String imageType;

        public UserUidaiScore() {

        }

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
