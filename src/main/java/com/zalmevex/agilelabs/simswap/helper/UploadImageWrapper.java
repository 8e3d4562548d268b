/*
 * Tracks one image for upload: its name, type, document type, capture location and target
 * ImageView, along with a sync STATUS and an isSame flag. Name, location and view are fixed at
 * construction. Type, docType, status and isSame can change later.
 */
package com.zalmevex.agilelabs.simswap.helper;

import android.location.Location;
import android.widget.ImageView;

import java.util.Locale;

import unnamed.CapturedDocument;

public class UploadImageWrapper {

    private final CapturedDocument deviceOCRBean;
    private final String imageName;
    private final Location location;
    private final ImageView imageView;
    /**
     * Each wrapper starts as NON_STARTED; only setStatus moves it.
     */
    private STATUS status = STATUS.NON_STARTED;
    private String imageType;
    private boolean isSame;
    private String docType;

    /**
     * imageType is stored as passed, without the lowercasing that setImageType applies. A
     * constructor value "POI" stays "POI", while setImageType("POI") stores "poi".
     */
    public UploadImageWrapper(String imageType, String imageName, Location location, ImageView imageView, String docType) {
        this.imageType = imageType;
        this.imageName = imageName;
        this.location = location;
        this.imageView = imageView;
        this.docType = docType;
        deviceOCRBean=null;
    }

    /**
     * Requires status to be non-null, since it calls status.toString(); imageView and
     * deviceOCRBean are left out.
     */
    @Override
    public String toString() {
        return "UploadImageWrapper{" +
                "imageName='" + imageName + '\'' +
                ", location=" + location +
                ", status=" + status.toString() +
                ", imageType='" + imageType + '\'' +
                ", isSame=" + isSame +
                ", docType='" + docType + '\'' +
                '}';
    }

    public CapturedDocument getDeviceOCRBean() {
        return deviceOCRBean;
    }

    public String getDocType() {
        return docType;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageType() {
        return imageType;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Location getLocation() {
        return location;
    }

    public STATUS getStatus() {
        return status;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setImageType(String imageType) {
        // Locale.ENGLISH keeps the result independent of the device locale; a null argument throws
        // NullPointerException.
        this.imageType = imageType.toLowerCase(Locale.ENGLISH);
    }

    public void setSame(boolean same) {
        isSame = same;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }

    public enum STATUS {
        NON_STARTED,
        SYNCING,
        SYNCED
    }
}
