package com.android.postpaid_jk.beans;

/**
 * Face match outcome of one uploaded image: status "1" or "2" and the message to show, in which
 * "{imageType}" stands for the image type.
 */
public class ImageMatchResult {

    private String imageType;
    private String status;
    private String faceAuthMessage;

    public String getImageType() {
        return imageType;
    }

    public String getStatus() {
        return status;
    }

    public String getFaceAuthMessage() {
        return faceAuthMessage;
    }
}
