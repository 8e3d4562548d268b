/*
 * Carries one captured image through its upload: name, capture location, the progress view that
 * shows it, image and document type, an optional OCR bean and a sync status. The status starts at
 * NON_STARTED and changes only through setStatus. The copy constructor copies status and the
 * isSame flag but sets the OCR bean to null. setImageType lowercases its input, while the
 * constructors store the type exactly as passed.
 */
package com.zalmevex.agilelabs.prepaid.model;

import android.location.Location;

import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;

import java.util.Locale;

import unnamed.CapturedDocument;

public class UploadImageWrapper {
    @Override
    public String toString() {
        // Calls status.toString() directly, so after setStatus(null) this method throws
        // NullPointerException.
        return "UploadImageWrapper{" +
                "imageName='" + imageName + '\'' +
                ", location=" + location +
                ", status=" + status.toString() +
                ", imageType='" + imageType + '\'' +
                ", isSame=" + isSame +
                ", docType='" + docType + '\'' +
                '}';
    }

    /**
     * Sync states used by status; a new wrapper starts at NON_STARTED.
     */
    public enum STATUS {NON_STARTED, SYNCING, SYNCED}

    private final String imageName;
    private final Location location;
    private final ProgressImageView imageView;
    private STATUS status = STATUS.NON_STARTED;
    private String imageType;
    private final CapturedDocument deviceOCRBean;
    private boolean isSame;

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    private String docType;

    public UploadImageWrapper(String imageType, String imageName,
                              Location location, ProgressImageView imageView, String docType,
                              CapturedDocument deviceOCRBean) {
        this.imageType = imageType;
        this.imageName = imageName;
        this.location = location;
        this.imageView = imageView;
        this.docType = docType;
        this.deviceOCRBean = deviceOCRBean;
    }

    /**
     * Same as the constructor above, but with no OCR bean, so getDeviceOCRBean returns null.
     */
    public UploadImageWrapper(String imageType, String imageName,
                              Location location, ProgressImageView imageView, String docType) {
        this.imageType = imageType;
        this.imageName = imageName;
        this.location = location;
        this.imageView = imageView;
        this.docType = docType;
        this.deviceOCRBean = null;
    }

    /**
     * Shares the same Location and ProgressImageView references as the source rather than copying
     * them, keeps its status and isSame, and leaves deviceOCRBean null.
     */
    public UploadImageWrapper(UploadImageWrapper imageWrapper) {
        this.imageType = imageWrapper.imageType;
        this.imageName = imageWrapper.imageName;
        this.location = imageWrapper.location;
        this.imageView = imageWrapper.imageView;
        this.docType = imageWrapper.docType;
        this.status = imageWrapper.status;
        this.isSame = imageWrapper.isSame;
        this.deviceOCRBean = null;
    }

    public CapturedDocument getDeviceOCRBean() {
        return deviceOCRBean;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageType() {
        return imageType;
    }

    public ProgressImageView getImageView() {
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

    /**
     * Locale.ENGLISH keeps the lowercasing independent of the device locale, so "PNG" always
     * becomes "png"; a null type throws NullPointerException.
     */
    public void setImageType(String type) {
        this.imageType = type.toLowerCase(Locale.ENGLISH);
    }

    public void setSame(boolean isSame) {
        this.isSame = isSame;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }
}
