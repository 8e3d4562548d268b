/*
 * Wraps the outcome of a liveness check: a message, image type and status held in the nested
 * LIVENESS object.
 */
package com.zalmevex.b2b.bean;

public class FaceB2BAuthResults {

    private LIVENESS LIVENESS;

    public LIVENESS getLIVENESS() {
        return LIVENESS;
    }

    public void setLIVENESS(LIVENESS LIVENESS) {
        this.LIVENESS = LIVENESS;
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing FaceB2BAuthResults; the field
     * above shares its name with this type.
     */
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
    }
}
