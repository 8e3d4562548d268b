package com.zalmevex.agilelabs.prepaid.model.appdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One uploaded document of the CAF: its key (the image type) and where the image is.
 */
public class DocumentDetails {
    @SerializedName("id")
    @Expose
    private Id id;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public Id getId() {
        return id;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    /** Key of an uploaded document. */

    public static class Id {
        @SerializedName("imageType")
        @Expose
        private String imageType;

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }
    }
}
