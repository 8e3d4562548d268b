package com.android.postpaid_jk.beans;

import java.io.File;
import java.io.Serializable;

/**
 * One captured image of a CAF, kept in TempDetailsBean's image map under its image type: the file
 * it was saved to, its content URI, the value it is synced under, and whether the watermark is on
 * it. The sync state comes from BaseImageDetailsBean.
 */
public class ImageDetailsBean extends BaseImageDetailsBean implements Serializable {

    private File imagePath;
    private String imageUri;
    private String imageValue;
    private boolean waterMarkAdded;

    public File getImagePath() {
        return imagePath;
    }

    public void setImagePath(File imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageValue() {
        return imageValue;
    }

    public void setImageValue(String imageValue) {
        this.imageValue = imageValue;
    }

    public boolean getWaterMarkAdded() {
        return waterMarkAdded;
    }

    public void setWaterMarkAdded(boolean waterMarkAdded) {
        this.waterMarkAdded = waterMarkAdded;
    }
}
