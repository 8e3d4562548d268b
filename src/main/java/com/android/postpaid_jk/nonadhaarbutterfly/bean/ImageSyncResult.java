/*
 * Holds the result of a face check on a synced image: an overall message, a transaction id, three
 * boolean flags and a nested FaceAuthResults tree. FaceAuthResults groups a LIVENESS entry and two
 * UserUidaiScore entries, and each entry is a trio of message, image type and status strings. With
 * Gson, the two score fields are filled from the JSON keys named in their @SerializedName
 * annotations, while every other field is matched by its own Java name. No method does more than
 * get or set a field.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageSyncResult {

    private String faceAuthMessage;

    private FaceAuthResults faceAuthResults;

    private String transactionId;

    /**
     * All three flags start false, the first explicitly and the other two by Java's default for
     * boolean fields. A reply that omits them therefore reads as not matched, not under review and
     * not uploaded.
     */
    private boolean
            is_FACE_MATCHED = false,
            is_REVIEW_REQUIRED,
            is_UPLOADED;


    public String getFaceAuthMessage() {
        return faceAuthMessage;
    }

    public FaceAuthResults getFaceAuthResults() {
        return faceAuthResults;
    }

    public String getTransactionId() {
        return transactionId;
    }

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

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public class FaceAuthResults {

        /**
         * The field has the same name as its type, LIVENESS, and Gson reads it from a JSON key
         * with that exact spelling.
         */
        private LIVENESS LIVENESS;
        /**
         * This field is read from the key given here rather than from posUidaiScore. Renaming the
         * Java field leaves the JSON key unchanged, but editing this string changes it.
         */
        @Expose
        @SerializedName("user.vs.pos_uidai")
        private UserUidaiScore posUidaiScore;
        @Expose
        @SerializedName("user_uidai.vs.user")
        private UserUidaiScore uidaiScore;

        public LIVENESS getLIVENESS() {
            return LIVENESS;
        }

        public UserUidaiScore getPosUidaiScore() {
            return posUidaiScore;
        }

        public UserUidaiScore getUidaiScore() {
            return uidaiScore;
        }

        public void setLIVENESS(LIVENESS LIVENESS) {
            this.LIVENESS = LIVENESS;
        }

        public void setPosUidaiScore(UserUidaiScore posUidaiScore) {
            this.posUidaiScore = posUidaiScore;
        }

        public void setUidaiScore(UserUidaiScore uidaiScore) {
            this.uidaiScore = uidaiScore;
        }

        /**
         * toString prints only the liveness entry and leaves out the two score entries.
         */
        @Override
        public String toString() {
            return "ClassPojo [LIVENESS = " + LIVENESS + "]";
        }
    }

    public class UserUidaiScore {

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

    public class LIVENESS {
        private String faceAuthMessage;

        private String imageType;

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

        @Override
        public String toString() {
            return "ClassPojo [faceAuthMessage = " + faceAuthMessage + ", imageType = " + imageType + ", status = " + status + "]";
        }

    }
}
