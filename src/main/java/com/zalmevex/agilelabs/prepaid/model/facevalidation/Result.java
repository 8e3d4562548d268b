package com.zalmevex.agilelabs.prepaid.model.facevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The face check of one captured image against the live photo: the image type and its status
 * ("2" means the faces do not match).
 */
public class Result {
    @SerializedName("imageType")
    @Expose
    private String imageType;
    @SerializedName("status")
    @Expose
    private String status;

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String isStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
