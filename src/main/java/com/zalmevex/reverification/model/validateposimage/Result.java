/*
 * Holds one result entry of a server reply, mapping the JSON keys imageType, status and
 * faceAuthMessage onto string fields through Gson, with plain getters and setters.
 */
package com.zalmevex.reverification.model.validateposimage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("imageType")
    @Expose
    private String imageType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("faceAuthMessage")
    @Expose
    private String faceAuthMessage;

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
