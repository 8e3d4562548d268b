/*
 * Result of one image upload: transaction id, upload flag, plain and secured URLs, and face-auth
 * details, read through DSLImageSyncResponseBean.getResult.
 */
package com.zalmevex.b2b.bean;

public class ImageSyncResult {

    private String transactionId;
    /**
     * Boolean fields start as false until set.
     */
    private boolean is_UPLOADED;
    private String url;
    /**
     * A face-auth message exists both here and inside the LIVENESS object of faceAuthResults; the
     * two are set independently.
     */
    private String faceAuthMessage;
    private String securedImageUrl;
    private FaceB2BAuthResults faceAuthResults;
    private boolean is_REVIEW_REQUIRED;
    private boolean is_FACE_MATCHED;

    public String getFaceAuthMessage() {
        return faceAuthMessage;
    }

    public FaceB2BAuthResults getFaceAuthResults() {
        return faceAuthResults;
    }

    public String getSecuredImageUrl() {
        return securedImageUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIs_UPLOADED() {
        return is_UPLOADED;
    }

    public void setFaceAuthMessage(String faceAuthMessage) {
        this.faceAuthMessage = faceAuthMessage;
    }

    public void setFaceAuthResults(FaceB2BAuthResults faceAuthResults) {
        this.faceAuthResults = faceAuthResults;
    }

    public void setIs_UPLOADED(boolean is_UPLOADED) {
        this.is_UPLOADED = is_UPLOADED;
    }

    public void setSecuredImageUrl(String securedImageUrl) {
        this.securedImageUrl = securedImageUrl;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
